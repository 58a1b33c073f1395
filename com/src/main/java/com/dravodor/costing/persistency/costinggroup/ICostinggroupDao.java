/*
 * The generic DAO interface, typed to costing group rows.
 */
package com.dravodor.costing.persistency.costinggroup;

import com.dravodor.base.persistency.IDao;

public interface ICostinggroupDao extends IDao<CostinggroupContainer> {
}
