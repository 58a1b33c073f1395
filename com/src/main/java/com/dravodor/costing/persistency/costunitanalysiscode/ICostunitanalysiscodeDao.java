/*
 * Typed DAO interface for CostunitanalysiscodeContainer rows; it adds nothing to IDao.
 */
package com.dravodor.costing.persistency.costunitanalysiscode;

import com.dravodor.base.persistency.IDao;

public interface ICostunitanalysiscodeDao extends IDao<CostunitanalysiscodeContainer> {
}
