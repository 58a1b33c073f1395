package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.assetaccounting.accountingtransaction.TransactionTypeEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;
import com.dravodor.assetaccounting.fixedasset.CreditNoteProcessingTimeEnum;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.IncreaseLifeEnum;
import com.dravodor.assetaccounting.fixedasset.ReserveCreationEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Mutable carrier for one fixed asset transaction and the values that travel with it. The
 * accessors only store and return. Nothing here validates, converts or links one field to another,
 * so every consistency rule between fields is up to the callers. Unset object fields read as null,
 * unset numbers as 0 and unset flags as false. equals and hashCode are not overridden, so two
 * instances are equal only when they are the same object, and a hash set keeps both of two
 * instances holding identical data. No accessor synchronizes, so an instance filled on one thread
 * needs external ordering before another thread reads it.
 */
public class FixedAssetTransactionData {

	/**
	 * Three unrelated type fields sit side by side: transactionType (TransactionEnum),
	 * transactionTypeAcc (TransactionTypeEnum) and nlTransactionTypeAcc (TransactionType). Setting
	 * one never sets or checks the others.
	 */
	private TransactionEnum transactionType;
	/**
	 * Primitive, so an unset value reads as 0 and cannot be told apart from a real 0. It is
	 * separate from sequenceNumber, which is a String.
	 */
	private long transactionSeqNumber;
	/**
	 * fixedAsset, fixedAssetTransferFrom and fixedAssetTransferTo hold FixedAssetData.
	 * assetGroupOld and assetGroupNew hold FixedAsset, and mCorrespondingTransaction holds a
	 * FixedAssetTransaction. These types are not interchangeable across the fields.
	 */
	private FixedAssetData fixedAsset;
	private DepreciationArea deprArea;
	/**
	 * java.util.Date is mutable, and every Date field here keeps the instance it was given.
	 * Calling setTime on that instance later also moves the date held by this object. This applies
	 * to documentDate, transactionDate, lastDeprDate and commissioningDate as well.
	 */
	private Date processingDate;
	private Date documentDate;
	private Date transactionDate;
	private String referenceNumber;
	private String sequenceNumber;
	private String orderNumber;
	private NLAccountCompanySetting nominalAccount;
	private String postingText;
	/**
	 * Kept as text, while accumulatedQuantity is a BigDecimal. Nothing here parses one into the
	 * other, so any number format rules belong to the callers.
	 */
	private String quantity;
	private QuantityUnit quantityUnit;
	private PersonalAccount supplierAccount;
	private FAFinancialYear financialYear;
	/**
	 * BigDecimal fields start as null, not zero. Arithmetic on an amount that was never set throws
	 * a NullPointerException, so callers must supply a default first. BigDecimal is immutable, so
	 * one instance shared across fields or objects cannot have its value changed through any of
	 * them.
	 */
	private BigDecimal amount;
	private BigDecimal depreciationAmount;
	private BigDecimal specDepreciationAmount;
	private BigDecimal grant;
	/**
	 * No range or scale is enforced. The value is kept exactly as passed, so writer and reader
	 * must agree on how the percentage is expressed.
	 */
	private BigDecimal partDisposalPercent;
	private BigDecimal reserveAmount;
	private BigDecimal salesAmount;
	/**
	 * A short holds at most 32767 months. A caller narrowing an int wraps silently, so (short)
	 * 40000 is stored as -25536. No check here rejects zero or negative values.
	 */
	private short increasePeriodInMonth;
	private CalcMethod depreciationMethod;
	private String note;
	/**
	 * Held by reference. The setter keeps the caller's array and the getter returns that same
	 * array. Writing to its elements later, from either side, changes what this object holds. A
	 * null array and an empty array are both kept exactly as given.
	 */
	private String[] analcodes;
	/**
	 * Under JavaBeans naming, isBooked/setBooked expose a property named booked, not isBooked.
	 * Likewise isCanceled, isCancelation and isQuantityFor_ToFixedAsset expose canceled,
	 * cancelation and quantityFor_ToFixedAsset. isCanceled and isCancelation are two separate
	 * flags, and setting one leaves the other as it was.
	 */
	private boolean isBooked;
	private boolean isCanceled;
	private boolean isCancelation;
	private boolean isQuantityFor_ToFixedAsset;
	/**
	 * Same by-reference rule as analcodes. The getter returns the held array, not a copy, so
	 * replacing an element through the returned array replaces it here too.
	 */
	private FATransactionAmount[] currencyAmounts;
	private ReserveCreationEnum reserveCreationType;
	private DeterminationDisposalValueEnum determinationDisposalValueType;
	private BigDecimal accumulatedAcquisitionAmount;
	private BigDecimal accumulatedDepreciationAmount;
	private BigDecimal accumulatedSpecDepreciationAmount;
	private BigDecimal accumulatedGrant;
	private BigDecimal accumulatedInterest;
	private BigDecimal netBookValue;
	private BigDecimal accumulatedQuantity;
	private BigDecimal partDisposAccumDeprecAmount;
	private BigDecimal partDisposAccumSpecDeprecAmount;
	private BigDecimal partDisposAccumGrant;
	/**
	 * partDisposNetBookValue and partDisposalNetBookValue are two separate fields with separate
	 * accessors. Setting one leaves the other untouched, so a reader must use the same one the
	 * writer filled.
	 */
	private BigDecimal partDisposNetBookValue;
	private FixedAssetData fixedAssetTransferFrom;
	private FixedAssetData fixedAssetTransferTo;
	private String derivation;
	private Date lastDeprDate;
	private BigDecimal netBookValueBeginFY;
	/**
	 * accumDepr is independent of accumulatedDepreciationAmount, and accumSpecDepr of
	 * accumulatedSpecDepreciationAmount. Nothing copies values between these pairs, and each has
	 * its own cancel counterpart.
	 */
	private BigDecimal accumDepr;
	private BigDecimal accumDeprCancel;
	private BigDecimal accumSpecDepr;
	private BigDecimal accumSpecDeprCancel;
	private BigDecimal incomeOrExpense;
	private BigDecimal incomeOrExpenseCancel;
	private BigDecimal amountNotUsedDeprIT;
	private AutomaticDepreciationTypeEnum automDeprType;
	/**
	 * Each Old field and its New counterpart below are set independently. Nothing requires both
	 * sides to be filled or checks that they differ.
	 */
	private NLAccountCompanySetting assetAccountOld;
	/**
	 * Distinct from partDisposNetBookValue; neither accessor pair reads or writes the other field.
	 */
	private BigDecimal partDisposalNetBookValue;
	private boolean basedOnExternalAudit;
	private IncreaseLifeEnum increaseLifeType;
	private Date commissioningDate;
	private FixedAsset assetGroupOld;
	private FixedAsset assetGroupNew;
	private NLAccountCompanySetting accValuationDeprOld;
	private NLAccountCompanySetting accValuationDeprNew;
	private AccountGroup accountGroupOld;
	private AccountGroup accountGroupNew;
	private CostCentreBase costCentreOld;
	private CostCentreBase costCentreNew;
	private Falocation locationOld;
	private Falocation locationNew;
	private CreditNoteProcessingTimeEnum creditNoteProcessingTimeType;
	/**
	 * Stored as given, with no format check, like oidCompany.
	 */
	private String oidFATransactionFromAccounting;
	private TransactionTypeEnum transactionTypeAcc;
	private TransactionType nlTransactionTypeAcc;
	private String barcodeNumber;
	private String oidCompany;
	private boolean withDisposalDepr;
	/**
	 * Full and partial disposal use different types, FullDisposDeprecUntilEnum here and
	 * DepreciationFromUntilEnum for partialDisposDeprecUntil, so a value of one cannot be stored
	 * in the other.
	 */
	private FullDisposDeprecUntilEnum fullDisposDeprecUntil;
	private boolean showAsAddition;
	/**
	 * changeAssetNumber, newAssetNumber and oldAssetNumber are not tied together here. Setting the
	 * flag neither requires nor fills either number.
	 */
	private boolean changeAssetNumber;
	private String newAssetNumber;
	private String oldAssetNumber;
	private DepreciationFromUntilEnum partialDisposDeprecUntil;
	private boolean postTransaction;
	private String summarizedPostingText;
	/**
	 * lifeInMonth and resLifeInMonth are independent ints. Nothing keeps resLifeInMonth at or
	 * below lifeInMonth, and both read 0 when never set.
	 */
	private int lifeInMonth;
	private int resLifeInMonth;
	/**
	 * Fields with the m prefix are reached through accessors without it, such as
	 * getCorrespondingTransaction. Property names derived from the accessors therefore carry no
	 * prefix.
	 */
	private FixedAssetTransaction mCorrespondingTransaction;
	/**
	 * mDepResValueNew and mDepResValueOld are stored independently. Nothing compares them or
	 * derives one from the other.
	 */
	private BigDecimal mDepResValueNew;
	private BigDecimal mDepResValueOld;
	/**
	 * Kept apart from depreciationMethod; setting one never changes the other.
	 */
	private CalcMethod mDepreciationMethodOld;
	private boolean mCreatedByTransfer;

