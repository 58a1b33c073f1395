/*
 * Tests how PaymentRunSessionMapper finds, loads and splits finance payment sessions. One test
 * queries stored sessions of a company by name and date range. Others load stored sessions as
 * read-only export sessions, or refuse a load by object struct. The rest split sessions in memory
 * by bank account, SEPA flag, currency, execute date, cheque mode and split payments. Each test
 * runs inside a session context opened in begin() and closed in end(). Tests that read from the
 * database first make their objects saveable and flush them through that context. The currency
 * switch is a system property, which end() clears after every test.
 */
package com.dravodor.accounting.servantimpl.paymentrun;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.payment.AdvancePayment;
import com.dravodor.accounting.domain.payment.AdvancePaymentSession;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.SplitPayment;
import com.dravodor.accounting.paymentrun.PaymentRunQueryStruct;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.ObjectStruct;

class PaymentRunSessionMapperTest {

	/**
	 * Key of the system property that turns on the currency split. Only the currency test sets it,
	 * to "true"; end() clears it so the split does not carry into later tests.
	 */
	private static final String PER_CURRENCY = "com.dravodor.isoftware.CreatePaymentFilePerBankAccountAndCurrency";

	/**
	 * These accounts and currencies are never stored, except that mEur is made saveable by the
	 * stored-session test. They only give the in-memory split tests distinct accounts and
	 * currencies.
	 */
	private final BankAccount mAccount1 = account("PR1");

	private final BankAccount mAccount2 = account("PR2");

	private final Currency mEur = currency("EUR");

	private final Currency mUsd = currency("USD");

	/**
	 * The session context must be open before any helper calls SessionContext.getInstance(), as
	 * flush() does.
	 */
	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	/**
	 * The property is cleared before the context ends, so it is reset even for tests that store
	 * nothing.
	 */
	@AfterEach
	void end() {
		System.clearProperty(PER_CURRENCY);
		SessionContext.end();
	}

	private static BankAccount account(String code) {
		BankAccount account = new BankAccount();
		account.setObjectid(code);
		return account;
	}

	private static Currency currency(String code) {
		Currency currency = new Currency();
		currency.setCode(code);
		return currency;
	}

	/**
	 * Every payment starts as an export payment of 10.00. A test then changes only the flag it
	 * checks, as notExported does with the export flag afterwards.
	 */
	private static <P extends FinancePayment> P payment(P payment, BankAccount account, boolean sepa, Currency currency) {
		payment.setBankAccount(account);
		payment.setIsSepaPayment(sepa);
		payment.setIsExportPayment(true);
		payment.setCurrency(currency);
		payment.setAmount(new BigDecimal("10.00"));
		return payment;
	}

	private GeneratePayment generate(BankAccount account, boolean sepa) {
		return payment(new GeneratePayment(), account, sepa, mEur);
	}

	/**
	 * Execute dates are given as yyyy-MM-dd strings and parsed by DateMapper. With no payments the
	 * session gets an empty list.
	 */
	private static <S extends FinancePaymentSession> S session(S session, String name, String executeDate, FinancePayment... payments) {
		session.setName(name);
		session.setExecuteDate(DateMapper.toDate(executeDate));
		session.setFinancePayments(Arrays.asList(payments));
		return session;
	}

	/**
	 * The second query in the first test passes empty strings for name and both dates and gets
	 * every free session of the company, so empty values act as no filter there.
	 */
	private static PaymentRunQueryStruct query(String name, String dateFrom, String dateTo) {
		PaymentRunQueryStruct query = new PaymentRunQueryStruct();
		query.name = name;
		query.dateFrom = dateFrom;
		query.dateTo = dateTo;
		return query;
	}

	/**
	 * Payment counts per session, sorted ascending, so assertions do not depend on the order of
	 * the sessions. For example, sessions with 2 and 1 payments give {1, 2}.
	 */
	private static int[] sizes(List<FinancePaymentSession> sessions) {
		return sessions.stream().mapToInt(s -> s.getFinancePayments().length).sorted().toArray();
	}

	/**
	 * Writes the saveable objects so that the mapper's queries see them.
	 */
	private static void flush() {
		SessionContext.getInstance().getPersistencySession().flush();
	}

