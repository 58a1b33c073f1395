/*
 * Data holder for one row of analysis code values: oidcostunit, a codeindex and the codevalue at
 * that index.
 */
package com.dravodor.costing.persistency.costunitanalysiscode;

import com.dravodor.base.persistency.PersistencyContainer;

public class CostunitanalysiscodeContainer extends PersistencyContainer {

	public String oidcostunit;

	public int codeindex;

	public String codevalue;
}
