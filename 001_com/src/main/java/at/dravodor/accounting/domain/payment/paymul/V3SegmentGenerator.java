package at.dravodor.accounting.domain.payment.paymul;

import java.math.BigDecimal;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Builds the PAYMUL message of a payment session from its segment builders:
 * <pre>
 * BUS, FCA                         level A
 * level B: group 4 (one or more)   group 5, group 8, then per payment:
 *                                  SEQ, MOA, RFF+CR, group 12, group 15, FTX (free text)
 * CNT+2                            number of payments
 * </pre>
 * Segments and groups that a builder gives as null are left out. The variants fill in the builders.
 */
public abstract class V3SegmentGenerator {

	/**
	 * Length of one account holder name component in FII.
	 */
	private static final int ACCOUNT_HOLDER_LENGTH = 35;

	private final PaymulPaymentExporter mExporter;

	/**
	 * The company bank account of the session.
	 */
	protected final IBankAccount mBankAccount;

	/**
	 * Replaces the characters the message does not allow.
	 */
	protected final OutputCharacterConverter mConverter = new PaymulCharacterConverter();

	protected V3SegmentGenerator(PaymulPaymentExporter exporter) {
		mExporter = exporter;
		mBankAccount = exporter.getPaymentSession().getIBankAccount();
	}

	/**
	 * @return the message of the exporter's session as EDIFACT text
	 */
	public String makeMessage() throws BusinessDomainException {
		Payment[] payments = getPayments(mExporter.getPaymentSession());
		return new SegmentGroup(new SegmentObject[] {makeBUS(), makeFCA(), makeLevelB(payments), makeCNT2(payments)})
				.toEdifact();
	}

	/**
	 * Group 4 (level B) for the given payments, whose sequence numbers start at pos.
	 */
	protected SegmentGroup makeGroup4(Payment[] payments, int pos) {
		SegmentObject[] members = new SegmentObject[2 + payments.length];
		members[0] = makeGroup5(payments);
		members[1] = makeGroup8(payments);
		for (int i = 0; i < payments.length; i++) {
			Payment payment = payments[i];
			members[2 + i] = new SegmentGroup(new SegmentObject[] {makeSEQ(payment, pos + i), makeMOA(payment),
					makeRFF_CR(payment), makeGroup12(payment), makeGroup15(payment), makeFTX(payment)});
		}
		return new SegmentGroup(members);
	}

	/**
	 * The free text of the payment, FTX+PMD+++line:line..., cut to {@link #getMaxLinesFreeText()}
	 * lines of {@link #getMaxLinesLengthFreeText()} characters; null when there is none.
	 */
	private Segment makeFTX(Payment payment) {
		String[] lines = StringMapper.split(mConverter.convert(payment.getRemittanceInformation()), getMaxLinesLengthFreeText());
		if (lines.length == 0) {
			return null;
		}
		SegmentElement[] text = new SegmentElement[Math.min(lines.length, getMaxLinesFreeText())];
		for (int i = 0; i < text.length; i++) {
			text[i] = new SegmentElement(lines[i]);
		}
		return new Segment("FTX", new SegmentElementObject[] {new SegmentElement("PMD"), null, null,
				new SegmentElementGroup(text)});
	}

	/**
	 * The account holder components that follow the account number in FII: the beneficiary's name
	 * in two parts of 35 characters.
	 */
	protected SegmentElement[] makePADataGroup(Payment payment) {
		String name = StringMapper.toStringWithTrim(mConverter.convert(payment.getPostalAddress().getName()));
		String rest = name.length() > ACCOUNT_HOLDER_LENGTH ? name.substring(ACCOUNT_HOLDER_LENGTH) : "";
		return new SegmentElement[] {new SegmentElement(trimString(name, ACCOUNT_HOLDER_LENGTH)),
				new SegmentElement(trimString(rest, ACCOUNT_HOLDER_LENGTH))};
	}

	/**
	 * @return the amount rounded to the decimals of the currency
	 */
	protected BigDecimal roundAmount(BigDecimal amount, ICurrency currency) {
		return currency.round(amount);
	}

	/**
	 * @return the text cut to at most length characters; null for null
	 */
	protected String trimString(String text, int length) {
		return text == null || text.length() <= length ? text : text.substring(0, length);
	}

	protected abstract Payment[] getPayments(PaymentSession session) throws BusinessDomainException;

	protected abstract Segment makeBUS();

	protected abstract Segment makeFCA();

	protected abstract SegmentGroup makeLevelB(Payment[] payments) throws BusinessDomainException;

	protected abstract Segment makeCNT2(Payment[] payments);

	protected abstract SegmentGroup makeGroup5(Payment[] payments);

	protected abstract SegmentGroup makeGroup8(Payment[] payments);

	protected abstract Segment makeSEQ(Payment payment, int pos);

	protected abstract Segment makeMOA(Payment payment);

	protected abstract Segment makeRFF_CR(Payment payment);

	protected abstract SegmentGroup makeGroup12(Payment payment);

	protected abstract String getGroup12Qualifier();

	protected abstract SegmentGroup makeGroup15(Payment payment);

	protected abstract int getMaxLinesFreeText();

	protected abstract int getMaxLinesLengthFreeText();
}
