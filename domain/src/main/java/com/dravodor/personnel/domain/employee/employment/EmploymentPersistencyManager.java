/*
 * Turns rows read through an injected employment DAO into Employment domain objects. setDao has to
 * run before queryAll, which builds one Employment per row in the order the rows come back.
 */
package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads employments from <code>employment_t</code>.
 */
public class EmploymentPersistencyManager implements IEmploymentPersistencyManager {

	private IEmploymentDao mDao;

	public void setDao(IEmploymentDao dao) {
		mDao = dao;
	}

	public Employment[] queryAll(Order[] order, Criterion filter, boolean readOnly) {
		EmploymentContainer[] containers = PersistentObjectUtils.getRows(mDao, order, filter);
		Employment[] result = new Employment[containers.length];
		for (int i = 0; i < containers.length; i++) {
			// Each row gets its own new Employee built only from the row's employee oid, so two
			// rows of one employee yield two separate Employee objects.
			result[i] = new Employment(containers[i].getObjectid(), new Employee(containers[i].oidemployee),
					containers[i].effectivefrom, containers[i].validfrom);
		}
		return result;
	}
}
