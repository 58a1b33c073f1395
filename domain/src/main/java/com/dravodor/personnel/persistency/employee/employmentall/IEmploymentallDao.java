/*
 * Typed IDao for employmentall_v rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.employmentall;

import com.dravodor.base.persistency.IDao;

public interface IEmploymentallDao extends IDao<EmploymentallContainer> {}
