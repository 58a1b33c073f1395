/*
 * Integration tests for the Italian SEPA exporter. Before each test a session context begins and
 * the exporter's output-folder system property points at a fresh JUnit temporary directory, and
 * both are undone afterward. One test stores a credit session with three payments, reloads it
 * through the mapper and exports it, then parses the written XML namespace-aware and checks
 * header, debtor and transaction fields. Another test checks that a refused sorting code throws
 * and writes nothing. A third checks that the chosen service class follows the bank account note
 * and the direct-debit flag, and that an unsupported schema version is rejected.
 */
package it.dravodor.accounting.domain.payment.sepa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.sepa.SchemaVersionManager.SchemaVersion;
import com.dravodor.accounting.domain.payment.sepa.SepaPaymentExporter;
import com.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit.SepaDebitService3;
import com.dravodor.accounting.domain.payment.sepa.schemamapper.version5.debit.SepaDebitService5;
import com.dravodor.accounting.servantimpl.paymentrun.PaymentRunSessionMapper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.serverbase.mapper.DateMapper;

import it.dravodor.accounting.domain.payment.sepa.schemamapper.version000308.credit.SepaCreditService000308;
import it.dravodor.accounting.domain.payment.sepa.schemamapper.version000309.credit.SepaCreditService000309;
import it.dravodor.accounting.domain.payment.sepa.schemamapper.version000400.credit.SepaCreditService000400;
import it.dravodor.accounting.domain.payment.sepa.schemamapper.version000401.credit.SepaCreditService000401;

class SepaPaymentExporterITTest {

