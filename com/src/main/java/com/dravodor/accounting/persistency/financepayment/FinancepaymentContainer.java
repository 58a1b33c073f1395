/*
 * One row of financepayment_t: a single payment within a payment session, with its amount and
 * currency, execute date, recipient name and address, bank details, flags for export, SEPA, EU
 * standard and split payment, and the personal or nominal account it concerns.
 */
package com.dravodor.accounting.persistency.financepayment;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class FinancepaymentContainer extends PersistencyContainer {

	public String oidsession;

	public String oidgeneratepayment;

	/**
	 * sequencenumber is an int here, unlike the String sequence numbers of the open item and
	 * transaction rows.
	 */
	public int sequencenumber;

	public String paymenttype;

	public String oidbankaccount;

	public boolean exportpayment;

	public boolean sepapayment;

	public String modeofpayment;

	public Date executedate;

	public String oidcurrency;

	public BigDecimal amount;

	public String recipientname;

	public String street;

	public String postalcode;

	public String town;

	public String countrycode;

	public String iban;

	public String swift;

	public String remittanceinformation;

	public String deviatingowner;

	public String banksortingcode;

	public String bankaccountnumber;

	public String bankname;

	public String bankcountry;

	public boolean eustandard;

	public String oidpersonalaccount;

	/**
	 * splitpaymentbasevatamount sits next to the splitpayment flag it belongs with.
	 */
	public boolean splitpayment;

	public BigDecimal splitpaymentbasevatamount;

	public int ledgertype;

	public String oidnominalaccount;

	public String referencenumber;
}
