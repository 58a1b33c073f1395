/*
 * Reads master rows through an injected DAO and wraps each one as a Master that holds only its
 * employee. setDao must be called before queryAll, and the result has one entry per row, in the
 * order returned.
 */
package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.master.IMasterDao;
import com.dravodor.personnel.persistency.employee.master.MasterContainer;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads employees' master data from <code>master_t</code>.
 */
public class MasterPersistencyManager implements IMasterPersistencyManager {

	private IMasterDao mDao;

	public void setDao(IMasterDao dao) {
		mDao = dao;
	}

	public Master[] queryAll(Order[] order, Criterion filter, boolean readOnly) {
		MasterContainer[] containers = PersistentObjectUtils.getRows(mDao, order, filter);
		Master[] result = new Master[containers.length];
		for (int i = 0; i < containers.length; i++) {
			// Only the row's employee oid is kept, and a new Employee is built for every row.
			result[i] = new Master(new Employee(containers[i].oidemployee));
		}
		return result;
	}
}
