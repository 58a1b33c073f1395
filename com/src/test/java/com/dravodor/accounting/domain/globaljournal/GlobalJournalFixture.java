/*
 * Builds a company, its EUR base currency, a de-DE language row and financial year FY26 covering
 * 2026, then lets the global journal tests add periods, postings and other rows and build a report
 * preset for that company. The constructor saves the currency and flushes before it puts the
 * currency's objectid on the company, then flushes the company before the financial year row takes
 * the company's objectid. It calls SessionContext.getInstance(), and the tests begin a session
 * before each fixture. The insert helper is shared, so tests add rows of their own through the
 * same named DAO beans.
 */
package com.dravodor.accounting.domain.globaljournal;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.persistency.financialyear.FinancialperiodContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialperiodDao;
import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.accounting.persistency.nlacctransact.INlacctransactDao;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.IDao;
import com.dravodor.base.persistency.PersistencyContainer;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.language.ILanguageDao;
import com.dravodor.serverbase.persistency.language.LanguageContainer;

/** A company with address, base currency EUR, a German language and the financial year 2026. */
public class GlobalJournalFixture {

	/**
	 * The company whose objectid is put on every financial year, period, final journal and posting
	 * that the fixture or the tests create.
	 */
	public final AccountingCompany company = new AccountingCompany();
	public final Currency currency = new Currency();
	/**
	 * Objectid of the de-DE language row; the preset and the print constructors resolve the
	 * language from it.
	 */
	public final String oidLanguage;
	/**
	 * FY26 as read back after the insert; postings copy its objectid and its code "FY26", which
	 * the reports print.
	 */
	public final FinancialYear year;

	/**
	 * The code must differ per fixture because each one saves another company: "GJF1" gives the
	 * tax number "DEGJF1" and the company number "CFGJF1", which the tests look for in the printed
	 * header.
	 */
	public GlobalJournalFixture(String code) throws Exception {
		company.setCode(code);
		company.setJurisdictionType(JurisdictionType.DE);
		company.setUKTaxNumber("DE" + code);
		company.setCompanyNumber("CF" + code);
		company.setShortName("Firma " + code);
		currency.setCode("EUR");
		currency.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();
		company.setOidBaseCurrency(currency.getObjectid());
		company.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();
		LanguageContainer language = new LanguageContainer();
		language.locale = "de-DE";
		oidLanguage = insert("languageDao", ILanguageDao.class, language);
		FinancialyearContainer fy = new FinancialyearContainer();
		fy.oidcompany = company.getObjectid();
		fy.code = "FY26";
		fy.validfrom = DateMapper.toDate("2026-01-01");
		fy.validuntil = DateMapper.toDate("2026-12-31");
		fy.calendaryear = "2026";
		// The objectid returned by the insert is read back through
		// FinancialYearPersistencyManager, so the field holds the domain object and not the
		// container.
		year = FinancialYearPersistencyManager.getFinancialYear(insert("financialyearDao", IFinancialyearDao.class, fy));
	}

	/**
	 * Looks up the DAO bean by name and inserts under the creator "TEST". The generic bound makes
	 * the DAO type and the row type agree at compile time.
	 */
	public static <C extends PersistencyContainer> String insert(String bean, Class<? extends IDao<C>> type, C row) throws Exception {
		return UtilitiesManager.getBean(bean, type).insert("TEST", row).getObjectid();
	}

	/**
	 * Starts from journal group sort and short names; tests change sort, notes, journal numbers or
	 * costing split on the returned preset before printing.
	 */
	public GlobalJournalPresetData preset(GlobalJournalType type) {
		GlobalJournalPresetData preset = new GlobalJournalPresetData();
		preset.setFinancialYear(year);
		preset.setLanguage(LanguageManager.getInstance().getLanguage(oidLanguage));
		preset.setJournalType(type);
		preset.setGlobalJournalSortType(GlobalJournalSortType.JOURNALGROUP);
		preset.setPrintNameType(GlobalJournalPrintNameType.SHORTNAME);
		return preset;
	}

	/**
	 * Both dates are strings such as "2026-01-01" that DateMapper parses. The objectid returned
	 * becomes the oidfinancialperiod of a final journal.
	 */
	public String period(String from, String until) throws Exception {
		FinancialperiodContainer period = new FinancialperiodContainer();
		period.oidfinancialyear = year.getObjectid();
		period.validfrom = DateMapper.toDate(from);
		period.validuntil = DateMapper.toDate(until);
		return insert("financialperiodDao", IFinancialperiodDao.class, period);
	}

	/** A posting on the account, dated in 2026. */
	public NlacctransactContainer posting(String date, String sequence, String account, boolean debit, String amount, String oidFinalJournal)
			throws Exception {
		// Fields are derived from the sequence and the account so tests can find each row in the
		// output: sequence "5" on account "4000" gives "R5", "JN5", "Memo5", "Short4000" and
		// "Name4000".
		NlacctransactContainer row = new NlacctransactContainer();
		row.oidcompany = company.getObjectid();
		row.oidfinancialyear = year.getObjectid();
		row.financialyearcode = year.getCode();
		// The provisional tests pass null for postings they expect in the provisional print and a
		// journal objectid for postings they expect to be left out.
		row.oidglobalfinaljournal = oidFinalJournal;
		row.transactiondate = DateMapper.toDate(date);
		row.documentdate = row.transactiondate;
		row.creationdate = new Date();
		row.sequencenumber = sequence;
		row.referencenumber = "R" + sequence;
		row.accountcode = account;
		row.contraaccount = "1200";
		row.shortname = "Short" + account;
		row.name = "Name" + account;
		row.isdebit = debit;
		row.baseamount = new BigDecimal(amount);
		row.transactiontype = "INV";
		row.journalnumber = "JN" + sequence;
		row.note = "Memo" + sequence;
		row.creatorid = "TEST";
		insert("nlacctransactDao", INlacctransactDao.class, row);
		// The container itself is returned so callers can change fields such as note,
		// oidactcosting or jourtransactgroup and pass it to the DAO's update.
		return row;
	}
}
