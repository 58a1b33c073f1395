/*
 * Checks the PAYMUL message that PaymulAZVSegmentGenerator renders from a GeneratePaymentSession
 * through PaymulPaymentExporter. begin builds the ordering account and the execution date in a
 * fresh session context, the helpers build payments, message() puts them on the session and
 * renders the message, and end rolls back and closes the context. The expected strings pin down
 * one LIN group per payment, bank parts by account kind, the splitting of large EU-standard
 * payments, rounding by currency decimals, the cut of free text, and that a reloaded session
 * renders the same text.
 */
package at.dravodor.accounting.domain.payment.paymul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSessionPersistencyManager;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.serverbase.mapper.DateMapper;

class PaymulAZVSegmentGeneratorTest {

	/**
	 * FII+OR as written from begin's account: the IBAN without its spaces, then the company name.
	 */
	private static final String ORDERING_ACCOUNT = "FII+OR+AT611904300234573201:Dravodor Handels GmbH";

	/**
	 * Built when the class loads, because DTM+137 carries today's date. UNT+29 counts every
	 * segment from UNH to UNT: 4 before the first LIN, 11 in the EUR group, 12 in the USD group
	 * with its GIS, then CNT and UNT.
	 */
	private static final String MESSAGE = "UNH+1+PAYMUL:D:96A:UN'BGM+452'DTM+137:"
			+ new SimpleDateFormat("yyyyMMdd").format(new Date()) + ":102'BUS++IN++TRF'"
			+ "LIN+1'DTM+203:20240902:102'FCA+14'MOA+9:1200.00:EUR'" + ORDERING_ACCOUNT + "+BKAUATWW:25:5'"
			+ "INP++1:COL:ABO:137'PRC+11'FTX+PMD+++RE 117'SEQ++1'MOA+9:1200.00:EUR'"
			+ "FII+BF+DE89370400440532013000:Mueller GmbH:+COBADEFFXXX:25:5::::Commerzbank'"
			+ "LIN+2'DTM+203:20240902:102'FCA+14'MOA+9:500.00:USD'" + ORDERING_ACCOUNT + "+BKAUATWW:25:5'"
			+ "INP++1:SIN:ABO:137'PRC+11'FTX+PMD+++Order 55'SEQ++2'MOA+9:500.00:USD'"
			+ "FII+BF+123456789:ACME Inc:+026009593:43:114::::Bank of America+US'GIS+1:ONB:137:003'"
			+ "CNT+2:2'UNT+29+1'";

