package com.dravodor.accounting.globaljournal;

/**
 * The first page number to give a final journal before it is printed.
 */
public final class GlobalJournalFirstPageNumberStruct {

	public String oidJournal;

	public int firstPageNumber;

	public GlobalJournalFirstPageNumberStruct() {
	}

	public GlobalJournalFirstPageNumberStruct(String oidJournal, int firstPageNumber) {
		this.oidJournal = oidJournal;
		this.firstPageNumber = firstPageNumber;
	}
}
