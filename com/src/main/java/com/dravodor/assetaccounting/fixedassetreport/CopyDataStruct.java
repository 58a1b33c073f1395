/*
 * Holds the options of one copy run in public mutable fields, all set by a single constructor in
 * argument order with no checks.
 */
package com.dravodor.assetaccounting.fixedassetreport;

import com.dravodor.assetaccounting.depreciationarea.StatusOfDepreciationEnum;

/**
 * IDL struct: the choices of a copy run.
 */
public final class CopyDataStruct {

	public StatusOfDepreciationEnum status;

	public boolean historicTransactions;

	public String oidFAFinancialYear;

	public CopyTypeEnum copyType;

	public CopyAssetDataEnum assetData;

	public boolean withFullDisposals;

	/**
	 * The constructor stores the caller's array reference itself, so later changes to that array
	 * also show here.
	 */
	public CopyDepreciationAreaStruct[] copyAreasSeq;

	public CopyDataStruct(StatusOfDepreciationEnum status, boolean historicTransactions, String oidFAFinancialYear, CopyTypeEnum copyType, CopyAssetDataEnum assetData, boolean withFullDisposals, CopyDepreciationAreaStruct[] copyAreasSeq) {
		this.status = status;
		this.historicTransactions = historicTransactions;
		this.oidFAFinancialYear = oidFAFinancialYear;
		this.copyType = copyType;
		this.assetData = assetData;
		this.withFullDisposals = withFullDisposals;
		this.copyAreasSeq = copyAreasSeq;
	}
}