	@Test
	void freeSessionsAreTheCompanysUnpaidOnesOfNameAndRange() {
		AccountingCompany company = new AccountingCompany();
		company.setCode("PRUN");
		company.makeSaveable();
		AccountingCompany other = new AccountingCompany();
		other.setCode("PRUN2");
		other.makeSaveable();
		// There are eight sessions. RUN on 2024-04-30 and 2024-06-01 lie one day outside the
		// range, while 2024-05-01 and 2024-05-31 are its two ends. OTHER differs only in name, and
		// the last three rows each trip one exclusion.
		String[][] rows = { { "RUN", "2024-05-01" }, { "RUN", "2024-05-31" }, { "RUN", "2024-06-01" },
				{ "RUN", "2024-04-30" }, { "OTHER", "2024-05-10" }, { "PAID", "2024-05-10" }, { "DEBIT", "2024-05-10" },
				{ "FOREIGN", "2024-05-10" } };
		for (String[] row : rows) {
			GeneratePaymentSession session = session(new GeneratePaymentSession(), row[0], row[1]);
			// Each name picks one exclusion: FOREIGN gets the other company, PAID the paid flag,
			// DEBIT the direct-debit flag.
			session.setAccountingCompany(row[0].equals("FOREIGN") ? other : company);
			session.setIsPaid(row[0].equals("PAID"));
			session.setIsDirectDebit(row[0].equals("DEBIT"));
			session.makeSaveable();
		}
		flush();

		FinancePaymentSession[] byName = PaymentRunSessionMapper.getSessionsFreeForPayment(company,
				query("RUN", "2024-05-01", "2024-05-31"));
		// Only the two boundary dates come back, so both ends of the range are inclusive, and
		// 05-01 comes before 05-31.
		assertArrayEquals(new String[] { "2024-05-01", "2024-05-31" },
				Arrays.stream(byName).map(s -> DateMapper.toString(s.getExecuteDate())).toArray());
		FinancePaymentSession[] all = PaymentRunSessionMapper.getSessionsFreeForPayment(company,
				query("", "", ""));
		// The five unpaid, non-debit sessions of the company remain. The expected names match
		// ascending execute date: 04-30, 05-01, OTHER on 05-10, 05-31, 06-01.
		assertArrayEquals(new String[] { "RUN", "RUN", "OTHER", "RUN", "RUN" },
				Arrays.stream(all).map(FinancePaymentSession::getName).toArray());
	}

	@Test
	void storedSessionIsSplitIntoReadOnlyExportSessions() throws Exception {
		BankAccount account1 = new BankAccount();
		BankAccount account2 = new BankAccount();
		account1.makeSaveable();
		account2.makeSaveable();
		mEur.makeSaveable();
		// Four of the five payments are exports. Account one has two SEPA payments and one
		// non-SEPA payment, account two has one SEPA payment, and notExported is left out of the
		// export.
		GeneratePayment notExported = generate(account1, true);
		notExported.setIsExportPayment(false);
		GeneratePaymentSession stored = session(new GeneratePaymentSession(), "EXPORT", "2024-03-20", generate(account1, true),
				generate(account1, true), generate(account1, false), generate(account2, true), notExported);
		stored.makeSaveable();
		flush();

		FinancePaymentSession[] result = PaymentRunSessionMapper.getExportPaymentSessions(new String[] { stored.getObjectid() });

		// The sizes {1, 1, 2} sum to the four export payments. Account one's two SEPA payments
		// share a session, and the others stand alone.
		assertArrayEquals(new int[] { 1, 1, 2 }, sizes(Arrays.asList(result)));
		for (FinancePaymentSession session : result) {
			GeneratePaymentSession export = (GeneratePaymentSession) session;
			FinancePayment first = export.getFinancePayments()[0];
			// Each export session carries the bank account and SEPA flag of its payments, checked
			// against the first payment.
			assertEquals(first.getBankAccount().getObjectid(), export.getBankAccount().getObjectid());
			assertEquals(first.isSepaPayment(), export.getGenerateSepa());
			assertEquals(DateMapper.toDate("2024-03-20"), export.getExecuteDate());
			// The results are new sessions built from the stored one, not the stored session
			// itself.
			assertTrue(export.isNew());
		}
		// Both changing the payments and making the session saveable must throw.
		assertThrows(RuntimeException.class, () -> result[0].setFinancePayments(List.of()));
		assertThrows(RuntimeException.class, result[0]::makeSaveable);
	}

	@Test
	void staleTimestampIsRefused() {
		GeneratePaymentSession stored = session(new GeneratePaymentSession(), "LOCK", "2024-03-20");
		stored.makeSaveable();
		flush();
		// A load by the stored object id with "1" and 0 as the other struct values must throw.
		assertThrows(RuntimeException.class,
				() -> PaymentRunSessionMapper.getFinancePaymentSession(new ObjectStruct(stored.getObjectid(), "1", 0)));
	}

