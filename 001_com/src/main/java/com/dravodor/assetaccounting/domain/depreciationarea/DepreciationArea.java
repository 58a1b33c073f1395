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

	private String mOidAccDepreciation;

	private NominalLedgerAccount mAccDepreciation;

	private String mOidAccCurrentValDepr;

	private NominalLedgerAccount mAccCurrentValDepr;

	private String mOidAccIncRetirement;

	private NominalLedgerAccount mAccIncRetirement;

	private String mOidAccSpecialDepr;

	private NominalLedgerAccount mAccSpecialDepr;

	private String mOidAccOffsetDepr;

	private NominalLedgerAccount mAccOffsetDepr;

	private String mOidAccOffsetSpecDepr;

	private NominalLedgerAccount mAccOffsetSpecDepr;

	private String mOidAccInterest;

	private NominalLedgerAccount mAccInterest;

	private String mOidAccOffsetInterest;

	private NominalLedgerAccount mAccOffsetInterest;

	private String mOidAccProfSpecialRes;

	private NominalLedgerAccount mAccProfSpecialRes;

	private String mOidAccExpSpecialRes;

	private NominalLedgerAccount mAccExpSpecialRes;

	private String mOidAccExpRetirement;

	private NominalLedgerAccount mAccExpRetirement;

	private String mOidAccAppreciation;

	private NominalLedgerAccount mAccAppreciation;

	private String mOidAccSpecialRes;

	private NominalLedgerAccount mAccSpecialRes;

	private String mOidAccExpRetirementIC;

	private NominalLedgerAccount mAccExpRetirementIC;

	private String mOidAccIncRetirementIC;

	private NominalLedgerAccount mAccIncRetirementIC;

	private String mOidAccNotUsedDeprIT;

	private NominalLedgerAccount mAccNotUsedDeprIT;

	private String mOidAccOffsetNotUsedDeprIT;

	private NominalLedgerAccount mAccOffsetNotUsedDeprIT;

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
		return mCurrency != null ? PersistentObjectUtils.saveReference(mCurrency) : mOidCurrency;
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
		return mCodeTableTransaction != null ? PersistentObjectUtils.saveReference(mCodeTableTransaction) : mOidCodeTableTransaction;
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
		return mCodeTableTransactionCA != null ? PersistentObjectUtils.saveReference(mCodeTableTransactionCA) : mOidCodeTableTransactionCA;
	}

	void setOidCodeTableTransactionCA(String value) {
		mOidCodeTableTransactionCA = value;
		mCodeTableTransactionCA = null;
	}

	public NominalLedgerAccount getAccDepreciation() {
		if (mAccDepreciation == null && !StringMapper.isNullString(mOidAccDepreciation)) {
			mAccDepreciation = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccDepreciation);
		}
		return mAccDepreciation;
	}

	public void setAccDepreciation(NominalLedgerAccount value) {
		mAccDepreciation = value;
		mOidAccDepreciation = null;
	}

	String getOidAccDepreciation() {
		return mAccDepreciation != null ? mAccDepreciation.getObjectid() : mOidAccDepreciation;
	}

	void setOidAccDepreciation(String value) {
		mOidAccDepreciation = value;
		mAccDepreciation = null;
	}

	public NominalLedgerAccount getAccCurrentValDepr() {
		if (mAccCurrentValDepr == null && !StringMapper.isNullString(mOidAccCurrentValDepr)) {
			mAccCurrentValDepr = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccCurrentValDepr);
		}
		return mAccCurrentValDepr;
	}

	public void setAccCurrentValDepr(NominalLedgerAccount value) {
		mAccCurrentValDepr = value;
		mOidAccCurrentValDepr = null;
	}

	String getOidAccCurrentValDepr() {
		return mAccCurrentValDepr != null ? mAccCurrentValDepr.getObjectid() : mOidAccCurrentValDepr;
	}

	void setOidAccCurrentValDepr(String value) {
		mOidAccCurrentValDepr = value;
		mAccCurrentValDepr = null;
	}

	public NominalLedgerAccount getAccIncRetirement() {
		if (mAccIncRetirement == null && !StringMapper.isNullString(mOidAccIncRetirement)) {
			mAccIncRetirement = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccIncRetirement);
		}
		return mAccIncRetirement;
	}

	public void setAccIncRetirement(NominalLedgerAccount value) {
		mAccIncRetirement = value;
		mOidAccIncRetirement = null;
	}

	String getOidAccIncRetirement() {
		return mAccIncRetirement != null ? mAccIncRetirement.getObjectid() : mOidAccIncRetirement;
	}

	void setOidAccIncRetirement(String value) {
		mOidAccIncRetirement = value;
		mAccIncRetirement = null;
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

	public NominalLedgerAccount getAccOffsetDepr() {
		if (mAccOffsetDepr == null && !StringMapper.isNullString(mOidAccOffsetDepr)) {
			mAccOffsetDepr = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccOffsetDepr);
		}
		return mAccOffsetDepr;
	}

	public void setAccOffsetDepr(NominalLedgerAccount value) {
		mAccOffsetDepr = value;
		mOidAccOffsetDepr = null;
	}

	String getOidAccOffsetDepr() {
		return mAccOffsetDepr != null ? mAccOffsetDepr.getObjectid() : mOidAccOffsetDepr;
	}

	void setOidAccOffsetDepr(String value) {
		mOidAccOffsetDepr = value;
		mAccOffsetDepr = null;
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

	public NominalLedgerAccount getAccProfSpecialRes() {
		if (mAccProfSpecialRes == null && !StringMapper.isNullString(mOidAccProfSpecialRes)) {
			mAccProfSpecialRes = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccProfSpecialRes);
		}
		return mAccProfSpecialRes;
	}

	public void setAccProfSepcialRes(NominalLedgerAccount value) {
		mAccProfSpecialRes = value;
		mOidAccProfSpecialRes = null;
	}

	String getOidAccProfSpecialRes() {
		return mAccProfSpecialRes != null ? mAccProfSpecialRes.getObjectid() : mOidAccProfSpecialRes;
	}

	void setOidAccProfSpecialRes(String value) {
		mOidAccProfSpecialRes = value;
		mAccProfSpecialRes = null;
	}

	public NominalLedgerAccount getAccExpSpecialRes() {
		if (mAccExpSpecialRes == null && !StringMapper.isNullString(mOidAccExpSpecialRes)) {
			mAccExpSpecialRes = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccExpSpecialRes);
		}
		return mAccExpSpecialRes;
	}

	public void setAccExpSepcialRes(NominalLedgerAccount value) {
		mAccExpSpecialRes = value;
		mOidAccExpSpecialRes = null;
	}

	String getOidAccExpSpecialRes() {
		return mAccExpSpecialRes != null ? mAccExpSpecialRes.getObjectid() : mOidAccExpSpecialRes;
	}

	void setOidAccExpSpecialRes(String value) {
		mOidAccExpSpecialRes = value;
		mAccExpSpecialRes = null;
	}

	public NominalLedgerAccount getAccExpRetirement() {
		if (mAccExpRetirement == null && !StringMapper.isNullString(mOidAccExpRetirement)) {
			mAccExpRetirement = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccExpRetirement);
		}
		return mAccExpRetirement;
	}

	public void setAccExpRetirement(NominalLedgerAccount value) {
		mAccExpRetirement = value;
		mOidAccExpRetirement = null;
	}

	String getOidAccExpRetirement() {
		return mAccExpRetirement != null ? mAccExpRetirement.getObjectid() : mOidAccExpRetirement;
	}

	void setOidAccExpRetirement(String value) {
		mOidAccExpRetirement = value;
		mAccExpRetirement = null;
	}

	public NominalLedgerAccount getAccAppreciation() {
		if (mAccAppreciation == null && !StringMapper.isNullString(mOidAccAppreciation)) {
			mAccAppreciation = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccAppreciation);
		}
		return mAccAppreciation;
	}

	public void setAccAppreciation(NominalLedgerAccount value) {
		mAccAppreciation = value;
		mOidAccAppreciation = null;
	}

	String getOidAccAppreciation() {
		return mAccAppreciation != null ? mAccAppreciation.getObjectid() : mOidAccAppreciation;
	}

	void setOidAccAppreciation(String value) {
		mOidAccAppreciation = value;
		mAccAppreciation = null;
	}

	public NominalLedgerAccount getAccSpecialRes() {
		if (mAccSpecialRes == null && !StringMapper.isNullString(mOidAccSpecialRes)) {
			mAccSpecialRes = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccSpecialRes);
		}
		return mAccSpecialRes;
	}

	public void setAccSepcialRes(NominalLedgerAccount value) {
		mAccSpecialRes = value;
		mOidAccSpecialRes = null;
	}

	String getOidAccSpecialRes() {
		return mAccSpecialRes != null ? mAccSpecialRes.getObjectid() : mOidAccSpecialRes;
	}

	void setOidAccSpecialRes(String value) {
		mOidAccSpecialRes = value;
		mAccSpecialRes = null;
	}

	public NominalLedgerAccount getAccExpRetirementIC() {
		if (mAccExpRetirementIC == null && !StringMapper.isNullString(mOidAccExpRetirementIC)) {
			mAccExpRetirementIC = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccExpRetirementIC);
		}
		return mAccExpRetirementIC;
	}

	public void setAccExpRetirementIC(NominalLedgerAccount value) {
		mAccExpRetirementIC = value;
		mOidAccExpRetirementIC = null;
	}

	String getOidAccExpRetirementIC() {
		return mAccExpRetirementIC != null ? mAccExpRetirementIC.getObjectid() : mOidAccExpRetirementIC;
	}

	void setOidAccExpRetirementIC(String value) {
		mOidAccExpRetirementIC = value;
		mAccExpRetirementIC = null;
	}

	public NominalLedgerAccount getAccIncRetirementIC() {
		if (mAccIncRetirementIC == null && !StringMapper.isNullString(mOidAccIncRetirementIC)) {
			mAccIncRetirementIC = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccIncRetirementIC);
		}
		return mAccIncRetirementIC;
	}

	public void setAccIncRetirementIC(NominalLedgerAccount value) {
		mAccIncRetirementIC = value;
		mOidAccIncRetirementIC = null;
	}

	String getOidAccIncRetirementIC() {
		return mAccIncRetirementIC != null ? mAccIncRetirementIC.getObjectid() : mOidAccIncRetirementIC;
	}

	void setOidAccIncRetirementIC(String value) {
		mOidAccIncRetirementIC = value;
		mAccIncRetirementIC = null;
	}

	public NominalLedgerAccount getAccNotUsedDeprIT() {
		if (mAccNotUsedDeprIT == null && !StringMapper.isNullString(mOidAccNotUsedDeprIT)) {
			mAccNotUsedDeprIT = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccNotUsedDeprIT);
		}
		return mAccNotUsedDeprIT;
	}

	public void setAccNotUsedDeprIT(NominalLedgerAccount value) {
		mAccNotUsedDeprIT = value;
		mOidAccNotUsedDeprIT = null;
	}

	String getOidAccNotUsedDeprIT() {
		return mAccNotUsedDeprIT != null ? mAccNotUsedDeprIT.getObjectid() : mOidAccNotUsedDeprIT;
	}

	void setOidAccNotUsedDeprIT(String value) {
		mOidAccNotUsedDeprIT = value;
		mAccNotUsedDeprIT = null;
	}

	public NominalLedgerAccount getAccOffsetNotUsedDeprIT() {
		if (mAccOffsetNotUsedDeprIT == null && !StringMapper.isNullString(mOidAccOffsetNotUsedDeprIT)) {
			mAccOffsetNotUsedDeprIT = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccOffsetNotUsedDeprIT);
		}
		return mAccOffsetNotUsedDeprIT;
	}

	public void setAccOffsetNotUsedDeprIT(NominalLedgerAccount value) {
		mAccOffsetNotUsedDeprIT = value;
		mOidAccOffsetNotUsedDeprIT = null;
	}

	String getOidAccOffsetNotUsedDeprIT() {
		return mAccOffsetNotUsedDeprIT != null ? mAccOffsetNotUsedDeprIT.getObjectid() : mOidAccOffsetNotUsedDeprIT;
	}

	void setOidAccOffsetNotUsedDeprIT(String value) {
		mOidAccOffsetNotUsedDeprIT = value;
		mAccOffsetNotUsedDeprIT = null;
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
