package com.dravodor.framework.domain.printservice;

/**
 * A reporting service that takes the database output of reports; its rows are kept in
 * printservicedata_t under its objectid.
 */
public class PrintService {

	private final String mObjectid;

	public PrintService(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
