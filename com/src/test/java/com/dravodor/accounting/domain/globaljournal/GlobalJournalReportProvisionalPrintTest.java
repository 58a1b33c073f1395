/*
 * Checks GlobalJournalReportProvisionalPrint on postings not yet assigned to a final journal. Each
 * test builds a GlobalJournalFixture, adds postings and at times costing splits or open item
 * allocations, and runs the print on a media type. It then checks the PDF text, the Excel sheet
 * read with HSSF or the printservicedata rows. Some tests set system properties around a print and
 * clear them in finally, so later tests run without them. A persistency session is begun before
 * each test and ended after it.
 */
package com.dravodor.accounting.domain.globaljournal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.persistency.actcostingsplit.ActcostingsplitContainer;
import com.dravodor.accounting.persistency.actcostingsplit.IActcostingsplitDao;
import com.dravodor.accounting.persistency.nlacctransact.INlacctransactDao;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.accounting.persistency.oiallocation.IOiallocationDao;
import com.dravodor.accounting.persistency.oiallocation.OiallocationContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSourceTest;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.persistency.printservice.IPrintserviceDao;
import com.dravodor.framework.persistency.printservice.IPrintservicedataDao;
import com.dravodor.framework.persistency.printservice.PrintserviceContainer;
import com.dravodor.framework.persistency.printservice.PrintservicedataContainer;

class GlobalJournalReportProvisionalPrintTest {

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/**
	 * Package visible so the final print test can extract PDF text the same way.
	 */
	static String text(URL url) throws Exception {
		return PresetProtocolReportDataSourceTest.pdfText(new File(url.toURI()));
	}

	private static List<URL> print(GlobalJournalFixture f, GlobalJournalPresetData preset, ReportMediaType media) throws Exception {
		return print(f, preset, media, null);
	}

	/**
	 * oidPrintService is given only by the database test, which expects the rows stored under that
	 * service.
	 */
	private static List<URL> print(GlobalJournalFixture f, GlobalJournalPresetData preset, ReportMediaType media, String oidPrintService)
			throws Exception {
		GlobalJournalReportProvisionalPrint print = new GlobalJournalReportProvisionalPrint(new AuthorizationToken("TEST"), "R", preset,
				f.oidLanguage, media, "10:00:00", TransactionMode.READONLY, new ReportType("GJP"), PrintJob.PrintJobType.STANDARD,
				oidPrintService, false, false);
		print.execute();
		return print.getURLs();
	}

	@Test
	void pdfPrintsTheProvisionalRowsWithCostingSplit() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJP1");
		// 100.005 is expected to print as "100,01", rounded to two decimals in German format; the
		// split of 60.004 is expected to print as "60,00".
		NlacctransactContainer posting = f.posting("2026-03-02", "7", "4000", true, "100.005", null);
		f.posting("2026-03-01", "8", "8400", false, "50", null);
		// This posting belongs to a final journal, so its account 9999 must not show up.
		f.posting("2026-03-01", "9", "9999", false, "1", "FINALJOURNAL");
		// The costing reference is set after the insert, and the split below is joined to the
		// posting through the same value AC1.
		posting.oidactcosting = "AC1";
		UtilitiesManager.getBean("nlacctransactDao", INlacctransactDao.class).update("TEST", posting);
		ActcostingsplitContainer split = new ActcostingsplitContainer();
		split.oidactcosting = "AC1";
		split.costcentrecode = "CC-North";
		split.amount = new BigDecimal("60.004");
		GlobalJournalFixture.insert("actcostingsplitDao", IActcostingsplitDao.class, split);
		GlobalJournalPresetData preset = f.preset(GlobalJournalType.PROVISIONAL);
		preset.setWithCostingSplit(true);

		List<URL> urls = print(f, preset, ReportMediaType.PDF);

