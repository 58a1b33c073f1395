/*
 * Checks the final global journal print. Each test builds a GlobalJournalFixture, final journal
 * rows on financial periods and postings assigned to those journals, then runs
 * GlobalJournalReportFinalPrint. It reads the PDF back page by page with PdfReader and
 * PdfTextExtractor and checks the header, the rows, the carry over at the foot of a page against
 * the carry forward on the next page, and the totals. It also checks the page numbers the print
 * writes back to the journal row and the URLs returned for the PDF, Excel and database media
 * types. A persistency session is begun before each test and ended after it.
 */
package com.dravodor.accounting.domain.globaljournal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.globaljournal.GlobalJournalFirstPageNumberStruct;
import com.dravodor.accounting.persistency.actcostingsplit.ActcostingsplitContainer;
import com.dravodor.accounting.persistency.actcostingsplit.IActcostingsplitDao;
import com.dravodor.accounting.persistency.globalfinaljournal.GlobalfinaljournalContainer;
import com.dravodor.accounting.persistency.globalfinaljournal.IGlobalfinaljournalDao;
import com.dravodor.accounting.persistency.nlacctransact.INlacctransactDao;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.persistency.printservice.IPrintservicedataDao;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

class GlobalJournalReportFinalPrintTest {

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/**
	 * The start debit and credit are the amounts carried forward onto the first page. firstRow is
	 * where row numbering starts: the first test expects the rows of a journal with 41 printed as
	 * 41 and 42.
	 */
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

	/**
	 * The first-page struct pairs a journal objectid with the page number to start at. The first
	 * test passes a null period and expects the postings of both of its journals. execute runs the
	 * print, and getURLs returns the files it produced.
	 */
	private static List<URL> print(GlobalJournalFixture f, GlobalJournalPresetData preset, GlobalJournalFirstPageNumberStruct firstPage,
			String oidPeriod, ReportMediaType media) throws Exception {
		GlobalJournalReportFinalPrint print = new GlobalJournalReportFinalPrint(new AuthorizationToken("TEST"), "R",
				preset, firstPage, f.oidLanguage, oidPeriod, media, "10:00:00", TransactionMode.READONLY,
				new ReportType("GJF"), PrintJob.PrintJobType.STANDARD, null, false, false);
		print.execute();
		return print.getURLs();
	}

	/**
	 * Reads the journal row again so a test can check the page numbers the print stored on it.
	 */
	private static GlobalfinaljournalContainer stored(String oid) throws Exception {
		return UtilitiesManager.getBean("globalfinaljournalDao", IGlobalfinaljournalDao.class).getRowByObjectID(oid);
	}

	@Test
	void yearJournalNumbersRowsFromTheFirstJournalAndCarriesItsRunningTotalsOverEveryPage() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJF1");
		String january = f.period("2026-01-01", "2026-01-31");
		String february = f.period("2026-02-01", "2026-02-28");
		// The February journal is inserted before the January one, yet the print is expected to
		// open with January's start values and row numbers.
		String j2 = journal(f, february, "2000", "2000", 103);
		String j1 = journal(f, january, "1000", "400", 41);
		f.posting("2026-01-10", "1", "4000", true, "100", j1);
		f.posting("2026-01-11", "2", "8400", false, "50", j1);
		// Odd i posts a debit of 10 on 6000 and even i a credit of 5 on 7000. The 30 rows of each
		// kind add 300 debit and 150 credit, so the year totals are 1000+100+300+7 = 1407 and
		// 400+50+150 = 600.
		for (int i = 3; i <= 62; i++) {
			f.posting("2026-01-20", String.valueOf(i), i % 2 == 0 ? "7000" : "6000", i % 2 != 0, i % 2 == 0 ? "5" : "10", j1);
		}
		f.posting("2026-02-03", "63", "4711", true, "7", j2);
		GlobalJournalPresetData preset = f.preset(GlobalJournalType.FINAL);
		preset.setPrintNotes(true);
		preset.setWithJournalNo(true);
		preset.setTransactionState(JournalTransactionStateType.POSTED);

		List<URL> urls = print(f, preset, new GlobalJournalFirstPageNumberStruct(j1, 7), null, ReportMediaType.PDF);

