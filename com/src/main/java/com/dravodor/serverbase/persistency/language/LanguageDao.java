/*
 * JDBC DAO binding LanguageContainer rows to language_t; all behaviour comes from JdbcDao.
 */
package com.dravodor.serverbase.persistency.language;

import com.dravodor.base.persistency.JdbcDao;

public class LanguageDao extends JdbcDao<LanguageContainer> implements ILanguageDao {

	public LanguageDao() {
		super(LanguageContainer.class, "language_t");
	}
}
