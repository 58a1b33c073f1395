package com.dravodor.accounting.paymentrun;

/**
 * IDL struct: the query of a payment run; dates as yyyy-MM-dd, empty for no bound.
 */
public final class PaymentRunQueryStruct {

	public String name;

	public String dateFrom;

	public String dateTo;

	public PaymentRunQueryStruct() {
	}

	public PaymentRunQueryStruct(String name, String dateFrom, String dateTo) {
		this.name = name;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
	}
}
