package com.dravodor.framework.domain.printdocument;

/**
 * The kind of a printed document for the output management; its prefix starts the names of the
 * output files.
 */
public class ReportType {

	private final String mPrefix;

	public ReportType(String prefix) {
		mPrefix = prefix;
	}

	public String getPrefix() {
		return mPrefix;
	}
}
