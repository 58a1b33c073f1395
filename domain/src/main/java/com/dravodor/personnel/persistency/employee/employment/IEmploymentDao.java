/*
 * Typed IDao for employment_t rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.employment;

import com.dravodor.base.persistency.IDao;

public interface IEmploymentDao extends IDao<EmploymentContainer> {}