	/**
	 * Gets the value of the transactionType property.
	 * 
	 * @return possible object is {@link TransactionEnum }
	 * 
	 */
	public TransactionEnum getTransactionType() {
		return transactionType;
	}

	/**
	 * Sets the value of the transactionType property.
	 * 
	 * @param value
	 *            allowed object is {@link TransactionEnum }
	 * 
	 */
	public void setTransactionType(TransactionEnum value) {
		this.transactionType = value;
	}

	/**
	 * Gets the value of the transactionSeqNumber property.
	 * 
	 */
	public long getTransactionSeqNumber() {
		return transactionSeqNumber;
	}

	/**
	 * Sets the value of the transactionSeqNumber property.
	 * 
	 */
	public void setTransactionSeqNumber(long value) {
		this.transactionSeqNumber = value;
	}

	/**
	 * Gets the value of the fixedAsset property.
	 * 
	 * @return possible object is {@link FixedAssetData }
	 * 
	 */
	public FixedAssetData getFixedAsset() {
		return fixedAsset;
	}

	/**
	 * Sets the value of the fixedAsset property.
	 * 
	 * @param value
	 *            allowed object is {@link FixedAssetData }
	 * 
	 */
	public void setFixedAsset(FixedAssetData value) {
		this.fixedAsset = value;
	}

	/**
	 * Gets the value of the deprArea property.
	 * 
	 * @return possible object is {@link DepreciationArea }
	 * 
	 */
	public DepreciationArea getDeprArea() {
		return deprArea;
	}

