/*
 * DAO type for insurance rows; all operations come from IDao.
 */
package com.dravodor.assetaccounting.persistency.insurance;

import com.dravodor.base.persistency.IDao;

public interface IInsuranceDao extends IDao<InsuranceContainer> {
}
