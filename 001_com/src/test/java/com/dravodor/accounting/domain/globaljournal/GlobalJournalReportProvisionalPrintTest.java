package com.dravodor.accounting.domain.globaljournal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.persistency.actcostingsplit.ActcostingsplitContainer;
import com.dravodor.accounting.persistency.actcostingsplit.IActcostingsplitDao;
import com.dravodor.accounting.persistency.nlacctransact.INlacctransactDao;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSourceTest;
import com.dravodor.framework.domain.reports.PrintJob;

class GlobalJournalReportProvisionalPrintTest {

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	static String text(URL url) throws Exception {
		return PresetProtocolReportDataSourceTest.pdfText(new File(url.toURI()));
	}

	private static List<URL> print(GlobalJournalFixture f, GlobalJournalPresetData preset, ReportMediaType media) throws Exception {
		GlobalJournalReportProvisionalPrint print = new GlobalJournalReportProvisionalPrint(new AuthorizationToken("TEST"), "R", preset,
				f.oidLanguage, media, "10:00:00", TransactionMode.READONLY, new ReportType("GJP"), PrintJob.PrintJobType.STANDARD, null,
				false, false);
		print.execute();
		return print.getURLs();
	}

	@Test
	void pdfPrintsTheProvisionalRowsWithCostingSplit() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJP1");
		NlacctransactContainer posting = f.posting("2026-03-02", "7", "4000", true, "100.005", null);
		f.posting("2026-03-01", "8", "8400", false, "50", null);
		f.posting("2026-03-01", "9", "9999", false, "1", "FINALJOURNAL");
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
		assertTrue(text.contains("Seite 1 von 1") || text.contains("Page 1 of 1"), text);
	}
}
