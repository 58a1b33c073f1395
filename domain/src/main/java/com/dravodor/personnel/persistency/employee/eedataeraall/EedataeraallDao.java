/*
 * JDBC DAO over the view eedataeraall_v, inheriting all access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.eedataeraall;

import com.dravodor.base.persistency.JdbcDao;

public class EedataeraallDao extends JdbcDao<EedataeraallContainer> implements IEedataeraallDao {

	public EedataeraallDao() {
		super(EedataeraallContainer.class, "eedataeraall_v");
	}
}
