/*
 * Public mutable fields with no methods. The four BigDecimal values and two Dates start null and
 * the ints start at 0, and nothing links startdate to enddate.
 */
package com.dravodor.assetaccounting.persistency.fainsurance;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class FainsuranceContainer extends PersistencyContainer {

	public String oidfixedasset;

	public String oidinsurance;

	public BigDecimal insuranceindex;

	public int baseyear;

	public BigDecimal increase;

	public int type;

	public Date startdate;

	public Date enddate;

	public BigDecimal insurancebasevalue;

	public BigDecimal insurancemanualvalue;

	public BigDecimal insurancevalue;
}
