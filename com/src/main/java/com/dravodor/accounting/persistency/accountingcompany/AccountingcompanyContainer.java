/*
 * One row of accountingcompany_t: a company's code, names, tax and company numbers, address, and
 * the oids of its base currency and default language, all as strings.
 */
package com.dravodor.accounting.persistency.accountingcompany;

import com.dravodor.base.persistency.PersistencyContainer;

public class AccountingcompanyContainer extends PersistencyContainer {

	public String code;

	public String name;

	public String jurisdictiontype;

	public String ectaxnumber;

	public String shortname;

	public String oidbasecurrency;

	public String uktaxnumber;

	public String companynumber;

	public String street;

	public String postalcode;

	public String town;

	public String oiddefaultlanguage;
}
