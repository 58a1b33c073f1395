package com.dravodor.personnel.persistency.plant.plantfoundations;

import com.dravodor.base.persistency.IDao;

public interface IPlantfoundationsDao extends IDao<PlantfoundationsContainer> {}
