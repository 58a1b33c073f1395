/*
 * JDBC DAO over the view eematerialexpensestpall_v; it only names the view and container, and
 * JdbcDao does the rest.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpensestpall;

import com.dravodor.base.persistency.JdbcDao;

public class EematerialexpensestpallDao extends JdbcDao<EematerialexpensestpallContainer> implements IEematerialexpensestpallDao {

	public EematerialexpensestpallDao() {
		super(EematerialexpensestpallContainer.class, "eematerialexpensestpall_v");
	}
}
