/*
 * Holds one dated state of a fixed asset, namely the asset's objectid and the date the state is
 * valid from; persist and unpersist pass the object to FixedAssetHistoryPersistencyManager for
 * saving and deleting.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A dated state of a fixed asset.
 */
public class FixedAssetHistory extends PersistentObject {

	/**
	 * Objectid of the owning asset, kept as a string; the history query filters on this value.
	 */
	private String mOidFixedAsset;

	private Date mValidFrom;

	/**
	 * For loading a stored row.
	 */
	FixedAssetHistory() {
	}

	String getOidFixedAsset() {
		return mOidFixedAsset;
	}

	void setOidFixedAsset(String value) {
		mOidFixedAsset = value;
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
