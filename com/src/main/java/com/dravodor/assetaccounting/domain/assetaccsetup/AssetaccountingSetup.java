package com.dravodor.assetaccounting.domain.assetaccsetup;

import java.util.Date;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The asset accounting setup of a company, valid from a date until the next one. The note SORT_NEW sorts transactions of a day by their document date.
 */
public class AssetaccountingSetup extends PersistentObject {

	private AccountingCompany mAccountCompany;

	private Date mValidFrom;

	private String mNote;

	private String mOidNominalLedger;

	private boolean mIsNewAddingOffsetAcc;

	private boolean mIsDisposalOffsetAcc;

	private boolean mCheckCostCentre;

	public AccountingCompany getAccountCompany() {
		return mAccountCompany;
	}

	public void setAccountCompany(AccountingCompany value) {
		mAccountCompany = value;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	/**
	 * @return the note, "" when none is set
	 */
	public String getNote() {
		return StringMapper.toString(mNote);
	}

	public void setNote(String value) {
		mNote = value;
	}

	/**
	 * @return the setup of the company valid today, or null for none
	 */
	public static AssetaccountingSetup getValidAssetaccountingSetup(AccountingCompany company) {
		return AssetaccountingSetupPersistencyManager.getValidAssetaccountingSetup(company);
	}

	public String getOidNominalLedger() {
		return mOidNominalLedger;
	}

	public void setOidNominalLedger(String value) {
		mOidNominalLedger = value;
	}

	public boolean getIsNewAddingOffsetAcc() {
		return mIsNewAddingOffsetAcc;
	}

	public void setIsNewAddingOffsetAcc(boolean value) {
		mIsNewAddingOffsetAcc = value;
	}

	public boolean getIsDisposalOffsetAcc() {
		return mIsDisposalOffsetAcc;
	}

	public void setIsDisposalOffsetAcc(boolean value) {
		mIsDisposalOffsetAcc = value;
	}

	public boolean getCheckCostCentre() {
		return mCheckCostCentre;
	}

	public void setCheckCostCentre(boolean value) {
		mCheckCostCentre = value;
	}

	/**
	 * @return the nominal ledger that the company's asset accounting posts to
	 */
	public NominalLedger getNominalLedger() {
		return new NominalLedger(mOidNominalLedger);
	}

	@Override
	public void persist() {
		AssetaccountingSetupPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		AssetaccountingSetupPersistencyManager.delete(this);
	}
}
