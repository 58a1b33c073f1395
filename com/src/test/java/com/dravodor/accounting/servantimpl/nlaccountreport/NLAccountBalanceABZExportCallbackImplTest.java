/*
 * Runs NLAccountBalanceABZExportCallbackImpl on nominal account balances inserted for company ABZ1
 * and captures what it hands to its callback. Each run delivers one String array; it holds CSV
 * text or PDF URLs, and protocols are added when they are requested. The setup books period
 * balances for 2026 into three accounts and commits them, because the export only sees committed
 * data. Tests change the preset (key date, categories, protocol, further companies) and check the
 * delivered arrays, the error code when nothing is found and the merged output of several
 * companies.
 */
package com.dravodor.accounting.servantimpl.nlaccountreport;

import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.dao;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.date;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.financialYear;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.nlAccount;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nlaccountreport.NLAccountReportPresetData;
import com.dravodor.accounting.nlaccountreport.NLAccountReportTypeEnum;
import com.dravodor.accounting.persistency.nlaccountbalance.INlaccountbalanceDao;
import com.dravodor.accounting.persistency.nlaccountbalance.NlaccountbalanceContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.NominalAccountNameModeEnum;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSourceTest;
import com.dravodor.framework.domain.reports.ReportBasePrintCallbackImpl;
import com.dravodor.framework.domain.reports.ReportExceptionMapper;

class NLAccountBalanceABZExportCallbackImplTest {

	/**
	 * Every array passed to the callback, in delivery order; tests index into it by run.
	 */
	private final List<String[]> mDelivered = new ArrayList<String[]>();

	private final ReportFileStructCallback mCallback = data -> mDelivered.add(data);

	private NLAccountReportPresetData mPreset;

