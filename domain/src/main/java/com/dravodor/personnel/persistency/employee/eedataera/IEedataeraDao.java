/*
 * Typed IDao for eedataera_t rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.eedataera;

import com.dravodor.base.persistency.IDao;

public interface IEedataeraDao extends IDao<EedataeraContainer> {}
