/*
 * Binds the generic JdbcDao to StoredexceptionContainer and the name storedexception_t, and
 * declares nothing more.
 */
package com.dravodor.serverbase.persistency.storedexception;

import com.dravodor.base.persistency.JdbcDao;

public class StoredexceptionDao extends JdbcDao<StoredexceptionContainer> implements IStoredexceptionDao {

	public StoredexceptionDao() {
		super(StoredexceptionContainer.class, "storedexception_t");
	}
}
