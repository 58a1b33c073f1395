package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.Date;

/**
 * A dated state of a fixed asset.
 */
public class FixedAssetHistory extends PersistentObject {

	private final LazyReference<FixedAsset> mFixedAsset = new LazyReference<>(FixedAssetPersistencyManager::getFixedAssetData, PersistentObjectUtils::saveReference);

	private Date mValidFrom;

	/**
	 * For loading a stored row.
	 */
	FixedAssetHistory() {
	}

	public FixedAsset getFixedAsset() {
		return mFixedAsset.get();
	}

	public void setFixedAsset(FixedAsset value) {
		mFixedAsset.set(value);
	}

	String getOidFixedAsset() {
		return mFixedAsset.getOid();
	}

	void setOidFixedAsset(String value) {
		mFixedAsset.setOid(value);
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
