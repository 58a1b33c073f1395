/*
 * Typed IDao for pcompany_t rows, used by getPCompany to read one row.
 */
package com.dravodor.personnel.persistency.company.pcompany;

import com.dravodor.base.persistency.IDao;

public interface IPcompanyDao extends IDao<PcompanyContainer> {}
