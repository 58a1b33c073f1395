/*
 * Public fields only: a String link, the int yearofuse and the BigDecimal depreciationpercent,
 * none of them checked.
 */
package com.dravodor.assetaccounting.persistency.depreciationplanit;

import java.math.BigDecimal;

import com.dravodor.base.persistency.PersistencyContainer;

public class DepreciationplanitContainer extends PersistencyContainer {

	public String oidfixedassetarea;

	public int yearofuse;

	public BigDecimal depreciationpercent;
}
