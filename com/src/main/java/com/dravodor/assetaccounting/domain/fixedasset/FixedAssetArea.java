/*
 * Holds the state of one fixed asset in one depreciation area: LazyReference links to the asset,
 * the depreciation area and the account group, plus flags, dates, period lengths, method oids and
 * values. A copy constructor puts every value of another area onto a new area of a given asset.
 * getAccumulatedValues turns the area's transactions into DepreciationCalculationHelper rows,
 * sorts them and has the helper accumulate them, then returns the values of the last row. Static
 * helpers find areas by asset or by depreciation area and compute the residual useful life in
 * months or days; persist and unpersist delegate to FixedAssetAreaPersistencyManager.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroupPersistencyManager;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A fixed asset in one depreciation area.
 */
public class FixedAssetArea extends PersistentObject {

	/**
	 * Unlike the asset references in FACostCentre and FAInsurance, the oid side here goes through
	 * PersistentObjectUtils.saveReference instead of a plain objectid getter.
	 */
	private final LazyReference<FixedAsset> mFixedAsset = new LazyReference<>(FixedAssetPersistencyManager::getFixedAsset, PersistentObjectUtils::saveReference);

	private final LazyReference<DepreciationArea> mDeprArea = new LazyReference<>(DepreciationAreaPersistencyManager::getDepreciationArea, PersistentObjectUtils::saveReference);

	private final LazyReference<AccountGroup> mAccountGroup = new LazyReference<>(AccountGroupPersistencyManager::getAccountGroup, PersistentObjectUtils::saveReference);

	private StatusEnum mStatus;

	private DepreciationStartEnum mDepreciationStart;

	private boolean mIsFullDisposed;

	private boolean mDepBelowZero;

	/**
	 * Only a flag here; DepreciationPlanIT rows point back to an area through their own oid field.
	 */
	private boolean mDepreciationPlanIT;

	private boolean mFASplitDeprAccounts;

	/**
	 * Copied into every accumulation row; the residual life helpers below take a start date as a
	 * parameter rather than reading this field.
	 */
	private Date mDeprStartDate;

	private Date mLastDeprDate;

	private Date mProcessingDate;

	private Date mRetirementDate;

	private Date mSpecDeprStartDate;

	private Date mLastInterestCalcDate;

	/**
	 * Stored as set; calculateResidualLifeInMonth is static and does not write this field.
	 */
	private int mResidualLifeInMonth;

	private int mResPeriodInYears;

	private int mResPeriodInMonth;

	/**
	 * Together with mPeriodInMonth it forms the useful life that getUsefullLifeInMonth returns and
	 * that each accumulation row receives.
	 */
	private int mPeriodInYears;

	private int mPeriodInMonth;

	private int mType;

	/**
	 * Passed unchanged into every row built by getAccumulatedValues.
	 */
	private int mUsefullLifeInDays;

	private int mResLifeInDays;

	private String mOidDepreciationMethod;

	private String mOidSpecDepreciationMethod;

	private String mOidImputedInterestMethod;

	/**
	 * The company is kept as a plain oid string, not as a LazyReference like the asset link.
	 */
	private String mOidCompany;

	private String mReferenzToAvUsefullLifeTable;

	private BigDecimal mSpecDepreciationPercent;

	private BigDecimal mImputedInterestPercent;

	private BigDecimal mAccumDeprValue;

	private BigDecimal mAcquisitionValue;

	private BigDecimal mHistoricalAcquisitionValue;

	private BigDecimal mNetBookValue;

	private BigDecimal mReplacementValue;

	private BigDecimal mReplacementIndex;

	private BigDecimal mPerfInUnits;

	private BigDecimal mResidualUnits;

	private BigDecimal mTaxAcquisitionValuePL;

	private BigDecimal mDepreciationPercent;

	private BigDecimal mShiftFactor;

	private BigDecimal mDepResValue;

	/**
	 * For loading a stored row.
	 */
	FixedAssetArea() {
	}

