package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * The state of an FA financial period in one depreciation area: closed, depreciated.
 */
public class FAFinancialPeriodDetail extends PersistentObject {

	private String mOidFinancialPeriod;

	private FAFinancialPeriod mFinancialPeriod;

	private String mOidDepreciationArea;

	private DepreciationArea mDepreciationArea;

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
		setFinancialPeriod(period);
		makeSaveable();
	}

	/**
	 * A new detail of the period with the area and states of the source, registered for saving.
	 */
	public FAFinancialPeriodDetail(FAFinancialPeriod period, FAFinancialPeriodDetail source) {
		this(period);
		setDepreciationArea(source.getDepreciationArea());
		setDeprAreaClosed(source.getDeprAreaClosed());
		setDeprAreaDepreciated(source.getDeprAreaDepreciated());
	}

	public FAFinancialPeriod getFinancialPeriod() {
		if (mFinancialPeriod == null && !StringMapper.isNullString(mOidFinancialPeriod)) {
			mFinancialPeriod = FAFinancialPeriodPersistencyManager.getFAFinancialPeriod(mOidFinancialPeriod);
		}
		return mFinancialPeriod;
	}

	public void setFinancialPeriod(FAFinancialPeriod value) {
		mFinancialPeriod = value;
		mOidFinancialPeriod = null;
	}

	String getOidFinancialPeriod() {
		return mFinancialPeriod != null ? PersistentObjectUtils.saveReference(mFinancialPeriod) : mOidFinancialPeriod;
	}

	void setOidFinancialPeriod(String value) {
		mOidFinancialPeriod = value;
		mFinancialPeriod = null;
	}

	public DepreciationArea getDepreciationArea() {
		if (mDepreciationArea == null && !StringMapper.isNullString(mOidDepreciationArea)) {
			mDepreciationArea = DepreciationAreaPersistencyManager.getDepreciationArea(mOidDepreciationArea);
		}
		return mDepreciationArea;
	}

	public void setDepreciationArea(DepreciationArea value) {
		mDepreciationArea = value;
		mOidDepreciationArea = null;
	}

	String getOidDepreciationArea() {
		return mDepreciationArea != null ? PersistentObjectUtils.saveReference(mDepreciationArea) : mOidDepreciationArea;
	}

	void setOidDepreciationArea(String value) {
		mOidDepreciationArea = value;
		mDepreciationArea = null;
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
