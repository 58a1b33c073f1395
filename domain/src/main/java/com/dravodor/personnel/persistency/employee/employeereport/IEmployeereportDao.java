/*
 * Typed IDao for employeereport_v rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.employeereport;

import com.dravodor.base.persistency.IDao;

public interface IEmployeereportDao extends IDao<EmployeereportContainer> {}
