package com.dravodor.personnel.persistency.employee.eematerialexpensestp;

import com.dravodor.base.persistency.JdbcDao;

public class EematerialexpensestpDao extends JdbcDao<EematerialexpensestpContainer> implements IEematerialexpensestpDao {

	public EematerialexpensestpDao() {
		super(EematerialexpensestpContainer.class, "eematerialexpensestp_t");
	}
}
