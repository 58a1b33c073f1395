/*
 * Typed IDao for ActcostingsplitContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.actcostingsplit;

import com.dravodor.base.persistency.IDao;

public interface IActcostingsplitDao extends IDao<ActcostingsplitContainer> {
}
