/*
 * DAO contract typed to PrintservicedataContainer, with no methods beyond IDao.
 */
package com.dravodor.framework.persistency.printservice;

import com.dravodor.base.persistency.IDao;

public interface IPrintservicedataDao extends IDao<PrintservicedataContainer> {
}
