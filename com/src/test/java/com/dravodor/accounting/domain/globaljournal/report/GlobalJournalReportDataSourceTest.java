/*
 * Builds GlobalJournalReportDataSource directly on the postings data set that GlobalJournalHelper
 * filters for a preset, without running a print. It checks the header and title parameters and the
 * archive keyword field of the first row. Each test makes its own GlobalJournalFixture inside a
 * session begun before the test and ended after it.
 */
package com.dravodor.accounting.domain.globaljournal.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.globaljournal.GlobalJournalFixture;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalHelper;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalPresetData;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalPrintNameType;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalType;
import com.dravodor.accounting.persistency.batch.BatchContainer;
import com.dravodor.accounting.persistency.batch.IBatchDao;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.domain.language.LanguageManager;

class GlobalJournalReportDataSourceTest {

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/**
	 * Only the preset, the print type and the archive flag change between tests; the start row is
	 * 1, the media type is PDF and the other arguments are null.
	 */
	private static GlobalJournalReportDataSource dataSource(GlobalJournalFixture f, GlobalJournalPresetData preset,
			GlobalJournalHelper.GlobalJournalPrintTypeEnum type, boolean archive) throws Exception {
		return new GlobalJournalReportDataSource(GlobalJournalHelper.getDaoNlacctransact().getDataSet(null, GlobalJournalHelper.getFilter(preset)),
				preset, LanguageManager.getInstance().getLanguage(f.oidLanguage), null, 1, null, null, type, null, archive, ReportMediaType.PDF);
	}

	@Test
	void shortNameHeaderFollowsThePrintedName() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJD1");
		GlobalJournalPresetData preset = f.preset(GlobalJournalType.PROVISIONAL);
		preset.setPrintNameType(GlobalJournalPrintNameType.NAME);
		GlobalJournalReportDataSource ds = dataSource(f, preset, GlobalJournalHelper.GlobalJournalPrintTypeEnum.JOURNAL_PROVISIONAL, false);
		assertEquals("Name", ds.getParameters().get("H_ShortName"));
		preset.setPrintNameType(GlobalJournalPrintNameType.SHORTNAME);
		// The same data source is asked again after the preset changes, so the header is expected
		// to follow the preset at the time the parameters are read.
		assertEquals("Short Name", ds.getParameters().get("H_ShortName"));
	}

	@Test
	void archiveKeywordsOfAnAccountingBatchKeepTheirSeparator() throws Exception {
		GlobalJournalFixture f = new GlobalJournalFixture("GJD2");
		f.posting("2026-06-01", "1", "4000", true, "5", null);
		BatchContainer batch = new BatchContainer();
		batch.name = "B-GJD2";
		batch.creatorcode = "ANNA";
		// The batch row's name matches the preset name, and its creator code ANNA is expected in
		// the title.
		GlobalJournalFixture.insert("batchDao", IBatchDao.class, batch);
		GlobalJournalPresetData preset = f.preset(GlobalJournalType.PROVISIONAL);
		preset.setPresetName("B-GJD2");
		GlobalJournalReportDataSource ds = dataSource(f, preset, GlobalJournalHelper.GlobalJournalPrintTypeEnum.BATCH_ACCOUNTING, true);
		assertTrue(((String) ds.getParameters().get("S_Title")).contains("ANNA"));
		// Moves to the first posting so its field values can be read.
		ds.next();
		String keywords = (String) ds.getFieldRawValue("F_ArchiveKeywords");
		// Expected keywords: company code GJD2, year code FY26 and the year's first and last days,
		// each separated by a single space. The string ends with an empty C21040, the title
		// "Stapel B-GJD2" and an empty C21017.
		assertTrue(keywords.startsWith("C21003:") && keywords.contains(" C21004:GJD2 C21005:FY26 C21015:01.01.2026 C21016:31.12.2026 "), keywords);
		assertTrue(keywords.endsWith(" C21040: C21030:Stapel B-GJD2 C21017:"), keywords);
	}
}