	/**
	 * Sets the value of the deprArea property.
	 * 
	 * @param value
	 *            allowed object is {@link DepreciationArea }
	 * 
	 */
	public void setDeprArea(DepreciationArea value) {
		this.deprArea = value;
	}

	/**
	 * Gets the value of the processingDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getProcessingDate() {
		return processingDate;
	}

	/**
	 * Sets the value of the processingDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setProcessingDate(Date value) {
		// Stores the caller's Date instance, not a copy of its time value.
		this.processingDate = value;
	}

	/**
	 * Gets the value of the documentDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getDocumentDate() {
		return documentDate;
	}

	/**
	 * Sets the value of the documentDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setDocumentDate(Date value) {
		this.documentDate = value;
	}

	/**
	 * Gets the value of the transactionDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getTransactionDate() {
		return transactionDate;
	}

	/**
	 * Sets the value of the transactionDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setTransactionDate(Date value) {
		this.transactionDate = value;
	}

	/**
	 * Gets the value of the referenceNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReferenceNumber() {
		return referenceNumber;
	}

	/**
	 * Sets the value of the referenceNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReferenceNumber(String value) {
		this.referenceNumber = value;
	}

	/**
	 * Gets the value of the sequenceNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSequenceNumber() {
		return sequenceNumber;
	}

	/**
	 * Sets the value of the sequenceNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSequenceNumber(String value) {
		this.sequenceNumber = value;
	}

	/**
	 * Gets the value of the orderNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * Sets the value of the orderNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOrderNumber(String value) {
		this.orderNumber = value;
	}

	/**
	 * Gets the value of the nominalAccount property.
	 * 
	 * @return possible object is {@link NLAccountCompanySetting }
	 * 
	 */
	public NLAccountCompanySetting getNominalAccount() {
		return nominalAccount;
	}

	/**
	 * Sets the value of the nominalAccount property.
	 * 
	 * @param value
	 *            allowed object is {@link NLAccountCompanySetting }
	 * 
	 */
	public void setNominalAccount(NLAccountCompanySetting value) {
		this.nominalAccount = value;
	}

	/**
	 * Gets the value of the postingText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPostingText() {
		return postingText;
	}

	/**
	 * Sets the value of the postingText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPostingText(String value) {
		this.postingText = value;
	}

	/**
	 * Gets the value of the summarizedPostingText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSummarizedPostingText() {
		return summarizedPostingText;
	}

	/**
	 * Sets the value of the summarizedPostingText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSummarizedPostingText(String value) {
		this.summarizedPostingText = value;
	}

	/**
	 * Gets the value of the quantity property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getQuantity() {
		return quantity;
	}

	/**
	 * Sets the value of the quantity property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setQuantity(String value) {
		this.quantity = value;
	}

	/**
	 * Gets the value of the quantityUnit property.
	 * 
	 * @return possible object is {@link QuantityUnit }
	 * 
	 */
	public QuantityUnit getQuantityUnit() {
		return quantityUnit;
	}

	/**
	 * Sets the value of the quantityUnit property.
	 * 
	 * @param value
	 *            allowed object is {@link QuantityUnit }
	 * 
	 */
	public void setQuantityUnit(QuantityUnit value) {
		this.quantityUnit = value;
	}

	/**
	 * Gets the value of the supplierAccount property.
	 * 
	 * @return possible object is {@link PersonalAccount }
	 * 
	 */
	public PersonalAccount getSupplierAccount() {
		return supplierAccount;
	}

	/**
	 * Sets the value of the supplierAccount property.
	 * 
	 * @param value
	 *            allowed object is {@link PersonalAccount }
	 * 
	 */
	public void setSupplierAccount(PersonalAccount value) {
		this.supplierAccount = value;
	}

	/**
	 * Gets the value of the financialYear property.
	 * 
	 * @return possible object is {@link FAFinancialYear }
	 * 
	 */
	public FAFinancialYear getFinancialYear() {
		return financialYear;
	}

	/**
	 * Sets the value of the financialYear property.
	 * 
	 * @param value
	 *            allowed object is {@link FAFinancialYear }
	 * 
	 */
	public void setFinancialYear(FAFinancialYear value) {
		this.financialYear = value;
	}

	/**
	 * Gets the value of the amount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAmount(BigDecimal value) {
		this.amount = value;
	}

	/**
	 * Gets the value of the depreciationAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getDepreciationAmount() {
		return depreciationAmount;
	}

	/**
	 * Sets the value of the depreciationAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setDepreciationAmount(BigDecimal value) {
		this.depreciationAmount = value;
	}

	/**
	 * Gets the value of the specDepreciationAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getSpecDepreciationAmount() {
		return specDepreciationAmount;
	}

	/**
	 * Sets the value of the specDepreciationAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setSpecDepreciationAmount(BigDecimal value) {
		this.specDepreciationAmount = value;
	}

	/**
	 * Gets the value of the grant property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getGrant() {
		return grant;
	}

	/**
	 * Sets the value of the grant property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setGrant(BigDecimal value) {
		this.grant = value;
	}

	/**
	 * Gets the value of the partDisposalPercent property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPartDisposalPercent() {
		return partDisposalPercent;
	}

	/**
	 * Sets the value of the partDisposalPercent property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPartDisposalPercent(BigDecimal value) {
		this.partDisposalPercent = value;
	}

	/**
	 * Gets the value of the reserveAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getReserveAmount() {
		return reserveAmount;
	}

	/**
	 * Sets the value of the reserveAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setReserveAmount(BigDecimal value) {
		this.reserveAmount = value;
	}

	/**
	 * Gets the value of the salesAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getSalesAmount() {
		return salesAmount;
	}

	/**
	 * Sets the value of the salesAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setSalesAmount(BigDecimal value) {
		this.salesAmount = value;
	}

	/**
	 * Gets the value of the increasePeriodInMonth property.
	 * 
	 */
	public short getIncreasePeriodInMonth() {
		return increasePeriodInMonth;
	}

