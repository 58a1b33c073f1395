/*
 * Narrows IDao to AssetaccountingsetupContainer and adds no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.assetaccountingsetup;

import com.dravodor.base.persistency.IDao;

public interface IAssetaccountingsetupDao extends IDao<AssetaccountingsetupContainer> {
}
