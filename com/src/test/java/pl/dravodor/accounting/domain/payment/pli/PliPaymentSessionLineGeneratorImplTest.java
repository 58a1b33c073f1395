/*
 * Tests for the PLI line generator of Polish payment sessions. begin() inserts a nominal ledger
 * item coded 131-1 with a company setting named KASA, then saves a Polish company and a bank
 * account that uses that setting. end() rolls the persistency session back, so every test starts
 * from the same rows. Helpers build generate, advance and split payments, and lines() turns
 * sessions into the generator's strings. Tests compare whole lines or the details field cut out by
 * details(). They cover credit and debit sessions, packing into 35-character parts, a boolean
 * system property that changes separators, character cleaning, and equal output for an in-memory
 * and a reloaded session.
 */
package pl.dravodor.accounting.domain.payment.pli;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.payment.AdvancePayment;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.FinancePaymentSessionPersistencyManager;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.SplitPayment;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.INlaccountcompanysettingDao;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.NlaccountcompanysettingContainer;
import com.dravodor.accounting.persistency.nomledgeritem.INomledgeritemDao;
import com.dravodor.accounting.persistency.nomledgeritem.NomledgeritemContainer;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountopenitemDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountopenitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.paymentbase.LedgerType;
import com.dravodor.serverbase.domain.textoutput.OutputLine;
import com.dravodor.serverbase.mapper.DateMapper;

class PliPaymentSessionLineGeneratorImplTest {

	/**
	 * Common start of every line in the first test: the execute date, the amount 1234.50 in
	 * hundredths (123450) padded to 15 digits, the own sorting code, a 0 field and the own account
	 * number.
	 */
	private static final String HEAD = "20261218,000000000123450,10201026,0,\"PL61109010140000071219812874\",";

	/**
	 * The company's street "ul. Długa 5" is expected as "Dluga", so Polish letters are replaced;
	 * name, an empty part, street and postal code with town are joined by "|".
	 */
	private static final String COMPANY = "\"Dravodor Polska Sp. z o.o.||ul. Dluga 5|00-001 Warszawa\",";

	private BankAccount mBankAccount;

	@BeforeEach
	void begin() throws Exception {
		SessionContext.begin("TEST");
		String user = "TEST";
		NomledgeritemContainer account = new NomledgeritemContainer();
		account.code = "131-1";
		// insert returns the stored container, whose object id links the company setting to this
		// ledger item.
		account = UtilitiesManager.getBean("nomledgeritemDao", INomledgeritemDao.class).insert(user, account);
		NlaccountcompanysettingContainer setting = new NlaccountcompanysettingContainer();
		setting.oidnomledgeritem = account.getObjectid();
		setting.shortname = "KASA";
		setting = UtilitiesManager.getBean("nlaccountcompanysettingDao", INlaccountcompanysettingDao.class).insert(user,
				setting);
		AccountingCompany company = new AccountingCompany();
		company.setJurisdictionType(JurisdictionType.PL);
		company.setName("Dravodor Polska Sp. z o.o.");
		company.setStreet("ul. Długa 5");
		company.setPostalCode("00-001");
		company.setTown("Warszawa");
		company.setCode("PLI1");
		company.makeSaveable();
		mBankAccount = new BankAccount();
		mBankAccount.setCompany(company);
		mBankAccount.setBankSortingCode("10201026");
		mBankAccount.setBankAccountNumber("PL61109010140000071219812874");
		// The bank account's nominal account carries code 131-1, which the expected details show
		// as "(131-1)".
		mBankAccount.setNominalAccount(NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(setting.getObjectid()));
		mBankAccount.makeSaveable();
		// Flushing makes the company and bank account rows visible to the persistency lookups used
		// later in the tests.
		SessionContext.getInstance().getPersistencySession().flush();
	}

