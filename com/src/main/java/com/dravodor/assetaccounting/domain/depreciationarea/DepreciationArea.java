/*
 * Domain object for a depreciation area of one accounting company: a code, many flags and int
 * settings that the setters store unchecked, a currency, two analysis code tables, seventeen
 * nominal ledger accounts, two disposal rules, localized names and the assigned calculation
 * methods. References are LazyReference fields that the persistency manager fills by oid through
 * the package-private setOid… methods, so loading an area fetches no referenced object until its
 * getter runs. Names and calculation methods are read on first use for a stored area and start
 * empty for a new one; getNamesIfLoaded and getCalcMethodsIfLoaded report them without loading.
 * Posting number setups are not held but queried on each call.
 */
package com.dravodor.assetaccounting.domain.depreciationarea;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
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
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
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

	/**
	 * Held as the given Date object; the setter does not copy it, so changing that Date afterwards
	 * changes the area's value too.
	 */
	private Date mValidFrom;

	private int mSortNumber;

	private boolean mStop;

	/**
	 * DepreciationFrequencies, DecPlacesNetValue, TransferTransactionAs, PostingSummation and
	 * CAPostingSummation take any int, so any range rule has to be kept by the code that sets
	 * them.
	 */
	private int mDepreciationFrequencies;

	private boolean mAverage;

	private boolean mDepBelowZero;

	private int mDecPlacesNetValue;

	private boolean mRoundingDep;

	private boolean mSpecialReserve;

	/**
	 * May be null; the setter stores the value with no rounding or change of scale.
	 */
	private BigDecimal mLimit;

	private boolean mDispInYearOfAcqu;

	private boolean mAddAcquisitions;

	/**
	 * Returned as stored, so getNote can give null, unlike the asset accounting setup's note,
	 * which reads as "" when none is set.
	 */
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

	/**
	 * Resolved by oid through CurrencyPersistencyManager when get is called; the two code table
	 * references below load the same way through AnalysisCodeTablePersistencyManager.
	 */
	private final LazyReference<Currency> mCurrency = new LazyReference<>(CurrencyPersistencyManager::getCurrency, PersistentObjectUtils::saveReference);

	private final LazyReference<AnalysisCodeTable> mCodeTableTransaction = new LazyReference<>(AnalysisCodeTablePersistencyManager::getAnalysisCodeTable, PersistentObjectUtils::saveReference);

	private final LazyReference<AnalysisCodeTable> mCodeTableTransactionCA = new LazyReference<>(AnalysisCodeTablePersistencyManager::getAnalysisCodeTable, PersistentObjectUtils::saveReference);

	/**
	 * Each account reference is made by NominalLedgerItemPersistencyManager.newAccountReference
	 * and has four accessors: get and set for the account, and package-private getOid and setOid
	 * for the persistency manager, which read or set the oid without loading the account.
	 */
	private final LazyReference<NominalLedgerAccount> mAccDepreciation = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccCurrentValDepr = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccIncRetirement = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccSpecialDepr = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccOffsetDepr = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccOffsetSpecDepr = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccInterest = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccOffsetInterest = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccProfSpecialRes = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccExpSpecialRes = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccExpRetirement = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccAppreciation = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccSpecialRes = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccExpRetirementIC = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccIncRetirementIC = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccNotUsedDeprIT = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccOffsetNotUsedDeprIT = NominalLedgerItemPersistencyManager.newAccountReference();

	/**
	 * Both disposal rules are null until set or loaded, and their getters return them as they are.
	 */
	private FullDisposDeprecUntilEnum mCompleteRetirement;

	private DepreciationFromUntilEnum mPartialRetirement;

	/**
	 * Null means not held yet: getNames then loads or creates them, and setNames replaces them.
	 */
	private LocalizedStrings mNames;

	/**
	 * Null until first use; getCalcMethodList then fills it, and setCalcMethods and addCalcMethod
	 * change it.
	 */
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
		return mCurrency.get();
	}

	public void setCurrency(Currency value) {
		mCurrency.set(value);
	}

	String getOidCurrency() {
		return mCurrency.getOid();
	}

	/**
	 * Sets only the oid; the Currency itself is fetched by the next getCurrency.
	 */
	void setOidCurrency(String value) {
		mCurrency.setOid(value);
	}

	public AnalysisCodeTable getCodeTableTransaction() {
		return mCodeTableTransaction.get();
	}

	public void setCodeTableTransaction(AnalysisCodeTable value) {
		mCodeTableTransaction.set(value);
	}

	String getOidCodeTableTransaction() {
		return mCodeTableTransaction.getOid();
	}

	void setOidCodeTableTransaction(String value) {
		mCodeTableTransaction.setOid(value);
	}

	public AnalysisCodeTable getCodeTableTransactionCA() {
		return mCodeTableTransactionCA.get();
	}

	public void setCodeTableTransactionCA(AnalysisCodeTable value) {
		mCodeTableTransactionCA.set(value);
	}

	String getOidCodeTableTransactionCA() {
		return mCodeTableTransactionCA.getOid();
	}

	void setOidCodeTableTransactionCA(String value) {
		mCodeTableTransactionCA.setOid(value);
	}

	public NominalLedgerAccount getAccDepreciation() {
		return mAccDepreciation.get();
	}

	public void setAccDepreciation(NominalLedgerAccount value) {
		mAccDepreciation.set(value);
	}

	String getOidAccDepreciation() {
		return mAccDepreciation.getOid();
	}

	void setOidAccDepreciation(String value) {
		mAccDepreciation.setOid(value);
	}

	public NominalLedgerAccount getAccCurrentValDepr() {
		return mAccCurrentValDepr.get();
	}

	public void setAccCurrentValDepr(NominalLedgerAccount value) {
		mAccCurrentValDepr.set(value);
	}

	String getOidAccCurrentValDepr() {
		return mAccCurrentValDepr.getOid();
	}

	void setOidAccCurrentValDepr(String value) {
		mAccCurrentValDepr.setOid(value);
	}

	public NominalLedgerAccount getAccIncRetirement() {
		return mAccIncRetirement.get();
	}

	public void setAccIncRetirement(NominalLedgerAccount value) {
		mAccIncRetirement.set(value);
	}

	String getOidAccIncRetirement() {
		return mAccIncRetirement.getOid();
	}

	void setOidAccIncRetirement(String value) {
		mAccIncRetirement.setOid(value);
	}

	public NominalLedgerAccount getAccSpecialDepr() {
		return mAccSpecialDepr.get();
	}

	public void setAccSpecialDepr(NominalLedgerAccount value) {
		mAccSpecialDepr.set(value);
	}

	String getOidAccSpecialDepr() {
		return mAccSpecialDepr.getOid();
	}

	void setOidAccSpecialDepr(String value) {
		mAccSpecialDepr.setOid(value);
	}

	public NominalLedgerAccount getAccOffsetDepr() {
		return mAccOffsetDepr.get();
	}

	public void setAccOffsetDepr(NominalLedgerAccount value) {
		mAccOffsetDepr.set(value);
	}

	String getOidAccOffsetDepr() {
		return mAccOffsetDepr.getOid();
	}

	void setOidAccOffsetDepr(String value) {
		mAccOffsetDepr.setOid(value);
	}

	public NominalLedgerAccount getAccOffsetSpecDepr() {
		return mAccOffsetSpecDepr.get();
	}

	public void setAccOffsetSpecDepr(NominalLedgerAccount value) {
		mAccOffsetSpecDepr.set(value);
	}

	String getOidAccOffsetSpecDepr() {
		return mAccOffsetSpecDepr.getOid();
	}

	void setOidAccOffsetSpecDepr(String value) {
		mAccOffsetSpecDepr.setOid(value);
	}

	public NominalLedgerAccount getAccInterest() {
		return mAccInterest.get();
	}

	public void setAccInterest(NominalLedgerAccount value) {
		mAccInterest.set(value);
	}

	String getOidAccInterest() {
		return mAccInterest.getOid();
	}

	void setOidAccInterest(String value) {
		mAccInterest.setOid(value);
	}

	public NominalLedgerAccount getAccOffsetInterest() {
		return mAccOffsetInterest.get();
	}

	public void setAccOffsetInterest(NominalLedgerAccount value) {
		mAccOffsetInterest.set(value);
	}

	String getOidAccOffsetInterest() {
		return mAccOffsetInterest.getOid();
	}

	void setOidAccOffsetInterest(String value) {
		mAccOffsetInterest.setOid(value);
	}

	public NominalLedgerAccount getAccProfSpecialRes() {
		return mAccProfSpecialRes.get();
	}

	/**
	 * Sets the account that getAccProfSpecialRes returns.
	 */
	public void setAccProfSepcialRes(NominalLedgerAccount value) {
		mAccProfSpecialRes.set(value);
	}

	String getOidAccProfSpecialRes() {
		return mAccProfSpecialRes.getOid();
	}

	void setOidAccProfSpecialRes(String value) {
		mAccProfSpecialRes.setOid(value);
	}

	public NominalLedgerAccount getAccExpSpecialRes() {
		return mAccExpSpecialRes.get();
	}

	/**
	 * Sets the account that getAccExpSpecialRes returns.
	 */
	public void setAccExpSepcialRes(NominalLedgerAccount value) {
		mAccExpSpecialRes.set(value);
	}

	String getOidAccExpSpecialRes() {
		return mAccExpSpecialRes.getOid();
	}

	void setOidAccExpSpecialRes(String value) {
		mAccExpSpecialRes.setOid(value);
	}

	public NominalLedgerAccount getAccExpRetirement() {
		return mAccExpRetirement.get();
	}

	public void setAccExpRetirement(NominalLedgerAccount value) {
		mAccExpRetirement.set(value);
	}

	String getOidAccExpRetirement() {
		return mAccExpRetirement.getOid();
	}

	void setOidAccExpRetirement(String value) {
		mAccExpRetirement.setOid(value);
	}

	public NominalLedgerAccount getAccAppreciation() {
		return mAccAppreciation.get();
	}

	public void setAccAppreciation(NominalLedgerAccount value) {
		mAccAppreciation.set(value);
	}

	String getOidAccAppreciation() {
		return mAccAppreciation.getOid();
	}

	void setOidAccAppreciation(String value) {
		mAccAppreciation.setOid(value);
	}

	public NominalLedgerAccount getAccSpecialRes() {
		return mAccSpecialRes.get();
	}

	/**
	 * Sets the account that getAccSpecialRes returns.
	 */
	public void setAccSepcialRes(NominalLedgerAccount value) {
		mAccSpecialRes.set(value);
	}

	String getOidAccSpecialRes() {
		return mAccSpecialRes.getOid();
	}

	void setOidAccSpecialRes(String value) {
		mAccSpecialRes.setOid(value);
	}

	public NominalLedgerAccount getAccExpRetirementIC() {
		return mAccExpRetirementIC.get();
	}

	public void setAccExpRetirementIC(NominalLedgerAccount value) {
		mAccExpRetirementIC.set(value);
	}

	String getOidAccExpRetirementIC() {
		return mAccExpRetirementIC.getOid();
	}

	void setOidAccExpRetirementIC(String value) {
		mAccExpRetirementIC.setOid(value);
	}

	public NominalLedgerAccount getAccIncRetirementIC() {
		return mAccIncRetirementIC.get();
	}

	public void setAccIncRetirementIC(NominalLedgerAccount value) {
		mAccIncRetirementIC.set(value);
	}

	String getOidAccIncRetirementIC() {
		return mAccIncRetirementIC.getOid();
	}

	void setOidAccIncRetirementIC(String value) {
		mAccIncRetirementIC.setOid(value);
	}

	public NominalLedgerAccount getAccNotUsedDeprIT() {
		return mAccNotUsedDeprIT.get();
	}

	public void setAccNotUsedDeprIT(NominalLedgerAccount value) {
		mAccNotUsedDeprIT.set(value);
	}

	String getOidAccNotUsedDeprIT() {
		return mAccNotUsedDeprIT.getOid();
	}

	void setOidAccNotUsedDeprIT(String value) {
		mAccNotUsedDeprIT.setOid(value);
	}

	public NominalLedgerAccount getAccOffsetNotUsedDeprIT() {
		return mAccOffsetNotUsedDeprIT.get();
	}

	public void setAccOffsetNotUsedDeprIT(NominalLedgerAccount value) {
		mAccOffsetNotUsedDeprIT.set(value);
	}

	String getOidAccOffsetNotUsedDeprIT() {
		return mAccOffsetNotUsedDeprIT.getOid();
	}

	void setOidAccOffsetNotUsedDeprIT(String value) {
		mAccOffsetNotUsedDeprIT.setOid(value);
	}

	public FullDisposDeprecUntilEnum getCompleteRetirement() {
		return mCompleteRetirement;
	}

	public void setCompleteRetirement(FullDisposDeprecUntilEnum value) {
		mCompleteRetirement = value;
	}

	/**
	 * Returns the value stored by setPartialRetirement.
	 */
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
		// Loaded once: a new area starts with an empty LocalizedStrings, a stored one reads its
		// names under its objectid and the key "names"; later calls return the same held object.
		if (mNames == null) {
			mNames = isNew() ? new LocalizedStrings() : LocalizedStringPersistencyManager.load(getObjectid(), "names");
		}
		return mNames;
	}

	/**
	 * Replaces the held names entirely; a later getNames returns these rather than the stored
	 * ones.
	 */
	public void setNames(LocalizedStringStruct[] names) {
		mNames = LocalizedStringPersistencyManager.toLocalizedStrings(names);
	}

	/**
	 * @return the names when they were read or set, else null
	 */
	LocalizedStrings getNamesIfLoaded() {
		// Unlike getNames, never triggers a load or creates an empty set.
		return mNames;
	}

	/**
	 * Lazily held list behind every calculation method accessor: a new area gets an empty list, a
	 * stored one the methods the persistency manager reads for it. Example: on a stored area,
	 * getIsCalcMethodAssigned first loads the list, and a following addCalcMethod appends to that
	 * same list.
	 */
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
		// Returns a copy as an array, so changing the array does not change the assignment.
		return getCalcMethodList().toArray(new CalcMethod[0]);
	}

	/**
	 * @return the assigned calculation methods when they were read or changed, else null
	 */
	List<CalcMethod> getCalcMethodsIfLoaded() {
		// Gives the held list itself, without loading and without registering the area for saving.
		return mCalcMethods;
	}

	/**
	 * Replaces the assigned calculation methods; the area is registered for saving.
	 */
	public void setCalcMethods(CalcMethod[] calcMethods) {
		// Copies the array into a new list, so later changes to the caller's array do not reach
		// the area; duplicates are kept, and a null array throws NullPointerException.
		mCalcMethods = new ArrayList<CalcMethod>(Arrays.asList(calcMethods));
		makeSaveable();
	}

	/**
	 * @return true when a method with the objectid of the given one is assigned
	 */
	public boolean getIsCalcMethodAssigned(CalcMethod calcMethod) {
		// Compares by objectid rather than by identity, so a separately loaded copy of an assigned
		// method counts as assigned; a stored area loads its list first.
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
		// Appends with no check for duplicates, so adding a method twice assigns it twice; a
		// stored area first loads its current methods so the new one is added to them.
		getCalcMethodList().add(calcMethod);
		makeSaveable();
	}

	/**
	 * @return the posting number setups of the financial accounting
	 */
	public FASeqNoSetup[] getFASeqNoFA() {
		// A new area has no stored setups, so an empty array is returned without a query;
		// otherwise they are read afresh on every call, not held.
		return isNew() ? new FASeqNoSetup[0] : FASeqNoSetup.getFASeqNoSetups(this, ApplicationEnum.APT_ACCOUNTING);
	}

	/**
	 * @return the posting number setups of the costing
	 */
	public FASeqNoSetup[] getFASeqNoCC() {
		// Same as getFASeqNoFA, for the costing application.
		return isNew() ? new FASeqNoSetup[0] : FASeqNoSetup.getFASeqNoSetups(this, ApplicationEnum.APT_COSTING);
	}

	/**
	 * Removes the stored posting number setups of the area that are not among the given ones.
	 */
	public void retainFASeqNoSetups(FASeqNoSetup[]... setups) {
		// Flattens all given arrays into one list of objectids to keep. Example: called with the
		// financial accounting array [A, B] and the costing array [C], kept is [A, B, C], and a
		// stored setup D of either application gets remove called.
		List<String> kept = Arrays.stream(setups).flatMap(Arrays::stream).map(FASeqNoSetup::getObjectid).toList();
		// Reads the stored setups of both applications afresh and calls remove on each whose
		// objectid is not kept; with no arguments at all, kept is empty and every stored setup is
		// removed. For a new area both arrays are empty, so nothing happens.
		for (FASeqNoSetup[] stored : new FASeqNoSetup[][] { getFASeqNoFA(), getFASeqNoCC() }) {
			Arrays.stream(stored).filter(setup -> !kept.contains(setup.getObjectid())).forEach(FASeqNoSetup::remove);
		}
	}

	/**
	 * @return the area of the company that belongs to the balance sheet
	 * @throws BusinessDomainException when the company has none
	 */
	public static DepreciationArea getDepreciationAreaBelongsToBlanceSheet(AccountingCompany company)
			throws BusinessDomainException {
		// Unlike the lookup by code, a missing area is an error here: null from the manager
		// becomes a BusinessDomainException with the key NO_BALANCE_SHEET_AREA and the company
		// code in its message.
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
