package com.dravodor.personnel.persistency.plant;

import com.dravodor.base.persistency.JdbcDao;

public class PlantDao extends JdbcDao<PlantContainer> implements IPlantDao {

	public PlantDao() {
		super(PlantContainer.class, "plant_t");
	}
}
