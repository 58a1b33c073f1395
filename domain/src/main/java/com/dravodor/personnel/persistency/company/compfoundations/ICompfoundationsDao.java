/*
 * Typed IDao for compfoundations_t rows, used by the foundations query.
 */
package com.dravodor.personnel.persistency.company.compfoundations;

import com.dravodor.base.persistency.IDao;

public interface ICompfoundationsDao extends IDao<CompfoundationsContainer> {}