	/**
	 * A new area of the asset, registered for saving.
	 */
	public FixedAssetArea(FixedAsset fixedAsset) {
		setFixedAsset(fixedAsset);
		// Only the public constructors register for saving; the loading constructor leaves the
		// object as its persistency manager builds it.
		makeSaveable();
	}

	/**
	 * A new area of the asset with every value of the source area, registered for saving.
	 */
	public FixedAssetArea(FixedAsset fixedAsset, FixedAssetArea source) {
		// Chaining first sets the new asset and registers the area, so the source's own asset is
		// never copied and the result always belongs to the given asset.
		this(fixedAsset);
		// References are copied as objects read through the source's getters, not as oids.
		setDeprArea(source.getDeprArea());
		setAccountGroup(source.getAccountGroup());
		setStatus(source.getStatus());
		setDepreciationStart(source.getDepreciationStart());
		setIsFullDisposed(source.getIsFullDisposed());
		setDepBelowZero(source.getDepBelowZero());
		setDepreciationPlanIT(source.getDepreciationPlanIT());
		setFASplitDeprAccounts(source.getFASplitDeprAccounts());
		setDeprStartDate(source.getDeprStartDate());
		setLastDeprDate(source.getLastDeprDate());
		setProcessingDate(source.getProcessingDate());
		setRetirementDate(source.getRetirementDate());
		setSpecDeprStartDate(source.getSpecDeprStartDate());
		setLastInterestCalcDate(source.getLastInterestCalcDate());
		setResidualLifeInMonth(source.getResidualLifeInMonth());
		setResPeriodInYears(source.getResPeriodInYears());
		setResPeriodInMonth(source.getResPeriodInMonth());
		setPeriodInYears(source.getPeriodInYears());
		setPeriodInMonth(source.getPeriodInMonth());
		setType(source.getType());
		setUsefullLifeInDays(source.getUsefullLifeInDays());
		setResLifeInDays(source.getResLifeInDays());
		setOidDepreciationMethod(source.getOidDepreciationMethod());
		setOidSpecDepreciationMethod(source.getOidSpecDepreciationMethod());
		setOidImputedInterestMethod(source.getOidImputedInterestMethod());
		setOidCompany(source.getOidCompany());
		setReferenzToAvUsefullLifeTable(source.getReferenzToAvUsefullLifeTable());
		setSpecDepreciationPercent(source.getSpecDepreciationPercent());
		setImputedInterestPercent(source.getImputedInterestPercent());
		setAccumDeprValue(source.getAccumDeprValue());
		setAcquisitionValue(source.getAcquisitionValue());
		setHistoricalAcquisitionValue(source.getHistoricalAcquisitionValue());
		setNetBookValue(source.getNetBookValue());
		setReplacementValue(source.getReplacementValue());
		setReplacementIndex(source.getReplacementIndex());
		setPerfInUnits(source.getPerfInUnits());
		setResidualUnits(source.getResidualUnits());
		setTaxAcquisitionValuePL(source.getTaxAcquisitionValuePL());
		setDepreciationPercent(source.getDepreciationPercent());
		setShiftFactor(source.getShiftFactor());
		setDepResValue(source.getDepResValue());
	}

	public FixedAsset getFixedAsset() {
		return mFixedAsset.get();
	}

	public void setFixedAsset(FixedAsset value) {
		mFixedAsset.set(value);
	}

	String getOidFixedAsset() {
		return mFixedAsset.getOid();
	}

	void setOidFixedAsset(String value) {
		mFixedAsset.setOid(value);
	}

	public DepreciationArea getDeprArea() {
		return mDeprArea.get();
	}

	public void setDeprArea(DepreciationArea value) {
		mDeprArea.set(value);
	}

	String getOidDeprArea() {
		return mDeprArea.getOid();
	}

	void setOidDeprArea(String value) {
		mDeprArea.setOid(value);
	}

	public AccountGroup getAccountGroup() {
		return mAccountGroup.get();
	}

	public void setAccountGroup(AccountGroup value) {
		mAccountGroup.set(value);
	}

