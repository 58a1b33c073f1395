package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.accountingcompany.AccountingcompanyContainer;
import com.dravodor.accounting.persistency.accountingcompany.IAccountingcompanyDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads accounting companies (table accountingcompany_t).
 */
public class AccountingCompanyPersistencyManager {

	private static IAccountingcompanyDao getDao() {
		return UtilitiesManager.getBean("accountingcompanyDao", IAccountingcompanyDao.class);
	}

	/**
	 * @return the company, or null when there is none with this objectid
	 */
	public static AccountingCompany getAccountingCompany(String objectid) {
		try {
			AccountingcompanyContainer container = getDao().getRowByObjectID(objectid);
			return container == null ? null : fill(container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the company, or null when there is none with this code
	 */
	public static AccountingCompany getAccountingCompanyByCode(String code) {
		try {
			AccountingcompanyContainer[] rows = getDao().getRows(null, Restrictions.eq("code", code));
			return rows.length == 0 ? null : fill(rows[0]);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static AccountingCompany fill(AccountingcompanyContainer container) {
		AccountingCompany company = new AccountingCompany();
		company.setCode(container.code);
		company.setName(container.name);
		company.setShortName(container.shortname);
		company.setOidDefaultLanguage(container.oiddefaultlanguage);
		company.setOidBaseCurrency(container.oidbasecurrency);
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
		AccountingcompanyContainer container = new AccountingcompanyContainer();
		container.code = company.getCode();
		container.name = company.getName();
		container.shortname = company.getShortName();
		container.oiddefaultlanguage = company.getOidDefaultLanguage();
		container.oidbasecurrency = company.getOidBaseCurrency();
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
