/*
 * One row of generatepaymentremittance_t: a numbered line linking oidpayment to one open item by
 * oidopenitem.
 */
package com.dravodor.accounting.persistency.financepayment;

import com.dravodor.base.persistency.PersistencyContainer;

public class GeneratepaymentremittanceContainer extends PersistencyContainer {

	public String oidpayment;

	public int sequencenumber;

	public String oidopenitem;
}
