/*
 * Typed IDao for scalepaymentall_v rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.scalepaymentall;

import com.dravodor.base.persistency.IDao;

public interface IScalepaymentallDao extends IDao<ScalepaymentallContainer> {}
