package com.dravodor.accounting.domain.globaljournal;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects, while the global journal template is filled, the page each final journal's rows
 * reached (journal objectid to page number).
 */
public class GlobalFinalJournalReportFlags {

	private final Map<String, Integer> mMap = new HashMap<String, Integer>();

	public Map<String, Integer> getMap() {
		return mMap;
	}

	/**
	 * Called by the template for each row; the last call for a journal leaves its last page.
	 *
	 * @return the page number
	 */
	public Integer setPageNumber(String oidJournal, Integer pageNumber) {
		if (oidJournal != null) {
			mMap.put(oidJournal, pageNumber);
		}
		return pageNumber;
	}
}
