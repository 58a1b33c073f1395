package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Loads financial years (table financialyear_t).
 */
public class FinancialYearPersistencyManager {

	/**
	 * @return the year, or null when there is none with this objectid
	 */
	public static FinancialYear getFinancialYear(String objectid) {
		FinancialyearContainer row = PersistentObjectUtils.getRow(UtilitiesManager.getBean("financialyearDao", IFinancialyearDao.class), objectid);
		return row == null ? null : new FinancialYear(row);
	}
}
