package com.dravodor.personnel.persistency.plant.plantfoundations;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of plantfoundations_t.
 */
public class PlantfoundationsContainer extends PersistencyContainer {

	public String oidplant;

	public String oidworkingtime;

	public String oidmaterialmodel;

	public String oideramodel;

	public String oidfederalstate;

	public String oidregionforct;

	public String oidregionforcal;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
