/*
 * Row type of plantfoundall_v for PlantfoundallDao: the head company, plant, working time and
 * material model oids as public fields.
 */
package com.dravodor.personnel.persistency.plant.plantfoundall;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of plantfoundall_v.
 */
public class PlantfoundallContainer extends PersistencyContainer {

	public String oidheadcompany;

	public String oidplant;

	public String oidworkingtime;

	public String oidmaterialmodel;
}
