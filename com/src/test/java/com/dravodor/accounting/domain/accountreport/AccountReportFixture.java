package com.dravodor.accounting.domain.accountreport;

import java.util.Date;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.INlaccountcompanysettingDao;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.NlaccountcompanysettingContainer;
import com.dravodor.accounting.persistency.nomledgeritem.INomledgeritemDao;
import com.dravodor.accounting.persistency.nomledgeritem.NomledgeritemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.common.persistency.currency.CurrencyContainer;
import com.dravodor.common.persistency.currency.ICurrencyDao;

/** Rows for the account report tests: currencies, financial years and nominal ledger accounts. */
public final class AccountReportFixture {

	private AccountReportFixture() {
	}

	public static <T> T dao(String name, Class<T> type) {
		return UtilitiesManager.getBean(name, type);
	}

	@SuppressWarnings("deprecation")
	public static Date date(int year, int month, int day) {
		return new Date(year - 1900, month - 1, day);
	}

	/** @return the objectid of a new currency with two decimals */
	public static String currency(String code) throws Exception {
		CurrencyContainer currency = new CurrencyContainer();
		currency.code = code;
		currency.decimals = 2;
		return dao("currencyDao", ICurrencyDao.class).insert("TEST", currency).getObjectid();
	}

	/** @return the objectid of a new financial year of the company over the calendar year */
	public static String financialYear(AccountingCompany company, String code, int year) throws Exception {
		FinancialyearContainer fy = new FinancialyearContainer();
		fy.oidcompany = company.getObjectid();
		fy.code = code;
		fy.validfrom = date(year, 1, 1);
		fy.validuntil = date(year, 12, 31);
		return dao("financialyearDao", IFinancialyearDao.class).insert("TEST", fy).getObjectid();
	}

	/** @return the objectid of the company setting of a new nominal ledger account */
	public static String nlAccount(AccountingCompany company, String code, String description, String category) throws Exception {
		NomledgeritemContainer item = new NomledgeritemContainer();
		item.code = code;
		item.description = description;
		item.nlcategory = category;
		NlaccountcompanysettingContainer setting = new NlaccountcompanysettingContainer();
		setting.oidcompany = company.getObjectid();
		setting.oidnomledgeritem = dao("nomledgeritemDao", INomledgeritemDao.class).insert("TEST", item).getObjectid();
		return dao("nlaccountcompanysettingDao", INlaccountcompanysettingDao.class).insert("TEST", setting).getObjectid();
	}
}