	@AfterEach
	void end() {
		// One test sets this property; clearing it here keeps the other tests on the default
		// separators.
		System.clearProperty("com.dravodor.isoftware.Kronospan");
		// Rolling back undoes the rows inserted in begin() and in the tests.
		SessionContext.getInstance().getPersistencySession().rollback();
		SessionContext.end();
	}

	private GeneratePaymentSession session(boolean isDirectDebit, FinancePayment... payments) {
		GeneratePaymentSession session = new GeneratePaymentSession();
		session.setBankAccount(mBankAccount);
		session.setIsDirectDebit(isDirectDebit);
		session.setExecuteDate(DateMapper.toDate("2026-12-18"));
		session.setFinancePayments(Arrays.asList(payments));
		return session;
	}

	/**
	 * The generic type returns the same subtype, so callers can keep using AdvancePayment or
	 * SplitPayment setters on the result.
	 */
	private static <P extends FinancePayment> P payment(P payment, String amount, String sortingCode, String name) {
		payment.setIsExportPayment(true);
		payment.setAmount(new BigDecimal(amount));
		payment.setBankSortingCode(sortingCode);
		payment.setBankAccountNumber("PL27114020040000300201355387");
		payment.setPostalAddress(new PostalAddress(name, "ul. Polna 1", "30-001", "Kraków", "PL"));
		return payment;
	}

	private static PersonalAccount personalAccount(String shortAddress, String taxNumber) {
		PersonalAccount account = new PersonalAccount();
		account.setShortAddress(shortAddress);
		account.setEcTaxNumber(taxNumber);
		return account;
	}

	/**
	 * Each reference becomes an open item of the personal account, wrapped in one remittance in
	 * the given order.
	 */
	private static GeneratePayment generatePayment(String amount, String sortingCode, String shortAddress,
			String... references) {
		GeneratePayment payment = payment(new GeneratePayment(), amount, sortingCode, "Hurtownia Żółw");
		PersonalAccount account = personalAccount(shortAddress, "PL 526-000-12-46");
		payment.setPersonalAccount(account);
		List<GeneratePaymentRemittance> remittances = new ArrayList<GeneratePaymentRemittance>();
		for (String reference : references) {
			remittances.add(new GeneratePaymentRemittance(new OpenItem(null, account, reference, null)));
		}
		payment.setGeneratePaymentRemittances(remittances.toArray(new GeneratePaymentRemittance[0]));
		return payment;
	}

	/**
	 * The inner generate payment carries the VAT amount and a single remittance with the KSeF
	 * number; it is wrapped in a SplitPayment whose own amount, sorting code and recipient are
	 * then set.
	 */
	private static SplitPayment splitPayment(String vat, String shortAddress, String ksefNumber) {
		GeneratePayment generatePayment = generatePayment(vat, "11402004", shortAddress);
		generatePayment.setIsSplitPayment(true);
		generatePayment.setSplitPaymentBaseVatAmount(new BigDecimal(vat));
		generatePayment.setGeneratePaymentRemittances(new GeneratePaymentRemittance[] {new GeneratePaymentRemittance(
				new OpenItem(null, generatePayment.getPersonalAccount(), "FV/9", ksefNumber))});
		return payment(new SplitPayment(generatePayment), vat, "12401112", "Split Sp. j.");
	}

	private static String[] lines(FinancePaymentSession... sessions) {
		OutputLine[] lines = new PliPaymentSessionLineGeneratorImpl(sessions).getDataLines();
		return Arrays.stream(lines).map(OutputLine::getAsString).toArray(String[]::new);
	}

	/**
	 * @return the details field (12) of a line: after the recipient's sorting code, before the two empty fields
	 */
	private static String details(String line) {
		// lastIndexOf(",0,") finds the 0 field before the recipient's sorting code, and the next
		// comma after it ends that code. For example, in the line ending
		// ",0,10501445,\"ADV|(131-1)|ZAL/7\",\"\",\"\",\"51\",\"\"" this returns
		// "\"ADV|(131-1)|ZAL/7\"".
		return line.substring(line.indexOf(',', line.lastIndexOf(",0,") + 3) + 1, line.lastIndexOf(",\"\",\"\","));
	}

