/*
 * Static mapper between AccountingCompany and AccountingcompanyContainer rows, with the DAO
 * fetched by bean name on each call. getAccountingCompany loads a row and fill copies each column
 * into a new company; save copies every field back into a new container, and delete removes by the
 * object. save and delete are package-private and are called from AccountingCompany.persist and
 * unpersist.
 */
package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.accountingcompany.AccountingcompanyContainer;
import com.dravodor.accounting.persistency.accountingcompany.IAccountingcompanyDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads accounting companies (table accountingcompany_t).
 */
public class AccountingCompanyPersistencyManager {

	/**
	 * Looked up on each call under the name accountingcompanyDao, so this class needs no instance
	 * or wiring.
	 */
	private static IAccountingcompanyDao getDao() {
		return UtilitiesManager.getBean("accountingcompanyDao", IAccountingcompanyDao.class);
	}

	/**
	 * @return the company, or null when there is none with this objectid
	 */
	public static AccountingCompany getAccountingCompany(String objectid) {
		AccountingcompanyContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * All setters run before PersistentObjectUtils.load, and the object load returns is what
	 * getAccountingCompany hands back.
	 */
	private static AccountingCompany fill(AccountingcompanyContainer container) {
		AccountingCompany company = new AccountingCompany();
		company.setCode(container.code);
		company.setName(container.name);
		company.setShortName(container.shortname);
		company.setOidDefaultLanguage(container.oiddefaultlanguage);
		company.setOidBaseCurrency(container.oidbasecurrency);
		// The column holds the constant's name; null stays null, while text that names no
		// JurisdictionType makes valueOf throw IllegalArgumentException.
		company.setJurisdictionType(container.jurisdictiontype == null ? null
				: JurisdictionType.valueOf(container.jurisdictiontype));
		company.setECTaxNumber(container.ectaxnumber);
		company.setUKTaxNumber(container.uktaxnumber);
		company.setCompanyNumber(container.companynumber);
		company.setStreet(container.street);
		company.setPostalCode(container.postalcode);
		company.setTown(container.town);
		return PersistentObjectUtils.load(container, company);
	}

	static void save(AccountingCompany company) {
		// A fresh container is filled on each save from every field of the company.
		AccountingcompanyContainer container = new AccountingcompanyContainer();
		container.code = company.getCode();
		container.name = company.getName();
		container.shortname = company.getShortName();
		container.oiddefaultlanguage = company.getOidDefaultLanguage();
		container.oidbasecurrency = company.getOidBaseCurrency();
		// Stores name(), the inverse of the valueOf in fill, so renaming a JurisdictionType
		// constant stops rows stored under the old name from loading.
		container.jurisdictiontype = company.getJurisdictionType() == null ? null : company.getJurisdictionType().name();
		container.ectaxnumber = company.getECTaxNumber();
		container.uktaxnumber = company.getUKTaxNumber();
		container.companynumber = company.getCompanyNumber();
		container.street = company.getStreet();
		container.postalcode = company.getPostalCode();
		container.town = company.getTown();
		PersistentObjectUtils.save(getDao(), company, container);
	}

	static void delete(AccountingCompany company) {
		PersistentObjectUtils.delete(getDao(), company);
	}
}
