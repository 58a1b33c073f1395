/*
 * Holds one cost centre's share for a fixed asset. Both links are LazyReferences that can be set
 * either as objects or as bare oids. FACostCentrePersistencyManager uses the package-private oid
 * accessors when it reads and writes rows, and persist and unpersist hand saving and deleting to
 * that manager.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * The share of a cost centre in the costs of a fixed asset.
 */
public class FACostCentre extends PersistentObject {

	/**
	 * Built from a loader method that takes an oid and a getter that yields the oid of an object;
	 * setFixedAsset and setOidFixedAsset both write this one reference.
	 */
	private final LazyReference<FixedAssetData> mFixedAsset = new LazyReference<>(FixedAssetPersistencyManager::getFixedAssetData, FixedAssetData::getObjectid);

	/**
	 * Loads through CostCentreBasePersistencyManager.getCostCentreBase and is read back as an
	 * object by getCostCentreBase or as an oid for saving.
	 */
	private final LazyReference<CostCentreBase> mCostCentreBase = new LazyReference<>(CostCentreBasePersistencyManager::getCostCentreBase, CostCentreBase::getObjectid);

	private BigDecimal mShare;

	/**
	 * For loading a stored row.
	 */
	FACostCentre() {
	}

	/**
	 * A new cost centre share of the asset, registered for saving.
	 */
	public FACostCentre(FixedAssetData fixedAsset) {
		setFixedAsset(fixedAsset);
		// Only this public constructor registers the object for saving; the package-private one
		// used by fill for stored rows does not.
		makeSaveable();
	}

	public void setFixedAsset(FixedAssetData value) {
		mFixedAsset.set(value);
	}

	String getOidFixedAsset() {
		return mFixedAsset.getOid();
	}

	void setOidFixedAsset(String value) {
		mFixedAsset.setOid(value);
	}

	public CostCentreBase getCostCentreBase() {
		return mCostCentreBase.get();
	}

	public void setCostCentreBase(CostCentreBase value) {
		mCostCentreBase.set(value);
	}

	String getOidCostCentreBase() {
		return mCostCentreBase.getOid();
	}

	void setOidCostCentreBase(String value) {
		mCostCentreBase.setOid(value);
	}

	public BigDecimal getShare() {
		return mShare;
	}

	public void setShare(BigDecimal value) {
		mShare = value;
	}

	static FACostCentre[] getFACostCentres(FixedAsset fixedAsset) {
		// Rows are matched on the asset's objectid and sorted ascending by the cost centre oid, so
		// the order follows the oid strings and not any cost centre name.
		return FACostCentrePersistencyManager.find(Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()),
				new Order[] { Order.asc("oidcostcentrebase") });
	}

	@Override
	public void persist() {
		FACostCentrePersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FACostCentrePersistencyManager.delete(this);
	}
}
