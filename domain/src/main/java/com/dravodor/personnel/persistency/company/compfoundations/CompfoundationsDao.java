/*
 * JDBC DAO over compfoundations_t with no behaviour beyond JdbcDao; callers reach it through
 * ICompfoundationsDao.
 */
package com.dravodor.personnel.persistency.company.compfoundations;

import com.dravodor.base.persistency.JdbcDao;

public class CompfoundationsDao extends JdbcDao<CompfoundationsContainer> implements ICompfoundationsDao {

	public CompfoundationsDao() {
		super(CompfoundationsContainer.class, "compfoundations_t");
	}
}
