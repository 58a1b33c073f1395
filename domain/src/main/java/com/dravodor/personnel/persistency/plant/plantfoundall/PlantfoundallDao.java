/*
 * Binds the generic JdbcDao to PlantfoundallContainer and the name plantfoundall_v, and declares
 * nothing more.
 */
package com.dravodor.personnel.persistency.plant.plantfoundall;

import com.dravodor.base.persistency.JdbcDao;

public class PlantfoundallDao extends JdbcDao<PlantfoundallContainer> implements IPlantfoundallDao {

	public PlantfoundallDao() {
		super(PlantfoundallContainer.class, "plantfoundall_v");
	}
}
