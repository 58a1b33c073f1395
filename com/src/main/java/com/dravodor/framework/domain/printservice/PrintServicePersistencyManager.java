/*
 * Looks up one row of the print service table by its objectid and turns it into a PrintService.
 */
package com.dravodor.framework.domain.printservice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.persistency.printservice.IPrintserviceDao;
import com.dravodor.framework.persistency.printservice.PrintserviceContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Loads print services (table printservice_t).
 */
public final class PrintServicePersistencyManager {

	private PrintServicePersistencyManager() {
	}

	/**
	 * Any exception from the DAO lookup is rethrown through ExceptionMapper. A missing row becomes
	 * a BusinessDomainException keyed PrintServiceNotFound rather than a null result. The returned
	 * PrintService carries only the row's objectid.
	 */
	public static PrintService getPrintService(String objectid) throws BusinessDomainException {
		PrintserviceContainer row;
		try {
			row = UtilitiesManager.getBean("printserviceDao", IPrintserviceDao.class).getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (row == null) {
			throw new BusinessDomainException("PrintServiceNotFound", "print service not found: " + objectid);
		}
		return new PrintService(row.getObjectid());
	}
}
