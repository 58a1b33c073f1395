package com.dravodor.personnel.persistency.global.eramodel;

import com.dravodor.base.persistency.IDao;

public interface IEramodelDao extends IDao<EramodelContainer> {}
