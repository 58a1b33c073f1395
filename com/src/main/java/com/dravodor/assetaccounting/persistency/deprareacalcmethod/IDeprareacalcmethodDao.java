package com.dravodor.assetaccounting.persistency.deprareacalcmethod;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to DeprareacalcmethodContainer and adds no methods of its own.
 */
public interface IDeprareacalcmethodDao extends IDao<DeprareacalcmethodContainer> {
}
