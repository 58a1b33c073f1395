/*
 * Typed DAO interface for ValuetypesallContainer rows that adds no methods to IDao.
 */
package com.dravodor.personnel.persistency.typeofValue.valuetypesall;

import com.dravodor.base.persistency.IDao;

public interface IValuetypesallDao extends IDao<ValuetypesallContainer> {}
