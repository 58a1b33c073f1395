package com.dravodor.accounting.domain.globaljournal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.URL;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.globaljournal.GlobalJournalFirstPageNumberStruct;
import com.dravodor.accounting.persistency.globalfinaljournal.GlobalfinaljournalContainer;
import com.dravodor.accounting.persistency.globalfinaljournal.IGlobalfinaljournalDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.persistency.printservice.IPrintservicedataDao;

class GlobalJournalReportFinalPrintTest {

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	private static String journal(GlobalJournalFixture f, String oidPeriod, String startDebit, String startCredit, long firstRow)
			throws Exception {
		GlobalfinaljournalContainer journal = new GlobalfinaljournalContainer();
		journal.oidcompany = f.company.getObjectid();
		journal.oidfinancialyear = f.year.getObjectid();
		journal.oidfinancialperiod = oidPeriod;
		journal.startdebit = new BigDecimal(startDebit);
		journal.startcredit = new BigDecimal(startCredit);
		journal.firstjournalrownumber = firstRow;
		return GlobalJournalFixture.insert("globalfinaljournalDao", IGlobalfinaljournalDao.class, journal);
	}

	private static List<URL> print(GlobalJournalFixture f, GlobalJournalFirstPageNumberStruct firstPage, String oidPeriod,
			ReportMediaType media) throws Exception {
		GlobalJournalReportFinalPrint print = new GlobalJournalReportFinalPrint(new AuthorizationToken("TEST"), "R",
				f.preset(GlobalJournalType.FINAL), firstPage, f.oidLanguage, oidPeriod, media, "10:00:00", TransactionMode.READONLY,
				new ReportType("GJF"), PrintJob.PrintJobType.STANDARD, null, false, false);
		print.execute();
		return print.getURLs();
	}

	private static GlobalfinaljournalContainer stored(String oid) throws Exception {
		return UtilitiesManager.getBean("globalfinaljournalDao", IGlobalfinaljournalDao.class).getRowByObjectID(oid);
	}

	@Test
	void yearJournalNumbersRowsFromTheFirstJournalAndCarriesItsStartValuesForward() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJF1");
		String january = f.period("2026-01-01", "2026-01-31");
		String february = f.period("2026-02-01", "2026-02-28");
		String j2 = journal(f, february, "2000", "2000", 43);
		String j1 = journal(f, january, "1000", "400", 41);
		f.posting("2026-01-10", "1", "4000", true, "100", j1);
		f.posting("2026-01-11", "2", "8400", false, "50", j1);
		f.posting("2026-02-03", "3", "4711", true, "7", j2);

		List<URL> urls = print(f, new GlobalJournalFirstPageNumberStruct(j1, 7), null, ReportMediaType.PDF);

		assertEquals(1, urls.size());
		String text = GlobalJournalReportProvisionalPrintTest.text(urls.get(0));
		assertTrue(text.contains("Global Journal (Done)"), text);
		// carried forward from the first journal, totals = start + rows
		assertTrue(text.contains("Carry Forward") && text.contains("1.000,00") && text.contains("400,00"), text);
		assertTrue(text.contains("Total 1.107,00 450,00"), text);
		assertTrue(text.contains("41 10.01.2026") && text.contains("42 11.01.2026") && text.contains("43 03.02.2026"), text);
		// the first page given before the print, the last page written back after it
		assertTrue(text.contains("Page 7"), text);
		assertEquals(7, stored(j1).firstpagenumber);
		assertEquals(7, stored(j1).lastpagenumber);
	}

	@Test
	void periodJournalWithoutRowsGivesTheProtocol_excelAndDatabaseAlwaysAddIt() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJF2");
		String march = f.period("2026-03-01", "2026-03-31");
		String april = f.period("2026-04-01", "2026-04-30");
		String j3 = journal(f, march, "0", "0", 1);
		journal(f, april, "0", "0", 1);
		f.posting("2026-03-05", "1", "4000", true, "5", j3);
		GlobalJournalFirstPageNumberStruct noFirstPage = new GlobalJournalFirstPageNumberStruct("", 0);

		List<URL> excel = print(f, noFirstPage, march, ReportMediaType.EXCEL);
		assertEquals(2, excel.size());
		assertTrue(excel.get(0).getPath().endsWith(".xls") && excel.get(1).getPath().endsWith(".pdf"));
		List<URL> database = print(f, noFirstPage, march, ReportMediaType.DATABASE);
		assertEquals(1, database.size());
		assertTrue(UtilitiesManager.getBean("printservicedataDao", IPrintservicedataDao.class)
				.exists(Restrictions.and(Restrictions.eq("name", "ROWNUMBER"), Restrictions.eq("datavalue", "1"))));

		List<URL> empty = print(f, noFirstPage, april, ReportMediaType.PDF);
		assertEquals(1, empty.size());
		String text = GlobalJournalReportProvisionalPrintTest.text(empty.get(0));
		assertTrue(text.contains("Global Journal (final)") && text.contains("01.04.2026") && text.contains("No data to print"), text);
	}
}
