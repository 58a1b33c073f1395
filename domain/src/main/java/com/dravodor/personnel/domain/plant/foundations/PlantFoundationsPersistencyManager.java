/*
 * Reads plantfoundall_v rows with the caller's order and filter. For each row it builds a Plant
 * that carries the head company oid and a Foundations that holds the row's working time.
 */
package com.dravodor.personnel.domain.plant.foundations;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.foundations.Foundations;
import com.dravodor.personnel.domain.global.workingtime.WorkingTime;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.persistency.plant.plantfoundall.IPlantfoundallDao;
import com.dravodor.personnel.persistency.plant.plantfoundall.PlantfoundallContainer;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads plant foundations, with the head company of their plant, from <code>plantfoundall_v</code>.
 */
public final class PlantFoundationsPersistencyManager {

	private PlantFoundationsPersistencyManager() {
	}

	/**
	 * Returns an empty array when nothing matches. No exception is caught here, so failures from
	 * PersistentObjectUtils.getRows reach the caller as thrown.
	 */
	public static PlantFoundations[] queryAll(Order[] order, Criterion filter, boolean readOnly) {
		PlantfoundallContainer[] containers = PersistentObjectUtils.getRows(
				UtilitiesManager.getBean("plantfoundallDao", IPlantfoundallDao.class), order, filter);
		PlantFoundations[] result = new PlantFoundations[containers.length];
		for (int i = 0; i < containers.length; i++) {
			String oidWorkingTime = containers[i].oidworkingtime;
			// A working-time oid that StringMapper treats as a null string gives a Foundations
			// with a null working time. The Plant is built from the view's columns without reading
			// the company.
			result[i] = new PlantFoundations(new Plant(containers[i].oidplant, containers[i].oidheadcompany),
					new Foundations(StringMapper.isNullString(oidWorkingTime) ? null : new WorkingTime(oidWorkingTime)));
		}
		return result;
	}
}
