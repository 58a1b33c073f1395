/*
 * Holds one fixed-asset transaction row for a depreciation calculation, together with a snapshot
 * of the running totals that result from that row and every row before it. The static
 * createAccumulations walks a list of rows in list order and keeps all totals in local variables.
 * It updates them according to each row's transaction type, then writes the totals, the net book
 * value, the base for reducing-balance depreciation and the residual life back onto that row.
 * compareTo orders rows by processing date, transaction type and the list position that
 * createAccumulations records, printVector writes the stored snapshots to the trace log, and clone
 * copies a row field by field.
 */
package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Most fields are inputs that callers fill through the setters. The accumulated, repost, disposal
 * and for-posting fields, the net book values, the base, the index and the residual lives are
 * overwritten on each createAccumulations pass. The pass reads a few of them from the row first:
 * the repost and repost-addition parts on repost and legal-succession rows, the automatic disposal
 * depreciation on imported partial disposals, and the base on existing additions. A value a caller
 * puts into any other overwritten field does not survive a pass.
 */
public class DepreciationCalculationHelper implements Comparable<DepreciationCalculationHelper> {

    /**
     * Used only for the debug line on entry to createAccumulations and for the trace output of
     * printVector.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculationHelper.class.getName());

    /**
     * Fully qualified name of this class, handed out by getClassName.
     */
    protected static final String CLASSNAME = DepreciationCalculationHelper.class.getName();

    /**
     * Starting value for every running total. BigDecimal is immutable and add or subtract always
     * return a new object, so many fields and locals can share this one instance without an update
     * on one row reaching another row.
     */
    private static final BigDecimal ZERO = BigDecimalMapper.ZERO;

    /** Eindeutige Id */
    private String mOidFATransaction;
    /** Verarbeitungsdatum */
    private Date mProcessingDate;
    /** Belegdatum */
    private Date mDocumentDate;
    /** Transaktionsart */
    private TransactionEnum mTransactionType;
    /** Determination Disposal Value */
    private DeterminationDisposalValueEnum mDeterminationDisposalValueEnum;

    /** Geschäftsjahr */
    private FAFinancialYear mFinancialYear;
    /** Stückzahl */
    private String mQuantity;
    /** Betrag */
    private BigDecimal mAmount;
    /** Betrag not rounded */
    private BigDecimal mAmountNotRounded;
    /** EditAcquisitionAmount */
    private BigDecimal mAcquisitionAmount;
    /** Normale Abschreibung */
    private BigDecimal mDepreciationAmount;
    /** Sonderabschreibung */
    private BigDecimal mSpecDepreciationAmount;
    /** Zinsbeträge */
    private BigDecimal mInterestAmount;
    /** Investitionsf. */
    private BigDecimal mGrant;
    /** EditPartDisposalPercent */
    private BigDecimal mPartDisposalPercent;
    /** EditResidualValuePartDisposal */
    private BigDecimal mPartDisposalNetBookValue;
    /** Reserveamount */
    private BigDecimal mReserveAmount;
    /** Verkaufserlös */
    private BigDecimal mSalesAmount;

    /** Beginn Abschreibung */
    private Date mDeprStartDate;
    /** Datum Abschreibung alt */
    private Date mLastDeprDate;
    /** Datum Zinsberechnung alt */
    private Date mLastInterestCalcDate;
    /** Nutzungsdauer in Monaten */
    private int mUsefullLifeInMonth;
    /** Restnutzungsdauer in Monaten */
    private int mResLifeInMonth;
    /** Teilnutzung in Tagen */
    private int mPartUseInDays;
    /** Restnutzungsdauer in Tagen temp */
    private int mResLifeInDaysTemp;
    /** Nutzungsdauer in Tagen */
    private int mUsefullLifeInDays;
    /** Restnutzungsdauer in Tagen */
    private int mResLifeInDays;
    /** Art der automatischen Abschreibung */
    private AutomaticDepreciationTypeEnum mAutomDeprType;

    /** Buchungsstand */
    private boolean mIsBooked;
    /** Storno */
    private boolean mIsCanceled;
    /** Stornobuchung */
    private boolean mIsCancelation;
    /** schon persistente Buchung */
    private boolean mIsPersistent;

    /** neue Buchung persistent machen */
    private boolean mMakePersistent;
    /** neue Buchung storno machen */
    private boolean mMakeCancelation;
    /** Basiert auf Prüfung */
    private boolean mBasedOnExternalAudit;
    /** Abgang mit Abschreibungen */
    private boolean mWithDisposalDepr;
    /** Keine Abschreibungskorektur */
    private boolean mNoDeprCorrection;

    /** interner Index (Position in der Transaktionsliste) */
    private int mIndex;

    /** Guid der Anlage */
    private String mOidFixedAsset;
    /** Guid der fixed asset, die ein legal-succession erzeugt hat */
    private String mOidFixedAssetTransferFrom;
    /** Guid der fixed asset, die das legal-succession erhalten hat*/
    private String mOidFixedAssetTransferTo;
    /** Herkunft der Transaktion */
    private String mDerivation;
    /** Notiz */
    private String mNote;

    /**
     * Anschaffungswert aus Umbuchungen
     */
    private BigDecimal mAcquisitionValueRepost = ZERO;
    /**
     * Normale Abschreibung aus Umbuchungen
     */
    private BigDecimal mAutomDeprValueRepost = ZERO;
    /**
     * Manual depreciation part of the latest repost as it stood at this row; createAccumulations
     * writes it on every row, and getDepreciationAmountRepost adds it to the automatic part.
     */
    private BigDecimal mManualDeprValueRepost = ZERO;
    /** Sonderabschreibung */
    private BigDecimal mAutomSpecDeprValueRepost = ZERO;
    /**
     * Manual special depreciation part of the latest repost, added to the automatic special part
     * by getSpecDepreciationAmountRepost and getSpecDeprAmountRepost.
     */
    private BigDecimal mManualSpecDeprValueRepost = ZERO;

    /** WriteDowns */
    private BigDecimal mWriteDownRepost = ZERO;
    /** WriteUps */
    private BigDecimal mWriteUpRepost = ZERO;

    /** Grant */
    private BigDecimal mGrantRepost = ZERO;

    /**
     * Calculation method code
     */
    private String mCalcMethodCode;

    /** Abschreibungsprozentsatz */
    private BigDecimal mDeprPercent;

    /** Vorhandenes Abschreibungsplandokument */
    private DepreciationPlanIT mDeprPlanIT;

    /** accumAcquisitionValue */
    private BigDecimal mAccumAcquisitionValue = ZERO;
    /**
     * The Addition, Disposal and Repost variants split the running acquisition value by what
     * changed it. createAccumulations adds new, existing and raised acquisitions, post
     * capitalizations, type 4 rows, type 26 rows and legal successions to Addition, partial and
     * full disposals to Disposal, and repost rows to Repost, while mAccumAcquisitionValue takes
     * every change. Each field holds the total as it stood after this row.
     */
    private BigDecimal mAccumAcquisitionValueAddition = ZERO;
    private BigDecimal mAccumAcquisitionValueDisposal = ZERO;
    private BigDecimal mAccumAcquisitionValueRepost = ZERO;
    /** kumulierte Zuschreibung auf den Anschaffungswert */
    private BigDecimal mAccumAcquisitionValueWriteUp;
    /**
     * Has no initializer; the constructor sets it to ZERO. After a pass it holds the acquisition
     * value moved by legal-succession rows so far, giving and receiving sides alike.
     */
    private BigDecimal mAccumAcquisitionValueRepostAddition;
    /** Aufwertung */
    private BigDecimal mAccumAcquisitionValueRevaluation;
    /** NetBookValue */
    private BigDecimal mNetBookValue = ZERO;
    /** NetBookValue not rounded */
    private BigDecimal mNetBookValueNotRounded = ZERO;
    /** NetBookValueDisposal */
    private BigDecimal mNetBookValueDisposal = ZERO;

    /** BaseForReducingBalanceDepreciation */
    private BigDecimal mBaseForReducingBalanceDepreciation = ZERO;

    /** accumDepreciationAmount */
    private BigDecimal mAccumAutomDeprValue = ZERO;
    /**
     * Automatic depreciation is split the same way as the acquisition value. Addition takes
     * automatic and type 17 depreciation, the depreciation brought by existing additions and the
     * shares of type 4 rows and legal successions. Disposal takes partial and full disposal
     * shares, and Repost takes repost shares.
     */
    private BigDecimal mAccumAutomDeprValueAddition = ZERO;
    private BigDecimal mAccumAutomDeprValueDisposal = ZERO;
    private BigDecimal mAccumAutomDeprValueRepost = ZERO;
    /**
     * Set to ZERO only by the constructor; after a pass it holds the automatic depreciation moved
     * by legal-succession rows.
     */
    private BigDecimal mAccumAutomDeprValueRepostAddition;

    /**
     * Manual depreciation totals. Type 11 rows feed the total and Addition, and disposal and
     * repost shares feed the other parts. The receiving side of a legal succession or repost never
     * reads a manual value from the row, so manual depreciation moves only on the giving side.
     */
    private BigDecimal mAccumManualDeprValue = ZERO;
    private BigDecimal mAccumManualDeprValueAddition = ZERO;
    private BigDecimal mAccumManualDeprValueDisposal = ZERO;
    private BigDecimal mAccumManualDeprValueRepost = ZERO;
    private BigDecimal mAccumManualDeprValueRepostAddition;

    /** accumSpecDepreciationAmount */
    private BigDecimal mAccumAutomSpecDeprValue = ZERO;
    /**
     * Automatic special depreciation totals, fed by type 12 rows, by the special depreciation of
     * existing additions and by disposal, repost and legal-succession shares.
     */
    private BigDecimal mAccumAutomSpecDeprValueAddition = ZERO;
    private BigDecimal mAccumAutomSpecDeprValueDisposal = ZERO;
    private BigDecimal mAccumAutomSpecDeprValueRepost = ZERO;
    private BigDecimal mAccumAutomSpecDeprValueRepostAddition;

    /**
     * Manual special depreciation totals, fed by type 13 rows and by shares computed on giving
     * sides and disposals.
     */
    private BigDecimal mAccumManualSpecDeprValue = ZERO;
    private BigDecimal mAccumManualSpecDeprValueAddition = ZERO;
    private BigDecimal mAccumManualSpecDeprValueDisposal = ZERO;
    private BigDecimal mAccumManualSpecDeprValueRepost = ZERO;
    private BigDecimal mAccumManualSpecDeprValueRepostAddition;

    /** accumulated write downs */
    private BigDecimal mAccumWriteDown = ZERO;
    /**
     * Write-down totals, fed by type 14 rows and by shares. The net book value subtracts them, and
     * getAccumDepreciationAmountTotal counts them together with depreciation.
     */
    private BigDecimal mAccumWriteDownAddition = ZERO;
    private BigDecimal mAccumWriteDownDisposal = ZERO;
    private BigDecimal mAccumWriteDownRepost = ZERO;
    private BigDecimal mAccumWriteDownRepostAddition;
    /** writedowns based on external audit */
    private BigDecimal mAccumWriteDownExternalAudit;

    /** accumulated write up */
    private BigDecimal mAccumWriteUp = ZERO;
    /**
     * Write-up totals, fed by type 15 rows, by the reserve amount of type 26 rows and by shares.
     * The net book value formulas in createAccumulations subtract mAccumWriteUp just as they
     * subtract a depreciation total.
     */
    private BigDecimal mAccumWriteUpAddition = ZERO;
    private BigDecimal mAccumWriteUpDisposal = ZERO;
    private BigDecimal mAccumWriteUpRepost = ZERO;
    private BigDecimal mAccumWriteUpRepostAddition;
    /** writeups based on external audit */
    private BigDecimal mAccumWriteUpExternalAudit;

    /**
     * The for-posting values hold no sum across rows. After each row they carry the shares of the
     * most recent disposal: a type 4 or partial disposal stores its own shares, a full disposal
     * stores the negated totals it removed, and a cancelling full disposal stores the restored
     * totals. Rows that are not disposals repeat the values of the last disposal before them, or
     * ZERO if there was none.
     */
    private BigDecimal mAccumAutomDeprValueDisposalForPosting;
    private BigDecimal mAccumManualDeprValueDisposalForPosting;
    private BigDecimal mAccumAutomSpecDeprValueDisposalForPosting;
    private BigDecimal mAccumManualSpecDeprValueDisposalForPosting;
    private BigDecimal mAccumWriteDownDisposalForPosting;
    private BigDecimal mAccumWriteUpDisposalForPosting;
    private BigDecimal mAccumGrantDisposalForPosting;

    /** DepreciationAmount von Abgang */
    private BigDecimal mAutomDeprValueDisposal;
    /**
     * Shares of the latest type 4 or partial disposal at the time of this row. createAccumulations
     * writes them on every row, so a depreciation row after a disposal repeats that disposal's
     * shares. They have no initializer, so they are null on a row that has never been through a
     * pass.
     */
    private BigDecimal mManualDeprValueDisposal;
    private BigDecimal mAutomSpecDeprValueDisposal;
    private BigDecimal mManualSpecDeprValueDisposal;
    private BigDecimal mGrantValueDisposal;
    private BigDecimal mWriteUpValueDisposal;
    private BigDecimal mWriteDownValueDisposal;

    /** AccumulatedInterestValue */
    private BigDecimal mAccumInterestValue = ZERO;
    /**
     * Interest added by existing additions and by type 18 rows; interest never enters the net book
     * value or the base.
     */
    private BigDecimal mAccumInterestValueAddition = ZERO;

    /** accumGrant */
    private BigDecimal mAccumGrant = ZERO;
    /**
     * Grant totals. Type 7 rows raise the total and Addition, while existing additions raise only
     * the total. Disposal, repost and legal-succession shares move the other parts. Every net book
     * value formula in createAccumulations subtracts the grant total.
     */
    private BigDecimal mAccumGrantAddition = ZERO;
    private BigDecimal mAccumGrantDisposal = ZERO;
    private BigDecimal mAccumGrantRepost = ZERO;
    private BigDecimal mAccumGrantRepostAddition;

    /** accumQuantity */
    private BigDecimal mAccumQuantity = ZERO;

    /**
     * Analysis codes of the row. For type 4 rows createAccumulations reads the array's length and
     * tenth entry, so the array must not be null there. clone hands the same array to the copy.
     */
    private String[] mAnalcodes;

    /**
     * Anschaffungswert aus Umbuchungen (Addition)
     */
    private BigDecimal mAcquisitionValueRepostAddition = ZERO;
    /**
     * Normale Abschreibung aus Umbuchungen (Addition)
     */
    private BigDecimal mAutomDeprValueRepostAddition = ZERO;
    /**
     * Manual depreciation part of a legal succession. Only the giving side sets it: as a share
     * when there is an acquisition value, or read from the row and subtracted when there is none.
     */
    private BigDecimal mManualDeprValueRepostAddition = ZERO;
    /** Sonderabschreibung */
    private BigDecimal mAutomSpecDeprValueRepostAddition = ZERO;
    /**
     * Manual special part of a legal succession, handled like the manual depreciation part.
     */
    private BigDecimal mManualSpecDeprValueRepostAddition = ZERO;
    /** Grant */
    private BigDecimal mGrantRepostAddition = ZERO;

    /** WriteDowns */
    private BigDecimal mWriteDownRepostAddition = ZERO;
    /** WriteUps */
    private BigDecimal mWriteUpRepostAddition = ZERO;

    /**
     * full disposal deprec until
     */
    private FullDisposDeprecUntilEnum mFullDisposalDeprUntilEnum;

    /**
     * Sets the repost, repost-addition, for-posting and extra accumulation fields to ZERO, several
     * of which have no initializer, so the sum getters and createAccumulations can add to them on
     * a fresh row. Assigning fields that already start at ZERO changes nothing. Transaction data
     * such as amount, dates, enums, identifiers and the per-row disposal shares stay null until
     * set.
     */
    public DepreciationCalculationHelper() {
        mAcquisitionValueRepost = ZERO;
        mAutomDeprValueRepost = ZERO;
        mManualDeprValueRepost = ZERO;
        mAutomSpecDeprValueRepost = ZERO;
        mManualSpecDeprValueRepost = ZERO;
        mWriteDownRepost = ZERO;
        mWriteUpRepost = ZERO;
        mGrantRepost = ZERO;

        // These four have no initializer; without this step a row not yet run through
        // createAccumulations would return null from their getters.
        mAccumAcquisitionValueWriteUp = ZERO;
        mAccumWriteDownExternalAudit = ZERO;
        mAccumWriteUpExternalAudit = ZERO;
        mAccumAcquisitionValueRevaluation = ZERO;

        // A fresh row thus reports no disposal amounts for posting.
        mAccumAutomDeprValueDisposalForPosting = ZERO;
        mAccumManualDeprValueDisposalForPosting = ZERO;
        mAccumAutomSpecDeprValueDisposalForPosting = ZERO;
        mAccumManualSpecDeprValueDisposalForPosting = ZERO;
        mAccumWriteDownDisposalForPosting = ZERO;
        mAccumWriteUpDisposalForPosting = ZERO;
        mAccumGrantDisposalForPosting = ZERO;

        // The repost-addition parts are summed by getDepreciationAmountRepostAddition and the
        // similar getters, which need non-null values to add.
        mAcquisitionValueRepostAddition = ZERO;
        mAccumAcquisitionValueRepostAddition = ZERO;
        mAutomDeprValueRepostAddition = ZERO;
        mManualDeprValueRepostAddition = ZERO;
        mAutomSpecDeprValueRepostAddition = ZERO;
        mManualSpecDeprValueRepostAddition = ZERO;
        mWriteDownRepostAddition = ZERO;
        mWriteUpRepostAddition = ZERO;
        mGrantRepostAddition = ZERO;
        mAccumAutomDeprValueRepostAddition = ZERO;
        mAccumManualDeprValueRepostAddition = ZERO;
        mAccumAutomSpecDeprValueRepostAddition = ZERO;
        mAccumManualSpecDeprValueRepostAddition = ZERO;
        mAccumWriteUpRepostAddition = ZERO;
        mAccumWriteDownRepostAddition = ZERO;
        mAccumGrantRepostAddition = ZERO;
    }

    /**
     * Returns the static name rather than getClass().getName(), so the value is the same for every
     * instance.
     */
    public String getClassName() {
        return CLASSNAME;
    }

    public String getOidFATransaction() {
        return mOidFATransaction;
    }

    public void setOidFATransaction(String oidFATransaction) {
        mOidFATransaction = oidFATransaction;
    }

    public Date getProcessingDate() {
        return mProcessingDate;
    }

    public void setProcessingDate(Date processingDate) {
        mProcessingDate = processingDate;
    }

    public Date getDocumentDate() {
        return mDocumentDate;
    }

    public void setDocumentDate(Date documentDate) {
        mDocumentDate = documentDate;
    }

    public TransactionEnum getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(TransactionEnum transactionType) {
        mTransactionType = transactionType;
    }

    public DeterminationDisposalValueEnum getDeterminationDisposalValueType() {
        return mDeterminationDisposalValueEnum;
    }

