/*
 * Records the net book value of one fixed asset in one depreciation area as part of a fixed-asset
 * history. The history, asset, asset area and depreciation area are held as lazy references, each
 * built with the persistency-manager method that looks the object up by its oid. Public getters
 * and setters work on the objects, while the package-private oid accessors let
 * FixedAssetAreaHistoryPersistencyManager fill and save a row using the oids alone. persist and
 * unpersist hand the object to that manager's save and delete.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;

/**
 * The state of a fixed asset in one depreciation area within a fixed-asset history.
 */
public class FixedAssetAreaHistory extends PersistentObject {

	private final LazyReference<FixedAssetHistory> mFixedAssetHistory = new LazyReference<>(FixedAssetHistoryPersistencyManager::getFixedAssetHistory, PersistentObjectUtils::saveReference);

	private final LazyReference<FixedAsset> mFixedAsset = new LazyReference<>(FixedAssetPersistencyManager::getFixedAssetData, PersistentObjectUtils::saveReference);

	private final LazyReference<FixedAssetArea> mFixedAssetArea = new LazyReference<>(FixedAssetAreaPersistencyManager::getFixedAssetArea, PersistentObjectUtils::saveReference);

	private final LazyReference<DepreciationArea> mDeprArea = new LazyReference<>(DepreciationAreaPersistencyManager::getDepreciationArea, PersistentObjectUtils::saveReference);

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
		// The history comes from the parameter rather than from the source, so the copy belongs to
		// the new history while the asset, both areas and the net book value are taken over from
		// the source.
		setFixedAssetHistory(history);
		setFixedAsset(source.getFixedAsset());
		setFixedAssetArea(source.getFixedAssetArea());
		setDeprArea(source.getDeprArea());
		setNetBookValue(source.getNetBookValue());
		// Runs last, after all five values are in place.
		makeSaveable();
	}

	public FixedAssetHistory getFixedAssetHistory() {
		return mFixedAssetHistory.get();
	}

	public void setFixedAssetHistory(FixedAssetHistory value) {
		mFixedAssetHistory.set(value);
	}

	/**
	 * Package-private: these oid pairs are what the persistency manager copies between the object
	 * and its row.
	 */
	String getOidFixedAssetHistory() {
		return mFixedAssetHistory.getOid();
	}

	void setOidFixedAssetHistory(String value) {
		mFixedAssetHistory.setOid(value);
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
		// Both arguments are dereferenced for their object ids, so neither may be null; a row must
		// match the history and the area at once, and the null order is passed on to find as it
		// is.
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