	/**
	 * Sets the value of the increasePeriodInMonth property.
	 * 
	 */
	public void setIncreasePeriodInMonth(short value) {
		// Stores the value unchecked, including zero and negative periods.
		this.increasePeriodInMonth = value;
	}

	/**
	 * Gets the value of the depreciationMethod property.
	 * 
	 * @return possible object is {@link CalcMethod }
	 * 
	 */
	public CalcMethod getDepreciationMethod() {
		return depreciationMethod;
	}

	/**
	 * Sets the value of the depreciationMethod property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcMethod }
	 * 
	 */
	public void setDepreciationMethod(CalcMethod value) {
		this.depreciationMethod = value;
	}

	/**
	 * Gets the value of the note property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNote() {
		return note;
	}

	/**
	 * Sets the value of the note property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNote(String value) {
		this.note = value;
	}

	/**
	 * Gets the value of the analcodes property.
	 * 
	 * @return possible object is {@link String[] }
	 * 
	 */
	public String[] getAnalcodes() {
		return this.analcodes;
	}

	/**
	 * Sets the value of the analcodes property.
	 * 
	 * @param value
	 *            allowed object is {@link String[] }
	 * 
	 */
	public void setAnalcodes(String[] value) {
		// Keeps the passed array itself. A caller that reuses its array for another transaction
		// also changes this one.
		this.analcodes = value;
	}

	/**
	 * Gets the value of the isBooked property.
	 * 
	 */
	public boolean isBooked() {
		return isBooked;
	}

	/**
	 * Sets the value of the isBooked property.
	 * 
	 */
	public void setBooked(boolean value) {
		this.isBooked = value;
	}

	/**
	 * Gets the value of the isCanceled property.
	 * 
	 */
	public boolean isCanceled() {
		return isCanceled;
	}

	/**
	 * Sets the value of the isCanceled property.
	 * 
	 */
	public void setCanceled(boolean value) {
		this.isCanceled = value;
	}

	/**
	 * Gets the value of the isCancelation property.
	 * 
	 */
	public boolean isCancelation() {
		return isCancelation;
	}

	/**
	 * Sets the value of the isCancelation property.
	 * 
	 */
	public void setCancelation(boolean value) {
		this.isCancelation = value;
	}

	/**
	 * Gets the value of the isQuantityFor_ToFixedAsset property.
	 * 
	 */
	public boolean isQuantityFor_ToFixedAsset() {
		return isQuantityFor_ToFixedAsset;
	}

	/**
	 * Sets the value of the isQuantityFor_ToFixedAsset property.
	 * 
	 */
	public void setQuantityFor_ToFixedAsset(boolean value) {
		this.isQuantityFor_ToFixedAsset = value;
	}

	/**
	 * Gets the value of the currencyAmounts property.
	 * 
	 * @return possible object is {@link FATransactionAmount[] }
	 * 
	 */
	public FATransactionAmount[] getCurrencyAmounts() {
		return this.currencyAmounts;
	}

	/**
	 * Sets the value of the currencyAmounts property.
	 * 
	 * @param value
	 *            allowed object is {@link FATransactionAmount[] }
	 * 
	 */
	public void setCurrencyAmounts(FATransactionAmount[] value) {
		// Keeps the passed array itself. Later writes by the caller to its elements show up here.
		this.currencyAmounts = value;
	}

	/**
	 * Gets the value of the reserveCreationType property.
	 * 
	 * @return possible object is {@link ReserveCreationEnum }
	 * 
	 */
	public ReserveCreationEnum getReserveCreationType() {
		return reserveCreationType;
	}

	/**
	 * Sets the value of the reserveCreationType property.
	 * 
	 * @param value
	 *            allowed object is {@link ReserveCreationEnum }
	 * 
	 */
	public void setReserveCreationType(ReserveCreationEnum value) {
		this.reserveCreationType = value;
	}

	/**
	 * Gets the value of the determinationDisposalValueType property.
	 * 
	 * @return possible object is {@link DeterminationDisposalValueEnum }
	 * 
	 */
	public DeterminationDisposalValueEnum getDeterminationDisposalValueType() {
		return determinationDisposalValueType;
	}

	/**
	 * Sets the value of the determinationDisposalValueType property.
	 * 
	 * @param value
	 *            allowed object is {@link DeterminationDisposalValueEnum }
	 * 
	 */
	public void setDeterminationDisposalValueType(DeterminationDisposalValueEnum value) {
		this.determinationDisposalValueType = value;
	}

