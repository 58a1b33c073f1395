package com.dravodor.assetaccounting.persistency.depreciationarea;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of depreciationarea_t: a depreciation area of a company.
 */
public class DepreciationareaContainer extends PersistencyContainer {

	public String code, oidcompany, landofdepreciation;

	public boolean belongstobalancesheet, transferdatafin;
}
