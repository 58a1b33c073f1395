package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Loads financial years (table financialyear_t).
 */
public class FinancialYearPersistencyManager {

	/**
	 * @return the year, or null when there is none with this objectid
	 */
	public static FinancialYear getFinancialYear(String objectid) {
		try {
			FinancialyearContainer row = UtilitiesManager.getBean("financialyearDao", IFinancialyearDao.class).getRowByObjectID(objectid);
			return row == null ? null : new FinancialYear(row);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
