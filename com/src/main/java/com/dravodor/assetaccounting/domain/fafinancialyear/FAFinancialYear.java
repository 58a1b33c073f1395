package com.dravodor.assetaccounting.domain.fafinancialyear;

import java.util.Date;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A financial year of the asset accounting of a company; both bounds belong to it.
 */
public class FAFinancialYear extends PersistentObject {

	private String mCode;

	private AccountingCompany mAccountCompany;

	private Date mValidFrom;

	private Date mValidUntil;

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

	public Date getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	/**
	 * @return the financial year of the company that contains the date, or null for none
	 */
	public static FAFinancialYear getFAFinancialYearForDate(AccountingCompany company, Date date) {
		return FAFinancialYearPersistencyManager.getFAFinancialYearForDate(company, date);
	}

	/**
	 * @return the FA financial years of the company, the earliest first
	 */
	public static FAFinancialYear[] getFAFinancialYears(AccountingCompany company) {
		return FAFinancialYearPersistencyManager.getFAFinancialYears(company);
	}

	/**
	 * @return the FA financial year of the company with the code, or null for none
	 */
	public static FAFinancialYear getFAFinancialYearByCode(AccountingCompany company, String code) {
		return FAFinancialYearPersistencyManager.getFAFinancialYearByCode(company, code);
	}

	@Override
	public void persist() {
		FAFinancialYearPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FAFinancialYearPersistencyManager.delete(this);
	}
}
