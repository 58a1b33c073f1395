package com.dravodor.accounting.domain.globaljournal;

/**
 * The kind of global journal a preset prints.
 */
public enum GlobalJournalType {
	/** the postings not yet in a final journal */
	PROVISIONAL,
	/** the postings of the final journals */
	FINAL,
	/** all postings, to check them */
	POSTINGCONTROL
}
