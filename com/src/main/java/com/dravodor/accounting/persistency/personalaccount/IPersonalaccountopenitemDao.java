/*
 * Typed IDao for PersonalaccountopenitemContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.IDao;

public interface IPersonalaccountopenitemDao extends IDao<PersonalaccountopenitemContainer> {
}
