/*
 * JDBC DAO over eedataera_t, inheriting all access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.eedataera;

import com.dravodor.base.persistency.JdbcDao;

public class EedataeraDao extends JdbcDao<EedataeraContainer> implements IEedataeraDao {

	public EedataeraDao() {
		super(EedataeraContainer.class, "eedataera_t");
	}
}
