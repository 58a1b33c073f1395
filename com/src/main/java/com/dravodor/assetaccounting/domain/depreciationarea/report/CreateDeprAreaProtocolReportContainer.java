package com.dravodor.assetaccounting.domain.depreciationarea.report;

/**
 * One row of the protocol of creating a depreciation area: code 0 = information, 1 = created,
 * 9 = error (with the error text in text).
 */
public class CreateDeprAreaProtocolReportContainer {

	public final int mCode;

	public final String mText;

	public final String mValue;

	public final String mText2;

	public CreateDeprAreaProtocolReportContainer(int code, String text, String value, String text2) {
		mCode = code;
		mText = text;
		mValue = value;
		mText2 = text2;
	}
}