	@Test
	void linesOfCreditAndDebitSessions() {
		AdvancePayment advance = payment(new AdvancePayment(), "1234.50", "10501445", "Zaliczka SA");
		advance.setLedgerType(LedgerType.PERSONAL_LEDGER);
		advance.setPersonalAccount(personalAccount("ADV", null));
		advance.setReferenceNumber("ZAL/7");
		// The payments are given as split, generate, advance, but the expected lines come out
		// advance, generate, split.
		GeneratePaymentSession credit = session(false, splitPayment("1234.5", "SPLITCO", "KSEF-1"),
				generatePayment("1234.50", "11402004", "ZOLW", "FV/1", "FV/2", "FV/3"), advance);
		String recipient = "\"PL27114020040000300201355387\",";
		// In the split line the first part "/VAT/1234,50/IDC/5260001246/INV/KSE" is exactly 35
		// characters: 5+7+5+10+5+3. The next "|" therefore falls inside "KSEF-1". The VAT uses a
		// decimal comma, and the tax number "PL 526-000-12-46" is reduced to its digits.
		assertArrayEquals(new String[] {
				"110," + HEAD + recipient + COMPANY + "\"Zaliczka SA||ul. Polna 1|30-001 Krakow\",0,10501445,"
						+ "\"ADV|(131-1)|ZAL/7\",\"\",\"\",\"51\",\"\"",
				"110," + HEAD + recipient + COMPANY + "\"Hurtownia Zolw||ul. Polna 1|30-001 Krakow\",0,11402004,"
						+ "\"ZOLW;(131-1)|FV/1;FV/2;FV/3;||\",\"\",\"\",\"51\",\"\"",
				"110," + HEAD + recipient + COMPANY + "\"Split Sp. j.||ul. Polna 1|30-001 Krakow\",0,12401112,"
						+ "\"/VAT/1234,50/IDC/5260001246/INV/KSE|F-1/TXT/SPLITCO (131-1)||\",\"\",\"\",\"53\",\"\""},
				lines(credit));

		// the first session decides: a debit session takes only debit sessions' payments
		String[] debit = lines(session(true, advance), credit);
		// Because the first session is a debit session, the credit session is skipped and only the
		// advance of the debit session yields a line.
		assertEquals(1, debit.length);
		assertEquals("220," + HEAD, debit[0].substring(0, 4 + HEAD.length()));
		// Debit lines start with 220 instead of 110 and end with "01" instead of "51" or "53".
		assertEquals(",\"01\",\"\"", debit[0].substring(debit[0].length() - 8));

		// A session without payments yields null rather than an empty array.
		assertNull(new PliPaymentSessionLineGeneratorImpl(new GeneratePaymentSession[] {session(false)}).getDataLines());
	}

	@Test
	void splitPaymentDetailsCutTheTextToKeepTheAccountCode() {
		// The first 35 characters end with "/T"; the second part is "XT/" plus 24 "A" plus "
		// (131-1)", again 35 characters, so the 30-character text is cut to 24 to keep the account
		// code.
		String line = lines(session(false, splitPayment("7.10", "A".repeat(30), null)))[0];
		assertEquals("\"/VAT/7,10/IDC/5260001246/INV/FV/9/T|XT/" + "A".repeat(24) + " (131-1)||\"", details(line));
	}

