/*
 * Typed DAO interface for PlantfoundallContainer rows that adds no methods to IDao.
 */
package com.dravodor.personnel.persistency.plant.plantfoundall;

import com.dravodor.base.persistency.IDao;

public interface IPlantfoundallDao extends IDao<PlantfoundallContainer> {}
