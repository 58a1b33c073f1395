/*
 * Typed IDao for eematerialexpenses_t rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpenses;

import com.dravodor.base.persistency.IDao;

public interface IEematerialexpensesDao extends IDao<EematerialexpensesContainer> {}
