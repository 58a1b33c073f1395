package com.dravodor.accounting.paymentrun;

/**
 * IDL struct: the query of a payment run; dates as yyyy-MM-dd, empty for no bound.
 */
public final class PaymentRunQueryStruct {

	public String name;

	public String dateFrom;

	public String dateTo;
}
