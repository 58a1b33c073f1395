/*
 * Typed IDao for valueposition_t rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.valueposition;

import com.dravodor.base.persistency.IDao;

public interface IValuepositionDao extends IDao<ValuepositionContainer> {}
