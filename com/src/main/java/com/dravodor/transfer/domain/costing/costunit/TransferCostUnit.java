/*
 * Holds one cost unit record as the transfer delivers it, as a bean of getters and setters that
 * checks nothing. A null field means the value was not sent, so importers can keep the stored
 * value for it; the two boolean flags are primitive, cannot express that and default to false. The
 * string status and the boxed closing type are the types that CostUnitStatusMapper and
 * ClosingTypeMapper in this package take.
 */
package com.dravodor.transfer.domain.costing.costunit;

import java.util.Collections;
import java.util.List;

import com.dravodor.framework.analysiscode.AnalysisCodePresetStruct;
import com.dravodor.transfer.base.TransferActionType;
import com.dravodor.transfer.domain.costing.common.TransferHierarchy;

/**
 * A cost unit as the transfer sends it. A field not sent is null (see TransferHelper.isDefault).
 */
public class TransferCostUnit {

	private String mCompanyID;

	/**
	 * Compare by value(): TransferActionType.from_int returns the shared ADD, CHANGE or
	 * ADD_OR_CHANGE instance for 0, 1 and 2, but a new instance for any other number.
	 */
	private TransferActionType mActionType;

	private String mCode;

	private String mShortName;

	/**
	 * Dates are kept as the sent strings; nothing here parses or checks their format.
	 */
	private String mValidFrom;

	private String mValidUntil;

	private String mLastChangeDate;

	/**
	 * Primitive, so an unsent flag reads false, the same as one sent as false.
	 */
	private boolean mStandardHierarchy;

	private boolean mCheckRun;

	/**
	 * May stay null; getHierarchies then returns the immutable empty list, so callers can loop
	 * without a null check but cannot add to the result.
	 */
	private List<TransferHierarchy> mHierarchies;

	/**
	 * Shaped for TransferHelper.mapAnalysisCodes: element i is the value of number i, a null
	 * element keeps the stored value, and the merged array is as long as the longer of stored and
	 * sent, so with two stored values and three sent it has three.
	 */
	private String[] mAnalysisCodes;

	/**
	 * Shaped for TransferHelper.mapACPresets, which keys presets by analysis code: a sent preset
	 * replaces a stored one of the same code in that code's place and is made active, presets with
	 * new codes are appended, and stored ones not sent stay.
	 */
	private AnalysisCodePresetStruct[] mAnalysisCodePresets;

	/**
	 * A single text despite the name; CostingHelper.fillDescription sets it as the default
	 * language's text only when it is not null, so an empty string stores an empty text.
	 */
	private String mDescriptions;

	/**
	 * CostUnitStatusMapper.toKtrStateEnum maps null, empty or ACTIVE to KTS_ACTIVE and INACTIVE to
	 * KTS_INACTIVE; any other value, including lowercase active, throws IllegalArgumentException.
	 */
	private String mStatus;

	private String mQuantityID;

	private String mCustomerID;

	private String mAdvisorOpening;

	private String mAdvisorLastChange;

	private String mNote;

	private String mOrderNumber;

	private String mOrderTypeID;

	private String mWork;

	private String mPartNumber;

	private String mWorkOrderHierarchy;

	/**
	 * Boxed so that a closing type not sent can be null.
	 */
	private Integer mClosingType;

	private String mClosingDate;

	private String mStartDate;

	private String mEndDate;

	private String mWarehouseDeliveryDate;

	private String mClosingCostCentreID;

	private String mClosingCostUnitID;

	/**
	 * Code and sub code form one pair; CostingHelper.getCostType looks such a pair up in a company
	 * and returns null when the company has none.
	 */
	private String mDebitCostTypeID;

	private String mDebitSubCostTypeID;

	/**
	 * Same pairing as the debit cost type.
	 */
	private String mCreditCostTypeID;

	private String mCreditSubCostTypeID;

	private String mCapitalizationCostCentreID;

	public String getCompanyID() {
		return mCompanyID;
	}

	public void setCompanyID(String value) {
		mCompanyID = value;
	}

	public TransferActionType getActionType() {
		return mActionType;
	}

