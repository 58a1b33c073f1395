/*
 * Binds KorecustomerContainer to table korecustomer_t by passing both to the JdbcDao constructor.
 */
package com.dravodor.costing.persistency.korecustomer;

import com.dravodor.base.persistency.JdbcDao;

public class KorecustomerDao extends JdbcDao<KorecustomerContainer> implements IKorecustomerDao {

	public KorecustomerDao() {
		super(KorecustomerContainer.class, "korecustomer_t");
	}
}
