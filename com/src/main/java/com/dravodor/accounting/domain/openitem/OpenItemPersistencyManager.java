/*
 * Loads one open item row by objectid and turns it into an OpenItem with its reference and KSeF
 * number.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountopenitemDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountopenitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Loads open items (table personalaccountopenitem_t).
 */
public class OpenItemPersistencyManager {

	/**
	 * @return the open item, or null when there is none with this objectid
	 */
	public static OpenItem getOpenItem(String objectid) {
		try {
			PersonalaccountopenitemContainer row = UtilitiesManager
					.getBean("personalaccountopenitemDao", IPersonalaccountopenitemDao.class).getRowByObjectID(objectid);
			// Each call also loads the item's personal account through
			// PersonalAccountPersistencyManager by the row's oidpersonalaccount, so building an
			// OpenItem costs a second lookup.
			return row == null ? null : new OpenItem(row.getObjectid(),
					PersonalAccountPersistencyManager.getPersonalAccount(row.oidpersonalaccount), row.referencenumber,
					row.ksefnumber);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
