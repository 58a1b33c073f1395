/*
 * One row of nomledgeritem_t: code, description, category, analysis code and chart of accounts
 * oid.
 */
package com.dravodor.accounting.persistency.nomledgeritem;

import com.dravodor.base.persistency.PersistencyContainer;

public class NomledgeritemContainer extends PersistencyContainer {

	public String code;

	public String description;

	public String nlcategory;

	public String analysiscode;

	public String oidchartofaccounts;
}