	private GeneratePaymentSession mSession;

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
		AccountingCompany company = new AccountingCompany();
		company.setName("Dravodor Handels GmbH");
		BankAccount bankAccount = new BankAccount();
		bankAccount.setCompany(company);
		bankAccount.setCurrency(currency("EUR"));
		bankAccount.setIban("AT61 1904 3002 3457 3201");
		bankAccount.setSwift("BKAUATWW");
		mSession = new GeneratePaymentSession();
		mSession.setBankAccount(bankAccount);
		// Appears as DTM+203:20240902 in every LIN group.
		mSession.setExecuteDate(DateMapper.toDate("2024-09-02"));
	}

	@AfterEach
	void end() {
		// Rolls back whatever a test flushed before the context closes.
		SessionContext.getInstance().getPersistencySession().rollback();
		SessionContext.end();
	}

	private static Currency currency(String code) {
		Currency currency = new Currency();
		currency.setCode(code);
		return currency;
	}

	/**
	 * The name is the first postal address part and is written after the account in FII+BF.
	 */
	private static GeneratePayment payment(String amount, String currency, boolean euStandard, String name) {
		GeneratePayment payment = new GeneratePayment();
		payment.setIsExportPayment(true);
		payment.setAmount(new BigDecimal(amount));
		payment.setCurrency(currency(currency));
		payment.setIsEUStandard(euStandard);
		payment.setPostalAddress(new PostalAddress(name, null, null, null, null));
		return payment;
	}

	private static GeneratePayment euPayment(String amount) {
		// Written as 'Mueller GmbH' in the message.
		GeneratePayment payment = payment(amount, "EUR", true, "Müller GmbH");
		payment.setIban("DE89 3704 0044 0532 0130 00");
		payment.setSwift("COBADEFFXXX");
		payment.setBankName("Commerzbank");
		payment.setRemittanceInformation("RE 117");
		return payment;
	}

	/**
	 * The swift argument is a bank code form or null; in the cases shown, BLZ123 appears in the
	 * bank part only when it is null.
	 */
	private static GeneratePayment nationalPayment(String swift, String country) {
		GeneratePayment payment = payment("500.00", "USD", false, "ACME Inc");
		payment.setBankAccountNumber("123456789");
		payment.setBankSortingCode("BLZ123");
		payment.setSwift(swift);
		payment.setBankCountry(new Country(country));
		return payment;
	}

	/**
	 * Replaces the session's payments on each call, so a second call, as in the assert messages,
	 * renders the message again from scratch.
	 */
	private String message(FinancePayment... payments) throws Exception {
		mSession.setFinancePayments(Arrays.asList(payments));
		return new PaymulAZVSegmentGenerator(new PaymulPaymentExporter(mSession)).makeMessage();
	}

	@Test
	void messageHasOneLevelBGroupPerPayment() throws Exception {
		// The '//' form writes 026009593 as the bank code and drops the prefix.
		GeneratePayment national = nationalPayment("//026009593", "US");
		national.setBankName("Bank of America");
		national.setRemittanceInformation("Order 55");
		assertEquals(MESSAGE, message(euPayment("1200.00"), national));
	}

	@Test
	void bankPartsFollowTheAccountKind() throws Exception {
		// IBAN outside the EU standard: no country; empty bank parts are dropped from the end
		GeneratePayment iban = payment("10.00", "CHF", false, "Huber AG");
		// Lower case and spaces come out as CH9300762011623852957.
		iban.setIban("ch93 0076 2011 6238 5295 7");
		iban.setSwift("UBSWCHZH80A");
		assertTrue(message(iban).contains("FII+BF+CH9300762011623852957:Huber AG:+UBSWCHZH80A:25:5'"), message(iban));
		iban.setSwift(null);
		// Without a BIC the whole bank part goes, leaving 'Huber AG:' before the segment end.
		assertTrue(message(iban).contains("FII+BF+CH9300762011623852957:Huber AG:'"), message(iban));
		// national account: "++" code, then no code at all (the sorting code is written instead)
		assertTrue(message(nationalPayment("++123", "CA")).contains("FII+BF+123456789:ACME Inc:+123:25:19+CA'"));
		// '++123' gave 123 with ':25:19'; with no code at all, the bank part holds only the
		// sorting code after three empty parts.
		assertTrue(message(nationalPayment(null, "CA")).contains("FII+BF+123456789:ACME Inc:+:::BLZ123+CA'"));
		assertTrue(message(nationalPayment("//12", "GB")).contains("+12:44:114+GB'"));
		// ordering account without a BIC: no bank part
		mSession.getBankAccount().setSwift(null);
		// With no BIC on the session's account, FII+OR ends after the company name and INP follows
		// directly.
		assertTrue(message(iban).contains(ORDERING_ACCOUNT + "'INP"), message(iban));
	}

	@Test
	void euStandardPaymentsAboveTheCeilingAreSplitOnlyWhenAllowed() throws Exception {
		GeneratePayment payment = euPayment("120000.00");
		// Without setSplitEcTransfer(true), 120000.00 EUR stays one SEQ group: CNT+2:1 and 17
		// segments (4 + 11 + CNT + UNT).
		assertTrue(message(payment).endsWith("CNT+2:1'UNT+17+1'"));
		// Now 120000.00 is split into 50000.00, 50000.00 and 20000.00 as SEQ 1 to 3, and the USD
		// payment follows as SEQ 4.
		mSession.setSplitEcTransfer(true);
		String message = message(payment, nationalPayment(null, "US"));
		assertTrue(message.contains("SEQ++1'MOA+9:50000.00:EUR'"), message);
		assertTrue(message.contains("SEQ++2'MOA+9:50000.00:EUR'"), message);
		assertTrue(message.contains("SEQ++3'MOA+9:20000.00:EUR'"), message);
		// a payment without text has no group 10
		assertTrue(message.contains("INP++1:SIN:ABO:137'SEQ++4'MOA+9:500.00:USD'"), message);
		assertTrue(message.endsWith("CNT+2:4'UNT+49+1'"), message);
	}

	@Test
	void amountsAreRoundedByThePaymentsCurrency() throws Exception {
		Currency yen = currency("JPY");
		// With no decimals, 1234.5 is written as 1235 in both MOA segments, so a half rounds up.
		yen.setDecimals(0);
		GeneratePayment payment = nationalPayment(null, "JP");
		payment.setCurrency(yen);
		payment.setAmount(new BigDecimal("1234.5"));
		String message = message(payment);
		assertTrue(message.contains("FCA+14'MOA+9:1235:JPY'"), message);
		assertTrue(message.contains("SEQ++1'MOA+9:1235:JPY'"), message);
	}

	@Test
	void freeTextIsCutToFourLinesOf35() throws Exception {
		GeneratePayment payment = euPayment("1.00");
		// 151 characters: fifteen runs of 0 to 9, then '+'.
		payment.setRemittanceInformation("0123456789".repeat(15) + "+");
		String line = "0123456789".repeat(4);
		// Lines of 35 start at offsets 0, 35, 70 and 105, which begin with the digits 0, 5, 0 and
		// 5; everything past character 140, the '+' included, is dropped.
		String text = line.substring(0, 35) + ":" + line.substring(5, 40) + ":" + line.substring(0, 35) + ":"
				+ line.substring(5, 40);
		assertTrue(message(payment).contains("FTX+PMD+++" + text + "'"), message(payment));
	}

	@Test
	void storedSessionGivesTheSameMessage() throws Exception {
		Currency eur = currency("EUR");
		Currency usd = currency("USD");
		eur.makeSaveable();
		usd.makeSaveable();
		mSession.getBankAccount().setCurrency(eur);
		mSession.getBankAccount().getCompany().makeSaveable();
		mSession.getBankAccount().makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();
		GeneratePayment payment = euPayment("120000.00");
		payment.setCurrency(eur);
		GeneratePayment national = nationalPayment("//026009593", "US");
		national.setCurrency(usd);
		national.setBankName("Bank of America");
		mSession.setSplitEcTransfer(true);
		String message = message(payment, national);
		// The session is stored only after the first render; the flush writes it so that the
		// manager can load it by objectid.
		mSession.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();

		// Renders again from the session loaded by objectid; equal text shows that the payments,
		// the split flag and the account read back as they were set, for this data.
		assertEquals(message, new PaymulAZVSegmentGenerator(new PaymulPaymentExporter(UtilitiesManager
				.getBean("financePaymentSessionPersistencyManager", FinancePaymentSessionPersistencyManager.class)
				.getFinancePaymentSession(mSession.getObjectid(), null))).makeMessage());
	}
}
