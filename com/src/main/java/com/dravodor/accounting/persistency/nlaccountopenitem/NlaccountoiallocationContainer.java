package com.dravodor.accounting.persistency.nlaccountopenitem;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A payment or offset allocated to an open item: its base and entered-currency amounts.
 */
public class NlaccountoiallocationContainer extends PersistencyContainer {

	public String oidopenitem;

	public Date allocationdate;

	public BigDecimal baseamount;

	public BigDecimal amount;
}
