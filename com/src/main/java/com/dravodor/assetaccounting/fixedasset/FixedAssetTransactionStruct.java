/*
 * A plain holder of a transaction as received, filled only by its constructor.
 * FixedAssetTransactionMapper reads area.code, financialYear.oidTs.objectid, the transaction type,
 * the processing date, the reference number and the barcode from it.
 */
package com.dravodor.assetaccounting.fixedasset;

import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;
import com.dravodor.assetaccounting.fafinancialyear.FAFinancialYearShortStruct;
import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: a fixed asset transaction as the client sends it.
 */
public final class FixedAssetTransactionStruct {

	public ObjectStruct oidTs;

	public DepreciationAreaShortStruct area;

	public FAFinancialYearShortStruct financialYear;

	public TransactionEnum transactionType;

	/**
	 * The date is held as a string; the mapper turns it into a date with DateMapper.toDate.
	 */
	public String processingDate;

	public String referenceNumber;

	public String barCode;

	public FixedAssetTransactionStruct(ObjectStruct oidTs, DepreciationAreaShortStruct area,
			FAFinancialYearShortStruct financialYear, TransactionEnum transactionType, String processingDate,
			String referenceNumber, String barCode) {
		this.oidTs = oidTs;
		this.area = area;
		this.financialYear = financialYear;
		this.transactionType = transactionType;
		this.processingDate = processingDate;
		this.referenceNumber = referenceNumber;
		this.barCode = barCode;
	}
}
