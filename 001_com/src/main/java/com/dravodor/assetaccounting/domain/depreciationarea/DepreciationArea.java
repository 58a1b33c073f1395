package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A depreciation area of a company: one set of values (book, tax, costing, ...) kept for each fixed asset. A null land of depreciation means the company's jurisdiction.
 */
public class DepreciationArea extends PersistentObject {

	private String mCode;

	private AccountingCompany mAccountCompany;

	private boolean mBelongsToBalanceSheet;

	private boolean mTransferDataFin;

	private JurisdictionType mLandOfDepreciation;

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

	public boolean getBelongsToBalanceSheet() {
		return mBelongsToBalanceSheet;
	}

	public void setBelongsToBalanceSheet(boolean value) {
		mBelongsToBalanceSheet = value;
	}

	public boolean getTransferDataFin() {
		return mTransferDataFin;
	}

	public void setTransferDataFin(boolean value) {
		mTransferDataFin = value;
	}

	public JurisdictionType getLandOfDepreciation() {
		return mLandOfDepreciation;
	}

	public void setLandOfDepreciation(JurisdictionType value) {
		mLandOfDepreciation = value;
	}

	/**
	 * @return the area of the company with the code, or null for none
	 */
	public static DepreciationArea getDepreciationAreaByCode(AccountingCompany company, String code) {
		return DepreciationAreaPersistencyManager.getDepreciationAreaByCode(company, code);
	}

	@Override
	public void persist() {
		DepreciationAreaPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		DepreciationAreaPersistencyManager.delete(this);
	}
}