	/**
	 * Gets the value of the accumulatedAcquisitionAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumulatedAcquisitionAmount() {
		return accumulatedAcquisitionAmount;
	}

	/**
	 * Sets the value of the accumulatedAcquisitionAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumulatedAcquisitionAmount(BigDecimal value) {
		this.accumulatedAcquisitionAmount = value;
	}

	/**
	 * Gets the value of the accumulatedDepreciationAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumulatedDepreciationAmount() {
		return accumulatedDepreciationAmount;
	}

	/**
	 * Sets the value of the accumulatedDepreciationAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumulatedDepreciationAmount(BigDecimal value) {
		this.accumulatedDepreciationAmount = value;
	}

	/**
	 * Gets the value of the accumulatedSpecDepreciationAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumulatedSpecDepreciationAmount() {
		return accumulatedSpecDepreciationAmount;
	}

	/**
	 * Sets the value of the accumulatedSpecDepreciationAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumulatedSpecDepreciationAmount(BigDecimal value) {
		this.accumulatedSpecDepreciationAmount = value;
	}

	/**
	 * Gets the value of the accumulatedGrant property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumulatedGrant() {
		return accumulatedGrant;
	}

	/**
	 * Sets the value of the accumulatedGrant property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumulatedGrant(BigDecimal value) {
		this.accumulatedGrant = value;
	}

	/**
	 * Plain accessor for accumulatedInterest; the value may be null when never set.
	 */
	public BigDecimal getAccumulatedInterest() {
		return accumulatedInterest;
	}

	public void setAccumulatedInterest(BigDecimal accumulatedInterest) {
		this.accumulatedInterest = accumulatedInterest;
	}

	/**
	 * Gets the value of the netBookValue property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getNetBookValue() {
		return netBookValue;
	}

	/**
	 * Sets the value of the netBookValue property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setNetBookValue(BigDecimal value) {
		this.netBookValue = value;
	}

	/**
	 * Gets the value of the accumulatedQuantity property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumulatedQuantity() {
		return accumulatedQuantity;
	}

	/**
	 * Sets the value of the accumulatedQuantity property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumulatedQuantity(BigDecimal value) {
		this.accumulatedQuantity = value;
	}

	/**
	 * Gets the value of the partDisposAccumDeprecAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPartDisposAccumDeprecAmount() {
		return partDisposAccumDeprecAmount;
	}

	/**
	 * Sets the value of the partDisposAccumDeprecAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPartDisposAccumDeprecAmount(BigDecimal value) {
		this.partDisposAccumDeprecAmount = value;
	}

	/**
	 * Gets the value of the partDisposAccumSpecDeprecAmount property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPartDisposAccumSpecDeprecAmount() {
		return partDisposAccumSpecDeprecAmount;
	}

	/**
	 * Sets the value of the partDisposAccumSpecDeprecAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPartDisposAccumSpecDeprecAmount(BigDecimal value) {
		this.partDisposAccumSpecDeprecAmount = value;
	}

	/**
	 * Gets the value of the partDisposAccumGrant property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPartDisposAccumGrant() {
		return partDisposAccumGrant;
	}

	/**
	 * Sets the value of the partDisposAccumGrant property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPartDisposAccumGrant(BigDecimal value) {
		this.partDisposAccumGrant = value;
	}

	/**
	 * Gets the value of the partDisposNetBookValue property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPartDisposNetBookValue() {
		return partDisposNetBookValue;
	}

	/**
	 * Sets the value of the partDisposNetBookValue property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPartDisposNetBookValue(BigDecimal value) {
		this.partDisposNetBookValue = value;
	}

	/**
	 * Gets the value of the fixedAssetTransferFrom property.
	 * 
	 * @return possible object is {@link FixedAssetData }
	 * 
	 */
	public FixedAssetData getFixedAssetTransferFrom() {
		return fixedAssetTransferFrom;
	}

	/**
	 * Sets the value of the fixedAssetTransferFrom property.
	 * 
	 * @param value
	 *            allowed object is {@link FixedAssetData }
	 * 
	 */
	public void setFixedAssetTransferFrom(FixedAssetData value) {
		this.fixedAssetTransferFrom = value;
	}

	/**
	 * Gets the value of the fixedAssetTransferTo property.
	 * 
	 * @return possible object is {@link FixedAssetData }
	 * 
	 */
	public FixedAssetData getFixedAssetTransferTo() {
		return fixedAssetTransferTo;
	}

	/**
	 * Sets the value of the fixedAssetTransferTo property.
	 * 
	 * @param value
	 *            allowed object is {@link FixedAssetData }
	 * 
	 */
	public void setFixedAssetTransferTo(FixedAssetData value) {
		this.fixedAssetTransferTo = value;
	}

