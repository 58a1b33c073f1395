/*
 * The generic DAO interface, typed to costing company rows.
 */
package com.dravodor.costing.persistency.costingcompany;

import com.dravodor.base.persistency.IDao;

public interface ICostingcompanyDao extends IDao<CostingcompanyContainer> {
}
