/*
 * DAO contract typed to LanguageContainer rows; adds nothing to IDao.
 */
package com.dravodor.serverbase.persistency.language;

import com.dravodor.base.persistency.IDao;

public interface ILanguageDao extends IDao<LanguageContainer> {
}
