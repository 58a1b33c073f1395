package com.dravodor.assetaccounting.persistency.calcmethod;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Only a constructor, passing CalcmethodContainer and "calcmethod_t" on to JdbcDao.
 */
public class CalcmethodDao extends JdbcDao<CalcmethodContainer> implements ICalcmethodDao {

	public CalcmethodDao() {
		super(CalcmethodContainer.class, "calcmethod_t");
	}
}
