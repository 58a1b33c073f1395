package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/**
 * The state of a fixed asset in one depreciation area within a fixed-asset history.
 */
public class FixedAssetAreaHistory extends PersistentObject {

	private String mOidFixedAssetHistory;

	private FixedAssetHistory mFixedAssetHistory;

	private String mOidFixedAsset;

	private FixedAsset mFixedAsset;

	private String mOidFixedAssetArea;

	private FixedAssetArea mFixedAssetArea;

	private String mOidDeprArea;

	private DepreciationArea mDeprArea;

	private BigDecimal mNetBookValue;

	/**
	 * For loading a stored row.
	 */
	FixedAssetAreaHistory() {
	}

	/**
	 * A new copy of the source within the history, registered for saving.
	 */
	public FixedAssetAreaHistory(FixedAssetHistory history, FixedAssetAreaHistory source) {
		setFixedAssetHistory(history);
		setFixedAsset(source.getFixedAsset());
		setFixedAssetArea(source.getFixedAssetArea());
		setDeprArea(source.getDeprArea());
		setNetBookValue(source.getNetBookValue());
		makeSaveable();
	}

	public FixedAssetHistory getFixedAssetHistory() {
		if (mFixedAssetHistory == null && !StringMapper.isNullString(mOidFixedAssetHistory)) {
			mFixedAssetHistory = FixedAssetHistoryPersistencyManager.getFixedAssetHistory(mOidFixedAssetHistory);
		}
		return mFixedAssetHistory;
	}

	public void setFixedAssetHistory(FixedAssetHistory value) {
		mFixedAssetHistory = value;
		mOidFixedAssetHistory = null;
	}

	String getOidFixedAssetHistory() {
		return mFixedAssetHistory != null ? PersistentObjectUtils.saveReference(mFixedAssetHistory) : mOidFixedAssetHistory;
	}

	void setOidFixedAssetHistory(String value) {
		mOidFixedAssetHistory = value;
		mFixedAssetHistory = null;
	}

	public FixedAsset getFixedAsset() {
		if (mFixedAsset == null && !StringMapper.isNullString(mOidFixedAsset)) {
			mFixedAsset = FixedAssetPersistencyManager.getFixedAssetData(mOidFixedAsset);
		}
		return mFixedAsset;
	}

	public void setFixedAsset(FixedAsset value) {
		mFixedAsset = value;
		mOidFixedAsset = null;
	}

	String getOidFixedAsset() {
		return mFixedAsset != null ? PersistentObjectUtils.saveReference(mFixedAsset) : mOidFixedAsset;
	}

	void setOidFixedAsset(String value) {
		mOidFixedAsset = value;
		mFixedAsset = null;
	}

	public FixedAssetArea getFixedAssetArea() {
		if (mFixedAssetArea == null && !StringMapper.isNullString(mOidFixedAssetArea)) {
			mFixedAssetArea = FixedAssetAreaPersistencyManager.getFixedAssetArea(mOidFixedAssetArea);
		}
		return mFixedAssetArea;
	}

	public void setFixedAssetArea(FixedAssetArea value) {
		mFixedAssetArea = value;
		mOidFixedAssetArea = null;
	}

	String getOidFixedAssetArea() {
		return mFixedAssetArea != null ? PersistentObjectUtils.saveReference(mFixedAssetArea) : mOidFixedAssetArea;
	}

	void setOidFixedAssetArea(String value) {
		mOidFixedAssetArea = value;
		mFixedAssetArea = null;
	}

	public DepreciationArea getDeprArea() {
		if (mDeprArea == null && !StringMapper.isNullString(mOidDeprArea)) {
			mDeprArea = DepreciationAreaPersistencyManager.getDepreciationArea(mOidDeprArea);
		}
		return mDeprArea;
	}

	public void setDeprArea(DepreciationArea value) {
		mDeprArea = value;
		mOidDeprArea = null;
	}

	String getOidDeprArea() {
		return mDeprArea != null ? PersistentObjectUtils.saveReference(mDeprArea) : mOidDeprArea;
	}

	void setOidDeprArea(String value) {
		mOidDeprArea = value;
		mDeprArea = null;
	}

	public BigDecimal getNetBookValue() {
		return mNetBookValue;
	}

	public void setNetBookValue(BigDecimal value) {
		mNetBookValue = value;
	}

	/**
	 * @return the area histories of the history for the area
	 */
	public static FixedAssetAreaHistory[] getFixedAssetAreaHistories(FixedAssetHistory history, FixedAssetArea area) {
		return FixedAssetAreaHistoryPersistencyManager.find(Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidfixedassethistory", history.getObjectid()),
				Restrictions.eq("oidfixedassetarea", area.getObjectid()) }), null);
	}

	@Override
	public void persist() {
		FixedAssetAreaHistoryPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FixedAssetAreaHistoryPersistencyManager.delete(this);
	}
}
