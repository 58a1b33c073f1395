/*
 * Typed IDao for PersonalaccountContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.IDao;

public interface IPersonalaccountDao extends IDao<PersonalaccountContainer> {
}
