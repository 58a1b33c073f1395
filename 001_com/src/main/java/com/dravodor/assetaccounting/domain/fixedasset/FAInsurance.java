package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.insurance.Insurance;
import com.dravodor.assetaccounting.domain.insurance.InsurancePersistencyManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An insurance of a fixed asset with its values.
 */
public class FAInsurance extends PersistentObject {

	private String mOidFixedAsset;

	private FixedAssetData mFixedAsset;

	private String mOidInsurance;

	private Insurance mInsurance;

	private BigDecimal mIndex;

	private int mBaseYear;

	private BigDecimal mIncrease;

	private int mType;

	private Date mStartDate;

	private Date mEndDate;

	private BigDecimal mInsuranceBaseValue;

	private BigDecimal mInsuranceManualValue;

	private BigDecimal mInsuranceValue;

	/**
	 * For loading a stored row.
	 */
	FAInsurance() {
	}

	/**
	 * A new insurance of the asset, registered for saving.
	 */
	public FAInsurance(FixedAssetData fixedAsset) {
		setFixedAsset(fixedAsset);
		makeSaveable();
	}

	public FixedAssetData getFixedAsset() {
		if (mFixedAsset == null && !StringMapper.isNullString(mOidFixedAsset)) {
			mFixedAsset = FixedAssetPersistencyManager.getFixedAssetData(mOidFixedAsset);
		}
		return mFixedAsset;
	}

	public void setFixedAsset(FixedAssetData value) {
		mFixedAsset = value;
		mOidFixedAsset = null;
	}

	String getOidFixedAsset() {
		return mFixedAsset != null ? mFixedAsset.getObjectid() : mOidFixedAsset;
	}

	void setOidFixedAsset(String value) {
		mOidFixedAsset = value;
		mFixedAsset = null;
	}

	public Insurance getInsurance() {
		if (mInsurance == null && !StringMapper.isNullString(mOidInsurance)) {
			mInsurance = InsurancePersistencyManager.getInsurance(mOidInsurance);
		}
		return mInsurance;
	}

	public void setInsurance(Insurance value) {
		mInsurance = value;
		mOidInsurance = null;
	}

	String getOidInsurance() {
		return mInsurance != null ? mInsurance.getObjectid() : mOidInsurance;
	}

	void setOidInsurance(String value) {
		mOidInsurance = value;
		mInsurance = null;
	}

	public BigDecimal getIndex() {
		return mIndex;
	}

	public void setIndex(BigDecimal value) {
		mIndex = value;
	}

	public int getBaseYear() {
		return mBaseYear;
	}

	public void setBaseYear(int value) {
		mBaseYear = value;
	}

	public BigDecimal getIncrease() {
		return mIncrease;
	}

	public void setIncrease(BigDecimal value) {
		mIncrease = value;
	}

	public int getType() {
		return mType;
	}

	public void setType(int value) {
		mType = value;
	}

	public Date getStartDate() {
		return mStartDate;
	}

	public void setStartDate(Date value) {
		mStartDate = value;
	}

	public Date getEndDate() {
		return mEndDate;
	}

	public void setEndDate(Date value) {
		mEndDate = value;
	}

	public BigDecimal getInsuranceBaseValue() {
		return mInsuranceBaseValue;
	}

	public void setInsuranceBaseValue(BigDecimal value) {
		mInsuranceBaseValue = value;
	}

	public BigDecimal getInsuranceManualValue() {
		return mInsuranceManualValue;
	}

	public void setInsuranceManualValue(BigDecimal value) {
		mInsuranceManualValue = value;
	}

	public BigDecimal getInsuranceValue() {
		return mInsuranceValue;
	}

	public void setInsuranceValue(BigDecimal value) {
		mInsuranceValue = value;
	}

	static FAInsurance[] getFAInsurances(FixedAsset fixedAsset) {
		return FAInsurancePersistencyManager.find(Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()),
				new Order[] { Order.asc("startdate") });
	}

	@Override
	public void persist() {
		FAInsurancePersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FAInsurancePersistencyManager.delete(this);
	}
}
