/*
 * Unit tests for the 000401 credit-transfer mapping. data() builds a SepaData with one payment
 * info holding one payment of 10.00, and write() serialises it with SepaCreditService000401 into
 * memory and parses the result namespace-aware. The tests check which optional elements appear
 * depending on service level, country, BIC, ultimate owner and remittance text. They also check
 * that each payment info becomes its own PmtInf and that a malformed sorting code makes toSchema
 * throw.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000401.credit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.ServiceLevelType;

class SepaCreditSchemaMapperTest {

	/**
	 * The country goes both into the company party and into SepaData itself; owner and text may be
	 * null or empty to leave the optional parts out.
	 */
	private static SepaData data(ServiceLevelType level, String country, String bic, String owner, String text, String sortingCode) {
		PartyData company = new PartyData("Rossi SpA", "0123456A", country, null, "01234567890");
		PartyData creditor = new PartyData("Bianchi Srl", null, "IT", List.of(new LocationData("Via Roma 1", "20100 Milano")), null);
		PaymentData payment = new PaymentData("E2E", "I1", new BigDecimal("10.00"), "EUR", creditor, "IT02L1234512345123456789012",
				bic, owner, text);
		PaymentInfoData info = new PaymentInfoData("P1", level, new Date(), company, List.of(payment),
				"IT60X0542811101000000123456", sortingCode);
		// The header's transaction count 1 and sum 10.00 agree with the single payment built
		// above.
		return new SepaData(new SepaHeaderData(new Date(), company, "M1", 1, new BigDecimal("10.00")), List.of(info), country);
	}

	/**
	 * Writes to a byte array rather than a file, so no folder setup or cleanup is needed.
	 */
	private static Element write(SepaData data) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SepaCreditService000401().write(data, out);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
	}

	private static Element element(Element parent, String name) {
		return (Element) parent.getElementsByTagNameNS("*", name).item(0);
	}

	@Test
	void urgentItalianPaymentWithAllOptionalParts() throws Exception {
		// For an Italian company the debtor issuer is "ADE", and an urgent service level is
		// written as URGP; the category purpose is expected as SUPP.
		Element root = write(data(ServiceLevelType.URGENT_PAYMENT, "IT", "BCITITMM", "Verdi", "Fattura 12", "0542811101"));
		assertEquals("URGP", element(element(root, "SvcLvl"), "Cd").getTextContent());
		assertEquals("ADE", element(element(root, "Dbtr"), "Issr").getTextContent());
		Element creditor = element(root, "Cdtr");
		assertEquals("BCITITMM", element(creditor, "AnyBIC").getTextContent());
		assertEquals("Via Roma 1", element(creditor, "AdrLine").getTextContent());
		assertEquals("Verdi", element(element(root, "UltmtCdtr"), "Nm").getTextContent());
		assertEquals("Fattura 12", element(root, "Ustrd").getTextContent());
		assertEquals("SUPP", element(element(root, "CtgyPurp"), "Cd").getTextContent());
	}

	@Test
	void normalForeignPaymentWithoutOptionalParts() throws Exception {
		// With "DE" the issuer becomes "CBI". A null BIC leaves Cdtr without an Id, an empty owner
		// is treated like no ultimate creditor, and null text omits RmtInf entirely.
		Element root = write(data(ServiceLevelType.SEPA, "DE", null, "", null, "0542811101"));
		assertEquals("SEPA", element(element(root, "SvcLvl"), "Cd").getTextContent());
		assertEquals("CBI", element(element(root, "Dbtr"), "Issr").getTextContent());
		assertEquals(null, element(element(root, "Cdtr"), "Id"));
		assertEquals(null, element(root, "UltmtCdtr"));
		assertEquals(null, element(root, "RmtInf"));
	}

	@Test
	void everyPaymentInfoIsWritten() throws Exception {
		SepaData one = data(ServiceLevelType.SEPA, "IT", null, null, null, "0542811101");
		PaymentInfoData info = one.getPaymentInfos().get(0);
		// The same payment info object is listed twice, and both copies must be written.
		SepaData two = new SepaData(one.getHeader(), List.of(info, info), "IT");
		assertEquals(2, write(two).getElementsByTagNameNS("*", "PmtInf").getLength());
	}

	@Test
	void malformedSortingCodeAbortsTheMapping() {
		// "12345" is refused here, while the ten-digit code used by the other tests is accepted.
		assertThrows(BusinessDomainException.class,
				() -> new SepaCreditSchemaMapper().toSchema(data(ServiceLevelType.SEPA, "IT", null, null, null, "12345")));
	}
}