	String getOidAccountGroup() {
		return mAccountGroup.getOid();
	}

	void setOidAccountGroup(String value) {
		mAccountGroup.setOid(value);
	}

	public StatusEnum getStatus() {
		return mStatus;
	}

	public void setStatus(StatusEnum value) {
		mStatus = value;
	}

	public DepreciationStartEnum getDepreciationStart() {
		return mDepreciationStart;
	}

	public void setDepreciationStart(DepreciationStartEnum value) {
		mDepreciationStart = value;
	}

	public boolean getIsFullDisposed() {
		return mIsFullDisposed;
	}

	public void setIsFullDisposed(boolean value) {
		mIsFullDisposed = value;
	}

	public boolean getDepBelowZero() {
		return mDepBelowZero;
	}

	public void setDepBelowZero(boolean value) {
		mDepBelowZero = value;
	}

	public boolean getDepreciationPlanIT() {
		return mDepreciationPlanIT;
	}

	public void setDepreciationPlanIT(boolean value) {
		mDepreciationPlanIT = value;
	}

	public boolean getFASplitDeprAccounts() {
		return mFASplitDeprAccounts;
	}

	public void setFASplitDeprAccounts(boolean value) {
		mFASplitDeprAccounts = value;
	}

	public Date getDeprStartDate() {
		return mDeprStartDate;
	}

	public void setDeprStartDate(Date value) {
		mDeprStartDate = value;
	}

	public Date getLastDeprDate() {
		return mLastDeprDate;
	}

	public void setLastDeprDate(Date value) {
		mLastDeprDate = value;
	}

	public Date getProcessingDate() {
		return mProcessingDate;
	}

	public void setProcessingDate(Date value) {
		mProcessingDate = value;
	}

	public Date getRetirementDate() {
		return mRetirementDate;
	}

	public void setRetirementDate(Date value) {
		mRetirementDate = value;
	}

	public Date getSpecDeprStartDate() {
		return mSpecDeprStartDate;
	}

	public void setSpecDeprStartDate(Date value) {
		mSpecDeprStartDate = value;
	}

	public Date getLastInterestCalcDate() {
		return mLastInterestCalcDate;
	}

	public void setLastInterestCalcDate(Date value) {
		mLastInterestCalcDate = value;
	}

	public int getResidualLifeInMonth() {
		return mResidualLifeInMonth;
	}

	public void setResidualLifeInMonth(int value) {
		mResidualLifeInMonth = value;
	}

	public int getResPeriodInYears() {
		return mResPeriodInYears;
	}

	public void setResPeriodInYears(int value) {
		mResPeriodInYears = value;
	}

	public int getResPeriodInMonth() {
		return mResPeriodInMonth;
	}

	public void setResPeriodInMonth(int value) {
		mResPeriodInMonth = value;
	}

	public int getPeriodInYears() {
		return mPeriodInYears;
	}

	public void setPeriodInYears(int value) {
		mPeriodInYears = value;
	}

	public int getPeriodInMonth() {
		return mPeriodInMonth;
	}

	public void setPeriodInMonth(int value) {
		mPeriodInMonth = value;
	}

	public int getType() {
		return mType;
	}

	public void setType(int value) {
		mType = value;
	}

	public int getUsefullLifeInDays() {
		return mUsefullLifeInDays;
	}

	public void setUsefullLifeInDays(int value) {
		mUsefullLifeInDays = value;
	}

	public int getResLifeInDays() {
		return mResLifeInDays;
	}

	public void setResLifeInDays(int value) {
		mResLifeInDays = value;
	}

	public String getOidDepreciationMethod() {
		return mOidDepreciationMethod;
	}

	public void setOidDepreciationMethod(String value) {
		mOidDepreciationMethod = value;
	}

	public String getOidSpecDepreciationMethod() {
		return mOidSpecDepreciationMethod;
	}

	public void setOidSpecDepreciationMethod(String value) {
		mOidSpecDepreciationMethod = value;
	}

	public String getOidImputedInterestMethod() {
		return mOidImputedInterestMethod;
	}

