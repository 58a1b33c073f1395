package com.dravodor.framework.domain.printservice;

/**
 * A reporting service that takes the database output of reports; its rows are kept in
 * printservicedata_t under its objectid.
 */
public class PrintService {

	private final String mObjectid;

	private final String mCode;

	public PrintService(String objectid, String code) {
		mObjectid = objectid;
		mCode = code;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public String getCode() {
		return mCode;
	}
}
