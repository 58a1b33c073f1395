/*
 * Turns the dao rows chosen by an order and a filter into EEDataERA objects through one static
 * query.
 */
package com.dravodor.personnel.domain.employee.dataera;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.eedataera.EedataeraContainer;
import com.dravodor.personnel.persistency.employee.eedataera.IEedataeraDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads the ERA data of employees from <code>eedataera_t</code>.
 */
public final class EEDataERAPersistencyManager {

	/**
	 * Private; the class is used statically only.
	 */
	private EEDataERAPersistencyManager() {
	}

	public static EEDataERA[] query(Order[] order, Criterion filter, boolean readOnly) {
		EedataeraContainer[] containers = PersistentObjectUtils.getRows(
				UtilitiesManager.getBean("eedataeraDao", IEedataeraDao.class), order, filter);
		EEDataERA[] result = new EEDataERA[containers.length];
		for (int i = 0; i < containers.length; i++) {
			// Each row yields an Employee holding only oidemployee, so its data loads on the first
			// getter call. Rows sharing an oidemployee give separate Employee objects that are
			// still equal.
			result[i] = new EEDataERA(new Employee(containers[i].oidemployee));
		}
		return result;
	}
}
