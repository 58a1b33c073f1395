/*
 * One period's units under a PerformanceUnits, linked through a LazyReference whose oid
 * PeriodUnitsPersistencyManager stores. getPeriodUnits is the loader that
 * PerformanceUnits.getPeriodUnitss calls: it returns the parent's rows sorted by period number, or
 * an empty array when the parent is new. The copy constructor keeps the source's parent, so a copy
 * meant for another PerformanceUnits needs setPerformanceUnits on it.
 */
package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/**
 * The performance units of one period.
 */
public class PeriodUnits extends PersistentObject {

	private final LazyReference<PerformanceUnits> mPerformanceUnits = new LazyReference<>(PerformanceUnitsPersistencyManager::getPerformanceUnits, PersistentObjectUtils::saveReference);

	private int mPeriodNumber;

	private BigDecimal mUnits;

	/**
	 * For loading a stored row.
	 */
	PeriodUnits() {
	}

	/**
	 * A new copy of the source, registered for saving.
	 */
	public PeriodUnits(PeriodUnits source) {
		setPerformanceUnits(source.getPerformanceUnits());
		setPeriodNumber(source.getPeriodNumber());
		setUnits(source.getUnits());
		makeSaveable();
	}

	public PerformanceUnits getPerformanceUnits() {
		return mPerformanceUnits.get();
	}

	public void setPerformanceUnits(PerformanceUnits value) {
		mPerformanceUnits.set(value);
	}

	String getOidPerformanceUnits() {
		return mPerformanceUnits.getOid();
	}

	void setOidPerformanceUnits(String value) {
		mPerformanceUnits.setOid(value);
	}

	public int getPeriodNumber() {
		return mPeriodNumber;
	}

	public void setPeriodNumber(int value) {
		mPeriodNumber = value;
	}

	public BigDecimal getUnits() {
		return mUnits;
	}

	public void setUnits(BigDecimal value) {
		mUnits = value;
	}

	static PeriodUnits[] getPeriodUnits(PerformanceUnits performanceUnits) {
		// A parent that is still new has no stored rows, so the query is skipped.
		if (performanceUnits.isNew()) {
			return new PeriodUnits[0];
		}
		// Rows are sorted ascending by period number, so periods saved as 3, 1, 2 come back as 1,
		// 2, 3.
		return PeriodUnitsPersistencyManager.find(Restrictions.eq("oidperformanceunits", performanceUnits.getObjectid()),
				new Order[] { Order.asc("periodnumber") });
	}

	@Override
	public void persist() {
		PeriodUnitsPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		PeriodUnitsPersistencyManager.delete(this);
	}
}
