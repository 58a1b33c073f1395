package com.dravodor.assetaccounting.persistency.facostcentre;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FacostcentreContainer and adds no methods of its own.
 */
public interface IFacostcentreDao extends IDao<FacostcentreContainer> {
}