		assertEquals(1, urls.size());
		PdfReader reader = new PdfReader(new File(urls.get(0).toURI()).getPath());
		assertEquals(3, reader.getNumberOfPages());
		// Sized four so that pages are indexed 1 to 3, as PdfTextExtractor counts them.
		String[] pages = new String[4];
		for (int page = 1; page <= 3; page++) {
			pages[page] = new PdfTextExtractor(reader).getTextFromPage(page);
		}
		reader.close();
		String text = pages[1] + pages[2] + pages[3];
		assertTrue(pages[1].contains("Global Journal (Done)") && pages[1].contains("Year: FY26") && pages[1].contains("Taxnumber: DEGJF1")
				&& pages[1].contains("Codice fiscale: CFGJF1") && pages[1].contains("Sort Type: Journal Group")
				&& pages[1].contains("Transaction State: Posted"), pages[1]);
		for (int i = 1; i <= 63; i++) {
			// With notes and journal numbers switched on, each posting is expected to print as
			// "Journal Number: JN5Note: Memo5" followed by a line break.
			assertTrue(text.contains("Journal Number: JN" + i + "Note: Memo" + i + "\n"), i + text);
		}
		// carried forward from the first journal; over each page but the last, and forward on the next, the running totals
		assertTrue(pages[1].contains("Carry Forward1.000,00400,00"), pages[1]);
		// start values plus rows 41 and 42, then ten per debit and five per credit row on each page
		BigDecimal debit = new BigDecimal("1100");
		BigDecimal credit = new BigDecimal("450");
		for (int page = 1; page <= 2; page++) {
			// Split with limit -1 keeps trailing pieces, so the number of pieces minus one is how
			// many 6000 rows the page holds. Each adds 10 to debit, and each 7000 row adds 5 to
			// credit. With 20 rows of 6000 on page 1, debit reaches 1300.
			debit = debit.add(BigDecimal.TEN.multiply(new BigDecimal(pages[page].split("Short6000", -1).length - 1)));
			credit = credit.add(new BigDecimal(5 * (pages[page].split("Short7000", -1).length - 1)));
			// The German locale writes 1300 as "1.300,00"; the two amounts are joined without a
			// space, as the extracted text shows them.
			String carried = String.format(Locale.GERMANY, "%,.2f%,.2f", debit, credit);
			assertTrue(pages[page].contains("Carry Over" + carried) && pages[page + 1].contains("Carry Forward" + carried), carried + text);
		}
		// The January start values count toward the total, and February's start values of 2000 do
		// not.
		assertTrue(!pages[3].contains("Carry Over") && pages[3].contains("Total 1.407,00 600,00"), pages[3]);
		// The February row starts again at its own journal's first row number of 103.
		assertTrue(text.contains("41 10.01.2026") && text.contains("42 11.01.2026") && text.contains("103 03.02.2026"), text);
		// the first page given before the print, the last page written back after it
		assertTrue(pages[1].contains("Page 7") && pages[3].contains("Page 9"), text);
		// Three pages starting at 7 end at 7 + 3 - 1 = 9.
		assertEquals(7, stored(j1).firstpagenumber);
		assertEquals(9, stored(j1).lastpagenumber);
	}

	@Test
	void aTotalPastTheLastRowsPageGetsTheCarryOverBeforeItAndItsPageNumber() throws Exception {
		// postings, how many of them first have neither journal number nor note (one line, else two), pages: rows 1-22
		// and rows 1-33 fill page 1, so their total goes alone onto page 2; the 3-line costing split of posting 50,
		// the last row on page 2, runs over onto page 3
		for (int[] run : new int[][] { { 22, 0, 2 }, { 33, 22, 2 }, { 50, 8, 3 } }) {
			// Each run saves a new company in the same session, so the code carries the posting
			// count, for example "GJT50".
			GlobalJournalFixture f = new GlobalJournalFixture("GJT" + run[0]);
			String j1 = journal(f, f.period("2026-05-01", "2026-05-31"), "100", "50", 1);
			for (int i = 1; i <= run[0]; i++) {
				// Every third posting is a credit on 8400 and the others are debits on 4000, each
				// of 37.13.
				NlacctransactContainer row = f.posting("2026-05-04", String.valueOf(i), i % 3 == 0 ? "8400" : "4000", i % 3 != 0, "37.13", j1);
				// In the run {50, 8, 3}, postings 1 to 8 lose their note and journal number and
				// print on one line, and postings 9 to 50 print on two.
				row.note = i > run[1] ? row.note : null;
				row.journalnumber = i > run[1] ? row.journalnumber : null;
				row.oidactcosting = i == 50 ? "AC50" : null;
				// posting has already inserted the row, so the changed fields are written with an
				// update.
				UtilitiesManager.getBean("nlacctransactDao", INlacctransactDao.class).update("TEST", row);
			}
			// The condition lets only the 50-posting run insert the three splits of 12.37 under
			// AC50.
			for (int line = 1; run[0] == 50 && line <= 3; line++) {
				ActcostingsplitContainer split = new ActcostingsplitContainer();
				split.oidactcosting = "AC50";
				split.costcentrecode = "CC" + line;
				split.amount = new BigDecimal("12.37");
				GlobalJournalFixture.insert("actcostingsplitDao", IActcostingsplitDao.class, split);
			}
			GlobalJournalPresetData preset = f.preset(GlobalJournalType.FINAL);
			preset.setPrintNotes(true);
			preset.setWithJournalNo(true);
			preset.setWithCostingSplit(true);

			List<URL> urls = print(f, preset, new GlobalJournalFirstPageNumberStruct(j1, 4), null, ReportMediaType.PDF);

			PdfReader reader = new PdfReader(new File(urls.get(0).toURI()).getPath());
			assertEquals(run[2], reader.getNumberOfPages(), urls.get(0).toString());
			String before = new PdfTextExtractor(reader).getTextFromPage(1);
			for (int page = 2; page <= run[2]; page++) {
				String text = new PdfTextExtractor(reader).getTextFromPage(page);
				// \S+ takes everything up to the next whitespace after "Carry Over", which covers
				// both joined amounts, so debit and credit are compared together.
				Matcher carried = Pattern.compile("Carry Over(\\S+)").matcher(before);
				assertTrue(carried.find() && text.contains("Carry Forward" + carried.group(1)), before + text);
				// Moves on, so that each consecutive pair of pages is compared.
				before = text;
			}
			reader.close();
			// first page 4, so the last is 4 + pages - 1
			assertTrue(!before.contains("Carry Over") && before.contains("Total ") && before.contains("Page " + (3 + run[2])), before);
			// The same last page number is expected on the stored journal row.
			assertEquals(3 + run[2], stored(j1).lastpagenumber);
		}
	}

	@Test
	void periodJournalWithoutRowsGivesTheProtocol_excelAndDatabaseAlwaysAddIt() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJF2");
		String march = f.period("2026-03-01", "2026-03-31");
		String april = f.period("2026-04-01", "2026-04-30");
		// Only the March journal gets a posting; the April journal stays empty for the last print.
		String j3 = journal(f, march, "0", "0", 1);
		journal(f, april, "0", "0", 1);
		f.posting("2026-03-05", "1", "4000", true, "5", j3);
		// An empty objectid with page 0 gives no starting page number.
		GlobalJournalFirstPageNumberStruct noFirstPage = new GlobalJournalFirstPageNumberStruct("", 0);

		// The Excel print is expected to return the .xls file first, followed by a protocol PDF.
		List<URL> excel = print(f, f.preset(GlobalJournalType.FINAL), noFirstPage, march, ReportMediaType.EXCEL);
		assertEquals(2, excel.size());
		assertTrue(excel.get(0).getPath().endsWith(".xls") && excel.get(1).getPath().endsWith(".pdf"));
		List<URL> database = print(f, f.preset(GlobalJournalType.FINAL), noFirstPage, march, ReportMediaType.DATABASE);
		assertEquals(1, database.size());
		// The single March posting is expected to be written to the print service data with the
		// row number "1".
		assertTrue(UtilitiesManager.getBean("printservicedataDao", IPrintservicedataDao.class)
				.exists(Restrictions.and(Restrictions.eq("name", "ROWNUMBER"), Restrictions.eq("datavalue", "1"))));

		List<URL> empty = print(f, f.preset(GlobalJournalType.FINAL), noFirstPage, april, ReportMediaType.PDF);
		assertEquals(1, empty.size());
		// Reuses the provisional test's PDF text helper.
		String text = GlobalJournalReportProvisionalPrintTest.text(empty.get(0));
		assertTrue(text.contains("Global Journal (final)") && text.contains("01.04.2026") && text.contains("No data to print"), text);
	}
}
