/*
 * JDBC DAO over eeabsenttimetp_t, inheriting all its access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.eeabsenttimetp;

import com.dravodor.base.persistency.JdbcDao;

public class EeabsenttimetpDao extends JdbcDao<EeabsenttimetpContainer> implements IEeabsenttimetpDao {

	public EeabsenttimetpDao() {
		super(EeabsenttimetpContainer.class, "eeabsenttimetp_t");
	}
}
