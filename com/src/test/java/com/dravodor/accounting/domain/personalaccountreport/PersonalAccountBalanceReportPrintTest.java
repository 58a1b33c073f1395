/*
 * Runs PersonalAccountBalanceReportPrint end to end against personal accounts and open items
 * inserted through the DAOs, and inspects what it writes for each media type. The setup creates
 * EUR and USD, company PAB1 with financial years 2025 and 2026, and a customer preset for 2026,
 * then books items for two customer accounts and one supplier account. The print helper builds a
 * print from the current preset, so a test can change the preset and call it again. Each test
 * calls execute and reads the produced files (PDF text, Excel, CSV) or the print service rows.
 * Other tests call getReportDefinition with a shared parameter map to see which layouts and
 * subreports get chosen.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.currency;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.dao;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.date;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.financialYear;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountDao;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountopenitemDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountopenitemContainer;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSourceTest;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.persistency.printservice.IPrintservicedataDao;
import com.dravodor.framework.persistency.printservice.PrintservicedataContainer;
import com.dravodor.framework.domain.reports.ReportExceptionMapper;

import net.sf.jasperreports.engine.JasperReport;

class PersonalAccountBalanceReportPrintTest {

	/**
	 * Company PAB1, rebuilt for each test.
	 */
	private AccountingCompany mCompany;

	/**
	 * Preset shared by every print in a test; tests change it between prints.
	 */
	private PersonalAccountReportPresetData mPreset;

	private String mOidEUR;

	private String mOidUSD;

	/**
	 * Objectid of customer account 10001, the account that holds the mixed-currency items.
	 */
	private String mOidAlpha;

	@BeforeEach
	void begin() throws Exception {
		SessionContext.begin("TEST");
		// The currencies must exist before company runs, because company reads mOidEUR as the base
		// currency.
		mOidEUR = currency("EUR");
		mOidUSD = currency("USD");
		mCompany = company("PAB1");
		mPreset = new PersonalAccountReportPresetData();
		mPreset.setName("Balances");
		mPreset.setCompany(mCompany);
		mPreset.setFinancialYear(FinancialYear.getFinancialYear(mCompany, "2026"));
		mPreset.setAccountType(PersonalAccountTypeEnum.PATE_CUSTOMER);
		// Alpha: debit 100 EUR in January, debit with base 50 and 60 USD in February, credit 30
		// EUR in February. Its debit is 150, its credit 30 and its balance 120; by currency this
		// gives EUR 70 and USD 60.
		mOidAlpha = account(mCompany, "10001", "Alpha", 1);
		item(mOidAlpha, mPreset.getFinancialYear(), true, "100", mOidEUR, "100", 1);
		item(mOidAlpha, mPreset.getFinancialYear(), true, "50", mOidUSD, "60", 2);
		item(mOidAlpha, mPreset.getFinancialYear(), false, "30", mOidEUR, "30", 2);
		item(account(mCompany, "10002", "Beta", 1), mPreset.getFinancialYear(), true, "200", mOidEUR, "200", 3);
		// The account of type 2 gets a large credit that must not appear in the customer report.
		item(account(mCompany, "70001", "Supplier", 2), mPreset.getFinancialYear(), false, "999", mOidEUR, "999", 3);
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/**
	 * Saves the company and flushes so it has an objectid before financialYear creates years 2025
	 * and 2026. 2025 is used as the comparison year.
	 */
	private AccountingCompany company(String code) throws Exception {
		AccountingCompany company = new AccountingCompany();
		company.setCode(code);
		company.setShortName("Short " + code);
		company.setJurisdictionType(JurisdictionType.PL);
		company.setOidBaseCurrency(mOidEUR);
		company.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();
		for (int year = 2025; year <= 2026; year++) {
			financialYear(company, String.valueOf(year), year);
		}
		return company;
	}

	/**
	 * Inserts the account row directly through the DAO and returns its objectid. The type number
	 * decides whether the customer preset picks the account up.
	 */
	private static String account(AccountingCompany company, String code, String name, int type) throws Exception {
		PersonalaccountContainer account = new PersonalaccountContainer();
		account.oidcompany = company.getObjectid();
		account.code = code;
		account.name = name;
		account.accounttype = type;
		return dao("personalaccountDao", IPersonalaccountDao.class).insert("TEST", account).getObjectid();
	}

	/**
	 * Books one open item dated the 10th of the given month of 2026. base is the amount in the
	 * base currency, and amount is the amount in oidCurrency.
	 */
	private static void item(String oidAccount, FinancialYear year, boolean debit, String base, String oidCurrency, String amount,
			int month) throws Exception {
		PersonalaccountopenitemContainer item = new PersonalaccountopenitemContainer();
		item.oidpersonalaccount = oidAccount;
		item.oidfinancialyear = year.getObjectid();
		item.transactiondate = date(2026, month, 10);
		item.isdebit = debit;
		item.baseamount = new BigDecimal(base);
		item.oidcurrency = oidCurrency;
		item.amount = new BigDecimal(amount);
		dao("personalaccountopenitemDao", IPersonalaccountopenitemDao.class).insert("TEST", item);
	}

	/**
	 * "TBR" is the report type whose code starts the output file names. A null list of further
	 * companies prints only the preset's company.
	 */
	private PersonalAccountBalanceReportPrint print(ReportMediaType format, List<String> subCompanyOids) throws BusinessDomainException {
		return new PersonalAccountBalanceReportPrint(new AuthorizationToken("TEST"), "R", mPreset, null, format, "TEST",
				TransactionMode.READWRITE, subCompanyOids, new ReportType("TBR"), PrintJob.PrintJobType.STANDARD, null, false, false);
	}

	/**
	 * The print returns URLs, while the shared helper reads a File.
	 */
	private static String pdfText(URL url) throws Exception {
		return PresetProtocolReportDataSourceTest.pdfText(new File(url.toURI()));
	}

	@Test
	void printsTheCustomerBalancesToPdf() throws Exception {
		mPreset.setPrintAmountsInForeignCurr(true);
		PersonalAccountBalanceReportPrint print = print(ReportMediaType.PDF, null);
		print.execute();

		assertEquals(1, print.getURLs().size());
		assertTrue(new File(print.getURLs().get(0).toURI()).getName().startsWith("TBR_CUST_"));
		String text = pdfText(print.getURLs().get(0));
		assertTrue(text.contains("Customer Balances PAB1 2026"), text);
		// For 10001 the text must show debit 150.00, credit 30.00 and balance 120.00; Beta shows
		// only its 200.00 debit.
		assertTrue(text.contains("10001") && text.contains("150.00") && text.contains("30.00") && text.contains("120.00"), text);
		assertTrue(text.contains("10002") && text.contains("200.00"), text);
		// the foreign currency subreport: 100 - 30 EUR and 60 USD
		assertTrue(text.contains("EUR 70.00") && text.contains("USD 60.00"), text);
		assertFalse(text.contains("70001"), text);
	}

	@Test
	void furtherCompaniesProtocolAndNoData() throws Exception {
		AccountingCompany second = company("PAB2");
		item(account(second, "10001", "Gamma", 1), FinancialYear.getFinancialYear(second, "2026"), true, "5", mOidEUR, "5", 1);
		mPreset.setPrintProtocol(true);
		// "NONE" is not the objectid of any company, so it may only show up as a protocol message.
		PersonalAccountBalanceReportPrint print = print(ReportMediaType.PDF, List.of(mCompany.getObjectid(), second.getObjectid(), "NONE"));
		print.execute();
		// per company the report and its protocol; the first protocol names the unknown company
		assertEquals(4, print.getURLs().size());
		String protocol = pdfText(print.getURLs().get(1));
		assertTrue(protocol.contains("Company NONE does not exist") && protocol.contains("Company: Short PAB1"), protocol);
		assertTrue(pdfText(print.getURLs().get(2)).contains("Gamma"));

		// Both customer accounts are below 20000, so the range leaves no data and execute throws
		// instead of printing an empty report.
		mPreset.setAccountFrom("20000");
		BusinessDomainException e = assertThrows(BusinessDomainException.class, () -> print(ReportMediaType.PDF, null).execute());
		assertEquals(ReportExceptionMapper.NO_DATA, e.getErrorCode());
	}

	@Test
	void excelAndDatabaseGoThroughTheModel() throws Exception {
		PersonalAccountBalanceReportPrint print = print(ReportMediaType.EXCEL, null);
		print.execute();
		try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(new File(print.getURLs().get(0).toURI())))) {
			Sheet sheet = workbook.getSheet("PERSONALACCOUNTBALANCE");
			// Row 0 holds the column names and each later row one account: row 1 is Alpha with
			// balance 120, and row 2 is Beta, with its code in column 1.
			assertEquals("BALANCE", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals(120.0, sheet.getRow(1).getCell(0).getNumericCellValue());
			assertEquals("10002", sheet.getRow(2).getCell(1).getStringCellValue());
		}
		print = print(ReportMediaType.DATABASE, null);
		print.execute();
		// The DATABASE format writes rows to the print service table and produces no file.
		assertTrue(print.getURLs().isEmpty());
		PrintservicedataContainer[] rows = UtilitiesManager.getBean("printservicedataDao", IPrintservicedataDao.class).getRows(null,
				Restrictions.and(Restrictions.eq("modelkey", "PERSONALACCOUNTBALANCE"), Restrictions.eq("name", "BALANCE")));
		// The stored value carries four decimal places.
		assertEquals("120.0000", rows[0].datavalue);
	}

	@Test
	void csvInTheUsersNumberFormatWithWholeNamesInTheirColumns() throws Exception {
		String name = "Alpha Handelsgesellschaft mbH Beteiligung und Verwaltung KG";
		// 10003 gets a name long enough to test that the CSV keeps it whole, booked in USD with
		// base 1428 and amount 1500.
		item(account(mCompany, "10003", name, 1), mPreset.getFinancialYear(), true, "1428", mOidUSD, "1500", 1);
		mPreset.setPrintAmountsInForeignCurr(true);
		mPreset.setPeriodDistribution(PeriodDistributionEnum.MONTHLY);
		// The number locale is read during execute, so it is cleared in finally even when the
		// print fails.
		System.setProperty("com.dravodor.regionalsettings.NumberLocale", "de-DE");
		PersonalAccountBalanceReportPrint print = print(ReportMediaType.CSV, null);
		try {
			print.execute();
		} finally {
			System.clearProperty("com.dravodor.regionalsettings.NumberLocale");
		}
		String csv = Files.readString(Paths.get(print.getURLs().get(0).toURI()));
		// A comma is the field separator, so amounts like 150,00 are quoted. Each account row is
		// followed by its currency rows and then its period rows, which carry the amount in the
		// fifth column; 2026-01 holds the January debit of 100.
		assertTrue(csv.contains("10001,Alpha,\"150,00\",\"30,00\",\"120,00\"\nEUR,,,,\"70,00\"\nUSD,,,,\"60,00\"\n2026-01,,,,\"100,00\"\n"), csv);
		// 1428 shows a dot as thousands separator, and the long name stays unquoted and
		// unshortened in the name column.
		assertTrue(csv.contains("10003," + name + ",\"1.428,00\",\"0,00\",\"1.428,00\"\nUSD,,,,\"1.500,00\"\n"), csv);
	}

	@Test
	void csvHoldsTheComparisonYearWhateverThePaperFormat() throws Exception {
		// A 2025 item for Alpha gives the statistic subreport a comparison year with a value of
		// 300.
		item(mOidAlpha, FinancialYear.getFinancialYear(mCompany, "2025"), true, "300", mOidEUR, "300", 1);
		mPreset.setAccountFrom("10001");
		mPreset.setAccountTo("10002");
		mPreset.setShowSubReportStatistic(ShowSubReportStatisticEnum.YES);
		PersonalAccountBalanceReportPrint print = print(ReportMediaType.CSV, null);
		print.execute();
		String portrait = Files.readString(Paths.get(print.getURLs().get(0).toURI()));
		// With the default portrait paper the comparison year appears as its own row.
		assertTrue(portrait.contains("\n2025,,300.00,,,0.00,\n"), portrait);
		mPreset.setPaperFormatEnum(PaperFormatEnum.PFE_LANDSCAPE);
		print = print(ReportMediaType.CSV, null);
		print.execute();
		// The CSV must match the portrait output byte for byte, so the paper format does not
		// change the grid export.
		assertEquals(portrait, Files.readString(Paths.get(print.getURLs().get(0).toURI())));
	}

	@Test
	void layoutFollowsFormatPaperStatisticAndPeriods() throws Exception {
		Map<String, Object> parameters = new HashMap<String, Object>();
		mPreset.setPeriodDistribution(PeriodDistributionEnum.MONTHLY);
		// getReportDefinition returns the main layout and puts subreports into parameters. PDF
		// with monthly periods chooses the period distribution layout.
		assertEquals("PersonalAccountBalancePeriodDistributionReport", print(ReportMediaType.PDF, null).getReportDefinition(parameters, mPreset).getName());
		assertEquals("PersonalAccountBalanceReport_grid", print(ReportMediaType.CSV, null).getReportDefinition(parameters, mPreset).getName());
		assertEquals("PersonalAccountBalanceReportPeriodDistributionSub_grid", ((JasperReport) parameters.get("P_SubreportPeriods")).getName());
		// Without setPrintAmountsInForeignCurr no foreign currency subreport is registered.
		assertNull(parameters.get("P_SubReportForeignCurrencies"));

		// Cleared so that the keys checked next come only from the landscape call.
		parameters.clear();
		mPreset.setPaperFormatEnum(PaperFormatEnum.PFE_LANDSCAPE);
		mPreset.setPrintAmountsInForeignCurr(true);
		mPreset.setShowSubReportStatistic(ShowSubReportStatisticEnum.YES);
		assertEquals("PersonalAccountBalanceReport_Landscape", print(ReportMediaType.PDF, null).getReportDefinition(parameters, mPreset).getName());
		assertEquals("PersonalAccountBalanceSubReportForeignCurr_Landscape", ((JasperReport) parameters.get("P_SubReportForeignCurrencies")).getName());
		assertEquals("PersonalAccountBalanceStatisticCompSubReport_Landscape", ((JasperReport) parameters.get("P_SubreportStatisticComp_Landscape")).getName());
		// In landscape only the landscape statistic key is set, and the portrait one stays empty.
		assertNull(parameters.get("P_SubreportStatisticComp"));
		assertEquals("PersonalAccountBalancePeriodDistributionSubReportPeriods", ((JasperReport) parameters.get("P_SubreportPeriods")).getName());
	}

	@Test
	void kronospanLayoutAndSupplierPrefix() throws Exception {
		Map<String, Object> parameters = new HashMap<String, Object>();
		mPreset.setNote("SPECIAL");
		// The layout property is cleared in finally so the later prefix checks and other tests see
		// the standard layout.
		System.setProperty("com.dravodor.isoftware.Kronospan", "true");
		try {
			assertEquals("PersonalAccountBalanceReport_Kronospan", print(ReportMediaType.PDF, null).getReportDefinition(parameters, mPreset).getName());
			assertEquals("PersonalAccountBalanceSubReportForeignCurr_Kronospan", ((JasperReport) parameters.get("P_SubReportForeignCurrencies")).getName());
			// Even with the property set, the note on the preset decides between the special and
			// the standard layout.
			mPreset.setNote("STANDARD");
			assertEquals("PersonalAccountBalanceReport", print(ReportMediaType.PDF, null).getReportDefinition(parameters, mPreset).getName());
		} finally {
			System.clearProperty("com.dravodor.isoftware.Kronospan");
		}
		// The PDF prefix is the report type code followed by the preset's account type.
		assertEquals("TBR_CUST", print(ReportMediaType.PDF, null).getPdfPrefix());
		mPreset.setAccountType(PersonalAccountTypeEnum.PATE_SUPPLIER);
		assertEquals("TBR_SUPP", print(ReportMediaType.PDF, null).getPdfPrefix());
	}

	@Test
	void loggerIsNamedAfterItsClass() {
		assertEquals(PersonalAccountBalanceReportPrint.class.getName(), PersonalAccountBalanceReportPrint.LOGGER.getName());
	}
}
