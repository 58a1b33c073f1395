/*
 * Typed IDao for companysettings_t rows, used by querySettings.
 */
package com.dravodor.personnel.persistency.company.companysettings;

import com.dravodor.base.persistency.IDao;

public interface ICompanysettingsDao extends IDao<CompanysettingsContainer> {}
