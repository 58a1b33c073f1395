/*
 * Records, for one pairing of an FA financial period with a depreciation area, whether the area is
 * closed and whether it has been depreciated in that period. Both links are lazy references: the
 * persistency manager reads and writes only their oids, and the getters go through the references'
 * get. New details are registered for saving by makeSaveable in the constructor, while the
 * package-private constructor used for loading does not register. persist and unpersist delegate
 * to FAFinancialPeriodDetailPersistencyManager.
 */
package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * The state of an FA financial period in one depreciation area: closed, depreciated.
 */
public class FAFinancialPeriodDetail extends PersistentObject {

	/**
	 * The loader finds a period by objectid, and PersistentObjectUtils::saveReference is the
	 * second function. The oid accessors below use getOid and setOid, which is all the persistency
	 * manager touches when loading or saving a row.
	 */
	private final LazyReference<FAFinancialPeriod> mFinancialPeriod = new LazyReference<>(FAFinancialPeriodPersistencyManager::getFAFinancialPeriod, PersistentObjectUtils::saveReference);

	private final LazyReference<DepreciationArea> mDepreciationArea = new LazyReference<>(DepreciationAreaPersistencyManager::getDepreciationArea, PersistentObjectUtils::saveReference);

	private boolean mDeprAreaClosed;

	private boolean mDeprAreaDepreciated;

	/**
	 * For loading a stored row.
	 */
	FAFinancialPeriodDetail() {
	}

	/**
	 * A new detail of the period, registered for saving.
	 */
	public FAFinancialPeriodDetail(FAFinancialPeriod period) {
		// The period is set before makeSaveable, so the detail is registered with its period link
		// already in place.
		setFinancialPeriod(period);
		makeSaveable();
	}

	/**
	 * A new detail of the period with the area and states of the source, registered for saving.
	 */
	public FAFinancialPeriodDetail(FAFinancialPeriod period, FAFinancialPeriodDetail source) {
		// this(period) runs first, so the detail is registered for saving before the source's area
		// and flags are copied. Reading the source's area goes through its lazy reference.
		this(period);
		setDepreciationArea(source.getDepreciationArea());
		setDeprAreaClosed(source.getDeprAreaClosed());
		setDeprAreaDepreciated(source.getDeprAreaDepreciated());
	}

	public FAFinancialPeriod getFinancialPeriod() {
		return mFinancialPeriod.get();
	}

	public void setFinancialPeriod(FAFinancialPeriod value) {
		mFinancialPeriod.set(value);
	}

	String getOidFinancialPeriod() {
		return mFinancialPeriod.getOid();
	}

	void setOidFinancialPeriod(String value) {
		mFinancialPeriod.setOid(value);
	}

	public DepreciationArea getDepreciationArea() {
		return mDepreciationArea.get();
	}

	public void setDepreciationArea(DepreciationArea value) {
		mDepreciationArea.set(value);
	}

	String getOidDepreciationArea() {
		return mDepreciationArea.getOid();
	}

	void setOidDepreciationArea(String value) {
		mDepreciationArea.setOid(value);
	}

	public boolean getDeprAreaClosed() {
		return mDeprAreaClosed;
	}

	public void setDeprAreaClosed(boolean value) {
		mDeprAreaClosed = value;
	}

	public boolean getDeprAreaDepreciated() {
		return mDeprAreaDepreciated;
	}

	public void setDeprAreaDepreciated(boolean value) {
		mDeprAreaDepreciated = value;
	}

	/**
	 * @return the period details of the area
	 */
	public static FAFinancialPeriodDetail[] getFinancialPeriodDetailsForDeprArea(DepreciationArea deprArea) {
		// Sorted ascending by the oidfinancialperiod column, so the order follows the period oid
		// values and not period numbers or dates.
		return FAFinancialPeriodDetailPersistencyManager.find(Restrictions.eq("oiddepreciationarea", deprArea.getObjectid()),
				new Order[] { Order.asc("oidfinancialperiod") });
	}

	@Override
	public void persist() {
		FAFinancialPeriodDetailPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FAFinancialPeriodDetailPersistencyManager.delete(this);
	}
}
