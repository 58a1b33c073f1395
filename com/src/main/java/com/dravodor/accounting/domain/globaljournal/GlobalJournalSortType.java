package com.dravodor.accounting.domain.globaljournal;

/**
 * How the global journal groups its rows: by journal group, or by transaction (with the open items
 * each cash posting settled).
 */
public enum GlobalJournalSortType {
	JOURNALGROUP, TRANSACTION
}