	public void setOidImputedInterestMethod(String value) {
		mOidImputedInterestMethod = value;
	}

	public String getOidCompany() {
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		mOidCompany = value;
	}

	public String getReferenzToAvUsefullLifeTable() {
		return mReferenzToAvUsefullLifeTable;
	}

	public void setReferenzToAvUsefullLifeTable(String value) {
		mReferenzToAvUsefullLifeTable = value;
	}

	public BigDecimal getSpecDepreciationPercent() {
		return mSpecDepreciationPercent;
	}

	public void setSpecDepreciationPercent(BigDecimal value) {
		mSpecDepreciationPercent = value;
	}

	public BigDecimal getImputedInterestPercent() {
		return mImputedInterestPercent;
	}

	public void setImputedInterestPercent(BigDecimal value) {
		mImputedInterestPercent = value;
	}

	public BigDecimal getAccumDeprValue() {
		return mAccumDeprValue;
	}

	public void setAccumDeprValue(BigDecimal value) {
		mAccumDeprValue = value;
	}

	public BigDecimal getAcquisitionValue() {
		return mAcquisitionValue;
	}

	public void setAcquisitionValue(BigDecimal value) {
		mAcquisitionValue = value;
	}

	public BigDecimal getHistoricalAcquisitionValue() {
		return mHistoricalAcquisitionValue;
	}

	public void setHistoricalAcquisitionValue(BigDecimal value) {
		mHistoricalAcquisitionValue = value;
	}

	public BigDecimal getNetBookValue() {
		return mNetBookValue;
	}

	public void setNetBookValue(BigDecimal value) {
		mNetBookValue = value;
	}

	public BigDecimal getReplacementValue() {
		return mReplacementValue;
	}

	public void setReplacementValue(BigDecimal value) {
		mReplacementValue = value;
	}

	public BigDecimal getReplacementIndex() {
		return mReplacementIndex;
	}

	public void setReplacementIndex(BigDecimal value) {
		mReplacementIndex = value;
	}

	public BigDecimal getPerfInUnits() {
		return mPerfInUnits;
	}

	public void setPerfInUnits(BigDecimal value) {
		mPerfInUnits = value;
	}

	public BigDecimal getResidualUnits() {
		return mResidualUnits;
	}

	public void setResidualUnits(BigDecimal value) {
		mResidualUnits = value;
	}

	public BigDecimal getTaxAcquisitionValuePL() {
		return mTaxAcquisitionValuePL;
	}

	public void setTaxAcquisitionValuePL(BigDecimal value) {
		mTaxAcquisitionValuePL = value;
	}

	public BigDecimal getDepreciationPercent() {
		return mDepreciationPercent;
	}

	public void setDepreciationPercent(BigDecimal value) {
		mDepreciationPercent = value;
	}

	public BigDecimal getShiftFactor() {
		return mShiftFactor;
	}

	public void setShiftFactor(BigDecimal value) {
		mShiftFactor = value;
	}

	public BigDecimal getDepResValue() {
		return mDepResValue;
	}

	public void setDepResValue(BigDecimal value) {
		mDepResValue = value;
	}

	/**
	 * @return the useful life in months: its years and months
	 */
	public int getUsefullLifeInMonth() {
		// For example, 5 years and 3 months give 5 * 12 + 3 = 63 months. A month count of 12 or
		// more is not folded into years, so 4 years and 15 months also give 63.
		return mPeriodInYears * 12 + mPeriodInMonth;
	}

	/**
	 * @return the accumulated values after all transactions of the area
	 */
	public FixedAssetAreaAccumValues getAccumulatedValues() {
		// Null bounds mean no from filter and no until limit in the overload below.
		return getAccumulatedValues(null, null);
	}

