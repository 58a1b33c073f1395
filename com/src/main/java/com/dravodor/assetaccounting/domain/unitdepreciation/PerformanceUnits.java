/*
 * Holds the units of one fixed asset in one depreciation area for one FA financial year, with the
 * per-period PeriodUnits under it. The asset, area and year are LazyReference fields:
 * PerformanceUnitsPersistencyManager reads and writes only their oids through the package-private
 * oid accessors, while callers use the object getters and setters. The period units are not read
 * with the row; getPeriodUnitss fetches them through PeriodUnits on its first call and keeps them
 * in the field. persist and unpersist route to the persistency manager.
 */
package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYearPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/**
 * The performance units of a fixed asset in a depreciation area for one FA financial year, with its period units.
 */
public class PerformanceUnits extends PersistentObject {

	/**
	 * Built with FixedAssetPersistencyManager.getFixedAssetData as the lookup and the shared
	 * reference saver. The area and year references below are built the same way with their own
	 * lookups.
	 */
	private final LazyReference<FixedAsset> mFixedAsset = new LazyReference<>(FixedAssetPersistencyManager::getFixedAssetData, PersistentObjectUtils::saveReference);

	private final LazyReference<DepreciationArea> mDeprArea = new LazyReference<>(DepreciationAreaPersistencyManager::getDepreciationArea, PersistentObjectUtils::saveReference);

	private final LazyReference<FAFinancialYear> mFinancialYear = new LazyReference<>(FAFinancialYearPersistencyManager::getFAFinancialYear, PersistentObjectUtils::saveReference);

	private String mText;

	private BigDecimal mUnits;

	/**
	 * For loading a stored row.
	 */
	PerformanceUnits() {
	}

	/**
	 * A new copy of the source (without its period units), registered for saving.
	 */
	public PerformanceUnits(PerformanceUnits source) {
		// The references are copied as objects through the public setters, so the copy points at
		// the same asset, area and year as the source.
		setFixedAsset(source.getFixedAsset());
		setDeprArea(source.getDeprArea());
		setFinancialYear(source.getFinancialYear());
		setText(source.getText());
		setUnits(source.getUnits());
		// This is an empty array rather than null, so getPeriodUnitss never queries for the copy.
		// The source's period units are not carried over; a caller that wants them copies each one
		// and sets them.
		mPeriodUnitss = new PeriodUnits[0];
		makeSaveable();
	}

	public FixedAsset getFixedAsset() {
		return mFixedAsset.get();
	}

	public void setFixedAsset(FixedAsset value) {
		mFixedAsset.set(value);
	}

	/**
	 * This oid accessor and the ones for the area and year let the persistency manager fill and
	 * save rows without touching the referenced objects.
	 */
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

	public FAFinancialYear getFinancialYear() {
		return mFinancialYear.get();
	}

	public void setFinancialYear(FAFinancialYear value) {
		mFinancialYear.set(value);
	}

	String getOidFinancialYear() {
		return mFinancialYear.getOid();
	}

	void setOidFinancialYear(String value) {
		mFinancialYear.setOid(value);
	}

	public String getText() {
		return mText;
	}

	public void setText(String value) {
		mText = value;
	}

	public BigDecimal getUnits() {
		return mUnits;
	}

	public void setUnits(BigDecimal value) {
		mUnits = value;
	}

	/**
	 * Null means not loaded yet. An empty array means loaded, or set, with no entries.
	 */
	private PeriodUnits[] mPeriodUnitss;

	/**
	 * @return the period units; those of a stored object are loaded on first use
	 */
	public PeriodUnits[] getPeriodUnitss() {
		// Once loaded, the array is kept, so later changes in the database are not seen here;
		// setPeriodUnitss replaces the kept array as a whole.
		if (mPeriodUnitss == null) {
			mPeriodUnitss = PeriodUnits.getPeriodUnits(this);
		}
		return mPeriodUnitss;
	}

	public void setPeriodUnitss(PeriodUnits[] value) {
		mPeriodUnitss = value;
	}

	/**
	 * @return the performance units of the area's asset in the area's depreciation area
	 */
	public static PerformanceUnits[] getPerformanceUnits(FixedAssetArea area) {
		// Both the asset and the depreciation area come from the given FixedAssetArea. The sort is
		// on the stored financial year oid, not on any date of the year.
		return PerformanceUnitsPersistencyManager.find(Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidfixedasset", area.getFixedAsset().getObjectid()),
				Restrictions.eq("oiddeprarea", area.getDeprArea().getObjectid()) }), new Order[] { Order.asc("oidfinancialyear") });
	}

	@Override
	public void persist() {
		PerformanceUnitsPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		PerformanceUnitsPersistencyManager.delete(this);
	}
}
