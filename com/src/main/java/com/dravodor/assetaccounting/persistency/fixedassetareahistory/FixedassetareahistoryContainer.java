/*
 * Four String links and one BigDecimal netbookvalue, all public and null until set; nothing checks
 * that the links agree with each other.
 */
package com.dravodor.assetaccounting.persistency.fixedassetareahistory;

import java.math.BigDecimal;

import com.dravodor.base.persistency.PersistencyContainer;

public class FixedassetareahistoryContainer extends PersistencyContainer {

	public String oidfixedassethistory;

	public String oidfixedasset;

	public String oidfixedassetarea;

	public String oiddeprarea;

	public BigDecimal netbookvalue;
}
