/*
 * JDBC DAO over valueposition_t, inheriting all access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.valueposition;

import com.dravodor.base.persistency.JdbcDao;

public class ValuepositionDao extends JdbcDao<ValuepositionContainer> implements IValuepositionDao {

	public ValuepositionDao() {
		super(ValuepositionContainer.class, "valueposition_t");
	}
}
