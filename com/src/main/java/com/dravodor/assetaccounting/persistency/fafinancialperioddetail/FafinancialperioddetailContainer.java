/*
 * A plain holder of two String links and two boolean flags; the flags read false until they are
 * assigned.
 */
package com.dravodor.assetaccounting.persistency.fafinancialperioddetail;

import com.dravodor.base.persistency.PersistencyContainer;

public class FafinancialperioddetailContainer extends PersistencyContainer {

	public String oidfinancialperiod;

	public String oiddepreciationarea;

	public boolean deprareaclosed;

	public boolean deprareadepreciated;
}
