package com.dravodor.personnel.persistency.plant;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of plant_t.
 */
public class PlantContainer extends PersistencyContainer {

	public String oidheadcompany;
}
