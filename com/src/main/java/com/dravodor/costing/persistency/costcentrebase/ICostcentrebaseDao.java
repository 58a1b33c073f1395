/*
 * The generic DAO interface, typed to cost centre rows.
 */
package com.dravodor.costing.persistency.costcentrebase;

import com.dravodor.base.persistency.IDao;

public interface ICostcentrebaseDao extends IDao<CostcentrebaseContainer> {
}
