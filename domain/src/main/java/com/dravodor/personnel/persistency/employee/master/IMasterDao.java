/*
 * Typed IDao for master_t rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.master;

import com.dravodor.base.persistency.IDao;

public interface IMasterDao extends IDao<MasterContainer> {}
