/*
 * One row of nlaccountcompanysetting_t: a nominal ledger item's settings in one company, namely
 * short name, posting block and tax code account.
 */
package com.dravodor.accounting.persistency.nlaccountcompanysetting;

import com.dravodor.base.persistency.PersistencyContainer;

public class NlaccountcompanysettingContainer extends PersistencyContainer {

	public String oidcompany;

	public String oidnomledgeritem;

	public String shortname;

	public boolean postingblocked;

	public String oidtaxcodeaccount;
}
