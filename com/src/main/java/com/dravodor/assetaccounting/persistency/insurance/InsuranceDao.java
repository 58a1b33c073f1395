/*
 * DAO for InsuranceContainer rows, which live in table assetinsurance_t; JdbcDao runs all the SQL.
 */
package com.dravodor.assetaccounting.persistency.insurance;

import com.dravodor.base.persistency.JdbcDao;

public class InsuranceDao extends JdbcDao<InsuranceContainer> implements IInsuranceDao {

	public InsuranceDao() {
		super(InsuranceContainer.class, "assetinsurance_t");
	}
}
