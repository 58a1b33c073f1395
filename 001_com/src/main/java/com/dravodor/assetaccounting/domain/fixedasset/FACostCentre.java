package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * The share of a cost centre in the costs of a fixed asset.
 */
public class FACostCentre extends PersistentObject {

	private String mOidFixedAsset;

	private FixedAssetData mFixedAsset;

	private String mOidCostCentreBase;

	private CostCentreBase mCostCentreBase;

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
		makeSaveable();
	}

	public FixedAssetData getFixedAsset() {
		if (mFixedAsset == null && !StringMapper.isNullString(mOidFixedAsset)) {
			mFixedAsset = FixedAssetPersistencyManager.getFixedAssetData(mOidFixedAsset);
		}
		return mFixedAsset;
	}

	public void setFixedAsset(FixedAssetData value) {
		mFixedAsset = value;
		mOidFixedAsset = null;
	}

	String getOidFixedAsset() {
		return mFixedAsset != null ? mFixedAsset.getObjectid() : mOidFixedAsset;
	}

	void setOidFixedAsset(String value) {
		mOidFixedAsset = value;
		mFixedAsset = null;
	}

	public CostCentreBase getCostCentreBase() {
		if (mCostCentreBase == null && !StringMapper.isNullString(mOidCostCentreBase)) {
			mCostCentreBase = CostCentreBasePersistencyManager.getCostCentreBase(mOidCostCentreBase);
		}
		return mCostCentreBase;
	}

	public void setCostCentreBase(CostCentreBase value) {
		mCostCentreBase = value;
		mOidCostCentreBase = null;
	}

	String getOidCostCentreBase() {
		return mCostCentreBase != null ? mCostCentreBase.getObjectid() : mOidCostCentreBase;
	}

	void setOidCostCentreBase(String value) {
		mOidCostCentreBase = value;
		mCostCentreBase = null;
	}

	public BigDecimal getShare() {
		return mShare;
	}

	public void setShare(BigDecimal value) {
		mShare = value;
	}

	static FACostCentre[] getFACostCentres(FixedAsset fixedAsset) {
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
