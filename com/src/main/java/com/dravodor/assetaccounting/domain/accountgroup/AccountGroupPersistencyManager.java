/*
 * Maps AccountGroup objects to and from AccountgroupContainer rows through the IAccountgroupDao
 * bean. Loading copies the columns into a fresh object and sets references by oid only; saving
 * copies them back, saves the row, and then writes the names under the key "names" when they are
 * held in memory.
 */
package com.dravodor.assetaccounting.domain.accountgroup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.persistency.accountgroup.AccountgroupContainer;
import com.dravodor.assetaccounting.persistency.accountgroup.IAccountgroupDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;

/**
 * Stores and loads AccountGroup objects (table accountgroup_t).
 */
public class AccountGroupPersistencyManager {

	/**
	 * Looks the DAO bean up by name on every call rather than keeping it.
	 */
	private static IAccountgroupDao getDao() {
		return UtilitiesManager.getBean("accountgroupDao", IAccountgroupDao.class);
	}

	/**
	 * @return the AccountGroup of the objectid, or null for none
	 */
	public static AccountGroup getAccountGroup(String objectid) {
		AccountgroupContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * Only the company is loaded at once; the area and the four accounts get just their oids, so
	 * loading a group fetches none of them.
	 */
	static AccountGroup fill(AccountgroupContainer container) {
		AccountGroup object = new AccountGroup();
		object.setCode(container.code);
		object.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		object.setOidDepreciationArea(container.oiddepreciationarea);
		object.setOidAccSpecialDepr(container.oidaccspecialdepr);
		object.setOidAccOffsetSpecDepr(container.oidaccoffsetspecdepr);
		object.setOidAccInterest(container.oidaccinterest);
		object.setOidAccOffsetInterest(container.oidaccoffsetinterest);
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(AccountGroup object) {
		AccountgroupContainer container = new AccountgroupContainer();
		container.code = object.getCode();
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(object.getAccountCompany());
		container.oiddepreciationarea = object.getOidDepreciationArea();
		container.oidaccspecialdepr = object.getOidAccSpecialDepr();
		container.oidaccoffsetspecdepr = object.getOidAccOffsetSpecDepr();
		container.oidaccinterest = object.getOidAccInterest();
		container.oidaccoffsetinterest = object.getOidAccOffsetInterest();
		PersistentObjectUtils.save(getDao(), object, container);
		// Names are saved after the row and keyed by the group's objectid; when they were never
		// set or copied, the stored names stay as they are.
		if (object.getNamesIfLoaded() != null) {
			LocalizedStringPersistencyManager.save(object.getNamesIfLoaded(), object.getObjectid(), "names");
		}
	}

	static AccountGroup getAccountGroupByCode(AccountingCompany company, String code) {
		// Filters on company objectid and code with no order; no match gives null, and when
		// several rows match the first one returned is used. A null company throws
		// NullPointerException at getObjectid.
		AccountgroupContainer[] rows = PersistentObjectUtils.getRows(getDao(), null,
				Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code)));
		return rows.length == 0 ? null : fill(rows[0]);
	}

	static void delete(AccountGroup object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
