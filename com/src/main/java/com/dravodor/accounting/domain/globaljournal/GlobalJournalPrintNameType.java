package com.dravodor.accounting.domain.globaljournal;

/**
 * Which name of an account the global journal prints.
 */
public enum GlobalJournalPrintNameType {
	SHORTNAME, NAME, NAME1
}
