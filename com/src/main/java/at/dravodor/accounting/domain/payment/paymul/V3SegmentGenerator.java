package at.dravodor.accounting.domain.payment.paymul;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.textoutput.OutputCharacterConverter;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Builds the PAYMUL message (D.96A) of a payment session from its segment builders:
 * <pre>
 * UNH, BGM, DTM+137, BUS           level A: the date the message is made
 * level B: group 4 (one or more)   LIN, DTM+203 (the session's execution date), FCA, group 5,
 *                                  group 6 (FII+OR: the session's bank account), group 8, group 10 (PRC,
 *                                  FTX: the free text), then per payment: SEQ, MOA, RFF+CR, group 12, group 15
 * CNT+2, UNT                       number of payments; number of segments
 * </pre>
 * Segments and groups that a builder gives as null are left out. The variants fill in the builders.
 * The interchange envelope (UNA, UNB, UNZ) belongs to the transmission and is not written here.
 */
public abstract class V3SegmentGenerator {

	/**
	 * Length of one account holder name component in FII.
	 */
	private static final int ACCOUNT_HOLDER_LENGTH = 35;

	/**
	 * Reference of the message in UNH and UNT: it is the only message of its interchange.
	 */
	private static final String MESSAGE_REFERENCE = "1";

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
		PaymentSession session = mExporter.getPaymentSession();
		Payment[] payments = getPayments(session);
		SegmentGroup message = new SegmentGroup(new SegmentObject[] {
				new Segment("UNH", new SegmentElementObject[] {new SegmentElement(MESSAGE_REFERENCE),
						new SegmentElementGroup(new SegmentElement[] {new SegmentElement("PAYMUL"), new SegmentElement("D"),
								new SegmentElement("96A"), new SegmentElement("UN")})}),
				new Segment("BGM", new SegmentElement("452")), makeDTM("137", new Date()), makeBUS(),
				makeLevelB(payments), makeCNT2(payments)});
		Segment unt = new Segment("UNT", new SegmentElementObject[] {
				new SegmentElement(Integer.toString(message.getSegmentCount() + 1)), new SegmentElement(MESSAGE_REFERENCE)});
		return message.toEdifact() + unt.toEdifact();
	}

	/**
	 * Group 4 (level B) for the given payments, whose sequence numbers start at pos; its LIN takes pos
	 * as line item number.
	 */
	protected SegmentGroup makeGroup4(Payment[] payments, int pos) {
		SegmentObject[] members = new SegmentObject[7 + payments.length];
		members[0] = new Segment("LIN", new SegmentElement(Integer.toString(pos)));
		members[1] = makeDTM("203", mExporter.getPaymentSession().getExecuteDate());
		members[2] = makeFCA();
		members[3] = makeGroup5(payments);
		members[4] = makeGroup6();
		members[5] = makeGroup8(payments);
		members[6] = makeGroup10(payments[0]);
		for (int i = 0; i < payments.length; i++) {
			Payment payment = payments[i];
			members[7 + i] = new SegmentGroup(new SegmentObject[] {makeSEQ(payment, pos + i), makeMOA(payment),
					makeRFF_CR(payment), makeGroup12(payment), makeGroup15(payment)});
		}
		return new SegmentGroup(members);
	}

	/**
	 * Group 6, the ordering account: FII+OR+IBAN:holder+BIC:25:5 of the session's bank account, its
	 * company as holder; without a BIC the bank part is left out.
	 */
	private SegmentGroup makeGroup6() {
		SegmentElementGroup account = new SegmentElementGroup(new SegmentElement[] {
				new SegmentElement(PaymentHelper.getIbanForElectronicFormat(mBankAccount.getIban())), new SegmentElement(
						trimString(mConverter.convert(mBankAccount.getCompany().getName()), ACCOUNT_HOLDER_LENGTH))});
		SegmentElementGroup bank = new SegmentElementGroup(new SegmentElement[] {
				new SegmentElement(mBankAccount.getSwift()), new SegmentElement("25"), new SegmentElement("5")});
		return new SegmentGroup(new SegmentObject[] {new Segment("FII", StringMapper.isNullString(mBankAccount.getSwift())
				? new SegmentElementObject[] {new SegmentElement("OR"), account}
				: new SegmentElementObject[] {new SegmentElement("OR"), account, bank})});
	}

	/**
	 * DTM+qualifier:date:102 (CCYYMMDD); null without a date.
	 */
	private static Segment makeDTM(String qualifier, Date date) {
		return date == null ? null : new Segment("DTM", new SegmentElementGroup(new SegmentElement[] {
				new SegmentElement(qualifier), new SegmentElement(new SimpleDateFormat("yyyyMMdd").format(date)),
				new SegmentElement("102")}));
	}

	/**
	 * Group 10, the free text of the payment: PRC+11 (unstructured information), then its FTX; null
	 * when there is no text. Group 4 holds one group 10, so it takes the text of its first payment.
	 */
	private SegmentGroup makeGroup10(Payment payment) {
		Segment ftx = makeFTX(payment);
		return ftx == null ? null : new SegmentGroup(new SegmentObject[] {new Segment("PRC", new SegmentElement("11")), ftx});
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
