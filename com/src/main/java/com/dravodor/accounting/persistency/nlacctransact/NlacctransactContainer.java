/*
 * Holds one row of nlacctransact_t, read through NlacctransactDao, whose getDataSet and
 * getRowCount rethrow any database error as an unchecked application exception. Beside the oids of
 * company, year, journal, entry, transaction, costing and personal account, each row also carries
 * the texts of its account, contra and control accounts and account group.
 */
package com.dravodor.accounting.persistency.nlacctransact;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * One posting of a ledger transaction on one account, as the journals print it. jourtransactgroup: 0 N/L, 1 cash, 2 sales, 3 purchase; oidglobalfinaljournal is set once the row is in a final journal.
 */
public class NlacctransactContainer extends PersistencyContainer {

	public String oidcompany;

	public String oidfinancialyear;

	public String financialyearcode;

	public String oidglobalfinaljournal;

	public String transactionstate;

	public Date transactiondate;

	public Date documentdate;

	public Date deliverydate;

	public Date creationdate;

	public String referencenumber;

	public String sequencenumber;

	public String transactiontype;

	public int jourtransactgroup;

	/**
	 * journalrownumber is a long, the same type as
	 * GlobalfinaljournalContainer.firstjournalrownumber.
	 */
	public long journalrownumber;

	public String journalnumber;

	public String journalno;

	/**
	 * globaljournalnumber is a BigDecimal, while journalnumber and journalno are Strings.
	 */
	public BigDecimal globaljournalnumber;

	public String taxregisternumber;

	public String accountcode;

	public String contraaccount;

	public String controlaccount;

	public String shortname;

	public String name;

	public String name1;

	public String accountgroupcode;

	public String accountgroupshortname;

	public String accountgroupname;

	public String taxcode;

	public boolean isdebit;

	public BigDecimal baseamount;

	public String foreigncurrencycode;

	public BigDecimal foreignamount;

	/**
	 * conversionrate is a BigDecimal; for nominal entries NlentryContainerInfo describes it as
	 * DECIMAL of size 20.
	 */
	public BigDecimal conversionrate;

	public String note;

	public String description;

	public String creatorid;

	public String oidactcosting;

	public String oidnlentry;

	public String oidtransaction;

	public String oidpersonalacc;
}
