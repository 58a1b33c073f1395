package com.dravodor.personnel.persistency.global.eramodel;

import com.dravodor.base.persistency.JdbcDao;

public class EramodelDao extends JdbcDao<EramodelContainer> implements IEramodelDao {

	public EramodelDao() {
		super(EramodelContainer.class, "eramodel_t");
	}
}
