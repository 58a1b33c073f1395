/*
 * Keeps every value of a fixed-asset transaction in a FixedAssetTransactionData holder and exposes
 * them through accessors, some of whose names differ from the holder's. Each accessor goes through
 * getData. For an object made from an objectid, the first getData call asks
 * FixedAssetTransactionPersistencyManager to load that object; objects made by the other
 * constructors start as loaded. The no-argument and copying constructors call makeSaveable, while
 * the boolean and objectid constructors do not. The static finders, persist and unpersist all
 * delegate to FixedAssetTransactionPersistencyManager.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.assetaccounting.accountingtransaction.TransactionTypeEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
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
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A transaction of a fixed asset in one depreciation area (addition, depreciation, disposal,
 * repost, ...). Its values travel in a {@link FixedAssetTransactionData}; the accessors here read
 * them under the names the callers use. An object made from an objectid alone loads its row on the
 * first access to its values.
 */
public class FixedAssetTransaction extends PersistentObject {

	public static final String CLASSNAME = FixedAssetTransaction.class.getName();

	/**
	 * setData replaces this reference as a whole, so a holder obtained before that call no longer
	 * belongs to this transaction.
	 */
	private FixedAssetTransactionData mData = new FixedAssetTransactionData();

	/**
	 * This is false only between the objectid constructor and the first getData call; while it is
	 * true, mData is used as it is.
	 */
	private boolean mLoaded = true;

	/**
	 * A new transaction, registered for saving.
	 */
	public FixedAssetTransaction() {
		makeSaveable();
	}

	/**
	 * A transaction about to be filled from its stored row.
	 *
	 * @param persistent true for an object of a stored row
	 */
	public FixedAssetTransaction(boolean persistent) {
	}

	/**
	 * The stored transaction of the objectid; its row is loaded on the first access to its values.
	 */
	public FixedAssetTransaction(String objectid) {
		setObjectid(objectid);
		// Clearing the flag defers reading: the row is loaded on the first accessor call, and only
		// then.
		mLoaded = false;
	}

