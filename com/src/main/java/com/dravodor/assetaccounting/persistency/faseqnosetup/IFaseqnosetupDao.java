package com.dravodor.assetaccounting.persistency.faseqnosetup;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FaseqnosetupContainer and adds no methods of its own.
 */
public interface IFaseqnosetupDao extends IDao<FaseqnosetupContainer> {
}
