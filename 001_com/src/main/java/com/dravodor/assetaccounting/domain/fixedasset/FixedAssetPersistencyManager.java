package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedasset.IFixedassetDao;
import com.dravodor.base.CacheUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.Cache;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads fixed assets (table fixedasset_t).
 */
public class FixedAssetPersistencyManager {

	private static IFixedassetDao getDao() {
		return UtilitiesManager.getBean("fixedassetDao", IFixedassetDao.class);
	}

	/**
	 * @return the asset of the objectid, or null for none
	 */
	public static FixedAssetData getFixedAssetData(String objectid) {
		if (StringMapper.isNullString(objectid)) {
			return null;
		}
		try {
			FixedassetContainer container = getDao().getRowByObjectID(objectid);
			if (container == null) {
				return null;
			}
			FixedAssetData asset = new FixedAssetData();
			asset.setCode(container.code);
			asset.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
			PersistentObjectUtils.load(container, asset);
			return asset;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the one instance of the asset kept in the local cache; it is loaded on first use
	 */
	public static FixedAsset getFixedAssetWithCache(String objectid) {
		Cache cache = UtilitiesManager.getBean("localCacheManager", CacheProvider.class).getCache(FixedAsset.class.getName());
		FixedAsset asset = (FixedAsset) CacheUtil.value(cache.get(objectid));
		if (asset == null) {
			asset = getFixedAssetData(objectid);
			if (asset != null) {
				cache.put(CacheUtil.element(asset));
			}
		}
		return asset;
	}

	static void save(FixedAsset asset) {
		FixedassetContainer container = new FixedassetContainer();
		container.code = asset.getCode();
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(asset.getAccountCompany());
		PersistentObjectUtils.save(getDao(), asset, container);
	}

	static void delete(FixedAsset asset) {
		PersistentObjectUtils.delete(getDao(), asset);
	}
}
