package com.dravodor.framework.domain.reports;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/**
 * Texts that every report prints.
 */
public final class JasperReportTranslateableResource {

	private static final int PAGEOF = 0;

	private static final TranslateableResourceList LIST = TranslateableResourceList.createTranslateableResourceList(
			"JasperReportTranslateableResource", new String[] { "Page {0} of {1}" });

	private JasperReportTranslateableResource() {
	}

	/**
	 * @return the page footer pattern, {0} the page and {1} the page count (java.text.MessageFormat)
	 */
	public static String getPageOf(Language language) {
		return LIST.getString(language, PAGEOF);
	}
}
