/*
 * The DAO type under which the preset bean is requested.
 */
package com.dravodor.costing.persistency.analysiscodepreset;

import com.dravodor.base.persistency.IDao;

public interface IAnalysiscodepresetDao extends IDao<AnalysiscodepresetContainer> {
}