	public void setActionType(TransferActionType value) {
		mActionType = value;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public String getShortName() {
		return mShortName;
	}

	public void setShortName(String value) {
		mShortName = value;
	}

	/**
	 * @return a date yyyy-MM-dd; so are the other dates
	 */
	public String getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(String value) {
		mValidFrom = value;
	}

	public String getValidUntil() {
		return mValidUntil;
	}

	public void setValidUntil(String value) {
		mValidUntil = value;
	}

	public String getLastChangeDate() {
		return mLastChangeDate;
	}

	public void setLastChangeDate(String value) {
		mLastChangeDate = value;
	}

	public boolean isStandardHierarchy() {
		return mStandardHierarchy;
	}

	public void setStandardHierarchy(boolean value) {
		mStandardHierarchy = value;
	}

	public boolean isCheckRun() {
		return mCheckRun;
	}

	public void setCheckRun(boolean value) {
		mCheckRun = value;
	}

	/**
	 * @return the hierarchies sent; empty when none is sent
	 */
	public List<TransferHierarchy> getHierarchies() {
		return mHierarchies == null ? Collections.<TransferHierarchy> emptyList() : mHierarchies;
	}

	public void setHierarchies(List<TransferHierarchy> value) {
		mHierarchies = value;
	}

	/**
	 * @return the analysis code values by number; null elements are not sent
	 */
	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		mAnalysisCodes = value;
	}

	public AnalysisCodePresetStruct[] getAnalysisCodePresets() {
		return mAnalysisCodePresets;
	}

	public void setAnalysisCodePresets(AnalysisCodePresetStruct[] value) {
		mAnalysisCodePresets = value;
	}

	/**
	 * @return the description in the company's default language
	 */
	public String getDescriptions() {
		return mDescriptions;
	}

	public void setDescriptions(String value) {
		mDescriptions = value;
	}

	/**
	 * @return ACTIVE or INACTIVE; not sent counts as active
	 */
	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String value) {
		mStatus = value;
	}

	public String getQuantityID() {
		return mQuantityID;
	}

	public void setQuantityID(String value) {
		mQuantityID = value;
	}

	public String getCustomerID() {
		return mCustomerID;
	}

	public void setCustomerID(String value) {
		mCustomerID = value;
	}

	public String getAdvisorOpening() {
		return mAdvisorOpening;
	}

	public void setAdvisorOpening(String value) {
		mAdvisorOpening = value;
	}

	public String getAdvisorLastChange() {
		return mAdvisorLastChange;
	}

	public void setAdvisorLastChange(String value) {
		mAdvisorLastChange = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public String getOrderNumber() {
		return mOrderNumber;
	}

	public void setOrderNumber(String value) {
		mOrderNumber = value;
	}

	public String getOrderTypeID() {
		return mOrderTypeID;
	}

	public void setOrderTypeID(String value) {
		mOrderTypeID = value;
	}

	public String getWork() {
		return mWork;
	}

	public void setWork(String value) {
		mWork = value;
	}

	public String getPartNumber() {
		return mPartNumber;
	}

	public void setPartNumber(String value) {
		mPartNumber = value;
	}

	public String getWorkOrderHierarchy() {
		return mWorkOrderHierarchy;
	}

	public void setWorkOrderHierarchy(String value) {
		mWorkOrderHierarchy = value;
	}

	/**
	 * @return the value of a KtrClosingTypeEnum
	 */
	public Integer getClosingType() {
		return mClosingType;
	}

	public void setClosingType(Integer value) {
		mClosingType = value;
	}

	public String getClosingDate() {
		return mClosingDate;
	}

	public void setClosingDate(String value) {
		mClosingDate = value;
	}

	public String getStartDate() {
		return mStartDate;
	}

	public void setStartDate(String value) {
		mStartDate = value;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public void setEndDate(String value) {
		mEndDate = value;
	}

	public String getWarehouseDeliveryDate() {
		return mWarehouseDeliveryDate;
	}

	public void setWarehouseDeliveryDate(String value) {
		mWarehouseDeliveryDate = value;
	}

	public String getClosingCostCentreID() {
		return mClosingCostCentreID;
	}

	public void setClosingCostCentreID(String value) {
		mClosingCostCentreID = value;
	}

	public String getClosingCostUnitID() {
		return mClosingCostUnitID;
	}

	public void setClosingCostUnitID(String value) {
		mClosingCostUnitID = value;
	}

	public String getDebitCostTypeID() {
		return mDebitCostTypeID;
	}

	public void setDebitCostTypeID(String value) {
		mDebitCostTypeID = value;
	}

	public String getDebitSubCostTypeID() {
		return mDebitSubCostTypeID;
	}

	public void setDebitSubCostTypeID(String value) {
		mDebitSubCostTypeID = value;
	}

	public String getCreditCostTypeID() {
		return mCreditCostTypeID;
	}

	public void setCreditCostTypeID(String value) {
		mCreditCostTypeID = value;
	}

	public String getCreditSubCostTypeID() {
		return mCreditSubCostTypeID;
	}

	public void setCreditSubCostTypeID(String value) {
		mCreditSubCostTypeID = value;
	}

	public String getCapitalizationCostCentreID() {
		return mCapitalizationCostCentreID;
	}

	public void setCapitalizationCostCentreID(String value) {
		mCapitalizationCostCentreID = value;
	}
}
