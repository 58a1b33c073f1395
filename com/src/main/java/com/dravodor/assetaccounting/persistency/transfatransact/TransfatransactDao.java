/*
 * DAO for transfatransact_t; JdbcDao builds its SQL from the single public field of
 * TransfatransactContainer plus the bookkeeping columns.
 */
package com.dravodor.assetaccounting.persistency.transfatransact;

import com.dravodor.base.persistency.JdbcDao;

public class TransfatransactDao extends JdbcDao<TransfatransactContainer> implements ITransfatransactDao {

	public TransfatransactDao() {
		super(TransfatransactContainer.class, "transfatransact_t");
	}
}
