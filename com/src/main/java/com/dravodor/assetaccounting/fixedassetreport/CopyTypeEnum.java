package com.dravodor.assetaccounting.fixedassetreport;

/**
 * IDL enum: what a copy run copies.
 */
public final class CopyTypeEnum {
	public static final CopyTypeEnum CTE_ASSETDATA = new CopyTypeEnum();

	public static final CopyTypeEnum CTE_MASTERDATA = new CopyTypeEnum();

	private CopyTypeEnum() {
	}
}
