/*
 * Narrows IDao to AccountgroupContainer and adds no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.accountgroup;

import com.dravodor.base.persistency.IDao;

public interface IAccountgroupDao extends IDao<AccountgroupContainer> {
}