	/**
	 * Gets the value of the derivation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDerivation() {
		return derivation;
	}

	/**
	 * Sets the value of the derivation property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDerivation(String value) {
		this.derivation = value;
	}

	/**
	 * Gets the value of the lastDeprDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getLastDeprDate() {
		return lastDeprDate;
	}

	/**
	 * Sets the value of the lastDeprDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setLastDeprDate(Date value) {
		this.lastDeprDate = value;
	}

	/**
	 * Gets the value of the netBookValueBeginFY property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getNetBookValueBeginFY() {
		return netBookValueBeginFY;
	}

	/**
	 * Sets the value of the netBookValueBeginFY property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setNetBookValueBeginFY(BigDecimal value) {
		this.netBookValueBeginFY = value;
	}

	/**
	 * Gets the value of the accumDepr property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumDepr() {
		return accumDepr;
	}

	/**
	 * Sets the value of the accumDepr property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumDepr(BigDecimal value) {
		this.accumDepr = value;
	}

	/**
	 * Gets the value of the accumDeprCancel property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumDeprCancel() {
		return accumDeprCancel;
	}

	/**
	 * Sets the value of the accumDeprCancel property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumDeprCancel(BigDecimal value) {
		this.accumDeprCancel = value;
	}

	/**
	 * Gets the value of the accumSpecDepr property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumSpecDepr() {
		return accumSpecDepr;
	}

	/**
	 * Sets the value of the accumSpecDepr property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumSpecDepr(BigDecimal value) {
		this.accumSpecDepr = value;
	}

	/**
	 * Gets the value of the accumSpecDeprCancel property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAccumSpecDeprCancel() {
		return accumSpecDeprCancel;
	}

	/**
	 * Sets the value of the accumSpecDeprCancel property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAccumSpecDeprCancel(BigDecimal value) {
		this.accumSpecDeprCancel = value;
	}

	/**
	 * Gets the value of the incomeOrExpense property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getIncomeOrExpense() {
		return incomeOrExpense;
	}

	/**
	 * Sets the value of the incomeOrExpense property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setIncomeOrExpense(BigDecimal value) {
		this.incomeOrExpense = value;
	}

	/**
	 * Gets the value of the incomeOrExpenseCancel property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getIncomeOrExpenseCancel() {
		return incomeOrExpenseCancel;
	}

	/**
	 * Sets the value of the incomeOrExpenseCancel property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setIncomeOrExpenseCancel(BigDecimal value) {
		this.incomeOrExpenseCancel = value;
	}

	/**
	 * Gets the value of the amountNotUsedDeprIT property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAmountNotUsedDeprIT() {
		return amountNotUsedDeprIT;
	}

	/**
	 * Sets the value of the amountNotUsedDeprIT property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAmountNotUsedDeprIT(BigDecimal value) {
		this.amountNotUsedDeprIT = value;
	}

	/**
	 * Gets the value of the automDeprType property.
	 * 
	 * @return possible object is {@link AutomaticDepreciationTypeEnum }
	 * 
	 */
	public AutomaticDepreciationTypeEnum getAutomDeprType() {
		return automDeprType;
	}

	/**
	 * Sets the value of the automDeprType property.
	 * 
	 * @param value
	 *            allowed object is {@link AutomaticDepreciationTypeEnum }
	 * 
	 */
	public void setAutomDeprType(AutomaticDepreciationTypeEnum value) {
		this.automDeprType = value;
	}

	/**
	 * Gets the value of the assetAccountOld property.
	 * 
	 * @return possible object is {@link NLAccountCompanySetting }
	 * 
	 */
	public NLAccountCompanySetting getAssetAccountOld() {
		return assetAccountOld;
	}

	/**
	 * Sets the value of the assetAccountOld property.
	 * 
	 * @param value
	 *            allowed object is {@link NLAccountCompanySetting }
	 * 
	 */
	public void setAssetAccountOld(NLAccountCompanySetting value) {
		this.assetAccountOld = value;
	}

	/**
	 * Gets the value of the partDisposalNetBookValue property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPartDisposalNetBookValue() {
		return partDisposalNetBookValue;
	}

	/**
	 * Sets the value of the partDisposalNetBookValue property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPartDisposalNetBookValue(BigDecimal value) {
		this.partDisposalNetBookValue = value;
	}

	/**
	 * Gets the value of the basedOnExternalAudit property.
	 * 
	 */
	public boolean isBasedOnExternalAudit() {
		return basedOnExternalAudit;
	}

	/**
	 * Sets the value of the basedOnExternalAudit property.
	 * 
	 */
	public void setBasedOnExternalAudit(boolean value) {
		this.basedOnExternalAudit = value;
	}

	/**
	 * Gets the value of the increaseLifeType property.
	 * 
	 * @return possible object is {@link IncreaseLifeEnum }
	 * 
	 */
	public IncreaseLifeEnum getIncreaseLifeType() {
		return increaseLifeType;
	}

	/**
	 * Sets the value of the increaseLifeType property.
	 * 
	 * @param value
	 *            allowed object is {@link IncreaseLifeEnum }
	 * 
	 */
	public void setIncreaseLifeType(IncreaseLifeEnum value) {
		this.increaseLifeType = value;
	}

	/**
	 * Gets the value of the commissioningDate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getCommissioningDate() {
		return commissioningDate;
	}

	/**
	 * Sets the value of the commissioningDate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setCommissioningDate(Date value) {
		this.commissioningDate = value;
	}

	/**
	 * Gets the value of the assetGroupOld property.
	 * 
	 * @return possible object is {@link FixedAsset }
	 * 
	 */
	public FixedAsset getAssetGroupOld() {
		return assetGroupOld;
	}

	/**
	 * Sets the value of the assetGroupOld property.
	 * 
	 * @param value
	 *            allowed object is {@link FixedAsset }
	 * 
	 */
	public void setAssetGroupOld(FixedAsset value) {
		this.assetGroupOld = value;
	}

	/**
	 * Gets the value of the assetGroupNew property.
	 * 
	 * @return possible object is {@link FixedAsset }
	 * 
	 */
	public FixedAsset getAssetGroupNew() {
		return assetGroupNew;
	}

