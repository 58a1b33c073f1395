/*
 * The generic DAO interface, typed to costing hierarchy rows.
 */
package com.dravodor.costing.persistency.costinghierarchy;

import com.dravodor.base.persistency.IDao;

public interface ICostinghierarchyDao extends IDao<CostinghierarchyContainer> {
}
