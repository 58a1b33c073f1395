package com.dravodor.personnel.persistency.plant.plantfoundations;

import com.dravodor.base.persistency.JdbcDao;

public class PlantfoundationsDao extends JdbcDao<PlantfoundationsContainer> implements IPlantfoundationsDao {

	public PlantfoundationsDao() {
		super(PlantfoundationsContainer.class, "plantfoundations_t");
	}
}
