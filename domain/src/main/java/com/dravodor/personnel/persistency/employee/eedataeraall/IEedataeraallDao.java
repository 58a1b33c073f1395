/*
 * Typed IDao for eedataeraall_v rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.eedataeraall;

import com.dravodor.base.persistency.IDao;

public interface IEedataeraallDao extends IDao<EedataeraallContainer> {}
