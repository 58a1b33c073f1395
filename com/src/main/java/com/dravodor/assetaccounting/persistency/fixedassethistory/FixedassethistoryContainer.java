/*
 * Row container of fixedassethistory_t: an oidfixedasset reference with the date validfrom,
 * besides the bookkeeping columns.
 */
package com.dravodor.assetaccounting.persistency.fixedassethistory;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class FixedassethistoryContainer extends PersistencyContainer {

	public String oidfixedasset;

	public Date validfrom;
}