	/**
	 * A new transaction with every value of the source, registered for saving.
	 */
	public FixedAssetTransaction(FixedAssetTransaction source) {
		// Reflection copies each instance field of the source's holder into this object's own
		// holder, so fields added to FixedAssetTransactionData are copied without changing this
		// code. The copy is shallow, which means referenced objects such as the fixed asset or
		// depreciation area are shared with the source.
		try {
			for (Field field : FixedAssetTransactionData.class.getDeclaredFields()) {
				// Static fields belong to the class, not to a holder, so they are skipped.
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					// source.getData() first loads a source that was made from an objectid, so a
					// deferred source is copied with its stored values.
					field.set(mData, field.get(source.getData()));
				}
			}
		} catch (IllegalAccessException e) {
			// A reflection access failure is rethrown unchecked, so the constructor declares no
			// checked exception.
			throw new IllegalStateException(e);
		}
		// Only holder fields are copied; the objectid and any other state kept by PersistentObject
		// are not taken from the source.
		makeSaveable();
	}

	/**
	 * @return the transactions of the area up to the date (all for null), sorted by processing or
	 *         document date
	 */
	public static FixedAssetTransaction[] getFixedAssetTransactions(FixedAssetArea area, Date until, boolean sortWithDocumentDate) {
		// A null until date means no date limit, and the flag chooses the document date over the
		// processing date as the sort key.
		return FixedAssetTransactionPersistencyManager.getTransactions(area, until, sortWithDocumentDate);
	}

	/**
	 * @return the transactions that the filter selects, in the given order or the setup's
	 */
	public static FixedAssetTransaction[] getTransactions(AssetaccountingSetup aaSetup, Order[] order, Criterion filter) {
		return FixedAssetTransactionPersistencyManager.getTransactions(aaSetup, order, filter);
	}

	/**
	 * Like every accessor here, this triggers the deferred load on its first use for an object
	 * made from an objectid.
	 */
	public BigDecimal getAccumulatedAcquisitionAmount() {
		return getData().getAccumulatedAcquisitionAmount();
	}

	public BigDecimal getAccumulatedDepreciationAmount() {
		return getData().getAccumulatedDepreciationAmount();
	}

	public BigDecimal getAccumulatedGrant() {
		return getData().getAccumulatedGrant();
	}

	/**
	 * On an object made from an objectid, a setter first loads the stored row through getData, so
	 * the load cannot later overwrite the value set here.
	 */
	public void setTransactionSeqNumber(long value) {
		getData().setTransactionSeqNumber(value);
	}

	public void setDeprArea(DepreciationArea value) {
		getData().setDeprArea(value);
	}

	public void setTransactionEnum(TransactionEnum value) {
		// This writes the holder's transaction type, which getTransactionEnum reads back;
		// getTransactionType reads a different field, the accounting type.
		getData().setTransactionType(value);
	}

	public void setLastDeprDate(Date value) {
		getData().setLastDeprDate(value);
	}

	public void setOidCompany(String value) {
		getData().setOidCompany(value);
	}

	public void setFixedAsset(FixedAssetData value) {
		getData().setFixedAsset(value);
	}

	public void setDocumentDate(Date value) {
		getData().setDocumentDate(value);
	}

	public void setCreatedByTransfer(boolean value) {
		getData().setCreatedByTransfer(value);
	}

	public void setTransactionDate(Date value) {
		getData().setTransactionDate(value);
	}

	public void setProcessingDate(Date value) {
		getData().setProcessingDate(value);
	}

	public void setReferenceNumber(String value) {
		getData().setReferenceNumber(value);
	}

	public void setPostingText(String value) {
		getData().setPostingText(value);
	}

	public void setFinancialYear(FAFinancialYear value) {
		getData().setFinancialYear(value);
	}

	public void setAmount(BigDecimal value) {
		getData().setAmount(value);
	}

	public void setAccumulatedAcquisitionAmount(BigDecimal value) {
		getData().setAccumulatedAcquisitionAmount(value);
	}

	public void setDepreciationAmount(BigDecimal value) {
		getData().setDepreciationAmount(value);
	}

	public void setAccumulatedDepreciationAmount(BigDecimal value) {
		getData().setAccumulatedDepreciationAmount(value);
	}

	public void setSpecDepreciationAmount(BigDecimal value) {
		getData().setSpecDepreciationAmount(value);
	}

	public void setAccumulatedSpecDepreciationAmount(BigDecimal value) {
		getData().setAccumulatedSpecDepreciationAmount(value);
	}

	public void setGrant(BigDecimal value) {
		getData().setGrant(value);
	}

	public void setAccumulatedGrant(BigDecimal value) {
		getData().setAccumulatedGrant(value);
	}

	public void setDerivation(String value) {
		getData().setDerivation(value);
	}

	public void setFullDisposDeprecUntil(FullDisposDeprecUntilEnum value) {
		getData().setFullDisposDeprecUntil(value);
	}

	public void setPartialDisposDeprecUntil(DepreciationFromUntilEnum value) {
		getData().setPartialDisposDeprecUntil(value);
	}

	public void setAccumDepr(BigDecimal value) {
		getData().setAccumDepr(value);
	}

	public void setAccumSpecDepr(BigDecimal value) {
		getData().setAccumSpecDepr(value);
	}

	public void setIncomeOrExpense(BigDecimal value) {
		getData().setIncomeOrExpense(value);
	}

	public void setAccumDeprCancel(BigDecimal value) {
		getData().setAccumDeprCancel(value);
	}

	public void setAccumSpecDeprCancel(BigDecimal value) {
		getData().setAccumSpecDeprCancel(value);
	}

	public void setIncomeOrExpenseCancel(BigDecimal value) {
		getData().setIncomeOrExpenseCancel(value);
	}

	/**
	 * The holder's field names drop the Setting suffix. getAccValuationDeprNewSetting reads the
	 * value back, and getAccValuationDeprNew resolves it to a ledger account.
	 */
	public void setAccValuationDeprNewSetting(NLAccountCompanySetting value) {
		getData().setAccValuationDeprNew(value);
	}

	public void setAccValuationDeprOldSetting(NLAccountCompanySetting value) {
		getData().setAccValuationDeprOld(value);
	}

	public void setAssetAccount(NLAccountCompanySetting value) {
		// This writes the holder's nominal account, the value that getAssetAccountSetting and
		// getAssetAccount read.
		getData().setNominalAccount(value);
	}

	public void setAssetAccountOld(NLAccountCompanySetting value) {
		getData().setAssetAccountOld(value);
	}

	public void setDeterminationDisposalValueType(DeterminationDisposalValueEnum value) {
		getData().setDeterminationDisposalValueType(value);
	}

	public void setFixedAssetTransferFrom(FixedAssetData value) {
		// Transfer source and target are typed FixedAssetData, so an asset group cannot be given
		// here.
		getData().setFixedAssetTransferFrom(value);
	}

	public void setFixedAssetTransferTo(FixedAssetData value) {
		getData().setFixedAssetTransferTo(value);
	}

	public void setPersonalAccount(PersonalAccount value) {
		// This writes the holder's supplier account, which getPersonalAccount_2 returns.
		getData().setSupplierAccount(value);
	}

	public void setAssetGroupNew(FixedAsset value) {
		// Typed FixedAsset rather than FixedAssetData, so a FixedAssetGroupData fits here.
		getData().setAssetGroupNew(value);
	}

	public void setAssetGroupOld(FixedAsset value) {
		getData().setAssetGroupOld(value);
	}

	public void setCostCentreNew(CostCentreBase value) {
		getData().setCostCentreNew(value);
	}

	public void setCostCentreOld(CostCentreBase value) {
		getData().setCostCentreOld(value);
	}

	public void setLocationNew(Falocation value) {
		getData().setLocationNew(value);
	}

	public void setLocationOld(Falocation value) {
		getData().setLocationOld(value);
	}

	/**
	 * @return the nominal ledger account behind the company setting, or null without one
	 */
	public NominalLedgerAccount getAssetAccount() {
		// Without a setting the result is null instead of a NullPointerException; the setting is
		// read twice, each time through getData.
		return getAssetAccountSetting() == null ? null : getAssetAccountSetting().getNominalLedgerAccount();
	}

	/**
	 * @return the nominal ledger account behind the company setting, or null without one
	 */
	public NominalLedgerAccount getAssetAccountOld() {
		// Same null guard as getAssetAccount, applied to the old asset account setting.
		return getAssetAccountOldSetting() == null ? null : getAssetAccountOldSetting().getNominalLedgerAccount();
	}

	/**
	 * @return the nominal ledger account behind the company setting, or null without one
	 */
	public NominalLedgerAccount getAccValuationDeprNew() {
		// Same null guard, applied to the new valuation depreciation account setting.
		return getAccValuationDeprNewSetting() == null ? null : getAccValuationDeprNewSetting().getNominalLedgerAccount();
	}

	/**
	 * @return the nominal ledger account behind the company setting, or null without one
	 */
	public NominalLedgerAccount getAccValuationDeprOld() {
		// Same null guard, applied to the old valuation depreciation account setting.
		return getAccValuationDeprOldSetting() == null ? null : getAccValuationDeprOldSetting().getNominalLedgerAccount();
	}

	/**
	 * @return the values, loaded from the row first when the object was made from its objectid
	 */
	public FixedAssetTransactionData getData() {
		if (!mLoaded) {
			// The flag is set before loading, so a getData call made during the load returns mData
			// instead of starting a second load; if the load throws, the flag stays true and later
			// calls do not load again.
			mLoaded = true;
			FixedAssetTransactionPersistencyManager.load(this);
		}
		return mData;
	}

	/**
	 * Replaces all values of the transaction.
	 */
	public void setData(FixedAssetTransactionData data) {
		mData = data;
		// Marking the object loaded keeps a later getData from reading the stored row over the
		// values given here.
		mLoaded = true;
	}

	/**
	 * @return the accounting company of the transaction's fixed asset
	 */
	public AccountingCompany getAccountingCompany() {
		// The company comes from the transaction's fixed asset, so a transaction without a fixed
		// asset throws a NullPointerException here.
		return getFixedAsset().getAccountCompany();
	}

	public void setPartDisposalNetBookValue(BigDecimal value) {
		getData().setPartDisposalNetBookValue(value);
	}

	public void setAmountNotUsedDeprIT(BigDecimal value) {
		getData().setAmountNotUsedDeprIT(value);
	}

	public NLAccountCompanySetting getAccValuationDeprNewSetting() {
		return getData().getAccValuationDeprNew();
	}

	public NLAccountCompanySetting getAccValuationDeprOldSetting() {
		return getData().getAccValuationDeprOld();
	}

	public AccountGroup getAccountGroupNew() {
		return getData().getAccountGroupNew();
	}

	public AccountGroup getAccountGroupOld() {
		return getData().getAccountGroupOld();
	}

	public BigDecimal getAccumDepr() {
		return getData().getAccumDepr();
	}

	public BigDecimal getAccumDeprCancel() {
		return getData().getAccumDeprCancel();
	}

	public BigDecimal getAccumSpecDepr() {
		return getData().getAccumSpecDepr();
	}

	public BigDecimal getAccumSpecDeprCancel() {
		return getData().getAccumSpecDeprCancel();
	}

	public BigDecimal getAmount() {
		return getData().getAmount();
	}

	public BigDecimal getAmountNotUsedDeprIT() {
		return getData().getAmountNotUsedDeprIT();
	}

	public String[] getAnalysisCodes() {
		// Reads the holder's analcodes field.
		return getData().getAnalcodes();
	}

	public NLAccountCompanySetting getAssetAccountOldSetting() {
		return getData().getAssetAccountOld();
	}

	public NLAccountCompanySetting getAssetAccountSetting() {
		return getData().getNominalAccount();
	}

	public FixedAsset getAssetGroupNew() {
		return getData().getAssetGroupNew();
	}

	public FixedAsset getAssetGroupOld() {
		return getData().getAssetGroupOld();
	}

	public AutomaticDepreciationTypeEnum getAutomaticDepreciationTyp() {
		return getData().getAutomDeprType();
	}

	public String getBarcodeNumber() {
		return getData().getBarcodeNumber();
	}

	public boolean getBasedOnExternalAudit() {
		return getData().isBasedOnExternalAudit();
	}

	public CalcMethod getCalcMethod() {
		// The calc method is the holder's depreciation method field; getDepreciationMethodOld
		// reads a separate field.
		return getData().getDepreciationMethod();
	}

	public boolean getChangeAssetNumber() {
		return getData().getChangeAssetNumber();
	}

	public Date getCommissioningDate() {
		return getData().getCommissioningDate();
	}

	public FixedAssetTransaction getCorrespondingTransaction() {
		return getData().getCorrespondingTransaction();
	}

	public CostCentreBase getCostCentreNew() {
		return getData().getCostCentreNew();
	}

	public CostCentreBase getCostCentreOld() {
		return getData().getCostCentreOld();
	}

	public boolean getCreatedByTransfer() {
		return getData().getCreatedByTransfer();
	}

	public CreditNoteProcessingTimeEnum getCreditNoteProcessingTime() {
		return getData().getCreditNoteProcessingTimeType();
	}

	public BigDecimal getDepResValueNew() {
		return getData().getDepResValueNew();
	}

	public BigDecimal getDepResValueOld() {
		return getData().getDepResValueOld();
	}

	public DepreciationArea getDeprArea() {
		return getData().getDeprArea();
	}

	public BigDecimal getDepreciationAmount() {
		return getData().getDepreciationAmount();
	}

	public CalcMethod getDepreciationMethodOld() {
		return getData().getDepreciationMethodOld();
	}

	public String getDerivation() {
		return getData().getDerivation();
	}

	public DeterminationDisposalValueEnum getDeterminationDisposalValueType() {
		return getData().getDeterminationDisposalValueType();
	}

	public Date getDocumentDate() {
		return getData().getDocumentDate();
	}

	public FAFinancialYear getFinancialYear() {
		return getData().getFinancialYear();
	}

	public FixedAssetData getFixedAsset() {
		return getData().getFixedAsset();
	}

	public FixedAssetData getFixedAssetTransferFrom() {
		return getData().getFixedAssetTransferFrom();
	}

	public FixedAssetData getFixedAssetTransferTo() {
		return getData().getFixedAssetTransferTo();
	}

	public FullDisposDeprecUntilEnum getFullDisposDeprecUntil() {
		return getData().getFullDisposDeprecUntil();
	}

	public BigDecimal getGrant() {
		return getData().getGrant();
	}

	public BigDecimal getIncomeOrExpense() {
		return getData().getIncomeOrExpense();
	}

	public BigDecimal getIncomeOrExpenseCancel() {
		return getData().getIncomeOrExpenseCancel();
	}

	public IncreaseLifeEnum getIncreaseLifeType() {
		return getData().getIncreaseLifeType();
	}

	public short getIncreasePeriodInMonth() {
		return getData().getIncreasePeriodInMonth();
	}

	public boolean getIsBooked() {
		return getData().isBooked();
	}

	public boolean getIsCancelation() {
		return getData().isCancelation();
	}

	public boolean getIsCanceled() {
		return getData().isCanceled();
	}

	public boolean getIsQuantityFor_ToFixedAsset() {
		return getData().isQuantityFor_ToFixedAsset();
	}

	public Date getLastDeprDate() {
		return getData().getLastDeprDate();
	}

	public int getLifeInMonth() {
		return getData().getLifeInMonth();
	}

	public Falocation getLocationNew() {
		return getData().getLocationNew();
	}

	public Falocation getLocationOld() {
		return getData().getLocationOld();
	}

	public TransactionType getNLTransactionType() {
		// Reads the holder's nominal-ledger transaction type, a field separate from both
		// getTransactionType and getTransactionEnum.
		return getData().getNlTransactionTypeAcc();
	}

	public BigDecimal getNetBookValueBeginFY() {
		return getData().getNetBookValueBeginFY();
	}

	public String getNewAssetNumber() {
		return getData().getNewAssetNumber();
	}

	public String getNote() {
		return getData().getNote();
	}

	public String getOidCompany() {
		return getData().getOidCompany();
	}

	public String getOidFATransactionFromAccounting() {
		return getData().getOidFATransactionFromAccounting();
	}

	public String getOldAssetNumber() {
		return getData().getOldAssetNumber();
	}

	public String getOrderNumber() {
		return getData().getOrderNumber();
	}

	public BigDecimal getPartDisposalNetBookValue() {
		return getData().getPartDisposalNetBookValue();
	}

	public BigDecimal getPartDisposalPercent() {
		return getData().getPartDisposalPercent();
	}

	public DepreciationFromUntilEnum getPartialDisposDeprecUntil() {
		return getData().getPartialDisposDeprecUntil();
	}

	public PersonalAccount getPersonalAccount_2() {
		// Returns the supplier account written by setPersonalAccount.
		return getData().getSupplierAccount();
	}

	public boolean getPostTransaction() {
		return getData().getPostTransaction();
	}

	public String getPostingText() {
		return getData().getPostingText();
	}

	public Date getProcessingDate() {
		return getData().getProcessingDate();
	}

	public String getQuantity() {
		// The quantity is returned as a String, not as a number.
		return getData().getQuantity();
	}

	public QuantityUnit getQuantityUnit() {
		return getData().getQuantityUnit();
	}

	public String getReferenceNumber() {
		return getData().getReferenceNumber();
	}

	public int getResLifeInMonth() {
		return getData().getResLifeInMonth();
	}

	public BigDecimal getReserveAmount() {
		return getData().getReserveAmount();
	}

	public ReserveCreationEnum getReserveCreationType() {
		return getData().getReserveCreationType();
	}

	public BigDecimal getSalesAmount() {
		return getData().getSalesAmount();
	}

	public String getSequenceNumber() {
		// A String, kept separately from the long returned by getTransactionSeqNumber.
		return getData().getSequenceNumber();
	}

	public boolean getShowAsAddition() {
		return getData().getShowAsAddition();
	}

	public BigDecimal getSpecDepreciationAmount() {
		return getData().getSpecDepreciationAmount();
	}

	public String getSummarizedPostingText() {
		return getData().getSummarizedPostingText();
	}

	public Date getTransactionDate() {
		return getData().getTransactionDate();
	}

	public TransactionEnum getTransactionEnum() {
		return getData().getTransactionType();
	}

	public long getTransactionSeqNumber() {
		return getData().getTransactionSeqNumber();
	}

	public TransactionTypeEnum getTransactionType() {
		// Returns the accounting TransactionTypeEnum, a different field from the TransactionEnum
		// returned by getTransactionEnum.
		return getData().getTransactionTypeAcc();
	}

	public boolean getWithDisposalDepr() {
		return getData().isWithDisposalDepr();
	}

	@Override
	public void persist() {
		// The manager receives the whole object and reads its values through the accessors and
		// getData.
		FixedAssetTransactionPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		// Deleting is handed to the manager with the object itself.
		FixedAssetTransactionPersistencyManager.delete(this);
	}
}
