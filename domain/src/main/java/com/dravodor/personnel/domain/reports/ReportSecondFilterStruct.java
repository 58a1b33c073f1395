package com.dravodor.personnel.domain.reports;

/**
 * The second filter of a personnel report: one personnel number (IDL struct).
 */
public final class ReportSecondFilterStruct {

	public int personnelnumber;

	public ReportSecondFilterStruct() {
	}

	public ReportSecondFilterStruct(int personnelnumber) {
		this.personnelnumber = personnelnumber;
	}
}
