package pl.dravodor.accounting.domain.payment.pli;

import java.util.Comparator;

import com.dravodor.framework.domain.paymentbase.Payment;

/**
 * Kolejność płatności w pliku PLI: by the recipient's bank sorting code, then the recipient's account
 * number, then the amount. Missing values come first.
 */
public final class PliPaymentSessionComparator {

	private static final Comparator<Payment> ORDER = Comparator
			.comparing(Payment::getBankSortingCode, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
			.thenComparing(Payment::getBankAccountNumber, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
			.thenComparing(Payment::getAmount, Comparator.nullsFirst(Comparator.naturalOrder()));

	private PliPaymentSessionComparator() {
	}

	public static Comparator<? super Payment> getPliPaymentSessionComparator() {
		return ORDER;
	}
}
