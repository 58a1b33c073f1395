package com.dravodor.framework.domain.protocolreports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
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
		PdfReader reader = new PdfReader(file.getPath());
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(new PdfTextExtractor(reader).getTextFromPage(i)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	@Test
	void protocolPrintsItsLinesReleaseAndPageOf() throws Exception {
		PresetProtocolReportDataSource ds = new PresetProtocolReportDataSource("Global Journal", "ACME", new Language("L1", null),
				"10:00:00", new PresetProtocolReportContainer[] { new PresetProtocolReportContainer("Output", "PDF") }, true);
		File file = JasperReportManager.runReportToPdf("TEST",
				JasperReportCompiler.compileReport("com/dravodor/framework/jasperreport/protocolreports/PresetProtocolReport.jrxml"),
				ds.getParameters(), ds, "PPR");
		String text = pdfText(file);
		assertTrue(text.contains("Protocol: Global Journal"), text);
		assertTrue(text.contains("Output") && text.contains("PDF"), text);
		// no ReleaseInfoPrefix set: the bare version
		assertEquals("1.0", ds.getParameters().get("P_Release"));
		assertTrue(text.contains("Page 1 of 1"), text);
		assertTrue(JasperReportManager.toHttpServerURL(file).toString().startsWith("file:"));
	}

	@Test
	void aConfiguredReleasePrefixIsTrimmedAndSeparatedByOneSpace() throws Exception {
		System.setProperty("com.dravodor.reports.ReleaseInfoPrefix", " Release:  ");
		try {
			PresetProtocolReportDataSource ds = new PresetProtocolReportDataSource("R", "ACME", new Language("L1", null), "10:00:00",
					null, false);
			assertEquals("Release: 1.0", ds.getParameters().get("P_Release"));
		} finally {
			System.clearProperty("com.dravodor.reports.ReleaseInfoPrefix");
		}
	}
}
