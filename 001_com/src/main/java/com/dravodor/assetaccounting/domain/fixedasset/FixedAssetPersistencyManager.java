package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedasset.IFixedassetDao;
import com.dravodor.base.CacheUtil;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;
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
			return fill(container, new FixedAssetData());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the asset group or fixed asset of the objectid, or null for none
	 */
	public static FixedAsset getFixedAsset(String objectid) {
		if (StringMapper.isNullString(objectid)) {
			return null;
		}
		try {
			FixedassetContainer container = getDao().getRowByObjectID(objectid);
			return container == null ? null : fill(container, newAsset(container));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the assets of the rows that the filter selects, ordered by code
	 */
	static FixedAsset[] find(Criterion filter) {
		try {
			FixedassetContainer[] rows = getDao().getRows(new Order[] { Order.asc("code") }, filter);
			FixedAsset[] result = new FixedAsset[rows.length];
			for (int i = 0; i < rows.length; i++) {
				result[i] = fill(rows[i], newAsset(rows[i]));
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static FixedAsset newAsset(FixedassetContainer container) {
		return container.type == FixedAssetTypeEnum._FATE_ASSET_GROUP ? new FixedAssetGroupData() : new FixedAssetData();
	}

	private static <T extends FixedAsset> T fill(FixedassetContainer container, T asset) {
		asset.setCode(container.code);
		asset.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		asset.setType(container.type == Integer.MIN_VALUE ? null : FixedAssetTypeEnum.from_int(container.type));
		if (asset instanceof FixedAssetData) {
			((FixedAssetData) asset).setAcquisitionDate(container.acquisitiondate);
		}
		return PersistentObjectUtils.load(container, asset);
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
		container.type = asset.getType() == null ? Integer.MIN_VALUE : asset.getType().value();
		if (asset instanceof FixedAssetData) {
			container.acquisitiondate = ((FixedAssetData) asset).getAcquisitionDate();
		}
		PersistentObjectUtils.save(getDao(), asset, container);
		if (asset.getShortNamesIfLoaded() != null) {
			LocalizedStringPersistencyManager.save(asset.getShortNamesIfLoaded(), asset.getObjectid(), "shortnames");
		}
	}

	static void delete(FixedAsset asset) {
		PersistentObjectUtils.delete(getDao(), asset);
	}
}
