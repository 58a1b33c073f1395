/*
 * DAO contract typed to AnalysiscodetableContainer, adding nothing beyond IDao.
 */
package com.dravodor.framework.persistency.analysiscodetable;

import com.dravodor.base.persistency.IDao;

public interface IAnalysiscodetableDao extends IDao<AnalysiscodetableContainer> {
}
