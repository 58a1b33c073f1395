package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYearPersistencyManager;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTransactionStruct;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * Maps fixed asset transactions from their IDL form.
 */
public class FixedAssetTransactionMapper {

	/**
	 * Gives the transaction the values of the struct: type, asset, the depreciation area of the
	 * struct's area code in the asset's company, financial year, processing date, reference number
	 * and barcode.
	 */
	public static void fillFixedAssetTransaction(FixedAssetTransaction transaction, FixedAssetTransactionStruct struct,
			FixedAssetData fad) {
		FixedAssetTransactionData data = new FixedAssetTransactionData();
		data.setTransactionType(struct.transactionType);
		data.setFixedAsset(fad);
		data.setOidCompany(fad.getAccountCompany().getObjectid());
		data.setDeprArea(DepreciationArea.getDepreciationAreaByCode(fad.getAccountCompany(), struct.area.code));
		data.setFinancialYear(FAFinancialYearPersistencyManager.getFAFinancialYear(struct.financialYear.oidTs.objectid));
		data.setProcessingDate(DateMapper.toDate(struct.processingDate));
		data.setReferenceNumber(struct.referenceNumber);
		data.setBarcodeNumber(struct.barCode);
		transaction.setData(data);
	}
}
