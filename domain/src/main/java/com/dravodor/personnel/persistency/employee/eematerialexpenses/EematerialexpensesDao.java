/*
 * JDBC DAO over eematerialexpenses_t; it only names the table and container, and JdbcDao does the
 * rest.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpenses;

import com.dravodor.base.persistency.JdbcDao;

public class EematerialexpensesDao extends JdbcDao<EematerialexpensesContainer> implements IEematerialexpensesDao {

	public EematerialexpensesDao() {
		super(EematerialexpensesContainer.class, "eematerialexpenses_t");
	}
}
