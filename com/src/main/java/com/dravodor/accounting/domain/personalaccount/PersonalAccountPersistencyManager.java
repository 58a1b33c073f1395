/*
 * Maps personal accounts to and from PersonalaccountContainer rows through the DAO bean. Loading
 * copies the code, short address, EC tax number and owning company into a new object, then hands
 * the container and object to PersistentObjectUtils.load. Saving builds a fresh container from the
 * same four values and passes it with the object to PersistentObjectUtils.save. Supplier lookups
 * share the generic fill, so their result is typed as Supplier.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads PersonalAccount objects (table personalaccount_t).
 */
public class PersonalAccountPersistencyManager {

	/**
	 * The DAO is looked up from UtilitiesManager on every call rather than kept in a field.
	 */
	private static IPersonalaccountDao getDao() {
		return UtilitiesManager.getBean("personalaccountDao", IPersonalaccountDao.class);
	}

	/**
	 * @return the PersonalAccount of the objectid, or null for none
	 */
	public static PersonalAccount getPersonalAccount(String objectid) {
		PersonalaccountContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	static PersonalAccount fill(PersonalaccountContainer container) {
		return fill(container, new PersonalAccount());
	}

	/**
	 * @return the account of the company with the code as a supplier, or null for none
	 */
	static Supplier getSupplierByCode(AccountingCompany company, String code) {
		// No order is passed (null), so rows come back in whatever order the DAO returns them.
		PersonalaccountContainer[] rows = PersistentObjectUtils.getRows(getDao(), null,
				Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code)));
		// When several rows match company and code, only the first is filled, and with no order
		// given which one that is stays unspecified.
		return rows.length == 0 ? null : fill(rows[0], new Supplier());
	}

	/**
	 * Generic so getSupplierByCode receives a Supplier and fill(container) a plain PersonalAccount
	 * without a cast.
	 */
	private static <T extends PersonalAccount> T fill(PersonalaccountContainer container, T object) {
		object.setCode(container.code);
		object.setShortAddress(container.shortaddress);
		object.setEcTaxNumber(container.ectaxnumber);
		// The company is loaded by its objectid, one further lookup per account filled.
		object.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(PersonalAccount object) {
		PersonalaccountContainer container = new PersonalaccountContainer();
		container.code = object.getCode();
		container.shortaddress = object.getShortAddress();
		container.ectaxnumber = object.getEcTaxNumber();
		// The company reference is turned back into its objectid for the oidcompany column.
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(object.getAccountCompany());
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(PersonalAccount object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
