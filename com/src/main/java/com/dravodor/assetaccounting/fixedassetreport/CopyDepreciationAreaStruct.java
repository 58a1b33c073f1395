package com.dravodor.assetaccounting.fixedassetreport;

/**
 * IDL struct: a source depreciation area and the target area it is copied into.
 */
public final class CopyDepreciationAreaStruct {

	public String oidFromArea;

	public String oidToArea;

	public CopyDepreciationAreaStruct(String oidFromArea, String oidToArea) {
		this.oidFromArea = oidFromArea;
		this.oidToArea = oidToArea;
	}
}
