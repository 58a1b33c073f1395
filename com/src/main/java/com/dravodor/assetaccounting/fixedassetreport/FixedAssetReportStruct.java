package com.dravodor.assetaccounting.fixedassetreport;

/**
 * IDL struct: a fixed-asset report request.
 */
public final class FixedAssetReportStruct {

	public FixedAssetReportFilterStruct filter;

	public FixedAssetReportStruct(FixedAssetReportFilterStruct filter) {
		this.filter = filter;
	}
}
