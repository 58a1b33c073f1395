/*
 * Typed IDao for employeeall_v rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.employeeall;

import com.dravodor.base.persistency.IDao;

public interface IEmployeeallDao extends IDao<EmployeeallContainer> {}
