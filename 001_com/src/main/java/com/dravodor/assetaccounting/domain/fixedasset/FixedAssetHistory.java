package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.Date;

/**
 * A dated state of a fixed asset.
 */
public class FixedAssetHistory extends PersistentObject {

	private String mOidFixedAsset;

	private FixedAsset mFixedAsset;

	private Date mValidFrom;

	/**
	 * For loading a stored row.
	 */
	FixedAssetHistory() {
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

	public Date getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	@Override
	public void persist() {
		FixedAssetHistoryPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FixedAssetHistoryPersistencyManager.delete(this);
	}
}