	@Test
	void chequesAreGroupedByBankAccountAndSessionDate() throws Exception {
		GeneratePayment[] payments = { generate(mAccount1, false), generate(mAccount1, false), generate(mAccount2, false),
				generate(mAccount1, false) };
		// Only the first three payments are cheques, dated 2024-01-01 to 2024-01-03. The first is
		// then excluded from export.
		for (int i = 0; i < 3; i++) {
			payments[i].setTypeOfPayment(ModeOfPayment.CHECK);
			payments[i].setExecuteDate(DateMapper.toDate("2024-01-0" + (i + 1)));
		}
		payments[0].setIsExportPayment(false);
		GeneratePaymentSession session = session(new GeneratePaymentSession(), "CHQ", "2024-01-10", payments);
		session.setGeneratePaymentPerDueDate(true);

		List<FinancePaymentSession> result = PaymentRunSessionMapper.getChequePaymentSessions(session);

		// Three payments end in sessions of one and two. Their differing execute dates do not
		// split them, even though generation per due date is on, and every result session keeps
		// the session date 2024-01-10.
		assertArrayEquals(new int[] { 1, 2 }, sizes(result));
		result.forEach(s -> assertEquals(DateMapper.toDate("2024-01-10"), s.getExecuteDate()));
	}

	@Test
	void currencySplitsOnlyWhenSwitchedOn() throws Exception {
		GeneratePaymentSession session = session(new GeneratePaymentSession(), "CUR", "2024-01-10",
				generate(mAccount1, true), payment(new GeneratePayment(), mAccount1, true, mUsd), generate(mAccount1, true));

		// With the property unset, the USD payment stays with the two EUR payments in one session.
		// With it set to "true", USD stands alone and the two EUR payments share a session.
		assertArrayEquals(new int[] { 3 }, sizes(PaymentRunSessionMapper.makeExportPaymentSessions(session)));
		System.setProperty(PER_CURRENCY, "true");
		List<FinancePaymentSession> perCurrency = PaymentRunSessionMapper.makeExportPaymentSessions(session);
		assertArrayEquals(new int[] { 1, 2 }, sizes(perCurrency));
	}

	@Test
	void executeDatePerPaymentOnlyWhenGeneratedPerDueDate() throws Exception {
		GeneratePayment own = generate(mAccount1, true);
		own.setExecuteDate(DateMapper.toDate("2024-02-01"));
		GeneratePayment sameAsSession = generate(mAccount1, true);
		sameAsSession.setExecuteDate(DateMapper.toDate("2024-01-10"));
		GeneratePaymentSession session = session(new GeneratePaymentSession(), "DUE", "2024-01-10", own, sameAsSession,
				generate(mAccount1, true));

		// Without generation per due date, all three payments share one session.
		assertArrayEquals(new int[] { 3 }, sizes(PaymentRunSessionMapper.makeExportPaymentSessions(session)));
		session.setGeneratePaymentPerDueDate(true);
		List<FinancePaymentSession> perDate = PaymentRunSessionMapper.makeExportPaymentSessions(session);
		// With the flag on, only own, dated 2024-02-01, splits off. sameAsSession has the
		// session's date, and the third payment has no date of its own, so both stay together.
		assertArrayEquals(new int[] { 1, 2 }, sizes(perDate));
		// The session holding own takes own's date; the other keeps 2024-01-10.
		perDate.forEach(s -> assertEquals(s.getFinancePayments()[0] == own ? own.getExecuteDate()
				: DateMapper.toDate("2024-01-10"), s.getExecuteDate()));

		AdvancePayment advance = payment(new AdvancePayment(), mAccount1, true, mEur);
		advance.setExecuteDate(DateMapper.toDate("2024-02-01"));
		AdvancePaymentSession advanceSession = session(new AdvancePaymentSession(), "ADV", "2024-01-10", advance,
				payment(new AdvancePayment(), mAccount1, true, mEur));
		// The advance session never gets the flag set, so its payment dated 2024-02-01 stays with
		// the other one, and the result is still an advance payment session.
		List<FinancePaymentSession> advances = PaymentRunSessionMapper.makeExportPaymentSessions(advanceSession);
		assertArrayEquals(new int[] { 2 }, sizes(advances));
		assertTrue(advances.get(0).isAdvancePaymentSession());
	}

	@Test
	void splitPaymentsGoApartAndReverseFactoringStaysWhole() throws Exception {
		GeneratePayment withSplit = generate(mAccount1, true);
		withSplit.getSplitPayments().add(payment(new SplitPayment(withSplit), mAccount1, true, mEur));
		GeneratePaymentSession session = session(new GeneratePaymentSession(), "SPLIT", "2024-01-10", withSplit,
				generate(mAccount1, true));

		List<FinancePaymentSession> result = PaymentRunSessionMapper.makeExportPaymentSessions(session);
		// With one split payment added, the result has two sessions of one and two payments.
		assertArrayEquals(new int[] { 1, 2 }, sizes(result));

		session.setIsReverseFactoring(true);
		// With reverse factoring set, the result equals a list of the input session alone.
		assertEquals(List.of(session), PaymentRunSessionMapper.makeExportPaymentSessions(session));
	}
}
