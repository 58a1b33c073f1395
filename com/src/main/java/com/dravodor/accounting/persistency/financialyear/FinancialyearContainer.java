/*
 * One row of financialyear_t: a company's financial year with its code, validity range, year-end
 * date and the calendar year as text.
 */
package com.dravodor.accounting.persistency.financialyear;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class FinancialyearContainer extends PersistencyContainer {

	public String oidcompany;

	public String code;

	public Date validfrom;

	public Date validuntil;

	public Date yearenddate;

	public String calendaryear;
}
