package com.dravodor.accounting.domain.payment.sepa;

import java.util.Date;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.base.types.date.DateHelper;

/**
 * Helpers of the SEPA payment files.
 */
public final class SepaPaymentHelper {

	private SepaPaymentHelper() {
	}

	/**
	 * @return the requested execution day of the session's payment file: its execute date, or today
	 *         when it has none
	 */
	public static Date getExecutionDate(FinancePaymentSession session) {
		return session.getExecuteDate() == null ? DateHelper.today() : session.getExecuteDate();
	}
}
