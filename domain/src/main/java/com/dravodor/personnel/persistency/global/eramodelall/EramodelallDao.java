/*
 * Binds the generic JdbcDao to EramodelallContainer and the name eramodelall_v, and declares
 * nothing more.
 */
package com.dravodor.personnel.persistency.global.eramodelall;

import com.dravodor.base.persistency.JdbcDao;

public class EramodelallDao extends JdbcDao<EramodelallContainer> implements IEramodelallDao {

	public EramodelallDao() {
		super(EramodelallContainer.class, "eramodelall_v");
	}
}
