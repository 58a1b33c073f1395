package com.dravodor.accounting.domain.payment;

import java.util.Date;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

/**
 * Loads finance payment sessions with their payments. Spring bean
 * "financePaymentSessionPersistencyManager".
 */
public interface IFinancePaymentSessionPersistencyManager {

	/**
	 * @param isDirectDebit true for collection sessions, false for payment sessions
	 * @param name the session name, or null/"" for any
	 * @param dateFrom the first execute date, or null for no lower bound
	 * @param dateTo the last execute date (whole day), or null for no upper bound
	 * @return the company's sessions of that direction that are not paid yet, by execute date and name
	 */
	FinancePaymentSession[] getSessionsFreeForPayment(boolean isDirectDebit, AccountingCompany company, String name,
			Date dateFrom, Date dateTo);

	/**
	 * @param timestamp the timestamp the caller read the session with, or null for no check
	 * @return the session with its payments
	 */
	FinancePaymentSession getFinancePaymentSession(String objectid, String timestamp);
}
