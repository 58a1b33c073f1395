/*
 * Tests how the preset protocol data source builds its release parameter from the version and an
 * optional system property. The pdfText helper reads back all page text of a PDF.
 */
package com.dravodor.framework.domain.protocolreports;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.domain.language.Language;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

public class PresetProtocolReportDataSourceTest {

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/** Reads the text of all pages of a PDF file. */
	public static String pdfText(File file) throws Exception {
		// Pages are numbered from 1, so the loop runs up to and including the page count; each
		// page's text ends with a newline.
		PdfReader reader = new PdfReader(file.getPath());
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(new PdfTextExtractor(reader).getTextFromPage(i)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	@Test
	void releaseIsTheBareVersionOrAConfiguredPrefixTrimmedAndSeparatedByOneSpace() throws Exception {
		// no ReleaseInfoPrefix set: the bare version
		assertEquals("1.0", new PresetProtocolReportDataSource("R", "ACME", new Language("L1", null), "10:00:00", null, false)
				.getParameters().get("P_Release"));
		// The prefix has spaces before and after; the expected value trims it and joins it with
		// one space.
		System.setProperty("com.dravodor.reports.ReleaseInfoPrefix", " Release:  ");
		try {
			PresetProtocolReportDataSource ds = new PresetProtocolReportDataSource("R", "ACME", new Language("L1", null), "10:00:00",
					null, false);
			assertEquals("Release: 1.0", ds.getParameters().get("P_Release"));
		} finally {
			// Clearing the property in finally keeps it from reaching other tests, even when the
			// assertion fails.
			System.clearProperty("com.dravodor.reports.ReleaseInfoPrefix");
		}
	}
}
