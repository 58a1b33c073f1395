package com.dravodor.assetaccounting.domain.fixedassetreport.copyfixedassets;

/**
 * One row of the protocol of copying asset data: its kind (TOM_* of
 * CopyDataProtocolReportDataSource), the type, code and short name of the object and the text
 * of what happened.
 */
public class CopyDataProtocolReportContainer {

	final int mTypeOfMessage;

	final String mType;

	final String mCode;

	final String mShortName;

	final String mCopyText;

	final String mExtra;

	public CopyDataProtocolReportContainer(int typeOfMessage, String type, String code, String shortName, String copyText,
			String extra) {
		mTypeOfMessage = typeOfMessage;
		mType = type;
		mCode = code;
		mShortName = shortName;
		mCopyText = copyText;
		mExtra = extra;
	}
}
