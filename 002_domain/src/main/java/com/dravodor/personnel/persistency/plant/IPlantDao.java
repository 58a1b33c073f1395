package com.dravodor.personnel.persistency.plant;

import com.dravodor.base.persistency.IDao;

public interface IPlantDao extends IDao<PlantContainer> {}
