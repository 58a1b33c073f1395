package com.dravodor.assetaccounting.domain.accountgroup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;

/**
 * An account group: the accounts the postings of fixed assets go to.
 */
public class AccountGroup extends PersistentObject {

	private String mCode;

	private AccountingCompany mAccountCompany;

	private String mOidDepreciationArea;

	private DepreciationArea mDepreciationArea;

	private String mOidAccSpecialDepr;

	private NominalLedgerAccount mAccSpecialDepr;

	private String mOidAccOffsetSpecDepr;

	private NominalLedgerAccount mAccOffsetSpecDepr;

	private String mOidAccInterest;

	private NominalLedgerAccount mAccInterest;

	private String mOidAccOffsetInterest;

	private NominalLedgerAccount mAccOffsetInterest;

	private LocalizedStrings mNames;

	/**
	 * For loading a stored row and for tests.
	 */
	public AccountGroup() {
	}

	/**
	 * A new account group with the code, company, depreciation area, accounts and names of the
	 * source, registered for saving.
	 */
	public AccountGroup(AccountGroup source) {
		setCode(source.getCode());
		setAccountCompany(source.getAccountCompany());
		setDepreciationArea(source.getDepreciationArea());
		setAccSpecialDepr(source.getAccSpecialDepr());
		setAccOffsetSpecDepr(source.getAccOffsetSpecDepr());
		setAccInterest(source.getAccInterest());
		setAccOffsetInterest(source.getAccOffsetInterest());
		mNames = source.isNew() ? source.mNames : LocalizedStringPersistencyManager.load(source.getObjectid(), "names");
		makeSaveable();
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public AccountingCompany getAccountCompany() {
		return mAccountCompany;
	}

	public void setAccountCompany(AccountingCompany value) {
		mAccountCompany = value;
	}

	public DepreciationArea getDepreciationArea() {
		if (mDepreciationArea == null && !StringMapper.isNullString(mOidDepreciationArea)) {
			mDepreciationArea = DepreciationAreaPersistencyManager.getDepreciationArea(mOidDepreciationArea);
		}
		return mDepreciationArea;
	}

	public void setDepreciationArea(DepreciationArea value) {
		mDepreciationArea = value;
		mOidDepreciationArea = null;
	}

	String getOidDepreciationArea() {
		return mDepreciationArea != null ? PersistentObjectUtils.saveReference(mDepreciationArea) : mOidDepreciationArea;
	}

	void setOidDepreciationArea(String value) {
		mOidDepreciationArea = value;
		mDepreciationArea = null;
	}

	public NominalLedgerAccount getAccSpecialDepr() {
		if (mAccSpecialDepr == null && !StringMapper.isNullString(mOidAccSpecialDepr)) {
			mAccSpecialDepr = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccSpecialDepr);
		}
		return mAccSpecialDepr;
	}

	public void setAccSpecialDepr(NominalLedgerAccount value) {
		mAccSpecialDepr = value;
		mOidAccSpecialDepr = null;
	}

	String getOidAccSpecialDepr() {
		return mAccSpecialDepr != null ? mAccSpecialDepr.getObjectid() : mOidAccSpecialDepr;
	}

	void setOidAccSpecialDepr(String value) {
		mOidAccSpecialDepr = value;
		mAccSpecialDepr = null;
	}

	public NominalLedgerAccount getAccOffsetSpecDepr() {
		if (mAccOffsetSpecDepr == null && !StringMapper.isNullString(mOidAccOffsetSpecDepr)) {
			mAccOffsetSpecDepr = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccOffsetSpecDepr);
		}
		return mAccOffsetSpecDepr;
	}

	public void setAccOffsetSpecDepr(NominalLedgerAccount value) {
		mAccOffsetSpecDepr = value;
		mOidAccOffsetSpecDepr = null;
	}

	String getOidAccOffsetSpecDepr() {
		return mAccOffsetSpecDepr != null ? mAccOffsetSpecDepr.getObjectid() : mOidAccOffsetSpecDepr;
	}

	void setOidAccOffsetSpecDepr(String value) {
		mOidAccOffsetSpecDepr = value;
		mAccOffsetSpecDepr = null;
	}

	public NominalLedgerAccount getAccInterest() {
		if (mAccInterest == null && !StringMapper.isNullString(mOidAccInterest)) {
			mAccInterest = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccInterest);
		}
		return mAccInterest;
	}

	public void setAccInterest(NominalLedgerAccount value) {
		mAccInterest = value;
		mOidAccInterest = null;
	}

	String getOidAccInterest() {
		return mAccInterest != null ? mAccInterest.getObjectid() : mOidAccInterest;
	}

	void setOidAccInterest(String value) {
		mOidAccInterest = value;
		mAccInterest = null;
	}

	public NominalLedgerAccount getAccOffsetInterest() {
		if (mAccOffsetInterest == null && !StringMapper.isNullString(mOidAccOffsetInterest)) {
			mAccOffsetInterest = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccOffsetInterest);
		}
		return mAccOffsetInterest;
	}

	public void setAccOffsetInterest(NominalLedgerAccount value) {
		mAccOffsetInterest = value;
		mOidAccOffsetInterest = null;
	}

	String getOidAccOffsetInterest() {
		return mAccOffsetInterest != null ? mAccOffsetInterest.getObjectid() : mOidAccOffsetInterest;
	}

	void setOidAccOffsetInterest(String value) {
		mOidAccOffsetInterest = value;
		mAccOffsetInterest = null;
	}

	public void setNames(LocalizedStringStruct[] names) {
		mNames = LocalizedStringPersistencyManager.toLocalizedStrings(names);
	}

	/**
	 * @return the names when they were read or set, else null
	 */
	LocalizedStrings getNamesIfLoaded() {
		return mNames;
	}

	/**
	 * @return the account group of the company with the code, or null for none
	 */
	public static AccountGroup getAccountGroupByCode(AccountingCompany company, String code) {
		return AccountGroupPersistencyManager.getAccountGroupByCode(company, code);
	}

	@Override
	public void persist() {
		AccountGroupPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		AccountGroupPersistencyManager.delete(this);
	}
}
