/*
 * DAO contract typed to LocalizedstringContainer rows; adds nothing to IDao.
 */
package com.dravodor.serverbase.persistency.localizedstring;

import com.dravodor.base.persistency.IDao;

public interface ILocalizedstringDao extends IDao<LocalizedstringContainer> {
}
