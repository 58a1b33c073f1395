/*
 * JDBC DAO binding LocalizedstringContainer rows to localizedstring_t;
 * LocalizedStringPersistencyManager loads and saves through it.
 */
package com.dravodor.serverbase.persistency.localizedstring;

import com.dravodor.base.persistency.JdbcDao;

public class LocalizedstringDao extends JdbcDao<LocalizedstringContainer> implements ILocalizedstringDao {

	public LocalizedstringDao() {
		super(LocalizedstringContainer.class, "localizedstring_t");
	}
}
