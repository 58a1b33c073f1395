/*
 * Row container of performanceunits_t: a text and a decimal units amount, with oidfixedasset,
 * oiddeprarea and oidfinancialyear references.
 */
package com.dravodor.assetaccounting.persistency.performanceunits;

import java.math.BigDecimal;

import com.dravodor.base.persistency.PersistencyContainer;

public class PerformanceunitsContainer extends PersistencyContainer {

	public String oidfixedasset;

	public String oiddeprarea;

	public String oidfinancialyear;

	public String text;

	public BigDecimal units;
}
