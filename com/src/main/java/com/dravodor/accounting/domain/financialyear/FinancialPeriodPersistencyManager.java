/*
 * Loads one financial period by objectid, turning a failure in the DAO lookup into an application
 * exception and a missing row into a domain exception, so callers never get null back.
 */
package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.financialyear.FinancialperiodContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialperiodDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Loads financial periods (table financialperiod_t).
 */
public class FinancialPeriodPersistencyManager {

	public static FinancialPeriod getFinancialPeriod(String objectid) throws BusinessDomainException {
		FinancialperiodContainer row;
		try {
			row = UtilitiesManager.getBean("financialperiodDao", IFinancialperiodDao.class).getRowByObjectID(objectid);
		} catch (Exception e) {
			// Any exception from the bean lookup or the DAO call goes to ExceptionMapper, and the
			// exception it builds is thrown instead.
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (row == null) {
			// Unlike the year and company loaders, which return null, an unknown objectid fails
			// here with the code FinancialPeriodNotFound.
			throw new BusinessDomainException("FinancialPeriodNotFound", "financial period not found: " + objectid);
		}
		return new FinancialPeriod(row);
	}
}
