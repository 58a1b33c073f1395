/*
 * Holds one transaction record as public mutable fields, grouped by type with one declaration line
 * per type, and has no methods or checks. Every field starts at its Java default: null for String,
 * Date and BigDecimal, 0 for int, and false for boolean.
 */
package com.dravodor.assetaccounting.persistency.fatransaction;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of fatransaction_t: one transaction of a fixed asset in one depreciation area.
 */
public class FatransactionContainer extends PersistencyContainer {

	public String oidfixedasset, oiddeprearea, referencenumber, sequencenumber, ordernumber, oidassetaccount, postingtext, oidquantityunit, oidpersonalaccount, oidfinancialyear, oiddepremethod, note;

	/**
	 * ac0 to ac9 are ten separate Strings, not an array, so code that walks them must name each
	 * field in turn.
	 */
	public String ac0, ac1, ac2, ac3, ac4, ac5, ac6, ac7, ac8, ac9;

	public String oidfatransffrom, oidfatransfto, derivation, oidassetaccountold, oidassetgroupold, oidassetgroup, oidvalaccdeprold, oidvalaccdepr, oidaccountgroupold, oidaccountgroup, oidcostcentre, oidcostcentreold, oidlocation, oidlocationold, oidaccounttransact, barcode, oidcompany, assetcodenew, assetcodeold, postingtextsummar, oidcorrtransaction, oiddeprmethodold;

	public Date processingdate, documentdate, transactdate, lastdeprdate, comissioningdate;

	public BigDecimal transactnumber, quantity, amount, depreamount, specdepreamount, grantamount, partdispospercent, reserveamount, salesamount, netbookvalbeginfy, accumdepr, accumdeprcancel, accumspecdepr, accumspecdeprcanc, incomeorexpense, incomeorexpcancel, amountnudepr_it, depresvaluenew, depresvalueold;

	/**
	 * transactenum is a plain int; nothing here limits it to the 0 to 26 range that
	 * TransactionEnum.from_int accepts.
	 */
	public int transactenum, incperiodinmonth, reservcreationtype, determdispvaltype, automdeprectype, increaselifetype, writeupdownroctime, creditnoteproctime, transactiontype, nltransactiontype, processdisposals, processpartialdisp, lifeinmonth, reslifeinmonth;

	public boolean isbooked, iscancelled, iscancellation, isquantityfortofa, externalaudit, withdisposaldepr, showasaddition, posttransaction, createdbytransfer;
}
