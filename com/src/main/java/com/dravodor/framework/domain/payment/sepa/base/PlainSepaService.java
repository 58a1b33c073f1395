/*
 * Stand-in: base of the SEPA services whose schema mapper is not in the code base. It writes a plain
 * text summary of the data (header, then one line per payment) so that an export run ends in a file.
 */
package com.dravodor.framework.domain.payment.sepa.base;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

public abstract class PlainSepaService implements SepaService {

	private final String mName;

	protected PlainSepaService(String name) {
		mName = name;
	}

	public void write(SepaData data, OutputStream out) {
		PrintStream print = new PrintStream(out, false, StandardCharsets.UTF_8);
		print.println(mName + " " + data.getHeader().getMessageID() + " " + data.getHeader().getNumberOfTransactions()
				+ " " + data.getHeader().getControlSum());
		for (PaymentInfoData info : data.getPaymentInfos()) {
			for (PaymentData payment : info.getPayments()) {
				print.println(payment.getPaymentEndToEndID() + " " + payment.getAmount() + " " + payment.getCurrencyCode()
						+ " " + payment.getIban());
			}
		}
		print.flush();
	}
}
