/*
 * A row of costingcompany_t: company code, default language, consolidation company reference and
 * two int ordering settings.
 */
package com.dravodor.costing.persistency.costingcompany;

import com.dravodor.base.persistency.PersistencyContainer;

public class CostingcompanyContainer extends PersistencyContainer {

	public String code;

	public String oiddefaultlanguage;

	public int unitgrouporder;

	public int unitorder;

	public String oidconsolidationcompany;
}