	/**
	 * Accumulates the transactions of the area that are neither cancelled nor cancellations, from
	 * the from date (without one from the first) up to the until date (without one all).
	 *
	 * @return the accumulated values after the last of these transactions
	 */
	public FixedAssetAreaAccumValues getAccumulatedValues(Date from, Date until) {
		List<DepreciationCalculationHelper> rows = new ArrayList<DepreciationCalculationHelper>();
		// The until date and false are passed on to FixedAssetTransaction, which decides which of
		// the area's transactions come back.
		for (FixedAssetTransaction transaction : FixedAssetTransaction.getFixedAssetTransactions(this, until, false)) {
			if (transaction.getIsCanceled() || transaction.getIsCancelation()
					|| (from != null && transaction.getProcessingDate().before(from))) {
				continue;
			}
			DepreciationCalculationHelper row = new DepreciationCalculationHelper();
			row.setProcessingDate(transaction.getProcessingDate());
			row.setDocumentDate(transaction.getDocumentDate());
			row.setTransactionType(transaction.getTransactionEnum());
			row.setFinancialYear(transaction.getFinancialYear());
			row.setDeterminationDisposalValueType(transaction.getDeterminationDisposalValueType());
			row.setAmount(transaction.getAmount());
			// The same amount feeds both the rounded and the unrounded field, so every row starts
			// with no difference between them.
			row.setAmountNotRounded(transaction.getAmount());
			row.setDepreciationAmount(transaction.getDepreciationAmount());
			row.setSpecDepreciationAmount(transaction.getSpecDepreciationAmount());
			row.setGrant(transaction.getGrant());
			// a transaction holds no interest besides the amount of an interest row (18)
			row.setInterestAmount(BigDecimal.ZERO);
			row.setReserveAmount(transaction.getReserveAmount());
			row.setPartDisposalPercent(transaction.getPartDisposalPercent());
			row.setPartDisposalNetBookValue(transaction.getPartDisposalNetBookValue());
			row.setQuantity(transaction.getQuantity());
			row.setLastDeprDate(transaction.getLastDeprDate());
			// Useful life and depreciation start come from this area and are identical on every
			// row; the other values come from each transaction.
			row.setUsefullLifeInMonth(getUsefullLifeInMonth());
			row.setUsefullLifeInDays(getUsefullLifeInDays());
			row.setDeprStartDate(getDeprStartDate());
			// the calculation compares derivation, note and analysis codes as texts: unset ones read as empty
			row.setDerivation(StringMapper.toString(transaction.getDerivation()));
			row.setNote(StringMapper.toString(transaction.getNote()));
			// Each analysis code is mapped on its own, which keeps the array's length and
			// positions.
			row.setAnalysisCodes(Arrays.stream(transaction.getAnalysisCodes()).map(StringMapper::toString).toArray(String[]::new));
			row.setOidFixedAsset(transaction.getFixedAsset().getObjectid());
			// The transfer links go through getObjectidForContainer instead of a direct
			// getObjectid call like the asset's on the line above.
			row.setOidFixedAssetTransferFrom(PersistentObjectUtils.getObjectidForContainer(transaction.getFixedAssetTransferFrom()));
			row.setOidFixedAssetTransferTo(PersistentObjectUtils.getObjectidForContainer(transaction.getFixedAssetTransferTo()));
			row.setIsBooked(transaction.getIsBooked());
			row.setWithDisposalDepr(transaction.getWithDisposalDepr());
			row.setBasedOnExternalAudit(transaction.getBasedOnExternalAudit());
			rows.add(row);
		}
		// The helper's natural ordering decides the sequence of accumulation, whatever order the
		// transactions were fetched in.
		Collections.sort(rows);
		// The area's below-zero flag is handed to the accumulation. The result is read back from
		// the rows list, whose last element is used next.
		DepreciationCalculationHelper.createAccumulations(rows, false, getDepBelowZero());
		// With no remaining transaction, for example when all are cancelled or all fall before the
		// from date, FixedAssetAreaAccumValues receives null instead of a row.
		return new FixedAssetAreaAccumValues(rows.isEmpty() ? null : rows.get(rows.size() - 1));
	}

	/**
	 * @return true when the asset has a transaction in this depreciation area
	 */
	public boolean hasTransactions() {
		// Answers from stored data through FixedAssetAreaPersistencyManager, not from any
		// transactions held by this object.
		return FixedAssetAreaPersistencyManager.hasTransactions(this);
	}

