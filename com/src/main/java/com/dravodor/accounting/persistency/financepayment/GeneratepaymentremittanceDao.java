/*
 * Binds GeneratepaymentremittanceContainer to generatepaymentremittance_t; it adds no methods, so
 * every operation comes from JdbcDao.
 */
package com.dravodor.accounting.persistency.financepayment;

import com.dravodor.base.persistency.JdbcDao;

public class GeneratepaymentremittanceDao extends JdbcDao<GeneratepaymentremittanceContainer>
		implements IGeneratepaymentremittanceDao {

	public GeneratepaymentremittanceDao() {
		super(GeneratepaymentremittanceContainer.class, "generatepaymentremittance_t");
	}
}
