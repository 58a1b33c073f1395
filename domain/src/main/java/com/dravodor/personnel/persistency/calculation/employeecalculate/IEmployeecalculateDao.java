/*
 * Typed DAO interface for EmployeecalculateContainer that adds nothing to IDao.
 */
package com.dravodor.personnel.persistency.calculation.employeecalculate;

import com.dravodor.base.persistency.IDao;

public interface IEmployeecalculateDao extends IDao<EmployeecalculateContainer> {}