	/**
	 * @return the area of the asset in the depreciation area, or null for none
	 */
	public static FixedAssetArea getFixedAssetArea(FixedAsset fixedAsset, DepreciationArea deprArea) {
		// No order is given, so if several areas match, the query decides which one comes first.
		FixedAssetArea[] areas = FixedAssetAreaPersistencyManager.find(Restrictions.and(
				Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()), Restrictions.eq("oiddeprarea", deprArea.getObjectid())),
				null);
		return areas.length == 0 ? null : areas[0];
	}

	/**
	 * @return every area of the depreciation area, of asset groups and fixed assets; the callback
	 *         and language of the caller's progress display are not needed for loading
	 */
	public static FixedAssetArea[] getFixedAssetAreas(ReportFileStructCallback callback, Language language, DepreciationArea deprArea) {
		// The callback and language arguments are ignored. With rows ordered by asset oid, the
		// areas of one asset lie next to each other.
		return FixedAssetAreaPersistencyManager.find(Restrictions.eq("oiddeprarea", deprArea.getObjectid()),
				new Order[] { Order.asc("oidfixedasset") });
	}

	/**
	 * @return the areas of the asset, ordered by depreciation area
	 */
	static FixedAssetArea[] getFixedAssetAreas(FixedAsset fixedAsset) {
		// Ordering by the depreciation area oid string gives the same order on every call.
		return FixedAssetAreaPersistencyManager.find(Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()),
				new Order[] { Order.asc("oiddeprarea") });
	}

	private static LocalDate toLocalDate(Date date) {
		// The calendar day is taken in the server's default time zone, so the same instant can
		// fall on a different day in another zone and shift the month and day counts below.
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/**
	 * The residual useful life in months at the end of the until date: the useful life less the
	 * whole months from the start of depreciation to the day after the until date, never below 0.
	 * Without a date, or with an until date before the start, the whole useful life remains.
	 */
	public static int calculateResidualLifeInMonth(int usefullLifeInMonth, Date deprStartDate, Date untilDate) {
		// An until date equal to the start is not before it and goes on to the calculation. This
		// check compares instants, while the calculation counts calendar days.
		if (deprStartDate == null || untilDate == null || untilDate.before(deprStartDate)) {
			return usefullLifeInMonth;
		}
		// The day is added so that an until date on a month's last day completes that month.
		// Example: a start on the first of a month and an until date on the last day of the third
		// month reach the first of the fourth month, so 3 whole months count as used and 60 leaves
		// 57; without the added day only 2 months would count.
		long used = ChronoUnit.MONTHS.between(toLocalDate(deprStartDate), toLocalDate(untilDate).plusDays(1));
		// The subtraction is done in long and clamped at 0 before the cast, so a life already used
		// up returns 0 and not a negative count.
		return (int) Math.max(0, usefullLifeInMonth - used);
	}

	/**
	 * The residual useful life in days: the useful life less the calendar days from the start of
	 * depreciation to the until date, the until date itself counted as used when inclusive; never
	 * below 0. Without a date, or with an until date before the start, the whole useful life
	 * remains.
	 */
	public static int calculateResLifeInDays(int usefullLifeInDays, Date deprStartDate, Date untilDate, boolean inclusive) {
		if (deprStartDate == null || untilDate == null || untilDate.before(deprStartDate)) {
			return usefullLifeInDays;
		}
		// Example: a start and an until date on the same day are 0 days apart. Inclusive adds 1,
		// so a life of 365 leaves 364, while without inclusive all 365 remain.
		long used = ChronoUnit.DAYS.between(toLocalDate(deprStartDate), toLocalDate(untilDate)) + (inclusive ? 1 : 0);
		return (int) Math.max(0, usefullLifeInDays - used);
	}

	@Override
	public void persist() {
		FixedAssetAreaPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FixedAssetAreaPersistencyManager.delete(this);
	}
}
