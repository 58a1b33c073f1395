/*
 * One row of actcostingsplit_t: an amount assigned to a cost centre and cost unit code, tied to a
 * costing by oidactcosting.
 */
package com.dravodor.accounting.persistency.actcostingsplit;

import java.math.BigDecimal;

import com.dravodor.base.persistency.PersistencyContainer;

public class ActcostingsplitContainer extends PersistencyContainer {

	public String oidactcosting;

	public String costcentrecode;

	public String costunitcode;

	public BigDecimal amount;
}
