/*
 * Row container of periodunits_t: decimal units for one periodnumber, with the reference
 * oidperformanceunits.
 */
package com.dravodor.assetaccounting.persistency.periodunits;

import java.math.BigDecimal;

import com.dravodor.base.persistency.PersistencyContainer;

public class PeriodunitsContainer extends PersistencyContainer {

	public String oidperformanceunits;

	public int periodnumber;

	public BigDecimal units;
}
