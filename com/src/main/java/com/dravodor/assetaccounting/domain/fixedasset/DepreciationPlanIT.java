package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/**
 * The Italian depreciation plan of a fixed asset in a depreciation area: the depreciation percentage of one year of use.
 */
public class DepreciationPlanIT extends PersistentObject {

	private final LazyReference<FixedAssetArea> mFixedAssetArea = new LazyReference<>(FixedAssetAreaPersistencyManager::getFixedAssetArea, PersistentObjectUtils::saveReference);

	private int mYearOfUse;

	private BigDecimal mDepreciationPercent;

	/**
	 * For loading a stored row.
	 */
	DepreciationPlanIT() {
	}

	/**
	 * A new copy of the source plan, registered for saving.
	 */
	public DepreciationPlanIT(DepreciationPlanIT source) {
		setFixedAssetArea(source.getFixedAssetArea());
		setYearOfUse(source.getYearOfUse());
		setDepreciationPercent(source.getDepreciationPercent());
		makeSaveable();
	}

	public FixedAssetArea getFixedAssetArea() {
		return mFixedAssetArea.get();
	}

	public void setFixedAssetArea(FixedAssetArea value) {
		mFixedAssetArea.set(value);
	}

	String getOidFixedAssetArea() {
		return mFixedAssetArea.getOid();
	}

	void setOidFixedAssetArea(String value) {
		mFixedAssetArea.setOid(value);
	}

	public int getYearOfUse() {
		return mYearOfUse;
	}

	public void setYearOfUse(int value) {
		mYearOfUse = value;
	}

	public BigDecimal getDepreciationPercent() {
		return mDepreciationPercent;
	}

	public void setDepreciationPercent(BigDecimal value) {
		mDepreciationPercent = value;
	}

	/**
	 * @return the plans of the area, by year of use
	 */
	public static DepreciationPlanIT[] getDepreciationPlanITs(FixedAssetArea area) {
		return DepreciationPlanITPersistencyManager.find(Restrictions.eq("oidfixedassetarea", area.getObjectid()),
				new Order[] { Order.asc("yearofuse") });
	}

	@Override
	public void persist() {
		DepreciationPlanITPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		DepreciationPlanITPersistencyManager.delete(this);
	}
}