	/**
	 * JUnit supplies a new empty directory for every test, so the file count checked after a
	 * failed export only sees files written by that test.
	 */
	@TempDir
	Path mFolder;

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
		// The exporter takes its target folder from this system property, so every exported file
		// lands in the test's temporary folder.
		System.setProperty(SepaPaymentExporter.OUTPUT_FOLDER, mFolder.toString());
	}

	@AfterEach
	void end() {
		// Clearing the property keeps a path to an already removed temporary folder from reaching
		// later tests in the same JVM.
		System.clearProperty(SepaPaymentExporter.OUTPUT_FOLDER);
		SessionContext.end();
	}

	/**
	 * Builds one exportable SEPA payment to a fixed Italian creditor. The amount is parsed as a
	 * BigDecimal, so the scale of the string is kept: "250.50" stays two decimals, which the
	 * CtrlSum assertion relies on.
	 */
	private static GeneratePayment payment(BankAccount account, Currency eur, String amount, String swift, String text) {
		GeneratePayment payment = new GeneratePayment();
		payment.setBankAccount(account);
		payment.setIsExportPayment(true);
		payment.setIsSepaPayment(true);
		payment.setCurrency(eur);
		payment.setAmount(new BigDecimal(amount));
		payment.setPostalAddress(new PostalAddress("Bianchi Srl", "Via Roma 1", "20100", "Milano", "IT"));
		// The IBAN is given in lower case with spaces, while the export is expected to contain it
		// upper case and without spaces.
		payment.setIban("it02 l123 4512 3451 2345 6789 012");
		payment.setSwift(swift);
		payment.setRemittanceInformation(text);
		return payment;
	}

	/**
	 * The note ends up on the bank account; the service-selection test passes "#SEPA000308" and
	 * similar values here, and null selects the default version.
	 */
	private static GeneratePaymentSession session(String note, boolean isDirectDebit) {
		AccountingCompany company = new AccountingCompany();
		company.setName("Rossi SpA");
		company.setJurisdictionType(JurisdictionType.IT);
		company.setECTaxNumber("IT01234567890");
		BankAccount account = new BankAccount();
		account.setCompany(company);
		account.setNote(note);
		account.setIban("it60 x054 2811 1010 0000 0123 456");
		// The export is expected to carry only "05428", the part before the space, as MmbId; a
		// seven-digit code without a space is refused in another test.
		account.setBankSortingCode("05428 11101");
		account.setCUCNumber("0123456A");
		GeneratePaymentSession session = new GeneratePaymentSession();
		session.setAccountingCompany(company);
		session.setBankAccount(account);
		session.setIsDirectDebit(isDirectDebit);
		session.setExecuteDate(DateMapper.toDate("2024-03-20"));
		return session;
	}

	/**
	 * The "*" wildcard matches any namespace and searches all descendants, not just children;
	 * item(0) is the first match in document order, or null when nothing matches.
	 */
	private static Element element(Element parent, String name) {
		return (Element) parent.getElementsByTagNameNS("*", name).item(0);
	}

	private static String text(Element parent, String name) {
		return element(parent, name).getTextContent();
	}

	@Test
	void exportRunWritesTheCreditTransferFileOfTheStoredSession() throws Exception {
		GeneratePaymentSession stored = session(null, false);
		stored.getAccountingCompany().makeSaveable();
		BankAccount account = stored.getBankAccount();
		account.makeSaveable();
		Currency eur = new Currency();
		eur.setCode("EUR");
		eur.makeSaveable();
		stored.setFinancePayments(List.of(payment(account, eur, "100.00", "BCITITMM", "Fattura 12"),
				payment(account, eur, "250.50", null, null), payment(account, eur, "50.00", null, null)));
		// Only the first two payments stay exportable, so the file must hold 2 transactions with a
		// control sum of 100.00 + 250.50 = 350.50.
		stored.getFinancePayments()[2].setIsExportPayment(false);
		stored.makeSaveable();
		// Flushing writes the session rows so the mapper can load the session back by its object
		// id.
		SessionContext.getInstance().getPersistencySession().flush();
		FinancePaymentSession session = PaymentRunSessionMapper.getFinancePaymentSession(stored.getObjectid());

		File file = new SepaPaymentExporterIT(session).export();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(file).getDocumentElement();
		// The envelope elements belong to the body namespace, while GrpHdr and the IBAN belong to
		// the payment request namespace.
		String body = "urn:CBI:xsd:CBIBdyPaymentRequest.00.04.01";
		assertEquals(body, root.getNamespaceURI());
		assertEquals(body, element(root, "CBIEnvelPaymentRequest").getNamespaceURI());
		assertEquals(body, element(root, "CBIPaymentRequest").getNamespaceURI());
		Element header = element(root, "GrpHdr");
		assertEquals("urn:CBI:xsd:CBIPaymentRequest.00.04.01", header.getNamespaceURI());
		assertEquals("urn:CBI:xsd:CBIPaymentRequest.00.04.01", element(root, "IBAN").getNamespaceURI());
		// The message id is the file name without its ".xml" suffix.
		assertEquals(file.getName(), text(header, "MsgId") + ".xml");
		assertEquals("2", text(header, "NbOfTxs"));
		assertEquals("350.50", text(header, "CtrlSum"));
		assertEquals("Rossi SpA", text(header, "Nm"));
		assertEquals("0123456A", text(element(header, "Othr"), "Id"));
		assertEquals("CBI", text(header, "Issr"));
		Element debtor = element(root, "Dbtr");
		assertEquals("IT01234567890", text(element(debtor, "Othr"), "Id"));
		assertEquals("ADE", text(debtor, "Issr"));
		assertEquals("IT60X0542811101000000123456", text(element(root, "DbtrAcct"), "IBAN"));
		assertEquals("05428", text(root, "MmbId"));
		assertEquals("2024-03-20", text(root, "Dt"));
		NodeList transactions = root.getElementsByTagNameNS("*", "CdtTrfTxInf");
		assertEquals(2, transactions.getLength());
		Element first = (Element) transactions.item(0);
		// The end-to-end id of each transaction is the object id of the stored payment it came
		// from.
		assertEquals(stored.getFinancePayments()[0].getObjectid(), text(first, "EndToEndId"));
		assertEquals("100.00", text(first, "InstdAmt"));
		assertEquals("EUR", element(first, "InstdAmt").getAttribute("Ccy"));
		assertEquals("Bianchi Srl", text(first, "Nm"));
		// The second address line joins postal code and town with a space.
		assertEquals("20100 Milano", first.getElementsByTagNameNS("*", "AdrLine").item(1).getTextContent());
		assertEquals("IT02L1234512345123456789012", text(element(first, "CdtrAcct"), "IBAN"));
		assertEquals("Fattura 12", text(first, "Ustrd"));
		// The second transaction has neither SWIFT nor remittance text, yet keeps its amount and
		// order.
		assertEquals("250.50", text((Element) transactions.item(1), "InstdAmt"));
	}

	@Test
	void refusedSortingCodeLeavesNoFile() throws Exception {
		GeneratePaymentSession session = session(null, false);
		session.getBankAccount().setBankSortingCode("0542811");

		// export is passed as a method reference so assertThrows runs it; the folder must then
		// still be empty, so nothing is written when the sorting code is refused.
		assertThrows(BusinessDomainException.class, new SepaPaymentExporterIT(session)::export);
		assertEquals(0, mFolder.toFile().list().length);
	}

	@Test
	void serviceFollowsTheVersionAndDirection() throws Exception {
		// Each row holds the bank account note, the direct-debit flag and the expected service
		// class. Credit has one class per version, while debit uses SepaDebitService3 only for
		// 000308 and SepaDebitService5 otherwise; a null note gives the 000401 credit service.
		Object[][] cases = { { "#SEPA000308", false, SepaCreditService000308.class }, { "#SEPA000308", true, SepaDebitService3.class },
				{ "#SEPA000309", false, SepaCreditService000309.class }, { "#SEPA000309", true, SepaDebitService5.class },
				{ "#SEPA000400", false, SepaCreditService000400.class }, { "#SEPA000400", true, SepaDebitService5.class },
				{ null, false, SepaCreditService000401.class }, { null, true, SepaDebitService5.class } };
		for (Object[] c : cases) {
			assertEquals(c[2], new SepaPaymentExporterIT(session((String) c[0], (Boolean) c[1])).getSepaService().getClass());
		}
		// The anonymous subclass forces SEPA_DE_33 so getSepaService must fail with an
		// IllegalArgumentException whose message names that version.
		SepaPaymentExporterIT german = new SepaPaymentExporterIT(session(null, false)) {
			@Override
			public SchemaVersion getSchemaVersion() {
				return SchemaVersion.SEPA_DE_33;
			}
		};
		assertTrue(assertThrows(IllegalArgumentException.class, german::getSepaService).getMessage().contains("SEPA_DE_33"));
	}
}
