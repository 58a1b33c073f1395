package com.dravodor.assetaccounting.fixedassetreport;

/**
 * IDL union: the kind of a fixed-asset report; the copy branch carries the choices of a copy run.
 */
public final class FixedAssetReportTypeUnion {

	private CopyDataStruct mCopyData;

	public void copyData(CopyDataStruct copyData) {
		mCopyData = copyData;
	}

	public CopyDataStruct copyData() {
		if (mCopyData == null) {
			throw new IllegalStateException("copyData is not set");
		}
		return mCopyData;
	}
}