    public void setDeterminationDisposalValueType(DeterminationDisposalValueEnum determinationDisposalValueType) {
        mDeterminationDisposalValueEnum = determinationDisposalValueType;
    }

    public FAFinancialYear getFinancialYear() {
        return mFinancialYear;
    }

    public void setFinancialYear(FAFinancialYear financialYear) {
        mFinancialYear = financialYear;
    }

    /**
     * Quantity is kept as text; createAccumulations turns it into a number through
     * BigDecimalMapper.toBigDecimalZero before adding it to or subtracting it from the quantity
     * total.
     */
    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String quantity) {
        mQuantity = quantity;
    }

    /**
     * The sign of the amount matters in createAccumulations. A repost or legal-succession row with
     * no transfer-from identifier counts as the giving side only when its amount is below zero,
     * and with no transfer-to identifier as the receiving side only when it is above zero. The
     * share formulas keep the amount's sign.
     */
    public BigDecimal getAmount() {
        return mAmount;
    }

    /**
     * createAccumulations calls this itself in preview mode to cap an automatic depreciation at
     * the net book value, so after a pass the amount can be lower than the one set here.
     */
    public void setAmount(BigDecimal amount) {
        mAmount = amount;
    }

    /**
     * Added to the not-rounded totals by automatic, manual, special, type 17, write-up,
     * write-down, grant and interest rows, so it must be set on those rows.
     */
    public BigDecimal getAmountNotRounded() {
        return mAmountNotRounded;
    }

    public void setAmountNotRounded(BigDecimal amountNotRounded) {
        mAmountNotRounded = amountNotRounded;
    }

    public BigDecimal getAcquisitionAmount() {
        return mAcquisitionAmount;
    }

    public void setAcquisitionAmount(BigDecimal acquisitionAmount) {
        mAcquisitionAmount = acquisitionAmount;
    }

    /**
     * createAccumulations reads this only for existing additions, where it feeds the automatic
     * depreciation totals directly, so it must then be non-null.
     */
    public BigDecimal getDepreciationAmount() {
        return mDepreciationAmount;
    }

    public void setDepreciationAmount(BigDecimal depreciationAmount) {
        mDepreciationAmount = depreciationAmount;
    }

    /**
     * Special depreciation carried by an existing addition; it goes into the automatic special
     * totals and the not-rounded special total.
     */
    public BigDecimal getSpecDepreciationAmount() {
        return mSpecDepreciationAmount;
    }

    public void setSpecDepreciationAmount(BigDecimal specDepreciationAmount) {
        mSpecDepreciationAmount = specDepreciationAmount;
    }

    /**
     * Interest carried by an existing addition; it is added to both interest totals.
     */
    public BigDecimal getInterestAmount() {
        return mInterestAmount;
    }

    public void setInterestAmount(BigDecimal interestAmount) {
        mInterestAmount = interestAmount;
    }

    /**
     * Grant carried by an existing addition; it raises the grant total but not its Addition part.
     */
    public BigDecimal getGrant() {
        return mGrant;
    }

    public void setGrant(BigDecimal grant) {
        mGrant = grant;
    }

    public BigDecimal getPartDisposalPercent() {
        return mPartDisposalPercent;
    }

    public void setPartDisposalPercent(BigDecimal partDisposalPercent) {
        mPartDisposalPercent = partDisposalPercent;
    }

    /**
     * Target net book value of a partial disposal. When the disposal value is determined by net
     * book value and this target does not exceed the current net book value, createAccumulations
     * derives the depreciation shares from it, and writes ZERO here first if it was null.
     */
    public BigDecimal getPartDisposalNetBookValue() {
        return mPartDisposalNetBookValue;
    }

    public void setPartDisposalNetBookValue(BigDecimal partDisposalNetBookValue) {
        mPartDisposalNetBookValue = partDisposalNetBookValue;
    }

    /**
     * Read by type 26 rows, where it raises the write-up, external-audit write-up and acquisition
     * totals.
     */
    public BigDecimal getReserveAmount() {
        return mReserveAmount;
    }

    public void setReserveAmount(BigDecimal reserveAmount) {
        mReserveAmount = reserveAmount;
    }

    public BigDecimal getSalesAmount() {
        return mSalesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        mSalesAmount = salesAmount;
    }

    public Date getDeprStartDate() {
        return mDeprStartDate;
    }

    public void setDeprStartDate(Date deprStartDate) {
        mDeprStartDate = deprStartDate;
    }

    /**
     * Used only for existing additions, as the end date of their residual life calculation.
     */
    public Date getLastDeprDate() {
        return mLastDeprDate;
    }

    public void setLastDeprDate(Date lastDeprDate) {
        mLastDeprDate = lastDeprDate;
    }

    public Date getLastInterestCalcDate() {
        return mLastInterestCalcDate;
    }

    public void setLastInterestCalcDate(Date lastInterestCalcDate) {
        mLastInterestCalcDate = lastInterestCalcDate;
    }

    /**
     * Starting point of the residual life that createAccumulations computes for every row; new
     * additions take it unchanged.
     */
    public int getUsefullLifeInMonth() {
        return mUsefullLifeInMonth;
    }

    public void setUsefullLifeInMonth(int usefullLifeInMonth) {
        mUsefullLifeInMonth = usefullLifeInMonth;
    }

    public int getResLifeInMonth() {
        return mResLifeInMonth;
    }

    public void setResLifeInMonth(int resLifeInMonth) {
        mResLifeInMonth = resLifeInMonth;
    }

    /**
     * Passed with the depreciation start date to FixedAssetArea.calculateResLifeInDays; new
     * additions copy it unchanged into the residual life in days.
     */
    public int getUsefullLifeInDays() {
        return mUsefullLifeInDays;
    }

    public void setUsefullLifeInDays(int usefullLifeInDays) {
        mUsefullLifeInDays = usefullLifeInDays;
    }

    public int getPartUseInDays() {
        return mPartUseInDays;
    }

    public void setPartUseInDays(int partUseInDays) {
        mPartUseInDays = partUseInDays;
    }

    public int getResLifeInDaysTemp() {
        return mResLifeInDaysTemp;
    }

    public void setResLifeInDaysTemp(int resLifeInDaysTemp) {
        mResLifeInDaysTemp = resLifeInDaysTemp;
    }

    public int getResLifeInDays() {
        return mResLifeInDays;
    }

    public void setResLifeInDays(int resLifeInDays) {
        mResLifeInDays = resLifeInDays;
    }

    public AutomaticDepreciationTypeEnum getAutomDeprType() {
        return mAutomDeprType;
    }

    public void setAutomDeprType(AutomaticDepreciationTypeEnum automDeprType) {
        mAutomDeprType = automDeprType;
    }

    /**
     * Read only in the two import-guide branches of createAccumulations, which use the stored
     * automatic depreciation only from booked rows.
     */
    public boolean getIsBooked() {
        return mIsBooked;
    }

    public void setIsBooked(boolean isBooked) {
        mIsBooked = isBooked;
    }

    /**
     * Either cancel flag blocks the preview cap on automatic depreciation and the import-guide
     * branches; mIsCanceled is also the last tie-breaker in compareTo.
     */
    public boolean getIsCanceled() {
        return mIsCanceled;
    }

    public void setIsCanceled(boolean isCanceled) {
        mIsCanceled = isCanceled;
    }

    /**
     * A full disposal row with this flag restores the totals stored two rows earlier instead of
     * removing them.
     */
    public boolean getIsCancelation() {
        return mIsCancelation;
    }

    public void setIsCancelation(boolean isCancelation) {
        mIsCancelation = isCancelation;
    }

    public boolean getIsPersistent() {
        return mIsPersistent;
    }

    public void setIsPersistent(boolean isPersistent) {
        mIsPersistent = isPersistent;
    }

    public boolean getMakePersistent() {
        return mMakePersistent;
    }

    public void setMakePersistent(boolean makePersistent) {
        mMakePersistent = makePersistent;
    }

    public boolean getMakeCancelation() {
        return mMakeCancelation;
    }

    public void setMakeCancelation(boolean makeCancelation) {
        mMakeCancelation = makeCancelation;
    }

    /**
     * createAccumulations overwrites this with the row's list position on each pass; compareTo
     * uses it when date and type give no order.
     */
    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public BigDecimal getAccumAcquisitionValue() {
        return mAccumAcquisitionValue;
    }

    public void setAccumAcquisitionValue(BigDecimal accumAcquisitionValue) {
        mAccumAcquisitionValue = accumAcquisitionValue;
    }

    public BigDecimal getAccumAcquisitionValueAddition() {
        return mAccumAcquisitionValueAddition;
    }

    public void setAccumAcquisitionValueAddition(BigDecimal accumAcquisitionValueAddition) {
        mAccumAcquisitionValueAddition = accumAcquisitionValueAddition;
    }

    public BigDecimal getAccumAcquisitionValueDisposal() {
        return mAccumAcquisitionValueDisposal;
    }

    public void setAccumAcquisitionValueDisposal(BigDecimal accumAcquisitionValueDisposal) {
        mAccumAcquisitionValueDisposal = accumAcquisitionValueDisposal;
    }

    public BigDecimal getAccumAcquisitionValueRepost() {
        return mAccumAcquisitionValueRepost;
    }

    public void setAccumAcquisitionValueRepost(BigDecimal accumAcquisitionValueRepost) {
        mAccumAcquisitionValueRepost = accumAcquisitionValueRepost;
    }

    public BigDecimal getAccumAcquisitionValueWriteUp() {
        return mAccumAcquisitionValueWriteUp;
    }

    public void setAccumAcquisitionValueWriteUp(BigDecimal accumAcquisitionValueWriteUp) {
        mAccumAcquisitionValueWriteUp = accumAcquisitionValueWriteUp;
    }

    public BigDecimal getAccumAcquisitionValueRevaluation() {
        return mAccumAcquisitionValueRevaluation;
    }

    public void setAccumAcquisitionValueRevaluation(BigDecimal accumAcquisitionValueRevaluation) {
        mAccumAcquisitionValueRevaluation = accumAcquisitionValueRevaluation;
    }

    /**
     * Net book value after this row: acquisition value minus automatic, manual, automatic special
     * and manual special depreciation, write-downs, write-ups and grant. Example: 1000 - 300 - 0 -
     * 50 - 0 - 20 - 0 - 30 = 600.
     */
    public BigDecimal getNetBookValue() {
        return mNetBookValue;
    }

    public void setNetBookValue(BigDecimal netBookValue) {
        mNetBookValue = netBookValue;
    }

    /**
     * Built like the net book value but from the not-rounded depreciation and special depreciation
     * totals, which collect amountNotRounded instead of the rounded amounts.
     */
    public BigDecimal getNetBookValueNotRounded() {
        return mNetBookValueNotRounded;
    }

    public void setNetBookValueNotRounded(BigDecimal netBookValueNotRounded) {
        mNetBookValueNotRounded = netBookValueNotRounded;
    }

    /**
     * Net book value that the latest disposal removed: the amount minus its shares for type 4 and
     * partial disposals, or the negated previous net book value for a full disposal. Other rows
     * repeat it.
     */
    public BigDecimal getNetBookValueDisposal() {
        return mNetBookValueDisposal;
    }

    public void setNetBookValueDisposal(BigDecimal netBookValueDisposal) {
        mNetBookValueDisposal = netBookValueDisposal;
    }

    /**
     * Base for reducing-balance depreciation after this row. createAccumulations raises or lowers
     * it by amounts or net book values that leave, and resets it to the net book value at
     * financial-year end and after reposts, legal successions and post capitalizations.
     */
    public BigDecimal getBaseForReducingBalanceDepreciation() {
        return mBaseForReducingBalanceDepreciation;
    }

    public void setBaseForReducingBalanceDepreciation(BigDecimal baseForReducingBalanceDepreciation) {
        mBaseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation;
    }

    public BigDecimal getAccumAutomDeprValue() {
        return mAccumAutomDeprValue;
    }

    public void setAccumAutomDeprValue(BigDecimal accumAutomDeprValue) {
        mAccumAutomDeprValue = accumAutomDeprValue;
    }

    public BigDecimal getAccumAutomDeprValueAddition() {
        return mAccumAutomDeprValueAddition;
    }

    public void setAccumAutomDeprValueAddition(BigDecimal accumAutomDeprValueAddition) {
        mAccumAutomDeprValueAddition = accumAutomDeprValueAddition;
    }

    public BigDecimal getAccumAutomDeprValueDisposal() {
        return mAccumAutomDeprValueDisposal;
    }

    public void setAccumAutomDeprValueDisposal(BigDecimal accumAutomDeprValueDisposal) {
        mAccumAutomDeprValueDisposal = accumAutomDeprValueDisposal;
    }

    public BigDecimal getAccumAutomDeprValueRepost() {
        return mAccumAutomDeprValueRepost;
    }

    public void setAccumAutomDeprValueRepost(BigDecimal accumAutomDeprValueRepost) {
        mAccumAutomDeprValueRepost = accumAutomDeprValueRepost;
    }

    public BigDecimal getAccumManualDeprValue() {
        return mAccumManualDeprValue;
    }

    public void setAccumManualDeprValue(BigDecimal accumManualDeprValue) {
        mAccumManualDeprValue = accumManualDeprValue;
    }

    public BigDecimal getAccumManualDeprValueAddition() {
        return mAccumManualDeprValueAddition;
    }

    public void setAccumManualDeprValueAddition(BigDecimal accumManualDeprValueAddition) {
        mAccumManualDeprValueAddition = accumManualDeprValueAddition;
    }

    public BigDecimal getAccumManualDeprValueDisposal() {
        return mAccumManualDeprValueDisposal;
    }

    public void setAccumManualDeprValueDisposal(BigDecimal accumManualDeprValueDisposal) {
        mAccumManualDeprValueDisposal = accumManualDeprValueDisposal;
    }

    public BigDecimal getAccumManualDeprValueRepost() {
        return mAccumManualDeprValueRepost;
    }

    public void setAccumManualDeprValueRepost(BigDecimal accumManualDeprValueRepost) {
        mAccumManualDeprValueRepost = accumManualDeprValueRepost;
    }

    public BigDecimal getAccumAutomSpecDeprValue() {
        return mAccumAutomSpecDeprValue;
    }

    public void setAccumAutomSpecDeprValue(BigDecimal accumAutomSpecDeprValue) {
        mAccumAutomSpecDeprValue = accumAutomSpecDeprValue;
    }

    public BigDecimal getAccumAutomSpecDeprValueAddition() {
        return mAccumAutomSpecDeprValueAddition;
    }

    public void setAccumAutomSpecDeprValueAddition(BigDecimal accumAutomSpecDeprValueAddition) {
        mAccumAutomSpecDeprValueAddition = accumAutomSpecDeprValueAddition;
    }

    public BigDecimal getAccumAutomSpecDeprValueDisposal() {
        return mAccumAutomSpecDeprValueDisposal;
    }

    public void setAccumAutomSpecDeprValueDisposal(BigDecimal accumAutomSpecDeprValueDisposal) {
        mAccumAutomSpecDeprValueDisposal = accumAutomSpecDeprValueDisposal;
    }

    public BigDecimal getAccumAutomSpecDeprValueRepost() {
        return mAccumAutomSpecDeprValueRepost;
    }

    public void setAccumAutomSpecDeprValueRepost(BigDecimal accumAutomSpecDeprValueRepost) {
        mAccumAutomSpecDeprValueRepost = accumAutomSpecDeprValueRepost;
    }

    public BigDecimal getAccumManualSpecDeprValue() {
        return mAccumManualSpecDeprValue;
    }

    public void setAccumManualSpecDeprValue(BigDecimal accumManualSpecDeprValue) {
        mAccumManualSpecDeprValue = accumManualSpecDeprValue;
    }

    public BigDecimal getAccumManualSpecDeprValueAddition() {
        return mAccumManualSpecDeprValueAddition;
    }

    public void setAccumManualSpecDeprValueAddition(BigDecimal accumManualSpecDeprValueAddition) {
        mAccumManualSpecDeprValueAddition = accumManualSpecDeprValueAddition;
    }

    public BigDecimal getAccumManualSpecDeprValueDisposal() {
        return mAccumManualSpecDeprValueDisposal;
    }

    public void setAccumManualSpecDeprValueDisposal(BigDecimal accumManualSpecDeprValueDisposal) {
        mAccumManualSpecDeprValueDisposal = accumManualSpecDeprValueDisposal;
    }

    public BigDecimal getAccumManualSpecDeprValueRepost() {
        return mAccumManualSpecDeprValueRepost;
    }

    public void setAccumManualSpecDeprValueRepost(BigDecimal accumManualSpecDeprValueRepost) {
        mAccumManualSpecDeprValueRepost = accumManualSpecDeprValueRepost;
    }

    public BigDecimal getAccumWriteDown() {
        return mAccumWriteDown;
    }

    public void setAccumWriteDown(BigDecimal accumWriteDown) {
        mAccumWriteDown = accumWriteDown;
    }

    public BigDecimal getAccumWriteDownAddition() {
        return mAccumWriteDownAddition;
    }

    public void setAccumWriteDownAddition(BigDecimal accumWriteDownAddition) {
        mAccumWriteDownAddition = accumWriteDownAddition;
    }

    public BigDecimal getAccumWriteDownExternalAudit() {
        return mAccumWriteDownExternalAudit;
    }

    public void setAccumWriteDownExternalAudit(BigDecimal accumWriteDownExternalAudit) {
        mAccumWriteDownExternalAudit = accumWriteDownExternalAudit;
    }

    public BigDecimal getAccumWriteDownDisposal() {
        return mAccumWriteDownDisposal;
    }

    public void setAccumWriteDownDisposal(BigDecimal accumWriteDownDisposal) {
        mAccumWriteDownDisposal = accumWriteDownDisposal;
    }

    public BigDecimal getAccumWriteDownRepost() {
        return mAccumWriteDownRepost;
    }

    public void setAccumWriteDownRepost(BigDecimal accumWriteDownRepost) {
        mAccumWriteDownRepost = accumWriteDownRepost;
    }

    public BigDecimal getAccumWriteUp() {
        return mAccumWriteUp;
    }

    public void setAccumWriteUp(BigDecimal accumWriteUp) {
        mAccumWriteUp = accumWriteUp;
    }

    public BigDecimal getAccumWriteUpAddition() {
        return mAccumWriteUpAddition;
    }

    public void setAccumWriteUpAddition(BigDecimal accumWriteUpAddition) {
        mAccumWriteUpAddition = accumWriteUpAddition;
    }

    public BigDecimal getAccumWriteUpDisposal() {
        return mAccumWriteUpDisposal;
    }

    public void setAccumWriteUpDisposal(BigDecimal accumWriteUpDisposal) {
        mAccumWriteUpDisposal = accumWriteUpDisposal;
    }

    public BigDecimal getAccumWriteUpRepost() {
        return mAccumWriteUpRepost;
    }

    public void setAccumWriteUpRepost(BigDecimal accumWriteUpRepost) {
        mAccumWriteUpRepost = accumWriteUpRepost;
    }

    public BigDecimal getAccumWriteUpExternalAudit() {
        return mAccumWriteUpExternalAudit;
    }

    public void setAccumWriteUpExternalAudit(BigDecimal accumWriteUpExternalAudit) {
        mAccumWriteUpExternalAudit = accumWriteUpExternalAudit;
    }

    /**
     * Reads and writes mAccumInterestValue; the accessor names differ from the field name.
     */
    public BigDecimal getAccumInterest() {
        return mAccumInterestValue;
    }

    public void setAccumInterest(BigDecimal accumInterest) {
        mAccumInterestValue = accumInterest;
    }

    public BigDecimal getAccumInterestValueAddition() {
        return mAccumInterestValueAddition;
    }

    public void setAccumInterestValueAddition(BigDecimal accumInterestValueAddition) {
        mAccumInterestValueAddition = accumInterestValueAddition;
    }

    public BigDecimal getAccumGrant() {
        return mAccumGrant;
    }

    public void setAccumGrant(BigDecimal accumGrant) {
        mAccumGrant = accumGrant;
    }

    public BigDecimal getAccumGrantAddition() {
        return mAccumGrantAddition;
    }

    public void setAccumGrantAddition(BigDecimal accumGrantAddition) {
        mAccumGrantAddition = accumGrantAddition;
    }

    public BigDecimal getAccumGrantDisposal() {
        return mAccumGrantDisposal;
    }

    public void setAccumGrantDisposal(BigDecimal accumGrantDisposal) {
        mAccumGrantDisposal = accumGrantDisposal;
    }

    public BigDecimal getAccumGrantRepost() {
        return mAccumGrantRepost;
    }

    public void setAccumGrantRepost(BigDecimal accumGrantRepost) {
        mAccumGrantRepost = accumGrantRepost;
    }

    public BigDecimal getAccumQuantity() {
        return mAccumQuantity;
    }

    public void setAccumQuantity(BigDecimal accumQuantity) {
        mAccumQuantity = accumQuantity;
    }

    public String getOidFixedAsset() {
        return mOidFixedAsset;
    }

    public void setOidFixedAsset(String oidFixedAsset) {
        mOidFixedAsset = oidFixedAsset;
    }

    /**
     * Compared with mOidFixedAsset to decide whether a repost or legal-succession row is the
     * giving side for this asset.
     */
    public String getOidFixedAssetTransferFrom() { return mOidFixedAssetTransferFrom; }

    public void setOidFixedAssetTransferFrom(String oidFixedAssetTransferFrom) {
        this.mOidFixedAssetTransferFrom = oidFixedAssetTransferFrom;
    }

    /**
     * Compared with mOidFixedAsset to decide whether the row is the receiving side; the giving and
     * receiving checks are independent, so a row that matches both is processed by both.
     */
    public String getOidFixedAssetTransferTo() {
        return mOidFixedAssetTransferTo;
    }

    public void setOidFixedAssetTransferTo(String oidFixedAssetTransferTo) {
        this.mOidFixedAssetTransferTo = oidFixedAssetTransferTo;
    }

    /**
     * Compared with the text "Import Guide" in the repost and partial-disposal branches of
     * createAccumulations. The comparison is called on this value, so it must be set on every
     * partial disposal row.
     */
    public String getDerivation() {
        return mDerivation;
    }

    public void setDerivation(String derivation) { this.mDerivation = derivation; }

    /**
     * A note equal to "KEINE_AFA" on a giving repost row makes createAccumulations use the row's
     * own repost depreciation values, made non-positive, instead of computed shares.
     */
    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public String getCalcMethodCode() {
        return mCalcMethodCode;
    }

    public void setCalcMethodCode(String calcMethodCode) {
        mCalcMethodCode = calcMethodCode;
    }

    public BigDecimal getDeprPercent() {
        return mDeprPercent;
    }

    public void setDeprPercent(BigDecimal deprPercent) {
        mDeprPercent = deprPercent;
    }

    /**
     * Acquisition value moved by the latest repost, repeated on later rows.
     */
    public BigDecimal getAcquisitionValueRepost() {
        return mAcquisitionValueRepost;
    }

    public void setAcquisitionValueRepost(BigDecimal acquisitionValueRepost) {
        this.mAcquisitionValueRepost = acquisitionValueRepost;
    }

    /**
     * Before a pass this can carry a given value. The receiving side adds it as it is, a giving
     * side with no acquisition value subtracts it, and the KEINE_AFA and import-guide branches
     * take it negated if it is positive. The pass then overwrites it with the current repost
     * value.
     */
    public BigDecimal getAutomDeprValueRepost() {
        return mAutomDeprValueRepost;
    }

    public void setAutomDeprValueRepost(BigDecimal automDeprValueRepost) {
        this.mAutomDeprValueRepost = automDeprValueRepost;
    }

    public BigDecimal getAutomSpecDeprValueRepost() {
        return mAutomSpecDeprValueRepost;
    }

    public void setAutomSpecDeprValueRepost(BigDecimal automSpecDeprValueRepost) {
        this.mAutomSpecDeprValueRepost = automSpecDeprValueRepost;
    }

    public BigDecimal getGrantRepost() {
        return mGrantRepost;
    }

    public void setGrantRepost(BigDecimal grantRepost) {
        this.mGrantRepost = grantRepost;
    }

    public BigDecimal getManualDeprValueRepost() {
        return mManualDeprValueRepost;
    }

    public void setManualDeprValueRepost(BigDecimal manualDeprValueRepost) {
        this.mManualDeprValueRepost = manualDeprValueRepost;
    }

    public BigDecimal getManualSpecDeprValueRepost() {
        return mManualSpecDeprValueRepost;
    }

    public void setManualSpecDeprValueRepost(BigDecimal manualSpecDeprValueRepost) {
        this.mManualSpecDeprValueRepost = manualSpecDeprValueRepost;
    }

    public BigDecimal getWriteDownRepost() {
        return mWriteDownRepost;
    }

    public void setWriteDownRepost(BigDecimal writeDownRepost) {
        this.mWriteDownRepost = writeDownRepost;
    }

    public BigDecimal getWriteUpRepost() {
        return mWriteUpRepost;
    }

    public void setWriteUpRepost(BigDecimal writeUpRepost) {
        this.mWriteUpRepost = writeUpRepost;
    }

    /**
     * Plays the same role for legal successions: it is read from the row on the receiving side or
     * on a giving side without acquisition value, then overwritten by the pass.
     */
    public BigDecimal getAutomDeprValueRepostAddition() {
        return mAutomDeprValueRepostAddition;
    }

    public void setAutomDeprValueRepostAddition(BigDecimal automDeprValueRepostAddition) {
        this.mAutomDeprValueRepostAddition = automDeprValueRepostAddition;
    }

    public BigDecimal getAutomSpecDeprValueRepostAddition() {
        return mAutomSpecDeprValueRepostAddition;
    }

    public void setAutomSpecDeprValueRepostAddition(BigDecimal automSpecDeprValueRepostAddition) {
        this.mAutomSpecDeprValueRepostAddition = automSpecDeprValueRepostAddition;
    }

    public BigDecimal getGrantRepostAddition() {
        return mGrantRepostAddition;
    }

    public void setGrantRepostAddition(BigDecimal grantRepostAddition) {
        this.mGrantRepostAddition = grantRepostAddition;
    }

    public BigDecimal getManualDeprValueRepostAddition() {
        return mManualDeprValueRepostAddition;
    }

    public void setManualDeprValueRepostAddition(BigDecimal manualDeprValueRepostAddition) {
        this.mManualDeprValueRepostAddition = manualDeprValueRepostAddition;
    }

    public BigDecimal getManualSpecDeprValueRepostAddition() {
        return mManualSpecDeprValueRepostAddition;
    }

    public void setManualSpecDeprValueRepostAddition(BigDecimal manualSpecDeprValueRepostAddition) {
        this.mManualSpecDeprValueRepostAddition = manualSpecDeprValueRepostAddition;
    }

    public BigDecimal getWriteDownRepostAddition() {
        return mWriteDownRepostAddition;
    }

    public void setWriteDownRepostAddition(BigDecimal writeDownRepostAddition) {
        this.mWriteDownRepostAddition = writeDownRepostAddition;
    }

    public BigDecimal getWriteUpRepostAddition() {
        return mWriteUpRepostAddition;
    }

    public void setWriteUpRepostAddition(BigDecimal writeUpRepostAddition) {
        this.mWriteUpRepostAddition = writeUpRepostAddition;
    }

    public BigDecimal getAccumAcquisitionValueRepostAddition() {
        return mAccumAcquisitionValueRepostAddition;
    }

    public void setAccumAcquisitionValueRepostAddition(BigDecimal accumAcquisitionValueRepostAddition) {
        this.mAccumAcquisitionValueRepostAddition = accumAcquisitionValueRepostAddition;
    }

    public BigDecimal getAcquisitionValueRepostAddition() {
        return mAcquisitionValueRepostAddition;
    }

    public void setAcquisitionValueRepostAddition(BigDecimal acquisitionValueRepostAddition) {
        this.mAcquisitionValueRepostAddition = acquisitionValueRepostAddition;
    }

    public BigDecimal getAccumAutomDeprValueRepostAddition() {
        return mAccumAutomDeprValueRepostAddition;
    }

    public void setAccumAutomDeprValueRepostAddition(BigDecimal accumAutomDeprValueRepostAddition) {
        this.mAccumAutomDeprValueRepostAddition = accumAutomDeprValueRepostAddition;
    }

    public BigDecimal getAccumManualDeprValueRepostAddition() {
        return mAccumManualDeprValueRepostAddition;
    }

    public void setAccumManualDeprValueRepostAddition(BigDecimal accumManualDeprValueRepostAddition) {
        this.mAccumManualDeprValueRepostAddition = accumManualDeprValueRepostAddition;
    }

    public BigDecimal getAccumAutomSpecDeprValueRepostAddition() {
        return mAccumAutomSpecDeprValueRepostAddition;
    }

    public void setAccumAutomSpecDeprValueRepostAddition(BigDecimal accumAutomSpecDeprValueRepostAddition) {
        this.mAccumAutomSpecDeprValueRepostAddition = accumAutomSpecDeprValueRepostAddition;
    }

    public BigDecimal getAccumManualSpecDeprValueRepostAddition() {
        return mAccumManualSpecDeprValueRepostAddition;
    }

    public void setAccumManualSpecDeprValueRepostAddition(BigDecimal accumManualSpecDeprValueRepostAddition) {
        this.mAccumManualSpecDeprValueRepostAddition = accumManualSpecDeprValueRepostAddition;
    }

    /**
     * Reads mAccumWriteDownRepostAddition; its setter is named setAccumWriteDownRepostAddition,
     * without Value.
     */
    public BigDecimal getAccumWriteDownValueRepostAddition() {
        return mAccumWriteDownRepostAddition;
    }

    public void setAccumWriteDownRepostAddition(BigDecimal accumWriteDownRepostAddition) {
        this.mAccumWriteDownRepostAddition = accumWriteDownRepostAddition;
    }

    /**
     * Reads mAccumWriteUpRepostAddition; its setter is named setAccumWriteUpRepostAddition.
     */
    public BigDecimal getAccumWriteUpValueRepostAddition() {
        return mAccumWriteUpRepostAddition;
    }

    public void setAccumWriteUpRepostAddition(BigDecimal accumWriteUpRepostAddition) {
        this.mAccumWriteUpRepostAddition = accumWriteUpRepostAddition;
    }

    /**
     * Reads mAccumGrantRepostAddition; its setter is named setAccumGrantRepostAddition.
     */
    public BigDecimal getAccumGrantValueRepostAddition() {
        return mAccumGrantRepostAddition;
    }

    public void setAccumGrantRepostAddition(BigDecimal accumGrantRepostAddition) {
        this.mAccumGrantRepostAddition = accumGrantRepostAddition;
    }

    /**
     * The latest disposal's automatic depreciation share, not a sum across disposals.
     */
    public BigDecimal getAccumAutomDeprValueDisposalForPosting() {
        return mAccumAutomDeprValueDisposalForPosting;
    }

    public void setAccumAutomDeprValueDisposalForPosting(BigDecimal accumAutomDeprValueDisposalForPosting) {
        this.mAccumAutomDeprValueDisposalForPosting = accumAutomDeprValueDisposalForPosting;
    }

    public BigDecimal getAccumManualDeprValueDisposalForPosting() {
        return mAccumManualDeprValueDisposalForPosting;
    }

    public void setAccumManualDeprValueDisposalForPosting(BigDecimal accumManualDeprValueDisposalForPosting) {
        this.mAccumManualDeprValueDisposalForPosting = accumManualDeprValueDisposalForPosting;
    }

    public BigDecimal getAccumAutomSpecDeprValueDisposalForPosting() {
        return mAccumAutomSpecDeprValueDisposalForPosting;
    }

    public void setAccumAutomSpecDeprValueDisposalForPosting(BigDecimal accumAutomSpecDeprValueDisposalForPosting) {
        this.mAccumAutomSpecDeprValueDisposalForPosting = accumAutomSpecDeprValueDisposalForPosting;
    }

    public BigDecimal getAccumManualSpecDeprValueDisposalForPosting() {
        return mAccumManualSpecDeprValueDisposalForPosting;
    }

    public void setAccumManualSpecDeprValueDisposalForPosting(BigDecimal accumManualSpecDeprValueDisposalForPosting) {
        this.mAccumManualSpecDeprValueDisposalForPosting = accumManualSpecDeprValueDisposalForPosting;
    }

    public BigDecimal getAccumWriteDownDisposalForPosting() {
        return mAccumWriteDownDisposalForPosting;
    }

    public void setAccumWriteDownDisposalForPosting(BigDecimal accumWriteDownDisposalForPosting) {
        this.mAccumWriteDownDisposalForPosting = accumWriteDownDisposalForPosting;
    }

    public BigDecimal getAccumWriteUpDisposalForPosting() {
        return mAccumWriteUpDisposalForPosting;
    }

    public void setAccumWriteUpDisposalForPosting(BigDecimal accumWriteUpDisposalForPosting) {
        this.mAccumWriteUpDisposalForPosting = accumWriteUpDisposalForPosting;
    }

    public BigDecimal getAccumGrantDisposalForPosting() {
        return mAccumGrantDisposalForPosting;
    }

    public void setAccumGrantDisposalForPosting(BigDecimal accumGrantDisposalForPosting) {
        this.mAccumGrantDisposalForPosting = accumGrantDisposalForPosting;
    }

    public String[] getAnalysisCodes() {
        return this.mAnalcodes;
    }

    public void setAnalysisCodes(String[] analcodes) {
        this.mAnalcodes = analcodes;
    }

    /*
     * some helper functions to sum multiple columns
     */
    public BigDecimal getAccumDepreciationAmountTotal() {
        // Sums the six depreciation-like totals: automatic, manual, automatic special, manual
        // special, write-down and write-up. Grant is not included. Example: 300 + 50 + 20 + 0 + 10
        // + 5 = 385. If any of the six is null, add throws.
        return mAccumAutomDeprValue.add(mAccumManualDeprValue.add(mAccumAutomSpecDeprValue
                .add(mAccumManualSpecDeprValue.add(mAccumWriteDown.add(mAccumWriteUp)))));
    }

    /**
     * Same six-way sum over the Addition parts.
     */
    public BigDecimal getAccumDepreciationAmountAdditionTotal() {
        return mAccumAutomDeprValueAddition.add(mAccumManualDeprValueAddition.add(mAccumAutomSpecDeprValueAddition
                .add(mAccumManualSpecDeprValueAddition.add(mAccumWriteDownAddition.add(mAccumWriteUpAddition)))));
    }

    /**
     * Same sum over the Disposal parts; after a full disposal it includes the negated totals
     * removed.
     */
    public BigDecimal getAccumDepreciationAmountDisposalTotal() {
        return mAccumAutomDeprValueDisposal.add(mAccumManualDeprValueDisposal.add(mAccumAutomSpecDeprValueDisposal
                .add(mAccumManualSpecDeprValueDisposal.add(mAccumWriteDownDisposal.add(mAccumWriteUpDisposal)))));
    }

    /**
     * Same sum over the Repost parts.
     */
    public BigDecimal getAccumDepreciationAmountRepostTotal() {
        return mAccumAutomDeprValueRepost.add(mAccumManualDeprValueRepost.add(mAccumAutomSpecDeprValueRepost
                .add(mAccumManualSpecDeprValueRepost.add(mAccumWriteDownRepost.add(mAccumWriteUpRepost)))));
    }

    /**
     * Automatic plus manual special depreciation; getAccumSpecDeprAmount returns the same sum.
     */
    public BigDecimal getAccumSpecDepreciationAmountTotal() {
        return mAccumAutomSpecDeprValue.add(mAccumManualSpecDeprValue);
    }

    /**
     * Normal depreciation only, without special depreciation, write-downs or write-ups.
     */
    public BigDecimal getAccumDepreciationAmount() {
        return mAccumAutomDeprValue.add(mAccumManualDeprValue);
    }

    public BigDecimal getAccumDepreciationAmountDisposal() {
        return mAccumAutomDeprValueDisposal.add(mAccumManualDeprValueDisposal);
    }

    /**
     * Automatic plus manual part of the latest repost, as stored on this row.
     */
    public BigDecimal getDepreciationAmountRepost() {
        return mAutomDeprValueRepost.add(mManualDeprValueRepost);
    }

    /**
     * Automatic plus manual part of the latest legal succession, as stored on this row.
     */
    public BigDecimal getDepreciationAmountRepostAddition() {
        return mAutomDeprValueRepostAddition.add(mManualDeprValueRepostAddition);
    }

    /**
     * Returns the same sum as getSpecDeprAmountRepost.
     */
    public BigDecimal getSpecDepreciationAmountRepost() {
        return mAutomSpecDeprValueRepost.add(mManualSpecDeprValueRepost);
    }

    /**
     * Returns the same sum as getSpecDeprAmountRepostAddition.
     */
    public BigDecimal getSpecDepreciationAmountRepostAddition() {
        return mAutomSpecDeprValueRepostAddition.add(mManualSpecDeprValueRepostAddition);
    }

    public BigDecimal getAccumDepreciationAmountRepost() {
        return mAccumAutomDeprValueRepost.add(mAccumManualDeprValueRepost);
    }

    /**
     * The repost-addition totals are ZERO from the constructor, so this sum also works on a fresh
     * row.
     */
    public BigDecimal getAccumDepreciationAmountRepostAddition() {
        return mAccumAutomDeprValueRepostAddition.add(mAccumManualDeprValueRepostAddition);
    }

    public BigDecimal getAccumSpecDeprAmount() {
        return mAccumAutomSpecDeprValue.add(mAccumManualSpecDeprValue);
    }

    public BigDecimal getAccumSpecDeprAmountDisposal() {
        return mAccumAutomSpecDeprValueDisposal.add(mAccumManualSpecDeprValueDisposal);
    }

    public BigDecimal getSpecDeprAmountRepost() {
        return mAutomSpecDeprValueRepost.add(mManualSpecDeprValueRepost);
    }

    public BigDecimal getSpecDeprAmountRepostAddition() {
        return mAutomSpecDeprValueRepostAddition.add(mManualSpecDeprValueRepostAddition);
    }

    public BigDecimal getAccumSpecDeprAmountRepost() {
        return mAccumAutomSpecDeprValueRepost.add(mAccumManualSpecDeprValueRepost);
    }

    public BigDecimal getAccumSpecDeprAmountRepostAddition() {
        return mAccumAutomSpecDeprValueRepostAddition.add(mAccumManualSpecDeprValueRepostAddition);
    }

    /**
     * When true, a post capitalization also adds to the acquisition-value write-up total, and a
     * write-up or write-down also adds to its external-audit total.
     */
    public boolean getBasedOnExternalAudit() {
        return mBasedOnExternalAudit;
    }

    public void setBasedOnExternalAudit(boolean basedOnExternalAudit) {
        mBasedOnExternalAudit = basedOnExternalAudit;
    }

    /**
     * On a type 4 row, false gives zero shares as long as the net book value covers the amount. On
     * a giving repost or legal-succession row with an acquisition value, false gives zero shares
     * in every case.
     */
    public boolean getWithDisposalDepr() {
        return mWithDisposalDepr;
    }

    public void setWithDisposalDepr(boolean withDisposalDepr) {
        this.mWithDisposalDepr = withDisposalDepr;
    }

    /**
     * Automatic depreciation share of the latest disposal. On an imported, booked, not cancelled
     * partial disposal the pass first reads the stored value from here.
     */
    public BigDecimal getAutomDeprValueDisposal() {
        return mAutomDeprValueDisposal;
    }

    public void setAutomDeprValueDisposal(BigDecimal automDeprValueDisposal) {
        this.mAutomDeprValueDisposal = automDeprValueDisposal;
    }

    public BigDecimal getManualDeprValueDisposal() {
        return mManualDeprValueDisposal;
    }

    public void setManualDeprValueDisposal(BigDecimal manualDeprValueDisposal) {
        this.mManualDeprValueDisposal = manualDeprValueDisposal;
    }

    public BigDecimal getAutomSpecDeprValueDisposal() {
        return mAutomSpecDeprValueDisposal;
    }

    public void setAutomSpecDeprValueDisposal(BigDecimal automSpecDeprValueDisposal) {
        this.mAutomSpecDeprValueDisposal = automSpecDeprValueDisposal;
    }

    public BigDecimal getManualSpecDeprValueDisposal() {
        return mManualSpecDeprValueDisposal;
    }

    public void setManualSpecDeprValueDisposal(BigDecimal manualSpecDeprValueDisposal) {
        this.mManualSpecDeprValueDisposal = manualSpecDeprValueDisposal;
    }

    public BigDecimal getWriteUpValueDisposal() {
        return mWriteUpValueDisposal;
    }

    public void setWriteUpValueDisposal(BigDecimal writeUpValueDisposal) {
        this.mWriteUpValueDisposal = writeUpValueDisposal;
    }

    public BigDecimal getWriteDownValueDisposal() {
        return mWriteDownValueDisposal;
    }

    public void setWriteDownValueDisposal(BigDecimal writeDownValueDisposal) {
        this.mWriteDownValueDisposal = writeDownValueDisposal;
    }

    public BigDecimal getGrantValueDisposal() {
        return mGrantValueDisposal;
    }

    public void setGrantValueDisposal(BigDecimal grantValueDisposal) {
        this.mGrantValueDisposal = grantValueDisposal;
    }

    public DepreciationPlanIT getDeprPlanIT() {
        return mDeprPlanIT;
    }

    public void setDeprPlanIT(DepreciationPlanIT deprPlanIT) {
        this.mDeprPlanIT = deprPlanIT;
    }

    public boolean getNoDeprCorrection() {
        return mNoDeprCorrection;
    }

    public void setNoDeprCorrection(boolean noDeprCorrection) {
        this.mNoDeprCorrection = noDeprCorrection;
    }

    public FullDisposDeprecUntilEnum getFullDisposalDeprUntilType() {
        return mFullDisposalDeprUntilEnum;
    }

    public void setFullDisposalDeprUntilType(FullDisposDeprecUntilEnum fullDisposalDeprUntilEnum) {
        this.mFullDisposalDeprUntilEnum = fullDisposalDeprUntilEnum;
    }

    /**
     * Recomputes all running totals of transactCache from zero in list order and writes them onto
     * each row, so each snapshot depends only on the rows before it. Every row needs a transaction
     * type and a financial year. Repost and legal-succession rows also need the fixed-asset
     * identifier, partial disposals a derivation, and type 4 rows analysis codes. The two flags
     * matter only for automatic depreciation, capped at the net book value in preview when
     * isDeprBelowZero is false. Rows are changed in place.
     */
    public static void createAccumulations(List<DepreciationCalculationHelper> transactCache,
                                           boolean isDeprPreview,
                                           boolean isDeprBelowZero) {
        LOGGER.debug("createAccumulations(...)");

        // Running totals live in locals for the whole pass and start at ZERO on every call, so
        // nothing from an earlier pass carries in. Each total is written onto the row at the end
        // of its iteration.
        BigDecimal accumAcquisitionValue = ZERO;
        BigDecimal accumAcquisitionValueAddition = ZERO;
        BigDecimal accumAcquisitionValueDisposal = ZERO;
        BigDecimal accumAcquisitionValueRepost = ZERO;
        BigDecimal accumAcquisitionValueWriteUp = ZERO;
        BigDecimal accumAcquisitionValueRevaluation = ZERO;

        // netBookValue keeps the value after the previous row until the end of each iteration
        // recomputes it. Type 4 rows and partial and full disposals therefore see the state before
        // themselves, and the first row sees ZERO.
        BigDecimal netBookValue = ZERO;
        BigDecimal netBookValueNotRounded = ZERO;
        BigDecimal netBookValueDisposal = ZERO;
        BigDecimal baseForReducingBalanceDepreciation = ZERO;
        BigDecimal acquisitionValueRepost = ZERO;

        BigDecimal accumAutomDeprValue = ZERO;
        BigDecimal accumAutomDeprValueAddition = ZERO;
        // Per-row shares such as this one are declared outside the loop and never reset between
        // rows. A row that computes none keeps the values of the latest disposal, repost or legal
        // succession, and those values are written onto it.
        BigDecimal automDeprValueDisposal = ZERO;
        BigDecimal accumAutomDeprValueDisposal = ZERO;
        BigDecimal automDeprValueRepost = ZERO;
        BigDecimal accumAutomDeprValueRepost = ZERO;

        BigDecimal accumManualDeprValue = ZERO;
        BigDecimal accumManualDeprValueAddition = ZERO;
        BigDecimal manualDeprValueDisposal = ZERO;
        BigDecimal accumManualDeprValueDisposal = ZERO;
        BigDecimal manualDeprValueRepost = ZERO;
        BigDecimal accumManualDeprValueRepost = ZERO;

        BigDecimal accumAutomSpecDeprValue = ZERO;
        BigDecimal accumAutomSpecDeprValueAddition = ZERO;
        BigDecimal automSpecDeprValueDisposal = ZERO;
        BigDecimal accumAutomSpecDeprValueDisposal = ZERO;
        BigDecimal automSpecDeprValueRepost = ZERO;
        BigDecimal accumAutomSpecDeprValueRepost = ZERO;

        BigDecimal accumManualSpecDeprValue = ZERO;
        BigDecimal accumManualSpecDeprValueAddition = ZERO;
        BigDecimal manualSpecDeprValueDisposal = ZERO;
        BigDecimal accumManualSpecDeprValueDisposal = ZERO;
        BigDecimal manualSpecDeprValueRepost = ZERO;
        BigDecimal accumManualSpecDeprValueRepost = ZERO;

        BigDecimal accumWriteDown = ZERO;
        BigDecimal accumWriteDownAddition = ZERO;
        BigDecimal accumWriteDownExternalAudit = ZERO;
        BigDecimal accumWriteUpExternalAudit = ZERO;
        BigDecimal writeDownDisposal = ZERO;
        BigDecimal accumWriteDownDisposal = ZERO;
        BigDecimal writeDownRepost = ZERO;
        BigDecimal accumWriteDownRepost = ZERO;

        BigDecimal accumWriteUp = ZERO;
        BigDecimal accumWriteUpAddition = ZERO;
        BigDecimal writeUpDisposal = ZERO;
        BigDecimal accumWriteUpDisposal = ZERO;
        BigDecimal writeUpRepost = ZERO;
        BigDecimal accumWriteUpRepost = ZERO;

        // The not-rounded totals collect amountNotRounded from depreciation, write-up, write-down
        // and grant rows, the reserve of type 26 rows, and the shares of disposals and reposts.
        // They feed only netBookValueNotRounded.
        BigDecimal accumDeprValueNotRounded = ZERO;
        BigDecimal accumSpecDeprValueNotRounded = ZERO;
        // Used only in the partial disposal branch that works from a target net book value.
        BigDecimal totalDeprDisposal = ZERO;
        BigDecimal totalDepr = ZERO;

        // Hold the latest disposal's shares, not a sum across disposals.
        BigDecimal accumAutomDeprValueDisposalForPosting = ZERO;
        BigDecimal accumManualDeprValueDisposalForPosting = ZERO;
        BigDecimal accumAutomSpecDeprValueDisposalForPosting = ZERO;
        BigDecimal accumManualSpecDeprValueDisposalForPosting = ZERO;
        BigDecimal accumWriteDownDisposalForPosting = ZERO;
        BigDecimal accumWriteUpDisposalForPosting = ZERO;
        BigDecimal accumGrantDisposalForPosting = ZERO;

        BigDecimal accumInterestValue = ZERO;
        BigDecimal accumInterestValueNotRounded = ZERO;
        BigDecimal accumInterestValueAddition = ZERO;
        BigDecimal accumGrant = ZERO;
        BigDecimal accumGrantAddition = ZERO;
        BigDecimal grantDisposal = ZERO;
        BigDecimal accumGrantDisposal = ZERO;
        BigDecimal grantRepost = ZERO;
        BigDecimal accumGrantRepost = ZERO;
        BigDecimal automDeprValueRepostAddition = ZERO;
        BigDecimal manualDeprValueRepostAddition = ZERO;
        BigDecimal automSpecDeprValueRepostAddition = ZERO;
        BigDecimal manualSpecDeprValueRepostAddition = ZERO;
        BigDecimal grantRepostAddition = ZERO;
        BigDecimal writeDownRepostAddition = ZERO;
        BigDecimal writeUpRepostAddition = ZERO;
        BigDecimal acquisitionValueRepostAddition = ZERO;

        BigDecimal accumAcquisitionValueRepostAddition = ZERO;
        BigDecimal accumAutomDeprValueRepostAddition = ZERO;
        BigDecimal accumAutomSpecDeprValueRepostAddition = ZERO;
        BigDecimal accumManualDeprValueRepostAddition = ZERO;
        BigDecimal accumManualSpecDeprValueRepostAddition = ZERO;
        BigDecimal accumWriteUpRepostAddition = ZERO;
        BigDecimal accumWriteDownRepostAddition = ZERO;
        BigDecimal accumGrantRepostAddition = ZERO;

        // Quantity total: additions add the row's quantity, while disposals, reposts and legal
        // successions subtract it, and a full disposal resets it to zero.
        BigDecimal accumQuantity = ZERO;

        /*
         * Berechnet alle kumulierten Werte dieser Transaktionen
         */
        for (int i = 0; i < transactCache.size(); i++) {
            DepreciationCalculationHelper dch = transactCache.get(i);
            // Records the list position before any total is read, so compareTo can use it as a
            // tie-breaker on a later sort.
            dch.setIndex(i);

            //0. Zugang
            if (dch.getTransactionType().value() == TransactionEnum._TRE_NEW_ADDITION) {
                // A new addition raises the acquisition value and sets the base to the whole
                // acquisition value, dropping any depreciation already in the base. Example:
                // acquisition 1000 with base 700, then a new addition of 500, gives acquisition
                // 1500 and base 1500.
                accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getAmount());
                baseForReducingBalanceDepreciation = accumAcquisitionValue;
                accumQuantity = accumQuantity.add(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
            }

            //1. Zugang mit vorhandenen Abschreibungswerten
            if (dch.getTransactionType().value() == TransactionEnum._TRE_EXISTING_ADDITION) {
                // Acquisition that brings depreciation values with it. The depreciation and
                // special depreciation carried on the row go straight into the automatic and
                // automatic special totals and the not-rounded totals, together with grant and
                // interest.
                accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getAmount());
                accumAutomDeprValueAddition = accumAutomDeprValueAddition.add(dch.getDepreciationAmount());
                accumAutomSpecDeprValueAddition = accumAutomSpecDeprValueAddition.add(dch.getSpecDepreciationAmount());
                accumAutomDeprValue = accumAutomDeprValue.add(dch.getDepreciationAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getDepreciationAmount());
                accumAutomSpecDeprValue = accumAutomSpecDeprValue.add(dch.getSpecDepreciationAmount());
                accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(dch.getSpecDepreciationAmount());
                accumGrant = accumGrant.add(dch.getGrant());
                accumInterestValue = accumInterestValue.add(dch.getInterestAmount());
                accumInterestValueAddition = accumInterestValueAddition.add(dch.getInterestAmount());

                // A non-zero base stored on the row wins. Otherwise the base is the acquisition
                // value minus the four depreciation totals and grant, leaving write-downs and
                // write-ups out. Example: acquisition 1000, automatic 300, automatic special 100
                // and grant 50 give 550.
                if (!BigDecimalMapper.isZeroOrNull(dch.getBaseForReducingBalanceDepreciation())) {
                    baseForReducingBalanceDepreciation = dch.getBaseForReducingBalanceDepreciation();
                } else {
                    baseForReducingBalanceDepreciation = accumAcquisitionValue
                                                            .subtract(accumAutomDeprValue)
                                                            .subtract(accumManualDeprValue)
                                                            .subtract(accumAutomSpecDeprValue)
                                                            .subtract(accumManualSpecDeprValue)
                                                            .subtract(accumGrant);
                }
                // Quantity is added only when its text is not null-like; the other addition types
                // add it without this check.
                if (!StringMapper.isNullString(dch.getQuantity())) {
                    accumQuantity = accumQuantity.add(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
                }
            }

            //2. Erhoehung des Anschaffungswerts
            if (dch.getTransactionType().value() == 2) {
                // Unlike a new addition, a raise adds its amount to the base instead of resetting
                // it. Example: base 700 plus 200 gives 900.
                accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getAmount());
                baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(dch.getAmount());
                accumQuantity = accumQuantity.add(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
            }

            //3. Post capitalization
            if (dch.getTransactionType().value() == TransactionEnum._TRE_POST_CAPITALIZATION) {
                accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getAmount());
                baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(dch.getAmount());
                accumQuantity = accumQuantity.add(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
                // A post capitalization based on an external audit is also counted as
                // acquisition-value write-up.
                if (dch.getBasedOnExternalAudit()) {
                    accumAcquisitionValueWriteUp = accumAcquisitionValueWriteUp.add(dch.getAmount());
                }
            }

            //4. Abgang
            if (dch.getTransactionType().value() == 4) {
                // The analysis codes are read before the branch test, so a type 4 row without them
                // fails here.
                String[] analCodes = dch.getAnalysisCodes();
                // ohne anteilige Abschreibungen, solange der Restbuchwert den Abgang deckt
                if ((analCodes.length == 10 && analCodes[9].equals("1.60")
                        && BigDecimalMapper.compareTo(netBookValue, dch.getAmount().negate()) >= 0)
                        || (!dch.getWithDisposalDepr()
                        && BigDecimalMapper.compareTo(netBookValue, dch.getAmount().negate()) >= 0)) {
                    // Shares are zero when the net book value after the previous row covers the
                    // negated amount and either there are exactly ten codes with "1.60" last or
                    // the row has no disposal depreciation. Example: net book value 400 and amount
                    // -250 give 400 >= 250, so the whole -250 leaves as net book value.
                    automDeprValueDisposal      = BigDecimal.ZERO;
                    manualDeprValueDisposal     = BigDecimal.ZERO;
                    automSpecDeprValueDisposal  = BigDecimal.ZERO;
                    manualSpecDeprValueDisposal = BigDecimal.ZERO;
                    writeDownDisposal           = BigDecimal.ZERO;
                    writeUpDisposal             = BigDecimal.ZERO;
                    grantDisposal               = BigDecimal.ZERO;
                } else if (accumAcquisitionValue.compareTo(ZERO)!=0) {
                    // Otherwise each total is split in proportion to the amount over the
                    // acquisition value, rounded to 2 places half-even. Example: automatic total
                    // 400, amount -250 and acquisition 1000 give 400 * -250 / 1000 = -100.00. With
                    // an acquisition value of zero neither branch runs, and the shares from
                    // earlier rows remain.
                    automDeprValueDisposal = accumAutomDeprValue
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    manualDeprValueDisposal = accumManualDeprValue
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    automSpecDeprValueDisposal = accumAutomSpecDeprValue
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    manualSpecDeprValueDisposal = accumManualSpecDeprValue
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    writeDownDisposal = accumWriteDown
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    writeUpDisposal = accumWriteUp
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    grantDisposal = accumGrant
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                }

                // Net book value leaving with the row: the amount minus the depreciation,
                // write-down and grant shares, plus the write-up share. Example: -250 - (-100) =
                // -150.
                netBookValueDisposal = dch.getAmount()
                        .subtract(automDeprValueDisposal)
                        .subtract(manualDeprValueDisposal)
                        .subtract(automSpecDeprValueDisposal)
                        .subtract(manualSpecDeprValueDisposal)
                        .subtract(writeDownDisposal)
                        .add(writeUpDisposal)
                        .subtract(grantDisposal);

                // A type 4 row books its amount and shares into the Addition totals, not the
                // Disposal ones, and lowers the base by the net book value that leaves.
                accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getAmount());
                baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(netBookValueDisposal);
                accumQuantity = accumQuantity.subtract(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(automDeprValueDisposal);
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(manualDeprValueDisposal);
                accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(automSpecDeprValueDisposal);
                accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(manualSpecDeprValueDisposal);
                accumAutomDeprValue = accumAutomDeprValue.add(automDeprValueDisposal);
                accumManualDeprValue = accumManualDeprValue.add(manualDeprValueDisposal);
                accumAutomSpecDeprValue = accumAutomSpecDeprValue.add(automSpecDeprValueDisposal);
                accumManualSpecDeprValue = accumManualSpecDeprValue.add(manualSpecDeprValueDisposal);
                accumWriteDown = accumWriteDown.add(writeDownDisposal);
                accumWriteUp = accumWriteUp.add(writeUpDisposal);
                accumGrant = accumGrant.add(grantDisposal);
                accumAutomDeprValueAddition = accumAutomDeprValueAddition.add(automDeprValueDisposal);
                accumManualDeprValueAddition = accumManualDeprValueAddition.add(manualDeprValueDisposal);
                accumAutomSpecDeprValueAddition = accumAutomSpecDeprValueAddition.add(automSpecDeprValueDisposal);
                accumManualSpecDeprValueAddition = accumManualSpecDeprValueAddition.add(manualSpecDeprValueDisposal);
                accumWriteUpAddition = accumWriteUpAddition.add(writeUpDisposal);
                accumWriteDownAddition = accumWriteDownAddition.add(writeDownDisposal);
                accumGrantAddition = accumGrantAddition.add(grantDisposal);

                // The for-posting values take this row's shares, replacing those of any earlier
                // disposal.
                accumAutomDeprValueDisposalForPosting = automDeprValueDisposal;
                accumManualDeprValueDisposalForPosting = manualDeprValueDisposal;
                accumAutomSpecDeprValueDisposalForPosting = automSpecDeprValueDisposal;
                accumManualSpecDeprValueDisposalForPosting = manualSpecDeprValueDisposal;
                accumWriteDownDisposalForPosting = writeDownDisposal;
                accumWriteUpDisposalForPosting = writeUpDisposal;
                accumGrantDisposalForPosting = grantDisposal;
            }
            /*
                legal succession
            */
            if (dch.getTransactionType().value() == TransactionEnum._TRE_REPOST_ADDITION) {
                // abgebende Anlage
                if ((dch.getOidFixedAsset().equals(dch.getOidFixedAssetTransferFrom())) ||
                        (StringMapper.isNullString(dch.getOidFixedAssetTransferFrom())
                                && BigDecimalMapper.compareTo(dch.getAmount(), BigDecimal.ZERO) < 0)) {

                    // This is the giving side: the row's asset is the transfer-from asset, or no
                    // transfer-from is set and the amount is negative. The row's fixed-asset
                    // identifier must be set. With an acquisition value the shares are computed;
                    // without one the parts stored on the row are used.
                    if (accumAcquisitionValue.compareTo(ZERO) != 0) {
                        if (!dch.getWithDisposalDepr()) {
                            // ohne anteilige Abschreibungen
                            automDeprValueRepostAddition      = BigDecimal.ZERO;
                            manualDeprValueRepostAddition     = BigDecimal.ZERO;
                            automSpecDeprValueRepostAddition  = BigDecimal.ZERO;
                            manualSpecDeprValueRepostAddition = BigDecimal.ZERO;
                            writeDownRepostAddition           = BigDecimal.ZERO;
                            writeUpRepostAddition             = BigDecimal.ZERO;
                            grantRepostAddition               = BigDecimal.ZERO;
                        } else {
                            // anteilige Abschreibungen im Verhaeltnis zum Anschaffungswert
                            automDeprValueRepostAddition = accumAutomDeprValue
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            manualDeprValueRepostAddition = accumManualDeprValue
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            automSpecDeprValueRepostAddition = accumAutomSpecDeprValue
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            manualSpecDeprValueRepostAddition = accumManualSpecDeprValue
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            writeDownRepostAddition = accumWriteDown
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            writeUpRepostAddition = accumWriteUp
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            grantRepostAddition = accumGrant
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                        }

                        acquisitionValueRepostAddition = dch.getAmount();

                        accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                        accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getAmount());

                        accumDeprValueNotRounded = accumDeprValueNotRounded.add(automDeprValueRepostAddition);
                        accumDeprValueNotRounded = accumDeprValueNotRounded.add(manualDeprValueRepostAddition);
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(automSpecDeprValueRepostAddition);
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(manualSpecDeprValueRepostAddition);

                        accumAutomDeprValue = accumAutomDeprValue.add(automDeprValueRepostAddition);
                        accumManualDeprValue = accumManualDeprValue.add(manualDeprValueRepostAddition);
                        accumAutomSpecDeprValue = accumAutomSpecDeprValue.add(automSpecDeprValueRepostAddition);
                        accumManualSpecDeprValue = accumManualSpecDeprValue.add(manualSpecDeprValueRepostAddition);
                        accumWriteDown = accumWriteDown.add(writeDownRepostAddition);
                        accumWriteUp = accumWriteUp.add(writeUpRepostAddition);
                        accumGrant = accumGrant.add(grantRepostAddition);

                        // Legal-succession shares count in the Addition totals as well as in the
                        // repost-addition totals below.
                        accumAutomDeprValueAddition = accumAutomDeprValueAddition.add(automDeprValueRepostAddition);
                        accumManualDeprValueAddition = accumManualDeprValueAddition.add(manualDeprValueRepostAddition);
                        accumAutomSpecDeprValueAddition = accumAutomSpecDeprValueAddition.add(automSpecDeprValueRepostAddition);
                        accumManualSpecDeprValueAddition = accumManualSpecDeprValueAddition.add(manualSpecDeprValueRepostAddition);
                        accumWriteDownAddition = accumWriteDownAddition.add(writeDownRepostAddition);
                        accumWriteUpAddition = accumWriteUpAddition.add(writeUpRepostAddition);
                        accumGrantAddition = accumGrantAddition.add(grantRepostAddition);

                        accumAcquisitionValueRepostAddition = accumAcquisitionValueRepostAddition.add(dch.getAmount());
                        accumAutomDeprValueRepostAddition = accumAutomDeprValueRepostAddition.add(automDeprValueRepostAddition);
                        accumManualDeprValueRepostAddition = accumManualDeprValueRepostAddition.add(manualDeprValueRepostAddition);
                        accumAutomSpecDeprValueRepostAddition = accumAutomSpecDeprValueRepostAddition.add(automSpecDeprValueRepostAddition);
                        accumManualSpecDeprValueRepostAddition = accumManualSpecDeprValueRepostAddition.add(manualSpecDeprValueRepostAddition);
                        accumWriteDownRepostAddition = accumWriteDownRepostAddition.add(writeDownRepostAddition);
                        accumWriteUpRepostAddition = accumWriteUpRepostAddition.add(writeUpRepostAddition);
                        accumGrantRepostAddition = accumGrantRepostAddition.add(grantRepostAddition);

                        acquisitionValueRepostAddition = dch.getAmount();
                        // Net book value moved by the succession: the amount minus the shares,
                        // plus the write-up share. Example: amount -400 and automatic share -160
                        // give -240, which lowers the base.
                        BigDecimal netBookValueRepostAddition = dch.getAmount()
                                .subtract(automDeprValueRepostAddition)
                                .subtract(manualDeprValueRepostAddition)
                                .subtract(automSpecDeprValueRepostAddition)
                                .subtract(manualSpecDeprValueRepostAddition)
                                .subtract(writeDownRepostAddition)
                                .add(writeUpRepostAddition)
                                .subtract(grantRepostAddition);

                        baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(netBookValueRepostAddition);
                        accumQuantity = accumQuantity.subtract(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
                    } else {
                        // With no acquisition value there is nothing to split, so the parts stored
                        // on the row are subtracted from the totals and the full amount is added
                        // to the base.
                        accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                        accumDeprValueNotRounded = accumDeprValueNotRounded.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomDeprValueRepostAddition()));
                        accumDeprValueNotRounded = accumDeprValueNotRounded.subtract(BigDecimalMapper.toBigDecimal(dch.getManualDeprValueRepostAddition()));
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomSpecDeprValueRepostAddition()));
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.subtract(dch.getManualSpecDeprValueRepostAddition());

                        accumAutomDeprValue = accumAutomDeprValue.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomDeprValueRepostAddition()));
                        accumManualDeprValue = accumManualDeprValue.subtract(BigDecimalMapper.toBigDecimal(dch.getManualDeprValueRepostAddition()));
                        accumAutomSpecDeprValue = accumAutomSpecDeprValue.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomSpecDeprValueRepostAddition()));
                        accumManualSpecDeprValue = accumManualSpecDeprValue.subtract(BigDecimalMapper.toBigDecimal(dch.getManualSpecDeprValueRepostAddition()));
                        accumWriteDown = accumWriteDown.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteDownRepostAddition()));
                        accumWriteUp = accumWriteUp.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteUpRepostAddition()));
                        accumGrant = accumGrant.subtract(BigDecimalMapper.toBigDecimal(dch.getGrantRepostAddition()));

                        accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(BigDecimalMapper.toBigDecimal(dch.getAmount()));
                        accumAutomDeprValueAddition = accumAutomDeprValueAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomDeprValueRepostAddition()));
                        accumManualDeprValueAddition = accumManualDeprValueAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getManualDeprValueRepostAddition()));
                        accumAutomSpecDeprValueAddition = accumAutomSpecDeprValueAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomSpecDeprValueRepostAddition()));
                        accumManualSpecDeprValueAddition = accumManualSpecDeprValueAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getManualSpecDeprValueRepostAddition()));
                        accumWriteDownAddition = accumWriteDownAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteDownRepostAddition()));
                        accumWriteUpAddition = accumWriteUpAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteUpRepostAddition()));
                        accumGrantAddition = accumGrantAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getGrantRepostAddition()));

                        accumAcquisitionValueRepostAddition = accumAcquisitionValueRepostAddition.add(BigDecimalMapper.toBigDecimal(dch.getAmount()));
                        accumAutomDeprValueRepostAddition = accumAutomDeprValueRepostAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomDeprValueRepostAddition()));
                        accumManualDeprValueRepostAddition = accumManualDeprValueRepostAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getManualDeprValueRepostAddition()));
                        accumAutomSpecDeprValueRepostAddition = accumAutomSpecDeprValueRepostAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomSpecDeprValueRepostAddition()));
                        accumManualSpecDeprValueRepostAddition = accumManualSpecDeprValueRepostAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getManualSpecDeprValueRepostAddition()));
                        accumWriteDownRepostAddition = accumWriteDownRepostAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteDownRepostAddition()));
                        accumWriteUpRepostAddition = accumWriteUpRepostAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteUpRepostAddition()));
                        accumGrantRepostAddition = accumGrantRepostAddition.subtract(BigDecimalMapper.toBigDecimal(dch.getGrantRepostAddition()));

                        acquisitionValueRepostAddition = dch.getAmount();

                        baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(dch.getAmount());
                        accumQuantity = accumQuantity.subtract(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));

                    }
                }
                // empfangende Anlage
                if ((dch.getOidFixedAsset().equals(dch.getOidFixedAssetTransferTo())) ||
                        (StringMapper.isNullString(dch.getOidFixedAssetTransferTo())
                                && BigDecimalMapper.compareTo(dch.getAmount(), BigDecimal.ZERO) > 0)) {
                    // This is the receiving side: the row's asset is the transfer-to asset, or no
                    // transfer-to is set and the amount is positive. The amount raises the
                    // acquisition value, and the parts stored on the row are taken as they are.
                    accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                    accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getAmount());
                    acquisitionValueRepostAddition = dch.getAmount();
                    accumAcquisitionValueRepostAddition = accumAcquisitionValueRepostAddition.add(dch.getAmount());
                    // A null part leaves the totals unchanged, and the per-row value then keeps
                    // whatever the latest legal succession set.
                    if (dch.getAutomDeprValueRepostAddition() != null) {
                        automDeprValueRepostAddition = dch.getAutomDeprValueRepostAddition();
                        accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getAutomDeprValueRepostAddition());
                        accumAutomDeprValue = accumAutomDeprValue.add(dch.getAutomDeprValueRepostAddition());
                        accumAutomDeprValueRepostAddition = accumAutomDeprValueRepostAddition.add(dch.getAutomDeprValueRepostAddition());
                        accumAutomDeprValueAddition = accumAutomDeprValueAddition.add(dch.getAutomDeprValueRepostAddition());

                    }
                    if (dch.getAutomSpecDeprValueRepostAddition() != null) {
                        automSpecDeprValueRepostAddition = dch.getAutomSpecDeprValueRepostAddition();
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(dch.getAutomSpecDeprValueRepostAddition());
                        accumAutomSpecDeprValue = accumAutomSpecDeprValue.add(dch.getAutomSpecDeprValueRepostAddition());
                        accumAutomSpecDeprValueRepostAddition = accumAutomSpecDeprValueRepostAddition.add(dch.getAutomSpecDeprValueRepostAddition());
                        accumAutomSpecDeprValueAddition = accumAutomSpecDeprValueAddition.add(dch.getAutomSpecDeprValueRepostAddition());
                    }
                    // Unlike the automatic parts, the grant, write-up and write-down parts raise
                    // no Addition total here.
                    if (dch.getGrantRepostAddition() != null) {
                        grantRepostAddition = dch.getGrantRepostAddition();
                        accumGrant = accumGrant.add(dch.getGrantRepostAddition());
                        accumGrantRepostAddition = accumGrantRepostAddition.add(dch.getGrantRepostAddition());
                    }
                    if (dch.getWriteUpRepostAddition() != null) {
                        writeUpRepostAddition = dch.getWriteUpRepostAddition();
                        accumWriteUp = accumWriteUp.add(dch.getWriteUpRepostAddition());
                        accumWriteUpRepostAddition = accumWriteUpRepostAddition.add(dch.getWriteUpRepostAddition());
                    }
                    if (dch.getWriteDownRepostAddition() != null) {
                        writeDownRepostAddition = dch.getWriteDownRepostAddition();
                        accumWriteDown = accumWriteDown.add(dch.getWriteDownRepostAddition());
                        accumWriteDownRepostAddition = accumWriteDownRepostAddition.add(dch.getWriteDownRepostAddition());
                    }

                    // The base rises by the full amount, not by a net book value.
                    baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(dch.getAmount());
                    accumQuantity = accumQuantity.subtract(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));

                }
            }
            /*
                Umbuchungen
            */
            if (dch.getTransactionType().value() == TransactionEnum._TRE_PARTIAL_REPOST || dch.getTransactionType().value() == TransactionEnum._TRE_FULL_REPOST) {

                // abgebende Anlage
                if (dch.getOidFixedAsset().equals(dch.getOidFixedAssetTransferFrom())
                        || (StringMapper.isNullString(dch.getOidFixedAssetTransferFrom())
                                && BigDecimalMapper.compareTo(dch.getAmount(), BigDecimal.ZERO) < 0)) {

                    // Giving side of a repost, recognised the same way as for legal successions.
                    // Shares go into the totals and their Repost parts; the Addition parts stay
                    // untouched.
                    if (accumAcquisitionValue.compareTo(ZERO) != 0) {
                        // Sub-cases in order: no disposal depreciation gives zero shares.
                        // Otherwise the row's note is compared with "KEINE_AFA" (a row without a note
                        // does not match), then the row's derivation with "Import Guide", which
                        // must be non-null. Anything else falls through to the proportional split.
                        if (!dch.getWithDisposalDepr()) {
                            // ohne anteilige Abschreibungen
                            automDeprValueRepost = BigDecimal.ZERO;
                            manualDeprValueRepost = BigDecimal.ZERO;
                            automSpecDeprValueRepost = BigDecimal.ZERO;
                            manualSpecDeprValueRepost = BigDecimal.ZERO;
                            writeDownRepost = BigDecimal.ZERO;
                            writeUpRepost = BigDecimal.ZERO;
                            grantRepost = BigDecimal.ZERO;
                        } else if ("KEINE_AFA".equals(dch.getNote())) {
                            // vorgegebene Abschreibungswerte, immer negativ
                            if (BigDecimalMapper.compareTo(dch.getAutomDeprValueRepost(), BigDecimal.ZERO) > 0) {
                                // Stored values are made non-positive: 120 becomes -120 and -120
                                // stays, so the giving asset's totals can only fall.
                                automDeprValueRepost = dch.getAutomDeprValueRepost().negate();
                            } else {
                                automDeprValueRepost = dch.getAutomDeprValueRepost();
                            }
                            if (BigDecimalMapper.compareTo(dch.getAutomSpecDeprValueRepost(), BigDecimal.ZERO) > 0) {
                                automSpecDeprValueRepost = dch.getAutomSpecDeprValueRepost().negate();
                            } else {
                                automSpecDeprValueRepost = dch.getAutomSpecDeprValueRepost();
                            }
                            if (BigDecimalMapper.compareTo(dch.getManualDeprValueRepost(), BigDecimal.ZERO) > 0) {
                                manualDeprValueRepost = dch.getManualDeprValueRepost().negate();
                            } else {
                                manualDeprValueRepost = dch.getManualDeprValueRepost();
                            }
                            if (BigDecimalMapper.compareTo(dch.getManualSpecDeprValueRepost(), BigDecimal.ZERO) > 0) {
                                manualSpecDeprValueRepost = dch.getManualSpecDeprValueRepost().negate();
                            } else {
                                manualSpecDeprValueRepost = dch.getManualSpecDeprValueRepost();
                            }
                            writeDownRepost = BigDecimal.ZERO;
                            writeUpRepost = BigDecimal.ZERO;
                            grantRepost = BigDecimal.ZERO;
                        } else if (dch.getDerivation().equals("Import Guide")
                                && !BigDecimalMapper.isZeroOrNull(dch.getAutomDeprValueRepost()) && dch.getIsBooked()
                                && !dch.getIsCancelation() && !dch.getIsCanceled()) {
                            // gebuchter Import: nur die automatische Abschreibung uebernehmen
                            if (BigDecimalMapper.compareTo(dch.getAutomDeprValueRepost(), BigDecimal.ZERO) > 0) {
                                // Only the stored automatic part is used, made non-positive, and
                                // every other part is zero.
                                automDeprValueRepost = dch.getAutomDeprValueRepost().negate();
                            } else {
                                automDeprValueRepost = dch.getAutomDeprValueRepost();
                            }
                            manualDeprValueRepost = ZERO;
                            automSpecDeprValueRepost = ZERO;
                            manualDeprValueRepost = ZERO;
                            manualSpecDeprValueRepost = ZERO;
                            writeDownRepost = ZERO;
                            writeUpRepost = ZERO;
                            grantRepost = ZERO;
                        } else {
                            // anteilige Abschreibungen im Verhaeltnis zum Anschaffungswert
                            automDeprValueRepost = accumAutomDeprValue
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            manualDeprValueRepost = accumManualDeprValue
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            automSpecDeprValueRepost = accumAutomSpecDeprValue
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            manualSpecDeprValueRepost = accumManualSpecDeprValue
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            writeDownRepost = accumWriteDown
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            writeUpRepost = accumWriteUp
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                            grantRepost = accumGrant
                                    .multiply(dch.getAmount())
                                    .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                        }
                        // Example for the proportional case: acquisition 2000, automatic total 800
                        // and amount -500 give a share of -200.00, so afterwards the acquisition
                        // is 1500 and the automatic total 600.
                        accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                        accumDeprValueNotRounded = accumDeprValueNotRounded.add(automDeprValueRepost);
                        accumDeprValueNotRounded = accumDeprValueNotRounded.add(manualDeprValueRepost);
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(automSpecDeprValueRepost);
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(manualSpecDeprValueRepost);

                        accumAutomDeprValue = accumAutomDeprValue.add(automDeprValueRepost);
                        accumManualDeprValue = accumManualDeprValue.add(manualDeprValueRepost);
                        accumAutomSpecDeprValue = accumAutomSpecDeprValue.add(automSpecDeprValueRepost);
                        accumManualSpecDeprValue = accumManualSpecDeprValue.add(manualSpecDeprValueRepost);
                        accumWriteDown = accumWriteDown.add(writeDownRepost);
                        accumWriteUp = accumWriteUp.add(writeUpRepost);
                        accumGrant = accumGrant.add(grantRepost);

                        accumAcquisitionValueRepost = accumAcquisitionValueRepost.add(dch.getAmount());
                        accumAutomDeprValueRepost = accumAutomDeprValueRepost.add(automDeprValueRepost);
                        accumManualDeprValueRepost = accumManualDeprValueRepost.add(manualDeprValueRepost);
                        accumAutomSpecDeprValueRepost = accumAutomSpecDeprValueRepost.add(automSpecDeprValueRepost);
                        accumManualSpecDeprValueRepost = accumManualSpecDeprValueRepost.add(manualSpecDeprValueRepost);
                        accumWriteDownRepost = accumWriteDownRepost.add(writeDownRepost);
                        accumWriteUpRepost = accumWriteUpRepost.add(writeUpRepost);
                        accumGrantRepost = accumGrantRepost.add(grantRepost);

                        acquisitionValueRepost = dch.getAmount();
                        // Net book value moved: the amount minus the shares, plus the write-up
                        // share; it changes the base.
                        BigDecimal netBookValueRepost = dch.getAmount()
                                .subtract(automDeprValueRepost)
                                .subtract(manualDeprValueRepost)
                                .subtract(automSpecDeprValueRepost)
                                .subtract(manualSpecDeprValueRepost)
                                .subtract(writeDownRepost)
                                .add(writeUpRepost)
                                .subtract(grantRepost);

                        baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(netBookValueRepost);
                        accumQuantity = accumQuantity.subtract(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
                    } else {
                        // With no acquisition value, the parts stored on the row are subtracted,
                        // as for legal successions.
                        accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                        accumDeprValueNotRounded = accumDeprValueNotRounded.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomDeprValueRepost()));
                        accumDeprValueNotRounded = accumDeprValueNotRounded.subtract(BigDecimalMapper.toBigDecimal(dch.getManualDeprValueRepost()));
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomSpecDeprValueRepost()));
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.subtract(BigDecimalMapper.toBigDecimal(dch.getManualSpecDeprValueRepost()));

                        accumAutomDeprValue = accumAutomDeprValue.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomDeprValueRepost()));
                        accumManualDeprValue = accumManualDeprValue.subtract(BigDecimalMapper.toBigDecimal(dch.getManualDeprValueRepost()));
                        accumAutomSpecDeprValue = accumAutomSpecDeprValue.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomSpecDeprValueRepost()));
                        accumManualSpecDeprValue = accumManualSpecDeprValue.subtract(BigDecimalMapper.toBigDecimal(dch.getManualSpecDeprValueRepost()));
                        accumWriteDown = accumWriteDown.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteDownRepost()));
                        accumWriteUp = accumWriteUp.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteUpRepost()));
                        accumGrant = accumGrant.subtract(BigDecimalMapper.toBigDecimal(dch.getGrantRepost()));

                        accumAcquisitionValueRepost = accumAcquisitionValueRepost.add(BigDecimalMapper.toBigDecimal(dch.getAmount()));
                        accumAutomDeprValueRepost = accumAutomDeprValueRepost.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomDeprValueRepost()));
                        accumManualDeprValueRepost = accumManualDeprValueRepost.subtract(BigDecimalMapper.toBigDecimal(dch.getManualDeprValueRepost()));
                        accumAutomSpecDeprValueRepost = accumAutomSpecDeprValueRepost.subtract(BigDecimalMapper.toBigDecimal(dch.getAutomSpecDeprValueRepost()));
                        accumManualSpecDeprValueRepost = accumManualSpecDeprValueRepost.subtract(BigDecimalMapper.toBigDecimal(dch.getManualSpecDeprValueRepost()));
                        accumWriteDownRepost = accumWriteDownRepost.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteDownRepost()));
                        accumWriteUpRepost = accumWriteUpRepost.subtract(BigDecimalMapper.toBigDecimal(dch.getWriteUpRepost()));
                        accumGrantRepost = accumGrantRepost.subtract(BigDecimalMapper.toBigDecimal(dch.getGrantRepost()));

                        acquisitionValueRepost = dch.getAmount();

                        baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(dch.getAmount());
                        accumQuantity = accumQuantity.subtract(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));

                    }
                }
                // empfangende Anlage
                if ((dch.getOidFixedAsset().equals(dch.getOidFixedAssetTransferTo())) ||
                        (StringMapper.isNullString(dch.getOidFixedAssetTransferTo())
                                && BigDecimalMapper.compareTo(dch.getAmount(), BigDecimal.ZERO) > 0)) {
                    // Receiving side of a repost: the amount raises the acquisition value and its
                    // Repost part, and the stored automatic, automatic special, grant, write-up
                    // and write-down parts are taken as they are. Neither the Addition parts nor
                    // any manual part is touched.
                    accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());

                    acquisitionValueRepost = dch.getAmount();
                    accumAcquisitionValueRepost = accumAcquisitionValueRepost.add(dch.getAmount());
                    if (dch.getAutomDeprValueRepost() != null) {
                        automDeprValueRepost = dch.getAutomDeprValueRepost();
                        accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getAutomDeprValueRepost());
                        accumAutomDeprValue = accumAutomDeprValue.add(dch.getAutomDeprValueRepost());
                        accumAutomDeprValueRepost = accumAutomDeprValueRepost.add(dch.getAutomDeprValueRepost());

                    }
                    if (dch.getAutomSpecDeprValueRepost() != null) {
                        automSpecDeprValueRepost = dch.getAutomSpecDeprValueRepost();
                        accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(dch.getAutomSpecDeprValueRepost());
                        accumAutomSpecDeprValue = accumAutomSpecDeprValue.add(dch.getAutomSpecDeprValueRepost());
                        accumAutomSpecDeprValueRepost = accumAutomSpecDeprValueRepost.add(dch.getAutomSpecDeprValueRepost());
                    }
                    if (dch.getGrantRepost() != null) {
                        grantRepost = dch.getGrantRepost();
                        accumGrant = accumGrant.add(dch.getGrantRepost());
                        accumGrantRepost = accumGrantRepost.add(dch.getGrantRepost());
                    }
                    if (dch.getWriteUpRepost() != null) {
                        writeUpRepost = dch.getWriteUpRepost();
                        accumWriteUp = accumWriteUp.add(dch.getWriteUpRepost());
                        accumWriteUpRepost = accumWriteUpRepost.add(dch.getWriteUpRepost());
                    }
                    if (dch.getWriteDownRepost() != null) {
                        writeDownRepost = dch.getWriteDownRepost();
                        accumWriteDown = accumWriteDown.add(dch.getWriteDownRepost());
                        accumWriteDownRepost = accumWriteDownRepost.add(dch.getWriteDownRepost());
                    }
                    // The base rises by the full amount.
                    baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(dch.getAmount());
                    accumQuantity = accumQuantity.subtract(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
                }
            }
            //10. Abschreibung
            if (dch.getTransactionType().value() == TransactionEnum._TRE_AUTOMATIC_DEPR) {

                // In der Vorschau die Abschreibung auf den Restbuchwert begrenzen
                if (!isDeprBelowZero && isDeprPreview) {

                    // Net book value from the totals before this row, by the same formula as at
                    // the end of the loop.
                    netBookValue = accumAcquisitionValue
                            .subtract(accumAutomDeprValue)
                            .subtract(accumManualDeprValue)
                            .subtract(accumAutomSpecDeprValue)
                            .subtract(accumManualSpecDeprValue)
                            .subtract(accumWriteDown)
                            .subtract(accumWriteUp)
                            .subtract(accumGrant);

                    // The cap applies when the net book value is not negative, the amount is above
                    // it, and the row is neither a cancellation nor cancelled. Example: net book
                    // value 80 and amount 100 set both the amount and the not-rounded amount to
                    // 80, and the row keeps 80 after the pass. With net book value -5 the amount
                    // stays.
                    if (
                            (BigDecimalMapper.compareTo(netBookValue, BigDecimal.ZERO) >= 0) // NBV >= 0
                                    &&
                                    (BigDecimalMapper.compareTo(netBookValue, dch.getAmount()) < 0)
                                    &&
                                    (!(dch.getIsCancelation() || dch.getIsCanceled())) // nicht bei storno / ist storno
                    ) {

                        dch.setAmount(netBookValue);
                        dch.setAmountNotRounded(netBookValue);
                    }
                }
                // The capped or original amount goes into the automatic totals; the not-rounded
                // amount must be set.
                accumAutomDeprValue = accumAutomDeprValue.add(dch.getAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getAmountNotRounded());
                accumAutomDeprValueAddition = accumAutomDeprValueAddition.add(dch.getAmount());
            }

            //11. Manuelle Abschreibung
            if (dch.getTransactionType().value() == TransactionEnum._TRE_MANUAL_DEPR) {
                // Manual depreciation goes into the manual totals; no cap applies.
                accumManualDeprValue = accumManualDeprValue.add(dch.getAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getAmountNotRounded());
                accumManualDeprValueAddition = accumManualDeprValueAddition.add(dch.getAmount());
            }

            //12. Sonderabschreibung
            if (dch.getTransactionType().value() == TransactionEnum._TRE_AUTOMATIC_SPEC_DEPR) {
                // Automatic special depreciation shares the not-rounded special total with manual
                // special depreciation.
                accumAutomSpecDeprValue = accumAutomSpecDeprValue.add(dch.getAmount());
                accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(dch.getAmountNotRounded());
                accumAutomSpecDeprValueAddition = accumAutomSpecDeprValueAddition.add(dch.getAmount());
            }

            //13. Manuelle Sonderabschreibung
            if (dch.getTransactionType().value() == TransactionEnum._TRE_MANUAL_SPEC_DEPR) {
                accumManualSpecDeprValue = accumManualSpecDeprValue.add(dch.getAmount());
                accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(dch.getAmountNotRounded());
                accumManualSpecDeprValueAddition = accumManualSpecDeprValueAddition.add(dch.getAmount());
            }

            //17. zusaetzliche automatische Abschreibung
            if (dch.getTransactionType().value() == 17) {
                // Type 17 is added to the automatic depreciation totals like automatic
                // depreciation, but it is never capped.
                accumAutomDeprValue = accumAutomDeprValue.add(dch.getAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getAmountNotRounded());
                accumAutomDeprValueAddition = accumAutomDeprValueAddition.add(dch.getAmount());
            }

            //15. Zuschreibung
            if (dch.getTransactionType().value() == 15) {
                // Write-ups also go into the not-rounded depreciation total.
                accumWriteUp = accumWriteUp.add(dch.getAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getAmountNotRounded());
                accumWriteUpAddition = accumWriteUpAddition.add(dch.getAmount());
                // Only write-ups based on an external audit also enter the external-audit total.
                if (dch.getBasedOnExternalAudit()) {
                    accumWriteUpExternalAudit = accumWriteUpExternalAudit.add(dch.getAmount());
                }
            }

            //14. Wertminderung
            if (dch.getTransactionType().value() == 14) {
                // Write-downs also go into the not-rounded depreciation total.
                accumWriteDown = accumWriteDown.add(dch.getAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getAmountNotRounded());
                accumWriteDownAddition = accumWriteDownAddition.add(dch.getAmount());
                if (dch.getBasedOnExternalAudit()) {
                    accumWriteDownExternalAudit = accumWriteDownExternalAudit.add(dch.getAmount());
                }
            }

            //7. Investitionszulage
            if (dch.getTransactionType().value() == 7) {
                // Grant also goes into the not-rounded depreciation total.
                accumGrant = accumGrant.add(dch.getAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getAmountNotRounded());
                accumGrantAddition = accumGrantAddition.add(dch.getAmount());
            }

            //26. Aufwertung mit Ruecklage
            if (dch.getTransactionType().value() == 26) {
                // A revaluation adds the reserve amount both to write-ups and to acquisition
                // value, and adds the amount to acquisition value and base, so the reserve cancels
                // out of the net book value. Example: reserve 50 and amount 200 give acquisition
                // +250, write-up +50, net book value +200 and base +200.
                accumWriteUp = accumWriteUp.add(dch.getReserveAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(dch.getReserveAmount());
                accumWriteUpAddition = accumWriteUpAddition.add(dch.getReserveAmount());
                accumWriteUpExternalAudit = accumWriteUpExternalAudit.add(dch.getReserveAmount());
                accumAcquisitionValue = accumAcquisitionValue.add(dch.getReserveAmount());
                accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getReserveAmount());
                accumAcquisitionValueWriteUp = accumAcquisitionValueWriteUp.add(dch.getReserveAmount());
                accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                accumAcquisitionValueAddition = accumAcquisitionValueAddition.add(dch.getAmount());
                accumAcquisitionValueRevaluation = accumAcquisitionValueRevaluation.add(dch.getAmount());
                baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(dch.getAmount());
            }

            //18. Zinsen
            if (dch.getTransactionType().value() == TransactionEnum._TRE_INTERESTS) {
                // Interest never enters the net book value or the base.
                accumInterestValue = accumInterestValue.add(dch.getAmount());
                accumInterestValueNotRounded = accumInterestValueNotRounded.add(dch.getAmountNotRounded());
                accumInterestValueAddition = accumInterestValueAddition.add(dch.getAmount());
            }

            //19. Abgang
            if (dch.getTransactionType().value() == TransactionEnum._TRE_PARTIAL_DISPOSAL) {
                // Three ways to split a partial disposal are tried in order. First, an imported,
                // booked, not cancelled row with a stored automatic part. Second, a row determined
                // by net book value whose target does not exceed the current net book value.
                // Third, a split proportional to acquisition value, if there is one. The
                // derivation is read first on every partial disposal.
                if (dch.getDerivation().equals("Import Guide")
                        && !BigDecimalMapper.isZeroOrNull(dch.getAutomDeprValueDisposal()) && dch.getIsBooked()
                        && !dch.getIsCancelation() && !dch.getIsCanceled()) {
                    // gebuchter Import: nur die automatische Abschreibung uebernehmen
                    if (BigDecimalMapper.compareTo(dch.getAutomDeprValueDisposal(), BigDecimal.ZERO) > 0) {
                        // The stored part is made non-positive, as for imported reposts.
                        automDeprValueDisposal = dch.getAutomDeprValueDisposal().negate();
                    } else {
                        automDeprValueDisposal = dch.getAutomDeprValueDisposal();
                    }
                    manualDeprValueDisposal = ZERO;
                    automSpecDeprValueDisposal = ZERO;
                    manualSpecDeprValueDisposal = ZERO;
                    writeDownDisposal = ZERO;
                    writeUpDisposal = ZERO;
                    grantDisposal = ZERO;
                } else if (dch.getDeterminationDisposalValueType().value() == DeterminationDisposalValueEnum._DDE_NETBOOKVALUE
                        && BigDecimalMapper.compareTo(dch.getPartDisposalNetBookValue(), netBookValue) <= 0) {
                    // Aufteilung nach vorgegebenem Restbuchwert des Abgangs
                    if (dch.getPartDisposalNetBookValue() == null) {
                        // Writes ZERO onto the row itself, so the value stays there after the
                        // pass.
                        dch.setPartDisposalNetBookValue(ZERO);
                    }
                    // The depreciation leaving is the amount minus the target, split by each
                    // total's share of everything the net book value subtracts. Example:
                    // acquisition 1000, net book value 400, automatic total 600, amount -500 and
                    // target -200 give totalDeprDisposal -300, totalDepr 600, automatic share -300
                    // * 600 / 600 = -300.00, and -200 leaving.
                    totalDeprDisposal = dch.getAmount().subtract(dch.getPartDisposalNetBookValue());
                    totalDepr = accumAcquisitionValue.subtract(netBookValue);
                    if (BigDecimalMapper.compareTo(dch.getPartDisposalNetBookValue(), dch.getAmount()) != 0
                            && !BigDecimalMapper.isZeroOrNull(totalDeprDisposal)
                            && !BigDecimalMapper.isZeroOrNull(totalDepr)) {
                        automDeprValueDisposal = totalDeprDisposal
                                .multiply(accumAutomDeprValue)
                                .divide(totalDepr, 2, RoundingMode.HALF_EVEN);
                        manualDeprValueDisposal = totalDeprDisposal
                                .multiply(accumManualDeprValue)
                                .divide(totalDepr, 2, RoundingMode.HALF_EVEN);
                        automSpecDeprValueDisposal = totalDeprDisposal
                                .multiply(accumAutomSpecDeprValue)
                                .divide(totalDepr, 2, RoundingMode.HALF_EVEN);
                        manualSpecDeprValueDisposal = totalDeprDisposal
                                .multiply(accumManualSpecDeprValue)
                                .divide(totalDepr, 2, RoundingMode.HALF_EVEN);
                        writeDownDisposal = totalDeprDisposal
                                .multiply(accumWriteDown)
                                .divide(totalDepr, 2, RoundingMode.HALF_EVEN);
                        writeUpDisposal = totalDeprDisposal
                                .multiply(accumWriteUp)
                                .divide(totalDepr, 2, RoundingMode.HALF_EVEN);
                        grantDisposal = totalDeprDisposal
                                .multiply(accumGrant)
                                .divide(totalDepr, 2, RoundingMode.HALF_EVEN);
                    } else {
                        // There is no split when the target equals the amount or either total is
                        // zero.
                        automDeprValueDisposal = ZERO;
                        manualDeprValueDisposal = ZERO;
                        automSpecDeprValueDisposal = ZERO;
                        manualSpecDeprValueDisposal = ZERO;
                        writeDownDisposal = ZERO;
                        writeUpDisposal = ZERO;
                        grantDisposal = ZERO;
                    }
                } else if (accumAcquisitionValue.compareTo(ZERO) != 0) {
                    // Proportional split as for type 4 rows; with a zero acquisition value no
                    // branch runs and the earlier shares remain.
                    automDeprValueDisposal = accumAutomDeprValue
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    manualDeprValueDisposal = accumManualDeprValue
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    automSpecDeprValueDisposal = accumAutomSpecDeprValue
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    manualSpecDeprValueDisposal = accumManualSpecDeprValue
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    writeDownDisposal = accumWriteDown
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    writeUpDisposal = accumWriteUp
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                    grantDisposal = accumGrant
                            .multiply(dch.getAmount())
                            .divide(accumAcquisitionValue, 2, RoundingMode.HALF_EVEN);
                }

                // Net book value leaving: the amount minus every share, write-up included.
                netBookValueDisposal = dch.getAmount()
                        .subtract(automDeprValueDisposal)
                        .subtract(manualDeprValueDisposal)
                        .subtract(automSpecDeprValueDisposal)
                        .subtract(manualSpecDeprValueDisposal)
                        .subtract(writeDownDisposal)
                        .subtract(writeUpDisposal)
                        .subtract(grantDisposal);

                // Unlike type 4 rows, partial disposals book the amount and shares into the
                // Disposal parts.
                accumAcquisitionValue = accumAcquisitionValue.add(dch.getAmount());
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(automDeprValueDisposal);
                accumDeprValueNotRounded = accumDeprValueNotRounded.add(manualDeprValueDisposal);
                accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(automSpecDeprValueDisposal);
                accumSpecDeprValueNotRounded = accumSpecDeprValueNotRounded.add(manualSpecDeprValueDisposal);
                accumAutomDeprValue = accumAutomDeprValue.add(automDeprValueDisposal);
                accumManualDeprValue = accumManualDeprValue.add(manualDeprValueDisposal);
                accumAutomSpecDeprValue = accumAutomSpecDeprValue.add(automSpecDeprValueDisposal);
                accumManualSpecDeprValue = accumManualSpecDeprValue.add(manualSpecDeprValueDisposal);
                accumWriteDown = accumWriteDown.add(writeDownDisposal);
                accumWriteUp = accumWriteUp.add(writeUpDisposal);
                accumGrant = accumGrant.add(grantDisposal);

                accumAcquisitionValueDisposal = accumAcquisitionValueDisposal.add(dch.getAmount());

                accumAutomDeprValueDisposal = accumAutomDeprValueDisposal.add(automDeprValueDisposal);
                accumManualDeprValueDisposal = accumManualDeprValueDisposal.add(manualDeprValueDisposal);
                accumAutomSpecDeprValueDisposal = accumAutomSpecDeprValueDisposal.add(automSpecDeprValueDisposal);
                accumManualSpecDeprValueDisposal = accumManualSpecDeprValueDisposal.add(manualSpecDeprValueDisposal);
                accumWriteDownDisposal = accumWriteDownDisposal.add(writeDownDisposal);
                accumWriteUpDisposal = accumWriteUpDisposal.add(writeUpDisposal);
                accumGrantDisposal = accumGrantDisposal.add(grantDisposal);

                accumAutomDeprValueDisposalForPosting = automDeprValueDisposal;
                accumManualDeprValueDisposalForPosting = manualDeprValueDisposal;
                accumAutomSpecDeprValueDisposalForPosting = automSpecDeprValueDisposal;
                accumManualSpecDeprValueDisposalForPosting = manualSpecDeprValueDisposal;
                accumWriteDownDisposalForPosting = writeDownDisposal;
                accumWriteUpDisposalForPosting = writeUpDisposal;
                accumGrantDisposalForPosting = grantDisposal;

                // The base falls by the net book value leaving.
                baseForReducingBalanceDepreciation = baseForReducingBalanceDepreciation.add(netBookValueDisposal);
                accumQuantity = accumQuantity.subtract(BigDecimalMapper.toBigDecimalZero(dch.getQuantity()));
            }

            //20. Abgang aller kumulierten Werte
            if (dch.getTransactionType().value() == TransactionEnum._TRE_FULL_DISPOSAL) {
                // A full disposal removes everything. The Disposal parts and the for-posting
                // values get the negated totals, the totals return to zero, and the net book value
                // leaving is the negated net book value after the previous row. Example:
                // acquisition 1000 and automatic 600 give Disposal parts -1000 and -600, and -400
                // leaving.
                if (!dch.getIsCancelation()) {
                    netBookValueDisposal = netBookValue.negate();
                    accumAcquisitionValueDisposal = accumAcquisitionValueDisposal.add(accumAcquisitionValue.negate());
                    accumAutomDeprValueDisposal = accumAutomDeprValueDisposal.add(accumAutomDeprValue.negate());
                    accumManualDeprValueDisposal = accumManualDeprValueDisposal.add(accumManualDeprValue.negate());
                    accumAutomSpecDeprValueDisposal = accumAutomSpecDeprValueDisposal.add(accumAutomSpecDeprValue.negate());
                    accumManualSpecDeprValueDisposal = accumManualSpecDeprValueDisposal.add(accumManualSpecDeprValue.negate());
                    accumWriteDownDisposal = accumWriteDownDisposal.add(accumWriteDown.negate());
                    accumWriteUpDisposal = accumWriteUpDisposal.add(accumWriteUp.negate());
                    accumGrantDisposal = accumGrantDisposal.add(accumGrant.negate());

                    accumAutomDeprValueDisposalForPosting = accumAutomDeprValue.negate();
                    accumManualDeprValueDisposalForPosting = accumManualDeprValue.negate();
                    accumAutomSpecDeprValueDisposalForPosting = accumAutomSpecDeprValue.negate();
                    accumManualSpecDeprValueDisposalForPosting = accumManualSpecDeprValue.negate();
                    accumWriteDownDisposalForPosting = accumWriteDown.negate();
                    accumWriteUpDisposalForPosting = accumWriteUp.negate();
                    accumGrantDisposalForPosting = accumGrant.negate();
                    // alle bisher kumulierten Werte zuruecksetzen
                    accumAcquisitionValue = ZERO;
                    // The Addition, Repost, external-audit and interest totals are not reset here.
                    accumAutomDeprValue = ZERO;
                    accumManualDeprValue = ZERO;
                    accumAutomSpecDeprValue = ZERO;
                    accumManualSpecDeprValue = ZERO;
                    accumWriteDown = ZERO;
                    accumWriteUp = ZERO;
                    accumGrant = ZERO;
                    accumQuantity = ZERO;
                    accumDeprValueNotRounded = ZERO;
                    accumSpecDeprValueNotRounded = ZERO;
                    baseForReducingBalanceDepreciation = ZERO;
                } else {
                    // Stornobuchung: Werte von vor dem stornierten Abgang wiederherstellen
                    DepreciationCalculationHelper dchBefore = transactCache.get(i - 2);
                    // A cancelling full disposal restores the totals stored on the row two places
                    // earlier, which already carries its snapshot from this pass; that row must
                    // exist. Quantity, the not-rounded totals and the base are not restored here.
                    accumAcquisitionValue = dchBefore.getAccumAcquisitionValue();
                    accumAutomDeprValue = dchBefore.getAccumAutomDeprValue();
                    accumManualDeprValue = dchBefore.getAccumManualDeprValue();
                    accumAutomSpecDeprValue = dchBefore.getAccumAutomSpecDeprValue();
                    accumManualSpecDeprValue = dchBefore.getAccumManualSpecDeprValue();
                    accumWriteDown = dchBefore.getAccumWriteDown();
                    accumWriteUp = dchBefore.getAccumWriteUp();
                    accumGrant = dchBefore.getAccumGrant();

                    // The restored totals are added back to the Disposal parts, offsetting the
                    // earlier removal. Example: Disposal -1000 plus the restored 1000 gives 0.
                    accumAcquisitionValueDisposal = accumAcquisitionValueDisposal.add(accumAcquisitionValue);
                    accumAutomDeprValueDisposal = accumAutomDeprValueDisposal.add(accumAutomDeprValue);
                    accumManualDeprValueDisposal = accumManualDeprValueDisposal.add(accumManualDeprValue);
                    accumAutomSpecDeprValueDisposal = accumAutomSpecDeprValueDisposal.add(accumAutomSpecDeprValue);
                    accumManualSpecDeprValueDisposal = accumManualSpecDeprValueDisposal.add(accumManualSpecDeprValue);
                    accumWriteDownDisposal = accumWriteDownDisposal.add(accumWriteDown);
                    accumWriteUpDisposal = accumWriteUpDisposal.add(accumWriteUp);
                    accumGrantDisposal = accumGrantDisposal.add(accumGrant);

                    accumAutomDeprValueDisposalForPosting = accumAutomDeprValue;
                    accumManualDeprValueDisposalForPosting = accumManualDeprValue;
                    accumAutomSpecDeprValueDisposalForPosting = accumAutomSpecDeprValue;
                    accumManualSpecDeprValueDisposalForPosting = accumManualSpecDeprValue;
                    accumWriteDownDisposalForPosting = accumWriteDown;
                    accumWriteUpDisposalForPosting = accumWriteUp;
                    accumGrantDisposalForPosting = accumGrant;
                }
            }

            // Net book value after the row; it is written to the row and read by the next type 4
            // row and partial or full disposal.
            netBookValue = accumAcquisitionValue
                    .subtract(accumAutomDeprValue)
                    .subtract(accumManualDeprValue)
                    .subtract(accumAutomSpecDeprValue)
                    .subtract(accumManualSpecDeprValue)
                    .subtract(accumWriteDown)
                    .subtract(accumWriteUp)
                    .subtract(accumGrant);

            // Built from the not-rounded depreciation totals, while write-downs, write-ups and
            // grant are taken rounded.
            netBookValueNotRounded = accumAcquisitionValue
                    .subtract(accumDeprValueNotRounded)
                    .subtract(accumSpecDeprValueNotRounded)
                    .subtract(accumWriteDown)
                    .subtract(accumWriteUp)
                    .subtract(accumGrant);

            // Am Jahresende und bei den Transaktionsarten 5, 25, 3 und 6 wird die Basis auf den Restbuchwert gesetzt
            if (DateHelper.equal(dch.getFinancialYear().getValidUntil(), dch.getProcessingDate())
                    || (dch.getTransactionType().value() == TransactionEnum._TRE_PARTIAL_REPOST)
                    || (dch.getTransactionType().value() == TransactionEnum._TRE_REPOST_ADDITION)
                    || (dch.getTransactionType().value() == TransactionEnum._TRE_POST_CAPITALIZATION)
                    || (dch.getTransactionType().value() == TransactionEnum._TRE_FULL_REPOST)) {
                // This runs after the type-specific base changes and overrides them. Year end is
                // met when the processing date equals the financial year's validUntil, so every
                // row needs a financial year. Example: base 900 and net book value 600 on the
                // year's last day give base 600.
                baseForReducingBalanceDepreciation = netBookValue;
            }


            // Every row gets the totals as they stand after it. The cancelling full disposal reads
            // these snapshots back, and printVector prints them.
            dch.setNetBookValueDisposal(netBookValueDisposal);
            dch.setAccumAcquisitionValue(accumAcquisitionValue);
            dch.setAccumAcquisitionValueAddition(accumAcquisitionValueAddition);
            dch.setAccumAcquisitionValueDisposal(accumAcquisitionValueDisposal);
            dch.setAccumAcquisitionValueRepost(accumAcquisitionValueRepost);
            dch.setAccumAcquisitionValueRepostAddition(accumAcquisitionValueRepostAddition);
            dch.setAccumAcquisitionValueWriteUp(accumAcquisitionValueWriteUp);
            dch.setAccumAcquisitionValueRevaluation(accumAcquisitionValueRevaluation);
            dch.setAccumAutomDeprValue(accumAutomDeprValue);
            dch.setAccumAutomDeprValueAddition(accumAutomDeprValueAddition);
            dch.setAccumAutomDeprValueDisposal(accumAutomDeprValueDisposal);
            dch.setAccumAutomDeprValueRepost(accumAutomDeprValueRepost);
            dch.setAccumAutomDeprValueRepostAddition(accumAutomDeprValueRepostAddition);
            // Per-row disposal shares are written on every row, so each row repeats the latest
            // disposal's shares.
            dch.setAutomDeprValueDisposal(automDeprValueDisposal);
            dch.setAccumManualDeprValue(accumManualDeprValue);
            dch.setAccumManualDeprValueAddition(accumManualDeprValueAddition);
            dch.setAccumManualDeprValueDisposal(accumManualDeprValueDisposal);
            dch.setAccumManualDeprValueRepost(accumManualDeprValueRepost);
            dch.setAccumManualDeprValueRepostAddition(accumManualDeprValueRepostAddition);
            dch.setManualDeprValueDisposal(manualDeprValueDisposal);
            dch.setAccumAutomSpecDeprValue(accumAutomSpecDeprValue);
            dch.setAccumAutomSpecDeprValueAddition(accumAutomSpecDeprValueAddition);
            dch.setAccumAutomSpecDeprValueDisposal(accumAutomSpecDeprValueDisposal);
            dch.setAccumAutomSpecDeprValueRepost(accumAutomSpecDeprValueRepost);
            dch.setAccumAutomSpecDeprValueRepostAddition(accumAutomSpecDeprValueRepostAddition);
            dch.setAutomSpecDeprValueDisposal(automSpecDeprValueDisposal);
            dch.setAccumManualSpecDeprValue(accumManualSpecDeprValue);
            dch.setAccumManualSpecDeprValueAddition(accumManualSpecDeprValueAddition);
            dch.setAccumManualSpecDeprValueDisposal(accumManualSpecDeprValueDisposal);
            dch.setAccumManualSpecDeprValueRepost(accumManualSpecDeprValueRepost);
            dch.setAccumManualSpecDeprValueRepostAddition(accumManualSpecDeprValueRepostAddition);
            dch.setManualSpecDeprValueDisposal(manualSpecDeprValueDisposal);
            dch.setAccumWriteDown(accumWriteDown);
            dch.setAccumWriteDownAddition(accumWriteDownAddition);
            dch.setAccumWriteDownDisposal(accumWriteDownDisposal);
            dch.setAccumWriteDownRepost(accumWriteDownRepost);
            dch.setAccumWriteDownRepostAddition(accumWriteDownRepostAddition);
            dch.setAccumWriteDownExternalAudit(accumWriteDownExternalAudit);
            dch.setWriteDownValueDisposal(writeDownDisposal);
            dch.setAccumGrant(accumGrant);
            dch.setAccumGrantAddition(accumGrantAddition);
            dch.setAccumGrantDisposal(accumGrantDisposal);
            dch.setAccumGrantRepost(accumGrantRepost);
            dch.setAccumGrantRepostAddition(accumGrantRepostAddition);
            dch.setGrantValueDisposal(grantDisposal);
            dch.setAccumInterest(accumInterestValue);
            dch.setAccumInterestValueAddition(accumInterestValueAddition);
            dch.setAccumWriteUp(accumWriteUp);
            dch.setAccumWriteUpAddition(accumWriteUpAddition);
            dch.setAccumWriteUpDisposal(accumWriteUpDisposal);
            dch.setAccumWriteUpRepost(accumWriteUpRepost);
            dch.setAccumWriteUpRepostAddition(accumWriteUpRepostAddition);
            dch.setWriteUpValueDisposal(writeUpDisposal);
            dch.setAccumWriteUpExternalAudit(accumWriteUpExternalAudit);
            dch.setAccumQuantity(accumQuantity);
            dch.setNetBookValue(netBookValue);
            dch.setNetBookValueNotRounded(netBookValueNotRounded);
            dch.setBaseForReducingBalanceDepreciation(baseForReducingBalanceDepreciation);
            // Repost values are written on every row, as the values of the latest repost.
            dch.setAcquisitionValueRepost(acquisitionValueRepost);
            dch.setAutomDeprValueRepost(automDeprValueRepost);
            dch.setManualDeprValueRepost(manualDeprValueRepost);
            dch.setAutomSpecDeprValueRepost(automSpecDeprValueRepost);
            dch.setManualSpecDeprValueRepost(manualSpecDeprValueRepost);
            dch.setWriteDownRepost(writeDownRepost);
            dch.setWriteUpRepost(writeUpRepost);
            dch.setGrantRepost(grantRepost);

            dch.setAcquisitionValueRepostAddition(acquisitionValueRepostAddition);
            dch.setAutomDeprValueRepostAddition(automDeprValueRepostAddition);
            dch.setManualDeprValueRepostAddition(manualDeprValueRepostAddition);
            dch.setAutomSpecDeprValueRepostAddition(automSpecDeprValueRepostAddition);
            dch.setManualSpecDeprValueRepostAddition(manualSpecDeprValueRepostAddition);
            dch.setWriteDownRepostAddition(writeDownRepostAddition);
            dch.setWriteUpRepostAddition(writeUpRepostAddition);
            dch.setGrantRepostAddition(grantRepostAddition);

            // The for-posting values of the latest disposal, repeated on later rows.
            dch.setAccumAutomDeprValueDisposalForPosting(accumAutomDeprValueDisposalForPosting);
            dch.setAccumManualDeprValueDisposalForPosting(accumManualDeprValueDisposalForPosting);
            dch.setAccumAutomSpecDeprValueDisposalForPosting(accumAutomSpecDeprValueDisposalForPosting);
            dch.setAccumManualSpecDeprValueDisposalForPosting(accumManualSpecDeprValueDisposalForPosting);
            dch.setAccumWriteDownDisposalForPosting(accumWriteDownDisposalForPosting);
            dch.setAccumWriteUpDisposalForPosting(accumWriteUpDisposalForPosting);
            dch.setAccumGrantDisposalForPosting(accumGrantDisposalForPosting);


            if (dch.getTransactionType().value() == TransactionEnum._TRE_EXISTING_ADDITION) {
                // Existing additions compute residual life up to the last depreciation date,
                // passing true as the last argument of the days calculation.
                dch.setResLifeInMonth(FixedAssetArea
                        .calculateResidualLifeInMonth(dch.getUsefullLifeInMonth(),
                                dch.getDeprStartDate(),
                                dch.getLastDeprDate()));
                dch.setResLifeInDays(FixedAssetArea
                        .calculateResLifeInDays(dch.getUsefullLifeInDays(),
                                dch.getDeprStartDate(),
                                dch.getLastDeprDate(), true));
            } else if (dch.getTransactionType().value() == TransactionEnum._TRE_NEW_ADDITION) {
                // New additions start with the full useful life.
                dch.setResLifeInMonth(dch.getUsefullLifeInMonth());
                dch.setResLifeInDays(dch.getUsefullLifeInDays());
            } else {
                // All other rows compute residual life up to the processing date.
                dch.setResLifeInMonth(FixedAssetArea
                        .calculateResidualLifeInMonth(dch.getUsefullLifeInMonth(),
                                dch.getDeprStartDate(),
                                dch.getProcessingDate()));
                // The days calculation gets false for rows other than automatic, automatic
                // special, manual and manual special depreciation and interest, and true for those
                // five.
                if (dch.getTransactionType().value() != TransactionEnum._TRE_AUTOMATIC_DEPR
                        && dch.getTransactionType().value() != TransactionEnum._TRE_AUTOMATIC_SPEC_DEPR
                        && dch.getTransactionType().value() != TransactionEnum._TRE_MANUAL_DEPR
                        && dch.getTransactionType().value() != TransactionEnum._TRE_MANUAL_SPEC_DEPR
                        && dch.getTransactionType().value() != TransactionEnum._TRE_INTERESTS) {
                    dch.setResLifeInDays(FixedAssetArea
                            .calculateResLifeInDays(dch.getUsefullLifeInDays(),
                                    dch.getDeprStartDate(),
                                    dch.getProcessingDate(), false));
                } else {
                    dch.setResLifeInDays(FixedAssetArea.
                            calculateResLifeInDays(dch.getUsefullLifeInDays(),
                                    dch.getDeprStartDate(),
                                    dch.getProcessingDate(), true));
                }
            }
        }
    }

    /**
     * Orders by processing date, then transaction type value ascending, then list position, then
     * the cancel flag. Both rows need a processing date, and a transaction type when the dates are
     * equal.
     */
    @Override
    public int compareTo(DepreciationCalculationHelper verglObj) {
        int result = 0;

        result = mProcessingDate.compareTo(verglObj.mProcessingDate);
        if (result == 0) {
            // Type values give their order by subtraction. Example: type values 4 and 7 on one day
            // give -3, so the first row sorts before the second.
            result =  mTransactionType.value() - verglObj.mTransactionType.value();
            // Nachaktivierung am selben Tag immer nach den Abschreibungen einsortieren
            if ((mTransactionType == TransactionEnum.TRE_POST_CAPITALIZATION)
                    && ((verglObj.mTransactionType == TransactionEnum.TRE_AUTOMATIC_DEPR)
                    || (verglObj.mTransactionType == TransactionEnum.TRE_MANUAL_DEPR)
                    || (verglObj.mTransactionType == TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR)
                    || (verglObj.mTransactionType == TransactionEnum.TRE_MANUAL_SPEC_DEPR))) {
                // Whichever of the two rows is the post-capitalization, on the same day it sorts
                // after automatic, manual, special and manual special depreciation, whatever their
                // type values.
                result = 1;
            }
            // The mirrored case returns -1, so both directions agree and a sort sees a consistent
            // order.
            if ((verglObj.mTransactionType == TransactionEnum.TRE_POST_CAPITALIZATION)
                    && ((mTransactionType == TransactionEnum.TRE_AUTOMATIC_DEPR)
                    || (mTransactionType == TransactionEnum.TRE_MANUAL_DEPR)
                    || (mTransactionType == TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR)
                    || (mTransactionType == TransactionEnum.TRE_MANUAL_SPEC_DEPR))) {
                result = -1;
            }
        }
        if (result == 0) {
            // Falls back to the list position that createAccumulations wrote; before a first pass
            // every index is 0.
            result = this.mIndex - verglObj.mIndex;
        }
        if (result == 0) {
            // The last tie-breaker compares the text forms that BooleanMapper gives the two cancel
            // flags.
            result = BooleanMapper.toString(mIsCanceled).compareTo(BooleanMapper.toString(verglObj.mIsCanceled));
        }
        return result;
    }

    /*
    * Gibt die Transaktionen im Trace-Log aus
    */
    public static void printVector(List<DepreciationCalculationHelper> transactCache) {
        // Writes the header only when trace logging is on, and otherwise returns before any text
        // is built. Each row's financial year must be set, since its code is printed.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("-------------------------------------");
            LOGGER.trace("- printVector(Vector transactCache) -");
        }
        if (!LOGGER.isTraceEnabled()) {
            return;
        }

        for (int i = 0; i < transactCache.size(); i++) {
            DepreciationCalculationHelper dch = transactCache.get(i);
            String debugText;
            debugText = "Index i: " + i;
            debugText += "/ FinancialYear: " + dch.getFinancialYear().getCode();
            debugText += "/ ProcessingDate: " + dch.getProcessingDate();
            debugText += "/ interner Index: " + dch.getIndex();
            LOGGER.trace("   -" + debugText);

            debugText = "  ";
            debugText += "Amount not rounded: " + dch.getAmountNotRounded();
            // The label rnd prints the residual life in months.
            debugText += "  / rnd: " + dch.getResLifeInMonth();
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "TransactionType                 : " + dch.getTransactionType().value();
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "Code CalcMethod                 : " + dch.getCalcMethodCode();
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            // Amounts go through formatAmount, so a null amount prints as zero in a fixed-width
            // column.
            debugText += "mAmount                         : " + formatAmount(dch.getAmount());
            debugText += "   ";
            debugText += "mAcquisitionAmount              : " + formatAmount(dch.getAcquisitionAmount());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mDepreciationAmount             : " + formatAmount(dch.getDepreciationAmount());
            debugText += "   ";
            debugText += "mSpecDepreciationAmount         : " + formatAmount(dch.getSpecDepreciationAmount());
            debugText += "   ";
            debugText += "mInterestAmount         \t  : " + formatAmount(dch.getInterestAmount());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mGrant                          : " + formatAmount(dch.getGrant());
            debugText += "   ";
            debugText += "mSalesAmount                    : " + formatAmount(dch.getSalesAmount());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumAcquisitionValue          : " + formatAmount(dch.getAccumAcquisitionValue());
            debugText += "   ";
            debugText += "mAccumAcquisitionValueAddition  : " + formatAmount(dch.getAccumAcquisitionValueAddition());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumAcquisitionValueDisposal  : " + formatAmount(dch.getAccumAcquisitionValueDisposal());
            debugText += "   ";
            debugText += "mAccumAcquisitionValueRepost    : " + formatAmount(dch.getAccumAcquisitionValueRepost());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mNetBookValue                   : " + formatAmount(dch.getNetBookValue());
            debugText += "   ";
            debugText += "mNetBookValueNotRounded         : " + formatAmount(dch.getNetBookValueNotRounded());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mNetBookValueDisposal           : " + formatAmount(dch.getNetBookValueDisposal());
            debugText += "   ";
            debugText += "mBaseForReducingBalanceDepr     : " + formatAmount(dch.getBaseForReducingBalanceDepreciation());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumAutomDeprValue            : " + formatAmount(dch.getAccumAutomDeprValue());
            debugText += "   ";
            debugText += "mAccumAutomDeprValueAddition    : " + formatAmount(dch.getAccumAutomDeprValueAddition());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumAutomDeprValueDisposal    : " + formatAmount(dch.getAccumAutomDeprValueDisposal());
            debugText += "   ";
            debugText += "mAccumAutomDeprValueRepost      : " + formatAmount(dch.getAccumAutomDeprValueRepost());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumManualDeprValue           : " + formatAmount(dch.getAccumManualDeprValue());
            debugText += "   ";
            debugText += "mAccumManualDeprValueAddition   : " + formatAmount(dch.getAccumManualDeprValueAddition());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumManualDeprValueDisposal   : " + formatAmount(dch.getAccumManualDeprValueDisposal());
            debugText += "   ";
            debugText += "mAccumManualDeprValueRepost     : " + formatAmount(dch.getAccumManualDeprValueRepost());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumAutomSpecDeprValue        : " + formatAmount(dch.getAccumAutomSpecDeprValue());
            debugText += "   ";
            debugText += "mAccumAutomSpecDeprValueAddition: " + formatAmount(dch.getAccumAutomSpecDeprValueAddition());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumAutomSpecDeprValueDisposal: " + formatAmount(dch.getAccumAutomSpecDeprValueDisposal());
            debugText += "   ";
            debugText += "mAccumAutomSpecDeprValueRepost  : " + formatAmount(dch.getAccumAutomSpecDeprValueRepost());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumManualSpecDeprValue       : " + formatAmount(dch.getAccumManualSpecDeprValue());
            debugText += "   ";
            debugText += "mAccumManualSpecDeprValueAdd.   : " + formatAmount(dch.getAccumManualSpecDeprValueAddition());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumManualSpecDeprValueDisp.  : " + formatAmount(dch.getAccumManualSpecDeprValueDisposal());
            debugText += "   ";
            debugText += "mAccumManualSpecDeprValueRepost : " + formatAmount(dch.getAccumManualSpecDeprValueRepost());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumWriteDown                 : " + formatAmount(dch.getAccumWriteDown());
            debugText += "   ";
            debugText += "mAccumWriteDownAddition         : " + formatAmount(dch.getAccumWriteDownAddition());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumWriteDownDisposal         : " + formatAmount(dch.getAccumWriteDownDisposal());
            debugText += "   ";
            debugText += "mAccumWriteDownRepost           : " + formatAmount(dch.getAccumWriteDownRepost());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumWriteUp                   : " + formatAmount(dch.getAccumWriteUp());
            debugText += "   ";
            debugText += "mAccumWriteUpAddition           : " + formatAmount(dch.getAccumWriteUpAddition());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumWriteUpDisposal           : " + formatAmount(dch.getAccumWriteUpDisposal());
            debugText += "   ";
            debugText += "mAccumWriteUpRepost             : " + formatAmount(dch.getAccumWriteUpRepost());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumGrant                     : " + formatAmount(dch.getAccumGrant());
            debugText += "   ";
            debugText += "mAccumGrantAddition             : " + formatAmount(dch.getAccumGrantAddition());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumGrantDisposal             : " + formatAmount(dch.getAccumGrantDisposal());
            debugText += "   ";
            debugText += "mAccumGrantRepost               : " + formatAmount(dch.getAccumGrantRepost());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumIntrest                   : " + formatAmount(dch.getAccumInterest());
            LOGGER.trace("    " + debugText);

            debugText = "  ";
            debugText += "mAccumQuantity                  : " + formatAmount(dch.getAccumQuantity());
            LOGGER.trace("    " + debugText);
        }
        LOGGER.trace("-------------------------------------");
    }

    /**
     * Right-aligns an amount in 16 characters for the trace columns; null prints as zero.
     */
    private static String formatAmount(BigDecimal amount) {
        if (amount == null) {
            amount = BigDecimal.ZERO;
        }

        String spaces = "                          ";
        String strAmount = BigDecimalMapper.toString(amount);
        // Text longer than 15 characters is cut to its first 14. Example: a 17-character value
        // keeps 14 characters and gets 2 spaces.
        if (strAmount.length() > 15) {
            strAmount = strAmount.substring(0, 14);
        }

        // Pads with spaces on the left to 16 characters. Example: "1234.50" has 7 characters and
        // gets 9 spaces.
        return spaces.substring(0, 16 - strAmount.length()) + strAmount;
    }

    /**
     * the clone method (creates a copy of the DepreciationCalculationHelper object)
     */
    @Override
    public DepreciationCalculationHelper clone() {
        // Starts from the constructor, so fields not assigned below keep their constructor values,
        // and then copies fields by reference. Dates, the financial year, the plan document and
        // the analysis code array are shared with the original, while BigDecimal and String values
        // are immutable.
        DepreciationCalculationHelper result = new DepreciationCalculationHelper();
        result.mOidFATransaction = mOidFATransaction;
        result.mProcessingDate = mProcessingDate;
        result.mDocumentDate = mDocumentDate;
        result.mTransactionType = mTransactionType;
        result.mDeterminationDisposalValueEnum = mDeterminationDisposalValueEnum;
        result.mFinancialYear = mFinancialYear;
        result.mQuantity = mQuantity;
        result.mAmount = mAmount;
        result.mAmountNotRounded = mAmountNotRounded;
        result.mAcquisitionAmount = mAcquisitionAmount;
        result.mDepreciationAmount = mDepreciationAmount;
        result.mSpecDepreciationAmount = mSpecDepreciationAmount;
        result.mInterestAmount = mInterestAmount;
        result.mGrant = mGrant;
        result.mPartDisposalPercent = mPartDisposalPercent;
        result.mPartDisposalNetBookValue = mPartDisposalNetBookValue;
        result.mReserveAmount = mReserveAmount;
        result.mSalesAmount = mSalesAmount;
        result.mDeprStartDate = mDeprStartDate;
        result.mLastDeprDate = mLastDeprDate;
        result.mLastInterestCalcDate = mLastInterestCalcDate;
        result.mUsefullLifeInMonth = mUsefullLifeInMonth;
        result.mResLifeInMonth  = mResLifeInMonth;
        result.mPartUseInDays   = mPartUseInDays;
        result.mUsefullLifeInDays   = mUsefullLifeInDays;
        result.mResLifeInDays   = mResLifeInDays;
        result.mResLifeInDaysTemp   = mResLifeInDaysTemp;
        result.mAutomDeprType   = mAutomDeprType;
        result.mIsBooked        = mIsBooked;
        result.mIsCanceled      = mIsCanceled;
        result.mIsCancelation   = mIsCancelation;
        result.mIsPersistent    = mIsPersistent;
        result.mMakePersistent  = mMakePersistent;
        result.mMakeCancelation = mMakeCancelation;
        result.mBasedOnExternalAudit = mBasedOnExternalAudit;
        result.mIndex           = mIndex;
        result.mOidFixedAsset = mOidFixedAsset;
        result.mOidFixedAssetTransferFrom = mOidFixedAssetTransferFrom;
        result.mOidFixedAssetTransferTo = mOidFixedAssetTransferTo;
        result.mDerivation = mDerivation;

        result.mAcquisitionValueRepost = mAcquisitionValueRepost;
        result.mAutomDeprValueRepost = mAutomDeprValueRepost;
        result.mManualDeprValueRepost = mManualDeprValueRepost;
        result.mAutomSpecDeprValueRepost = mAutomSpecDeprValueRepost;
        result.mManualSpecDeprValueRepost = mManualSpecDeprValueRepost;

        result.mWriteDownRepost = mWriteDownRepost;
        result.mWriteUpRepost = mWriteUpRepost;
        result.mGrantRepost = mGrantRepost;

        result.mCalcMethodCode = mCalcMethodCode;
        result.mDeprPercent    = mDeprPercent;
        result.mDeprPlanIT = mDeprPlanIT;

        result.mAccumAcquisitionValue   = mAccumAcquisitionValue;
        result.mAccumAcquisitionValueAddition = mAccumAcquisitionValueAddition;
        result.mAccumAcquisitionValueDisposal = mAccumAcquisitionValueDisposal;
        result.mAccumAcquisitionValueRepost = mAccumAcquisitionValueRepost;
        result.mAccumAcquisitionValueWriteUp = mAccumAcquisitionValueWriteUp;
        result.mAccumAcquisitionValueRevaluation = mAccumAcquisitionValueRevaluation;
        result.mNetBookValue = mNetBookValue;
        result.mNetBookValueNotRounded = mNetBookValueNotRounded;
        result.mNetBookValueDisposal = mNetBookValueDisposal;
        result.mBaseForReducingBalanceDepreciation = mBaseForReducingBalanceDepreciation;
        result.mAccumAutomDeprValue = mAccumAutomDeprValue;
        result.mAccumAutomDeprValueAddition = mAccumAutomDeprValueAddition;
        result.mAccumAutomDeprValueDisposal = mAccumAutomDeprValueDisposal;
        result.mAccumAutomDeprValueRepost = mAccumAutomDeprValueRepost;
        result.mAccumManualDeprValue = mAccumManualDeprValue;
        result.mAccumManualDeprValueAddition = mAccumManualDeprValueAddition;
        result.mAccumManualDeprValueDisposal = mAccumManualDeprValueDisposal;
        result.mAccumManualDeprValueRepost = mAccumManualDeprValueRepost;
        result.mAccumAutomSpecDeprValue = mAccumAutomSpecDeprValue;
        result.mAccumAutomSpecDeprValueAddition = mAccumAutomSpecDeprValueAddition;
        result.mAccumAutomSpecDeprValueDisposal = mAccumAutomSpecDeprValueDisposal;
        result.mAccumAutomSpecDeprValueRepost = mAccumAutomSpecDeprValueRepost;
        result.mAccumManualSpecDeprValue = mAccumManualSpecDeprValue;
        result.mAccumManualSpecDeprValueAddition = mAccumManualSpecDeprValueAddition;
        result.mAccumManualSpecDeprValueDisposal = mAccumManualSpecDeprValueDisposal;
        result.mAccumManualSpecDeprValueRepost = mAccumManualSpecDeprValueRepost;
        result.mAccumWriteDown = mAccumWriteDown;
        result.mAccumWriteDownAddition = mAccumWriteDownAddition;
        result.mAccumWriteDownDisposal = mAccumWriteDownDisposal;
        result.mAccumWriteDownRepost = mAccumWriteDownRepost;
        result.mAccumWriteDownExternalAudit = mAccumWriteDownExternalAudit;

        result.mAccumWriteUp = mAccumWriteUp;
        result.mAccumWriteUpAddition = mAccumWriteUpAddition;
        result.mAccumWriteUpDisposal = mAccumWriteUpDisposal;
        result.mAccumWriteUpRepost = mAccumWriteUpRepost;
        result.mAccumWriteUpExternalAudit = mAccumWriteUpExternalAudit;

        result.mAccumAutomDeprValueDisposalForPosting = mAccumAutomDeprValueDisposalForPosting;
        result.mAccumManualDeprValueDisposalForPosting = mAccumManualDeprValueDisposalForPosting;
        result.mAccumAutomSpecDeprValueDisposalForPosting = mAccumAutomSpecDeprValueDisposalForPosting;
        result.mAccumManualSpecDeprValueDisposalForPosting = mAccumManualSpecDeprValueDisposalForPosting;
        result.mAccumWriteDownDisposalForPosting = mAccumWriteDownDisposalForPosting;
        result.mAccumWriteUpDisposalForPosting = mAccumWriteUpDisposalForPosting;
        result.mAccumGrantDisposalForPosting = mAccumGrantDisposalForPosting;

        result.mAutomDeprValueDisposal = mAutomDeprValueDisposal;
        result.mManualDeprValueDisposal = mManualDeprValueDisposal;
        result.mAutomSpecDeprValueDisposal = mAutomSpecDeprValueDisposal;
        result.mManualSpecDeprValueDisposal = mManualSpecDeprValueDisposal;
        result.mGrantValueDisposal = mGrantValueDisposal;
        result.mWriteUpValueDisposal= mWriteUpValueDisposal;
        result.mWriteDownValueDisposal= mWriteDownValueDisposal;
        result.mAccumInterestValue = mAccumInterestValue;
        result.mAccumInterestValueAddition = mAccumInterestValueAddition;
        result.mAccumGrant = mAccumGrant;
        result.mAccumGrantAddition = mAccumGrantAddition;
        result.mAccumGrantDisposal = mAccumGrantDisposal;
        result.mAccumGrantRepost = mAccumGrantRepost;
        result.mAccumQuantity   = mAccumQuantity;
        // Shares the array, so changing an entry changes it on both rows.
        result.mAnalcodes = mAnalcodes;

        result.mAcquisitionValueRepostAddition = mAcquisitionValueRepostAddition;
        result.mAutomDeprValueRepostAddition = mAutomDeprValueRepostAddition;
        result.mManualDeprValueRepostAddition = mManualDeprValueRepostAddition;
        result.mAutomSpecDeprValueRepostAddition = mAutomSpecDeprValueRepostAddition;
        result.mManualSpecDeprValueRepostAddition = mManualSpecDeprValueRepostAddition;
        result.mWriteDownRepostAddition = mWriteDownRepostAddition;
        result.mWriteUpRepostAddition = mWriteUpRepostAddition;
        result.mGrantRepostAddition = mGrantRepostAddition;

        result.mAccumAcquisitionValueRepostAddition = mAccumAcquisitionValueRepostAddition;
        result.mAccumAutomDeprValueRepostAddition = mAccumAutomDeprValueRepostAddition;
        result.mAccumManualDeprValueRepostAddition = mAccumManualDeprValueRepostAddition;
        result.mAccumAutomSpecDeprValueRepostAddition = mAccumAutomSpecDeprValueRepostAddition;
        result.mAccumManualSpecDeprValueRepostAddition = mAccumManualSpecDeprValueRepostAddition;
        result.mAccumWriteDownRepostAddition = mAccumWriteDownRepostAddition;
        result.mAccumWriteUpRepostAddition = mAccumWriteUpRepostAddition;
        result.mAccumGrantRepostAddition = mAccumGrantRepostAddition;


        result.mWithDisposalDepr = mWithDisposalDepr;
        result.mNoDeprCorrection = mNoDeprCorrection;
        result.mFullDisposalDeprUntilEnum = mFullDisposalDeprUntilEnum;
        result.mNote = mNote;

        return result;
    }
}