	/**
	 * Sets the value of the assetGroupNew property.
	 * 
	 * @param value
	 *            allowed object is {@link FixedAsset }
	 * 
	 */
	public void setAssetGroupNew(FixedAsset value) {
		this.assetGroupNew = value;
	}

	/**
	 * Gets the value of the accValuationDeprOld property.
	 * 
	 * @return possible object is {@link NLAccountCompanySetting }
	 * 
	 */
	public NLAccountCompanySetting getAccValuationDeprOld() {
		return accValuationDeprOld;
	}

	/**
	 * Sets the value of the accValuationDeprOld property.
	 * 
	 * @param value
	 *            allowed object is {@link NLAccountCompanySetting }
	 * 
	 */
	public void setAccValuationDeprOld(NLAccountCompanySetting value) {
		this.accValuationDeprOld = value;
	}

	/**
	 * Gets the value of the accValuationDeprNew property.
	 * 
	 * @return possible object is {@link NLAccountCompanySetting }
	 * 
	 */
	public NLAccountCompanySetting getAccValuationDeprNew() {
		return accValuationDeprNew;
	}

	/**
	 * Sets the value of the accValuationDeprNew property.
	 * 
	 * @param value
	 *            allowed object is {@link NLAccountCompanySetting }
	 * 
	 */
	public void setAccValuationDeprNew(NLAccountCompanySetting value) {
		this.accValuationDeprNew = value;
	}

	/**
	 * Gets the value of the accountGroupOld property.
	 * 
	 * @return possible object is {@link AccountGroup }
	 * 
	 */
	public AccountGroup getAccountGroupOld() {
		return accountGroupOld;
	}

	/**
	 * Sets the value of the accountGroupOld property.
	 * 
	 * @param value
	 *            allowed object is {@link AccountGroup }
	 * 
	 */
	public void setAccountGroupOld(AccountGroup value) {
		this.accountGroupOld = value;
	}

	/**
	 * Gets the value of the accountGroupNew property.
	 * 
	 * @return possible object is {@link AccountGroup }
	 * 
	 */
	public AccountGroup getAccountGroupNew() {
		return accountGroupNew;
	}

	/**
	 * Sets the value of the accountGroupNew property.
	 * 
	 * @param value
	 *            allowed object is {@link AccountGroup }
	 * 
	 */
	public void setAccountGroupNew(AccountGroup value) {
		this.accountGroupNew = value;
	}

	/**
	 * Gets the value of the costCentreOld property.
	 * 
	 * @return possible object is {@link CostCentreBase }
	 * 
	 */
	public CostCentreBase getCostCentreOld() {
		return costCentreOld;
	}

	/**
	 * Sets the value of the costCentreOld property.
	 * 
	 * @param value
	 *            allowed object is {@link CostCentreBase }
	 * 
	 */
	public void setCostCentreOld(CostCentreBase value) {
		this.costCentreOld = value;
	}

	/**
	 * Gets the value of the costCentreNew property.
	 * 
	 * @return possible object is {@link CostCentreBase }
	 * 
	 */
	public CostCentreBase getCostCentreNew() {
		return costCentreNew;
	}

	/**
	 * Sets the value of the costCentreNew property.
	 * 
	 * @param value
	 *            allowed object is {@link CostCentreBase }
	 * 
	 */
	public void setCostCentreNew(CostCentreBase value) {
		this.costCentreNew = value;
	}

	/**
	 * Gets the value of the locationOld property.
	 * 
	 * @return possible object is {@link Falocation }
	 * 
	 */
	public Falocation getLocationOld() {
		return locationOld;
	}

	/**
	 * Sets the value of the locationOld property.
	 * 
	 * @param value
	 *            allowed object is {@link Falocation }
	 * 
	 */
	public void setLocationOld(Falocation value) {
		this.locationOld = value;
	}

	/**
	 * Gets the value of the locationNew property.
	 * 
	 * @return possible object is {@link Falocation }
	 * 
	 */
	public Falocation getLocationNew() {
		return locationNew;
	}

	/**
	 * Sets the value of the locationNew property.
	 * 
	 * @param value
	 *            allowed object is {@link Falocation }
	 * 
	 */
	public void setLocationNew(Falocation value) {
		this.locationNew = value;
	}

	/**
	 * Gets the value of the creditNoteProcessingTimeType property.
	 * 
	 * @return possible object is {@link CreditNoteProcessingTimeEnum }
	 * 
	 */
	public CreditNoteProcessingTimeEnum getCreditNoteProcessingTimeType() {
		return creditNoteProcessingTimeType;
	}

	/**
	 * Sets the value of the creditNoteProcessingTimeType property.
	 * 
	 * @param value
	 *            allowed object is {@link CreditNoteProcessingTimeEnum }
	 * 
	 */
	public void setCreditNoteProcessingTimeType(CreditNoteProcessingTimeEnum value) {
		this.creditNoteProcessingTimeType = value;
	}

	/**
	 * Gets the value of the oidFATransactionFromAccounting property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOidFATransactionFromAccounting() {
		return oidFATransactionFromAccounting;
	}

	/**
	 * Sets the value of the oidFATransactionFromAccounting property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOidFATransactionFromAccounting(String value) {
		this.oidFATransactionFromAccounting = value;
	}

	/**
	 * Gets the value of the transactionTypeAcc property.
	 * 
	 * @return possible object is {@link TransactionTypeEnum }
	 * 
	 */
	public TransactionTypeEnum getTransactionTypeAcc() {
		return transactionTypeAcc;
	}

