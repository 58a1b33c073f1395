/*
 * Typed IDao for eematerialexpensestpall_v rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpensestpall;

import com.dravodor.base.persistency.IDao;

public interface IEematerialexpensestpallDao extends IDao<EematerialexpensestpallContainer> {}
