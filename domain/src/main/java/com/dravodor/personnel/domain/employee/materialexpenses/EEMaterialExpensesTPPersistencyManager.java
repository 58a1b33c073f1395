/*
 * Loads time portions of material expenses and links each one to the employee who owns its expense
 * record. Each call fetches both DAOs as beans from UtilitiesManager and reads the time-portion
 * rows first. It then looks up each row's expense record by oid to get the employee oid. No state
 * is held between calls, and errors along the way are rethrown as application exceptions.
 */
package com.dravodor.personnel.domain.employee.materialexpenses;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.eematerialexpenses.EematerialexpensesContainer;
import com.dravodor.personnel.persistency.employee.eematerialexpenses.IEematerialexpensesDao;
import com.dravodor.personnel.persistency.employee.eematerialexpensestpall.EematerialexpensestpallContainer;
import com.dravodor.personnel.persistency.employee.eematerialexpensestpall.IEematerialexpensestpallDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads time portions of material expenses from <code>eematerialexpensestpall_v</code> (with the
 * company and the open plant of their employee).
 */
public final class EEMaterialExpensesTPPersistencyManager {

	private EEMaterialExpensesTPPersistencyManager() {
	}

	public static EEMaterialExpensesTP[] queryAll(Order[] order, Criterion filter, boolean readOnly) {
		try {
			EematerialexpensestpallContainer[] containers = UtilitiesManager
					.getBean("eematerialexpensestpallDao", IEematerialexpensestpallDao.class).getRows(order, filter);
			IEematerialexpensesDao expensesDao = UtilitiesManager.getBean("eematerialexpensesDao",
					IEematerialexpensesDao.class);
			EEMaterialExpensesTP[] result = new EEMaterialExpensesTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// One extra lookup per time portion, so n rows cost n further reads after the
				// first query.
				EematerialexpensesContainer expenses = expensesDao.getRowByObjectID(containers[i].oideematerialexpenses);
				result[i] = new EEMaterialExpensesTP(new EEMaterialExpenses(new Employee(expenses.oidemployee)));
			}
			return result;
		} catch (Exception e) {
			// Errors from the bean lookups or either DAO, checked or unchecked, leave as one
			// application exception.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