	/**
	 * Sets the value of the transactionTypeAcc property.
	 * 
	 * @param value
	 *            allowed object is {@link TransactionTypeEnum }
	 * 
	 */
	public void setTransactionTypeAcc(TransactionTypeEnum value) {
		this.transactionTypeAcc = value;
	}

	/**
	 * Gets the value of the nlTransactionTypeAcc property.
	 * 
	 * @return possible object is {@link TransactionType }
	 * 
	 */
	public TransactionType getNlTransactionTypeAcc() {
		return nlTransactionTypeAcc;
	}

	/**
	 * Sets the value of the nlTransactionTypeAcc property.
	 * 
	 * @param value
	 *            allowed object is {@link TransactionType }
	 * 
	 */
	public void setNlTransactionTypeAcc(TransactionType value) {
		this.nlTransactionTypeAcc = value;
	}

	/**
	 * Gets the value of the barcodeNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBarcodeNumber() {
		return barcodeNumber;
	}

	/**
	 * Sets the value of the barcodeNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBarcodeNumber(String value) {
		this.barcodeNumber = value;
	}

	/**
	 * Gets the value of the oidCompany property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOidCompany() {
		return oidCompany;
	}

	/**
	 * Sets the value of the oidCompany property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOidCompany(String value) {
		this.oidCompany = value;
	}

	public boolean isWithDisposalDepr() {
		return withDisposalDepr;
	}

	public void setWithDisposalDepr(boolean withDisposalDepr) {
		this.withDisposalDepr = withDisposalDepr;
	}

	public FullDisposDeprecUntilEnum getFullDisposDeprecUntil() {
		return fullDisposDeprecUntil;
	}

	public void setFullDisposDeprecUntil(FullDisposDeprecUntilEnum fullDisposDeprecUntil) {
		this.fullDisposDeprecUntil = fullDisposDeprecUntil;
	}

	/**
	 * This boolean uses a get prefix instead of is, as do getChangeAssetNumber, getPostTransaction
	 * and getCreatedByTransfer. Renaming any of these accessors changes the property name that
	 * bean-style tools derive from it.
	 */
	public boolean getShowAsAddition() {
		return showAsAddition;
	}

	public void setShowAsAddition(boolean showAsAddition) {
		this.showAsAddition = showAsAddition;
	}

	public boolean getChangeAssetNumber() {
		return changeAssetNumber;
	}

	public void setChangeAssetNumber(boolean changeAssetNumber) {
		this.changeAssetNumber = changeAssetNumber;
	}

	public String getNewAssetNumber() {
		return newAssetNumber;
	}

	public void setNewAssetNumber(String newAssetNumber) {
		this.newAssetNumber = newAssetNumber;
	}

	public String getOldAssetNumber() {
		return oldAssetNumber;
	}

	public void setOldAssetNumber(String oldAssetNumber) {
		this.oldAssetNumber = oldAssetNumber;
	}

	public DepreciationFromUntilEnum getPartialDisposDeprecUntil() {
		return partialDisposDeprecUntil;
	}

	public void setPartialDisposDeprecUntil(DepreciationFromUntilEnum partialDisposDeprecUntil) {
		this.partialDisposDeprecUntil = partialDisposDeprecUntil;
	}

	public boolean getPostTransaction() {
		return postTransaction;
	}

	public void setPostTransaction(boolean postTransaction) {
		this.postTransaction = postTransaction;
	}

	public int getLifeInMonth() {
		return lifeInMonth;
	}

	public void setLifeInMonth(int lifeInMonth) {
		this.lifeInMonth = lifeInMonth;
	};

	public int getResLifeInMonth() {
		return resLifeInMonth;
	}

	public void setResLifeInMonth(int resLifeInMonth) {
		this.resLifeInMonth = resLifeInMonth;
	}

	/**
	 * Returns the held FixedAssetTransaction reference itself. It is null until set.
	 */
	public FixedAssetTransaction getCorrespondingTransaction() {
		return mCorrespondingTransaction;
	}

	public void setCorrespondingTransaction(FixedAssetTransaction correspondingTransaction) {
		this.mCorrespondingTransaction = correspondingTransaction;
	}

	public BigDecimal getDepResValueNew() {
		return mDepResValueNew;
	}

	public void setDepResValueNew(BigDecimal depResValueNew) {
		this.mDepResValueNew = depResValueNew;
	}

	public BigDecimal getDepResValueOld() {
		return mDepResValueOld;
	}

	public void setDepResValueOld(BigDecimal depResValueOld) {
		this.mDepResValueOld = depResValueOld;
	}

	public CalcMethod getDepreciationMethodOld() {
		return mDepreciationMethodOld;
	}

	public void setDepreciationMethodOld(CalcMethod depreciationMethodOld) {
		this.mDepreciationMethodOld = depreciationMethodOld;
	}

	/**
	 * Reads false until set, so an instance never marked reads as not created by transfer.
	 */
	public boolean getCreatedByTransfer() {
		return mCreatedByTransfer;
	}

	public void setCreatedByTransfer(boolean createdByTransfer) {
		this.mCreatedByTransfer = createdByTransfer;
	}

}
