/*
 * Records one insurance of a fixed asset together with its index figures, validity dates and
 * insurance values. The asset and insurance links are LazyReferences that can be reached as
 * objects or as oids. The oid accessors serve FAInsurancePersistencyManager, which also carries
 * out persist and unpersist. getFAInsurances lists the insurances of one asset.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.insurance.Insurance;
import com.dravodor.assetaccounting.domain.insurance.InsurancePersistencyManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An insurance of a fixed asset with its values.
 */
public class FAInsurance extends PersistentObject {

	private final LazyReference<FixedAssetData> mFixedAsset = new LazyReference<>(FixedAssetPersistencyManager::getFixedAssetData, FixedAssetData::getObjectid);

	/**
	 * Loads through InsurancePersistencyManager.getInsurance; setInsurance and setOidInsurance
	 * both write this one reference.
	 */
	private final LazyReference<Insurance> mInsurance = new LazyReference<>(InsurancePersistencyManager::getInsurance, Insurance::getObjectid);

	private BigDecimal mIndex;

	/**
	 * This is a plain int, so an unset base year reads as 0 rather than null.
	 */
	private int mBaseYear;

	private BigDecimal mIncrease;

	/**
	 * Stored as a raw int; nothing here limits it to a set of values.
	 */
	private int mType;

	private Date mStartDate;

	/**
	 * Unset dates stay null, and nothing here checks the end date against the start date.
	 */
	private Date mEndDate;

	private BigDecimal mInsuranceBaseValue;

	/**
	 * Kept apart from the base value and the resulting value; this class does not derive any of
	 * the three from the others.
	 */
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
		// Only this constructor registers the object for saving; the package-private one used when
		// loading rows does not.
		makeSaveable();
	}

	public void setFixedAsset(FixedAssetData value) {
		mFixedAsset.set(value);
	}

	String getOidFixedAsset() {
		return mFixedAsset.getOid();
	}

	void setOidFixedAsset(String value) {
		mFixedAsset.setOid(value);
	}

	public Insurance getInsurance() {
		return mInsurance.get();
	}

	public void setInsurance(Insurance value) {
		mInsurance.set(value);
	}

	String getOidInsurance() {
		return mInsurance.getOid();
	}

	void setOidInsurance(String value) {
		mInsurance.setOid(value);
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
		// Sorted ascending by start date, so the earliest insurance comes first in the array.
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
