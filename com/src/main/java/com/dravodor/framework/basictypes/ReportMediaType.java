package com.dravodor.framework.basictypes;

/**
 * The medium a report is written to.
 */
public enum ReportMediaType {
	PDF, EXCEL, DATABASE, CSV
}
