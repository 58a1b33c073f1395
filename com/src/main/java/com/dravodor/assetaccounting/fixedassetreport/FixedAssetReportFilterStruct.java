/*
 * Pairs an array of attribute filters with the report-type union; the constructor stores both
 * references as given, without copying them or checking for null.
 */
package com.dravodor.assetaccounting.fixedassetreport;

import com.dravodor.serverbase.extendedquery.AttributeFilterStruct;

/**
 * IDL struct: the filter of a fixed-asset report.
 */
public final class FixedAssetReportFilterStruct {

	public AttributeFilterStruct[] filtersSeq;

	public FixedAssetReportTypeUnion fixedAssetReportType;

	public FixedAssetReportFilterStruct(AttributeFilterStruct[] filtersSeq, FixedAssetReportTypeUnion fixedAssetReportType) {
		this.filtersSeq = filtersSeq;
		this.fixedAssetReportType = fixedAssetReportType;
	}
}
