/*
 * Typed IDao for eeabsenttimetp_t rows that adds nothing.
 */
package com.dravodor.personnel.persistency.employee.eeabsenttimetp;

import com.dravodor.base.persistency.IDao;

public interface IEeabsenttimetpDao extends IDao<EeabsenttimetpContainer> {}
