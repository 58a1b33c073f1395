package com.dravodor.assetaccounting.domain.depreciationarea;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.fasingleposting.ApplicationEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTablePersistencyManager;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;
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

	private boolean mSpecialDep;

	private boolean mImputedInterest;

	private boolean mCalculative;

	private Date mValidFrom;

	private int mSortNumber;

	private boolean mStop;

	private int mDepreciationFrequencies;

	private boolean mAverage;

	private boolean mDepBelowZero;

	private int mDecPlacesNetValue;

	private boolean mRoundingDep;

	private boolean mSpecialReserve;

	private BigDecimal mLimit;

	private boolean mDispInYearOfAcqu;

	private boolean mAddAcquisitions;

	private String mNote;

	private boolean mDayExact;

	private boolean mAnalysisCodeTransaction;

	private int mTransferTransactionAs;

	private boolean mWithCostCentres;

	private boolean mWithCostUnits;

	private int mPostingSummation;

	private boolean mSaveSingleEntries;

	private boolean mTransferDataCost;

	private boolean mCaWithCostCentre;

	private boolean mCaWithCostUnit;

	private int mCAPostingSummation;

	private boolean mCaSaveSingleEntries;

	private boolean mDifferingAssetAccount;

	private boolean mRetroCalculationAfterChangeCalcMeth;

	private boolean mTransferFAUnderConstruction;

	private boolean mCalcRemLifeForPostCapitalization;

	private boolean mAnalysisCodeTransactionCA;

	private boolean mDeprToResValueFullDisposal;

	private boolean mRestDepreciation;

	private String mOidCurrency;

	private Currency mCurrency;

	private String mOidCodeTableTransaction;

	private AnalysisCodeTable mCodeTableTransaction;

	private String mOidCodeTableTransactionCA;

	private AnalysisCodeTable mCodeTableTransactionCA;

	private FullDisposDeprecUntilEnum mCompleteRetirement;

	private DepreciationFromUntilEnum mPartialRetirement;

	private LocalizedStrings mNames;

	private List<CalcMethod> mCalcMethods;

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

	public boolean getSpecialDep() {
		return mSpecialDep;
	}

	public void setSpecialDep(boolean value) {
		mSpecialDep = value;
	}

	public boolean getImputedInterest() {
		return mImputedInterest;
	}

	public void setImputedInterest(boolean value) {
		mImputedInterest = value;
	}

	public boolean getCalculative() {
		return mCalculative;
	}

	public void setCalculative(boolean value) {
		mCalculative = value;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public int getSortNumber() {
		return mSortNumber;
	}

	public void setSortNumber(int value) {
		mSortNumber = value;
	}

	public boolean getStop() {
		return mStop;
	}

	public void setStop(boolean value) {
		mStop = value;
	}

	public int getDepreciationFrequencies() {
		return mDepreciationFrequencies;
	}

	public void setDepreciationFrequencies(int value) {
		mDepreciationFrequencies = value;
	}

	public boolean getAverage() {
		return mAverage;
	}

	public void setAverage(boolean value) {
		mAverage = value;
	}

	public boolean getDepBelowZero() {
		return mDepBelowZero;
	}

	public void setDepBelowZero(boolean value) {
		mDepBelowZero = value;
	}

	public int getDecPlacesNetValue() {
		return mDecPlacesNetValue;
	}

	public void setDecPlacesNetValue(int value) {
		mDecPlacesNetValue = value;
	}

	public boolean getRoundingDep() {
		return mRoundingDep;
	}

	public void setRoundingDep(boolean value) {
		mRoundingDep = value;
	}

	public boolean getSpecialReserve() {
		return mSpecialReserve;
	}

	public void setSpecialReserve(boolean value) {
		mSpecialReserve = value;
	}

	public BigDecimal getLimit() {
		return mLimit;
	}

	public void setLimit(BigDecimal value) {
		mLimit = value;
	}

	public boolean getDispInYearOfAcqu() {
		return mDispInYearOfAcqu;
	}

	public void setDispInYearOfAcqu(boolean value) {
		mDispInYearOfAcqu = value;
	}

	public boolean getAddAcquisitions() {
		return mAddAcquisitions;
	}

	public void setAddAcquisitions(boolean value) {
		mAddAcquisitions = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public boolean getDayExact() {
		return mDayExact;
	}

	public void setDayExact(boolean value) {
		mDayExact = value;
	}

	public boolean getAnalysisCodeTransaction() {
		return mAnalysisCodeTransaction;
	}

	public void setAnalysisCodeTransaction(boolean value) {
		mAnalysisCodeTransaction = value;
	}

	public int getTransferTransactionAs() {
		return mTransferTransactionAs;
	}

	public void setTransferTransactionAs(int value) {
		mTransferTransactionAs = value;
	}

	public boolean getWithCostCentres() {
		return mWithCostCentres;
	}

	public void setWithCostCentres(boolean value) {
		mWithCostCentres = value;
	}

	public boolean getWithCostUnits() {
		return mWithCostUnits;
	}

	public void setWithCostUnits(boolean value) {
		mWithCostUnits = value;
	}

	public int getPostingSummation() {
		return mPostingSummation;
	}

	public void setPostingSummation(int value) {
		mPostingSummation = value;
	}

	public boolean getSaveSingleEntries() {
		return mSaveSingleEntries;
	}

	public void setSaveSingleEntries(boolean value) {
		mSaveSingleEntries = value;
	}

	public boolean getTransferDataCost() {
		return mTransferDataCost;
	}

	public void setTransferDataCost(boolean value) {
		mTransferDataCost = value;
	}

	public boolean getCaWithCostCentre() {
		return mCaWithCostCentre;
	}

	public void setCaWithCostCentre(boolean value) {
		mCaWithCostCentre = value;
	}

	public boolean getCaWithCostUnit() {
		return mCaWithCostUnit;
	}

	public void setCaWithCostUnit(boolean value) {
		mCaWithCostUnit = value;
	}

	public int getCAPostingSummation() {
		return mCAPostingSummation;
	}

	public void setCAPostingSummation(int value) {
		mCAPostingSummation = value;
	}

	public boolean getCaSaveSingleEntries() {
		return mCaSaveSingleEntries;
	}

	public void setCaSaveSingleEntries(boolean value) {
		mCaSaveSingleEntries = value;
	}

	public boolean getDifferingAssetAccount() {
		return mDifferingAssetAccount;
	}

	public void setDifferingAssetAccount(boolean value) {
		mDifferingAssetAccount = value;
	}

	public boolean getRetroCalculationAfterChangeCalcMeth() {
		return mRetroCalculationAfterChangeCalcMeth;
	}

	public void setRetroCalculationAfterChangeCalcMeth(boolean value) {
		mRetroCalculationAfterChangeCalcMeth = value;
	}

	public boolean getTransferFAUnderConstruction() {
		return mTransferFAUnderConstruction;
	}

	public void setTransferFAUnderConstruction(boolean value) {
		mTransferFAUnderConstruction = value;
	}

	public boolean getCalcRemLifeForPostCapitalization() {
		return mCalcRemLifeForPostCapitalization;
	}

	public void setCalcRemLifeForPostCapitalization(boolean value) {
		mCalcRemLifeForPostCapitalization = value;
	}

	public boolean getAnalysisCodeTransactionCA() {
		return mAnalysisCodeTransactionCA;
	}

	public void setAnalysisCodeTransactionCA(boolean value) {
		mAnalysisCodeTransactionCA = value;
	}

	public boolean getDeprToResValueFullDisposal() {
		return mDeprToResValueFullDisposal;
	}

	public void setDeprToResValueFullDisposal(boolean value) {
		mDeprToResValueFullDisposal = value;
	}

	public boolean getRestDepreciation() {
		return mRestDepreciation;
	}

	public void setRestDepreciation(boolean value) {
		mRestDepreciation = value;
	}

	public Currency getCurrency() {
		if (mCurrency == null && !StringMapper.isNullString(mOidCurrency)) {
			mCurrency = CurrencyPersistencyManager.getCurrency(mOidCurrency);
		}
		return mCurrency;
	}

	public void setCurrency(Currency value) {
		mCurrency = value;
		mOidCurrency = null;
	}

	String getOidCurrency() {
		return mCurrency != null ? mCurrency.getObjectid() : mOidCurrency;
	}

	void setOidCurrency(String value) {
		mOidCurrency = value;
		mCurrency = null;
	}

	public AnalysisCodeTable getCodeTableTransaction() {
		if (mCodeTableTransaction == null && !StringMapper.isNullString(mOidCodeTableTransaction)) {
			mCodeTableTransaction = AnalysisCodeTablePersistencyManager.getAnalysisCodeTable(mOidCodeTableTransaction);
		}
		return mCodeTableTransaction;
	}

	public void setCodeTableTransaction(AnalysisCodeTable value) {
		mCodeTableTransaction = value;
		mOidCodeTableTransaction = null;
	}

	String getOidCodeTableTransaction() {
		return mCodeTableTransaction != null ? mCodeTableTransaction.getObjectid() : mOidCodeTableTransaction;
	}

	void setOidCodeTableTransaction(String value) {
		mOidCodeTableTransaction = value;
		mCodeTableTransaction = null;
	}

	public AnalysisCodeTable getCodeTableTransactionCA() {
		if (mCodeTableTransactionCA == null && !StringMapper.isNullString(mOidCodeTableTransactionCA)) {
			mCodeTableTransactionCA = AnalysisCodeTablePersistencyManager.getAnalysisCodeTable(mOidCodeTableTransactionCA);
		}
		return mCodeTableTransactionCA;
	}

	public void setCodeTableTransactionCA(AnalysisCodeTable value) {
		mCodeTableTransactionCA = value;
		mOidCodeTableTransactionCA = null;
	}

	String getOidCodeTableTransactionCA() {
		return mCodeTableTransactionCA != null ? mCodeTableTransactionCA.getObjectid() : mOidCodeTableTransactionCA;
	}

	void setOidCodeTableTransactionCA(String value) {
		mOidCodeTableTransactionCA = value;
		mCodeTableTransactionCA = null;
	}

	public FullDisposDeprecUntilEnum getCompleteRetirement() {
		return mCompleteRetirement;
	}

	public void setCompleteRetirement(FullDisposDeprecUntilEnum value) {
		mCompleteRetirement = value;
	}

	public DepreciationFromUntilEnum getPartitialRetirement() {
		return mPartialRetirement;
	}

	public void setPartialRetirement(DepreciationFromUntilEnum value) {
		mPartialRetirement = value;
	}

	/**
	 * @return the names; those of a stored area are loaded on first use
	 */
	public LocalizedStrings getNames() {
		if (mNames == null) {
			mNames = isNew() ? new LocalizedStrings() : LocalizedStringPersistencyManager.load(getObjectid(), "names");
		}
		return mNames;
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

	private List<CalcMethod> getCalcMethodList() {
		if (mCalcMethods == null) {
			mCalcMethods = isNew() ? new ArrayList<CalcMethod>() : DepreciationAreaPersistencyManager.getCalcMethods(this);
		}
		return mCalcMethods;
	}

	/**
	 * @return the calculation methods assigned to the area, never null
	 */
	public CalcMethod[] getAssignedCalcMethods() {
		return getCalcMethodList().toArray(new CalcMethod[0]);
	}

	/**
	 * @return the assigned calculation methods when they were read or changed, else null
	 */
	List<CalcMethod> getCalcMethodsIfLoaded() {
		return mCalcMethods;
	}

	/**
	 * Replaces the assigned calculation methods; the area is registered for saving.
	 */
	public void setCalcMethods(CalcMethod[] calcMethods) {
		mCalcMethods = new ArrayList<CalcMethod>(Arrays.asList(calcMethods));
		makeSaveable();
	}

	/**
	 * @return true when a method with the objectid of the given one is assigned
	 */
	public boolean getIsCalcMethodAssigned(CalcMethod calcMethod) {
		for (CalcMethod assigned : getCalcMethodList()) {
			if (StringMapper.equal(assigned.getObjectid(), calcMethod.getObjectid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Assigns one more calculation method; the area is registered for saving.
	 */
	public void addCalcMethod(CalcMethod calcMethod) {
		getCalcMethodList().add(calcMethod);
		makeSaveable();
	}

	/**
	 * @return the posting number setups of the financial accounting
	 */
	public FASeqNoSetup[] getFASeqNoFA() {
		return isNew() ? new FASeqNoSetup[0] : FASeqNoSetup.getFASeqNoSetups(this, ApplicationEnum.APT_ACCOUNTING);
	}

	/**
	 * @return the posting number setups of the costing
	 */
	public FASeqNoSetup[] getFASeqNoCC() {
		return isNew() ? new FASeqNoSetup[0] : FASeqNoSetup.getFASeqNoSetups(this, ApplicationEnum.APT_COSTING);
	}

	/**
	 * @return the area of the company that belongs to the balance sheet
	 * @throws BusinessDomainException when the company has none
	 */
	public static DepreciationArea getDepreciationAreaBelongsToBlanceSheet(AccountingCompany company)
			throws BusinessDomainException {
		DepreciationArea area = DepreciationAreaPersistencyManager.getDepreciationAreaBelongsToBalanceSheet(company);
		if (area == null) {
			throw new BusinessDomainException("NO_BALANCE_SHEET_AREA",
					"The company " + company.getCode() + " has no depreciation area of the balance sheet");
		}
		return area;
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