	@Test
	void referencesArePackedIntoLinesOf35() {
		String[] references = new String[10];
		for (int i = 0; i < references.length; i++) {
			references[i] = "FV/0000" + i;
		}
		// The 40-character short address is cut to 35 and its account code dropped. Each reference
		// plus ";" takes 9 characters, so three fit in one 35-character part. After three such
		// parts the ninth reference is followed by "..." and the tenth is left out.
		String line = lines(session(false, generatePayment("1.00", "1", "B".repeat(40), references)))[0];
		assertEquals("\"" + "B".repeat(35) + "|FV/00000;FV/00001;FV/00002;|FV/00003;FV/00004;FV/00005;"
				+ "|FV/00006;FV/00007;FV/00008;...\"", details(line));

		// With the property set, the short address and account code are separated by a space
		// instead of ";", and references by spaces instead of ";".
		System.setProperty("com.dravodor.isoftware.Kronospan", "true");
		line = lines(session(false, generatePayment("1.00", "1", "ZOLW", "FV/1", "FV/2")))[0];
		assertEquals("\"ZOLW (131-1)|FV/1 FV/2 ||\"", details(line));
	}

	@Test
	void charactersAreCleaned() {
		GeneratePayment payment = generatePayment("1.00", "1", "X", "FV/1");
		// The raw name holds quotes, a comma, a tab, a newline, a backslash and Polish letters.
		// Quotes become single quotes, comma, tab and backslash become spaces, and letters lose
		// their accents. The text is then split into "|"-separated parts; the carriage return in
		// the street becomes a space.
		payment.setPostalAddress(new PostalAddress("Firma \"Ząb\",\tŁódź\nB\\2" + "C".repeat(20), "Ulica\r", "1", "T",
				"PL"));
		String line = lines(session(false, payment))[0];
		// Splitting on commas finds the recipient field at index 8 only because the cleaning
		// removed the comma from the name.
		assertEquals("\"Firma 'Zab'  Lodz|B 2" + "C".repeat(13) + "|" + "C".repeat(7) + "|Ulica |1 T\"",
				line.split(",")[8]);
	}

	@Test
	void storedSessionGivesTheSameLines() throws Exception {
		PersonalAccount account = personalAccount("ZOLW", null);
		// The personal account is saved first so the open item rows inserted below can refer to
		// its object id.
		account.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();
		IPersonalaccountopenitemDao openItemDao = UtilitiesManager.getBean("personalaccountopenitemDao",
				IPersonalaccountopenitemDao.class);
		GeneratePayment payment = generatePayment("10.00", "11402004", "ZOLW");
		GeneratePaymentRemittance[] remittances = new GeneratePaymentRemittance[2];
		for (int i = 0; i < remittances.length; i++) {
			PersonalaccountopenitemContainer row = new PersonalaccountopenitemContainer();
			row.oidpersonalaccount = account.getObjectid();
			row.referencenumber = "FV/" + i;
			row = openItemDao.insert("TEST", row);
			// Each open item is reloaded through the persistency manager so its reference number
			// comes from the stored row, FV/0 and FV/1.
			remittances[i] = new GeneratePaymentRemittance(OpenItemPersistencyManager.getOpenItem(row.getObjectid()));
		}
		payment.setGeneratePaymentRemittances(remittances);
		payment.setPersonalAccount(account);
		AdvancePayment advance = payment(new AdvancePayment(), "5.00", "10501445", "Kasa");
		// A nominal-ledger advance takes the setting's short name KASA as the first details part
		// instead of a personal account's short address.
		advance.setLedgerType(LedgerType.NOMINAL_LEDGER);
		advance.setNominalAccount(mBankAccount.getNominalAccount());
		advance.setReferenceNumber("ZAL/8");
		GeneratePaymentSession session = session(false, payment, advance);
		session.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();

		String[] lines = lines(session);
		assertEquals("\"KASA|(131-1)|ZAL/8\"", details(lines[0]));
		assertEquals("\"ZOLW;(131-1)|FV/0;FV/1;||\"", details(lines[1]));
		// The session is reloaded by object id, and its lines must equal the ones from the
		// in-memory session, including their order.
		assertArrayEquals(lines, lines(UtilitiesManager.getBean("financePaymentSessionPersistencyManager",
				FinancePaymentSessionPersistencyManager.class).getFinancePaymentSession(session.getObjectid(), null)));
	}
}
