/*
 * Company record of the accounting: plain fields for code, names, tax numbers and address, plus
 * objectids for the base currency and default language. getCurrentAddress, getFinanceSetup and
 * getDefaultLanguage build or look up a new object from the stored fields on each call, so later
 * setter calls show up in their results. persist and unpersist hand off to the static
 * AccountingCompanyPersistencyManager.
 */
package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A company of the financial accounting.
 */
public class AccountingCompany extends PersistentObject {

	private String mCode;

	private String mName;

	/**
	 * Stored as the constant's name and restored with valueOf by the persistency manager.
	 */
	private JurisdictionType mJurisdictionType;

	private String mECTaxNumber;

	private String mShortName;

	/**
	 * Only the objectid is kept; getFinanceSetup wraps it so currencies can be compared against
	 * it.
	 */
	private String mOidBaseCurrency;

	private String mUKTaxNumber;

	private String mCompanyNumber;

	private String mStreet;

	private String mPostalCode;

	private String mTown;

	/**
	 * Stored as an objectid and resolved by getDefaultLanguage through LanguageManager.
	 */
	private String mOidDefaultLanguage;

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public JurisdictionType getJurisdictionType() {
		return mJurisdictionType;
	}

	public void setJurisdictionType(JurisdictionType jurisdictionType) {
		mJurisdictionType = jurisdictionType;
	}

	/**
	 * @return the company's VAT registration number in the EC
	 */
	public String getECTaxNumber() {
		return mECTaxNumber;
	}

	public void setECTaxNumber(String ecTaxNumber) {
		mECTaxNumber = ecTaxNumber;
	}

	public String getShortName() {
		return mShortName;
	}

	public void setShortName(String shortName) {
		mShortName = shortName;
	}

	public String getOidBaseCurrency() {
		return mOidBaseCurrency;
	}

	public void setOidBaseCurrency(String oidBaseCurrency) {
		mOidBaseCurrency = oidBaseCurrency;
	}

	public String getOidDefaultLanguage() {
		return mOidDefaultLanguage;
	}

	public void setOidDefaultLanguage(String oidDefaultLanguage) {
		mOidDefaultLanguage = oidDefaultLanguage;
	}

	/**
	 * @return the language the company's texts default to, or null when none is set
	 */
	public Language getDefaultLanguage() {
		// Resolved through the LanguageManager singleton on each call, so no Language object is
		// cached here.
		return LanguageManager.getInstance().getLanguage(mOidDefaultLanguage);
	}

	public CompanyAddress getCurrentAddress() {
		// Builds a new address on each call from the short name, name, street, postal code and
		// town; the last PostalAddress argument is passed as null.
		return new CompanyAddress(mShortName, new PostalAddress(mName, mStreet, mPostalCode, mTown, null));
	}

	public FinanceSetup getFinanceSetup() {
		// Returns a new FinanceSetup on each call, holding just the base currency objectid.
		return new FinanceSetup(mOidBaseCurrency);
	}

	/**
	 * @return the year of this company that directly precedes the given one, or null
	 */
	public FinancialYear getPreviousFinancialYear(FinancialYear year) {
		// getPreviousYears selects years of the year's own company that end before it begins,
		// latest first by validfrom, and this company is not consulted; for years 2024, 2025 and
		// 2026, passing 2026 yields [2025, 2024], so 2025 is returned.
		FinancialYear[] previous = year.getPreviousYears();
		// An empty array, as for a company's first year, gives null.
		return previous.length == 0 ? null : previous[0];
	}

	/**
	 * @return the tax number (VAT registration) printed on reports
	 */
	public String getUKTaxNumber() {
		return mUKTaxNumber;
	}

	public void setUKTaxNumber(String uKTaxNumber) {
		mUKTaxNumber = uKTaxNumber;
	}

	/**
	 * @return the company's registration number (in Italy the codice fiscale)
	 */
	public String getCompanyNumber() {
		return mCompanyNumber;
	}

	public void setCompanyNumber(String companyNumber) {
		mCompanyNumber = companyNumber;
	}

	public String getStreet() {
		return mStreet;
	}

	public void setStreet(String street) {
		mStreet = street;
	}

	public String getPostalCode() {
		return mPostalCode;
	}

	public void setPostalCode(String postalCode) {
		mPostalCode = postalCode;
	}

	public String getTown() {
		return mTown;
	}

	public void setTown(String town) {
		mTown = town;
	}

	@Override
	public void persist() {
		// Hands the whole object to the static manager's save.
		AccountingCompanyPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		AccountingCompanyPersistencyManager.delete(this);
	}
}
