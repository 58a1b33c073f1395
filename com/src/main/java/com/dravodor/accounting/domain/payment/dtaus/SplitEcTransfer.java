package com.dravodor.accounting.domain.payment.dtaus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.dravodor.framework.domain.paymentbase.Payment;

/**
 * Splits EU-standard transfers above the EU-standard ceiling into several transfers, so that each
 * stays an EU-standard transfer.
 */
public class SplitEcTransfer {

	/**
	 * Highest amount of one EU-standard transfer: EUR 50,000 (Regulation (EC) No 2560/2001).
	 */
	public static final BigDecimal EU_STANDARD_CEILING = new BigDecimal("50000");

	private SplitEcTransfer() {
	}

	/**
	 * @param payments     the payments of a session
	 * @param splitAllowed whether the session allows splitting
	 * @return the payments unchanged when splitting is not allowed; otherwise, in the same order, every
	 *         EU-standard payment above the ceiling replaced by copies of the ceiling amount followed
	 *         by a copy of the rest
	 */
	public static Payment[] splitEcTransfers(Payment[] payments, boolean splitAllowed) {
		if (!splitAllowed) {
			return payments;
		}
		List<Payment> result = new ArrayList<Payment>(payments.length);
		for (Payment payment : payments) {
			if (!payment.getIsEUStandard() || payment.getAmount().compareTo(EU_STANDARD_CEILING) <= 0) {
				result.add(payment);
				continue;
			}
			BigDecimal rest = payment.getAmount();
			while (rest.compareTo(EU_STANDARD_CEILING) > 0) {
				result.add(payment.copy(EU_STANDARD_CEILING));
				rest = rest.subtract(EU_STANDARD_CEILING);
			}
			result.add(payment.copy(rest));
		}
		return result.toArray(new Payment[result.size()]);
	}
}
