package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeEnum;
import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * An asset group: the fixed assets of a group share its settings.
 */
public class FixedAssetGroupData extends FixedAsset {

	/**
	 * @return the asset groups of the company, ordered by code
	 */
	public static FixedAsset[] getFixedAssetGroups(AccountingCompany company) {
		return FixedAssetPersistencyManager.find(Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()),
				Restrictions.eq("type", FixedAssetTypeEnum._FATE_ASSET_GROUP)));
	}
}
