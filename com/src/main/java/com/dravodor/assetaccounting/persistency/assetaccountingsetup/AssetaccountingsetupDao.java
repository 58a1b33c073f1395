package com.dravodor.assetaccounting.persistency.assetaccountingsetup;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Its only member is a constructor that gives JdbcDao the container class and the table name
 * "assetaccountingsetup_t".
 */
public class AssetaccountingsetupDao extends JdbcDao<AssetaccountingsetupContainer> implements IAssetaccountingsetupDao {

	public AssetaccountingsetupDao() {
		super(AssetaccountingsetupContainer.class, "assetaccountingsetup_t");
	}
}
