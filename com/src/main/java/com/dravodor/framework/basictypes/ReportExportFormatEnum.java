package com.dravodor.framework.basictypes;

/**
 * Output format of an export report (IDL enum): 0 a PDF file, 1 an ASCII/CSV file.
 */
public final class ReportExportFormatEnum {

	public static final int _REFE_PDF = 0;
	public static final int _REFE_CSV = 1;

	public static final ReportExportFormatEnum REFE_PDF = new ReportExportFormatEnum(_REFE_PDF);
	public static final ReportExportFormatEnum REFE_CSV = new ReportExportFormatEnum(_REFE_CSV);

	private final int mValue;

	private ReportExportFormatEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