		assertEquals(1, urls.size());
		assertEquals("file", urls.get(0).getProtocol());
		String text = text(urls.get(0));
		assertTrue(text.contains("Global Journal (Provisional)"), text);
		assertTrue(text.contains("Firma GJP1"), text);
		assertTrue(text.contains("100,01") && text.contains("50,00"), text);
		assertTrue(text.contains("Short4000") && text.contains("R7") && text.contains("02.03.2026"), text);
		assertTrue(text.contains("CC-North") && text.contains("60,00"), text);
		assertTrue(!text.contains("9999"), "a posting of a final journal is not provisional: " + text);
		// ordered by transaction date: the posting of 1 March first
		assertTrue(text.indexOf("8400") < text.indexOf("4000"), text);
		// Either the German or the English page footer is accepted.
		assertTrue(text.contains("Seite 1 von 1") || text.contains("Page 1 of 1"), text);
	}

	@Test
	void excelWritesTheModelColumnsAndDatabaseWritesTheServiceRows() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJP2");
		f.posting("2026-04-01", "1", "4000", true, "10.50", null);
		f.posting("2026-04-02", "2", "8400", false, "10.50", null);
		GlobalJournalPresetData preset = f.preset(GlobalJournalType.PROVISIONAL);

		List<URL> excel = print(f, preset, ReportMediaType.EXCEL);
		assertEquals(1, excel.size());
		try (Workbook workbook = new HSSFWorkbook(excel.get(0).openStream())) {
			Sheet sheet = workbook.getSheet("GLOBALJOURNAL");
			// getLastRowNum counts from zero, so 2 means the header row plus the two postings.
			assertEquals(2, sheet.getLastRowNum());
			int account = -1;
			int debit = -1;
			// Columns are located by their header names in row 0, so the test does not depend on
			// column order.
			for (Cell cell : sheet.getRow(0)) {
				account = "ACCOUNTCODE".equals(cell.getStringCellValue()) ? cell.getColumnIndex() : account;
				debit = "DEBITAMOUNT".equals(cell.getStringCellValue()) ? cell.getColumnIndex() : debit;
			}
			assertEquals("4000", sheet.getRow(1).getCell(account).getStringCellValue());
			assertEquals(10.5, sheet.getRow(1).getCell(debit).getNumericCellValue());
		}

		PrintserviceContainer service = new PrintserviceContainer();
		// An empty print service row supplies the objectid under which the database print stores
		// its data.
		String oidService = GlobalJournalFixture.insert("printserviceDao", IPrintserviceDao.class, service);
		List<URL> database = print(f, preset, ReportMediaType.DATABASE, oidService);
		assertEquals(1, database.size(), "only the protocol");
		assertTrue(text(database.get(0)).contains("DATABASE"));
		// Only the ACCOUNTCODE entries of this service are read, in rownumber order: the 4000
		// posting first and then 8400, whose rownumber is 2.
		PrintservicedataContainer[] accounts = UtilitiesManager.getBean("printservicedataDao", IPrintservicedataDao.class).getRows(
				new Order[] { Order.asc("rownumber") },
				Restrictions.and(Restrictions.eq("oidprintservice", oidService), Restrictions.eq("name", "ACCOUNTCODE")));
		assertEquals("4000", accounts[0].datavalue);
		assertEquals("8400", accounts[1].datavalue);
		assertEquals(2, accounts[1].rownumber);
	}

	@Test
	void withoutPostingsOnlyTheProtocolSaysSo() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJP3");
		// No postings are added, so the print has no data rows.
		List<URL> urls = print(f, f.preset(GlobalJournalType.PROVISIONAL), ReportMediaType.PDF);
		assertEquals(1, urls.size());
		String text = text(urls.get(0));
		assertTrue(text.contains("Protocol: Global Journal (provisional)") && text.contains("No data to print"), text);
	}

	@Test
	void transactionSortPrintsTheOpenItemsACashPostingSettled() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJP4");
		// The cash posting is put in journal group 1 and linked to a personal account and an
		// entry. The allocation below shares the entry objectid and carries the open item
		// reference OI-4711.
		NlacctransactContainer cash = f.posting("2026-05-01", "1", "1000", true, "99", null);
		cash.jourtransactgroup = 1;
		cash.oidpersonalacc = "CUSTOMER1";
		cash.oidnlentry = "NLE-GJP4";
		UtilitiesManager.getBean("nlacctransactDao", INlacctransactDao.class).update("TEST", cash);
		OiallocationContainer allocation = new OiallocationContainer();
		allocation.oidnlentry = "NLE-GJP4";
		allocation.referencenumber = "OI-4711";
		allocation.amount = new BigDecimal("99");
		GlobalJournalFixture.insert("oiallocationDao", IOiallocationDao.class, allocation);
		GlobalJournalPresetData preset = f.preset(GlobalJournalType.PROVISIONAL);

		// Under the default journal group sort the allocation reference is not printed.
		assertTrue(!text(print(f, preset, ReportMediaType.PDF).get(0)).contains("OI-4711"));
		// Changing the sort on the same preset to TRANSACTION is expected to add the open item
		// allocation section.
		preset.setGlobalJournalSortType(GlobalJournalSortType.TRANSACTION);
		String text = text(print(f, preset, ReportMediaType.PDF).get(0));
		assertTrue(text.contains("Open Item Allocation") && text.contains("OI-4711"), text);
	}

	@Test
	void numberingPerTransactionSortsBySequenceNumberInsteadOfJournalGroup() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJP5");
		NlacctransactContainer purchase = f.posting("2026-07-01", "1", "5000", true, "3", null);
		// Posting 1 on 5000 moves to journal group 3, while posting 2 on 6000 keeps its default
		// group, so group order puts 6000 first.
		purchase.jourtransactgroup = 3;
		UtilitiesManager.getBean("nlacctransactDao", INlacctransactDao.class).update("TEST", purchase);
		f.posting("2026-07-01", "2", "6000", true, "4", null);
		GlobalJournalPresetData preset = f.preset(GlobalJournalType.PROVISIONAL);

		String byGroup = text(print(f, preset, ReportMediaType.PDF).get(0));
		assertTrue(byGroup.indexOf("6000") < byGroup.indexOf("5000"), byGroup);
		// Sequence numbering per transaction is switched on for one print only; finally clears the
		// property so later tests print by journal group.
		System.setProperty("com.dravodor.isoftware.GlobalJournalNumberPerTransaction", "true");
		try {
			String bySequence = text(print(f, preset, ReportMediaType.PDF).get(0));
			assertTrue(bySequence.indexOf("5000") < bySequence.indexOf("6000"), bySequence);
		} finally {
			System.clearProperty("com.dravodor.isoftware.GlobalJournalNumberPerTransaction");
		}
	}

	@Test
	void aFailingPrintIsLoggedAndLeavesOnlyTheProtocol() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJP6");
		f.posting("2026-08-01", "1", "4000", true, "1", null);
		// The virtualizer work directory is pointed at a path that does not exist. The test
		// expects the print to fail and to return only one file, whose path contains "/PPR_".
		System.setProperty("com.dravodor.reports.VirtualizerWorkDir", "/nonexistent/swap");
		try {
			List<URL> urls = print(f, f.preset(GlobalJournalType.PROVISIONAL), ReportMediaType.PDF);
			assertEquals(1, urls.size());
			assertTrue(urls.get(0).getPath().contains("/PPR_"), urls.toString());
		} finally {
			System.clearProperty("com.dravodor.reports.VirtualizerWorkDir");
		}
	}
}