	@BeforeEach
	void begin() throws Exception {
		SessionContext.begin("TEST");
		AccountingCompany company = company("ABZ1");
		// Cash, category A: January debit 100 and credit 20, February debit 50. As of 2026-01-31
		// its balance is 80, and with no key date it is 130.
		String cash = nlAccount(company, "1000", "Cash", "A");
		balance(cash, company, date(2026, 1, 31), "100", "20");
		balance(cash, company, date(2026, 2, 28), "50", "0");
		// Bank has a January credit of 40 and Revenue, category P, a January credit of 300, so as
		// of January they show -40 and -300.
		balance(nlAccount(company, "1200", "Bank", "A"), company, date(2026, 1, 31), "0", "40");
		balance(nlAccount(company, "4000", "Revenue", "P"), company, date(2026, 1, 31), "0", "300");
		mPreset = new NLAccountReportPresetData();
		mPreset.setName("ABZ");
		mPreset.setCompany(company);
		mPreset.setFinancialYear(FinancialYear.getFinancialYear(company, "2026"));
		// The key date used unless a test changes it.
		mPreset.setPeriodUntil1(date(2026, 1, 31));
		mPreset.setReportType(NLAccountReportTypeEnum.NLATE_BALANCEREPORT);
		mPreset.setNameMode(NominalAccountNameModeEnum.NLNME_DESCRIPTION);
		// the export runs read-only and rolls back at its end: its data must be committed
		SessionContext.getInstance().getPersistencySession().commit();
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/**
	 * Saves the company and flushes so it has an objectid before its 2026 financial year is
	 * created.
	 */
	private static AccountingCompany company(String code) throws Exception {
		AccountingCompany company = new AccountingCompany();
		company.setCode(code);
		company.setShortName("Short " + code);
		company.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();
		financialYear(company, "2026", 2026);
		return company;
	}

	private static void balance(String account, AccountingCompany company, Date periodEnd, String debit, String credit) throws Exception {
		NlaccountbalanceContainer balance = new NlaccountbalanceContainer();
		balance.oidnlaccountcompset = account;
		balance.oidfinancialyear = FinancialYear.getFinancialYear(company, "2026").getObjectid();
		balance.periodend = periodEnd;
		balance.debitamount = new BigDecimal(debit);
		balance.creditamount = new BigDecimal(credit);
		dao("nlaccountbalanceDao", INlaccountbalanceDao.class).insert("TEST", balance);
	}

	/**
	 * Builds a new export for the current preset on each call, so preset changes made between runs
	 * take effect.
	 */
	private void run(ReportExportFormatEnum format) throws Exception {
		new NLAccountBalanceABZExportCallbackImpl(mCallback, new AuthorizationToken("TEST"), "R", mPreset, null, format, "10:00", "",
				null).run();
	}

	/**
	 * PDF entries arrive as URL strings.
	 */
	private static String pdfText(String url) throws Exception {
		return PresetProtocolReportDataSourceTest.pdfText(new File(new URL(url).toURI()));
	}

	@Test
	void exportsTheBalancesAsOfTheKeyDateAsCsvInTheUsersNumberFormat() throws Exception {
		String name = "Revenue from services to affiliated companies within Germany";
		balance(nlAccount(mPreset.getCompany(), "4100", name, "P"), mPreset.getCompany(), date(2026, 1, 31), "0", "1428");
		// The added account must be committed as well before the export runs.
		SessionContext.getInstance().getPersistencySession().commit();
		System.setProperty("com.dravodor.regionalsettings.NumberLocale", "de-DE");
		try {
			run(ReportExportFormatEnum.REFE_CSV);
		} finally {
			System.clearProperty("com.dravodor.regionalsettings.NumberLocale");
		}
		assertEquals(1, mDelivered.size());
		// For CSV the delivered entry is the text itself, not a file URL.
		String csv = mDelivered.get(0)[0];
		// Balances are debit minus credit up to the key date, so credit-heavy accounts come out
		// negative; 1428 prints as -1.428,00 under de-DE.
		assertTrue(csv.contains("1000,Cash,\"80,00\"\n") && csv.contains("1200,Bank,\"-40,00\"\n") && csv.contains("4000,Revenue,\"-300,00\"\n")
				&& csv.contains("4100," + name + ",\"-1.428,00\"\n"), csv);
	}

	@Test
	void pdfWithProtocolAndFilters() throws Exception {
		// Only category A accounts remain, and with no key date Cash sums both months to 130.
		mPreset.setNLAccountCategories(new String[] { "A" });
		mPreset.setPeriodUntil1(null);
		run(ReportExportFormatEnum.REFE_PDF);
		// without protocol the PDF alone is handed on
		assertEquals(1, mDelivered.get(0).length);
		assertTrue(pdfText(mDelivered.get(0)[0]).contains("130.00"));

		mPreset.setPrintProtocol(true);
		run(ReportExportFormatEnum.REFE_PDF);
		String[] result = mDelivered.get(1);
		assertEquals(2, result.length);
		// The PDF file name contains ERF_ and the user.
		assertTrue(result[0].contains("/ERF_TEST_"), result[0]);
		String text = pdfText(result[0]);
		assertTrue(text.contains("1000") && text.contains("130.00") && text.contains("1200"), text);
		// Revenue is category P and so is filtered out.
		assertFalse(text.contains("4000"), text);
		String protocol = pdfText(result[1]);
		assertTrue(protocol.contains("Balance Export") && protocol.contains("Company: Short ABZ1"), protocol);
	}

	@Test
	void noDataAndMergingFurtherCompanies() throws Exception {
		// No balance lies on or before 2025-12-31, so the export finds nothing.
		mPreset.setPeriodUntil1(date(2025, 12, 31));
		BusinessDomainException e = assertThrows(BusinessDomainException.class, () -> run(ReportExportFormatEnum.REFE_CSV));
		assertEquals(ReportExceptionMapper.NO_DATA, e.getErrorCode());
		// Even on failure the callback received an empty array, which is removed so the next run's
		// delivery sits at index 0.
		assertEquals(0, mDelivered.remove(0).length);

		AccountingCompany second = company("ABZ2");
		balance(nlAccount(second, "1000", "Cash 2", "A"), second, date(2026, 1, 31), "7", "0");
		// ABZ3 is never saved and has no financial year, so it can only appear in a protocol.
		AccountingCompany third = new AccountingCompany();
		third.setCode("ABZ3");
		mPreset.setFurtherCompanies(new AccountingCompany[] { second, third });
		mPreset.setPeriodUntil1(date(2026, 1, 31));
		mPreset.setPrintProtocol(true);
		SessionContext.getInstance().getPersistencySession().commit();
		// Forces the per-company outputs into one delivery; the property is cleared in finally.
		System.setProperty(ReportBasePrintCallbackImpl.PROPKEY_MERGEPRINTOUT, "ALWAYS");
		try {
			run(ReportExportFormatEnum.REFE_CSV);
		} finally {
			System.clearProperty(ReportBasePrintCallbackImpl.PROPKEY_MERGEPRINTOUT);
		}
		// one delivery: per company the CSV text and its protocol
		assertEquals(1, mDelivered.size());
		String[] result = mDelivered.get(0);
		// CSV and protocol for ABZ1, then CSV and protocol for ABZ2. The first protocol reports
		// the missing 2026 year of ABZ3.
		assertEquals(4, result.length);
		assertTrue(result[0].contains("1000,Cash,80.00"));
		assertTrue(pdfText(result[1]).contains("Company ABZ3 has no financial year 2026"));
		assertTrue(result[2].contains("1000,Cash 2,7.00"));
	}
}
