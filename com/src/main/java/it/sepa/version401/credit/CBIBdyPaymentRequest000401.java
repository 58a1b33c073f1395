package it.sepa.version401.credit;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * The root of a CBI 00.04.01 credit transfer request file. The envelope (this root, CBIEnvelPaymentRequest and
 * the CBIPaymentRequest element) is in the body schema's namespace, the request's content in the package's.
 */
@XmlRootElement(name = "CBIBdyPaymentRequest", namespace = CBIBdyPaymentRequest000401.NAMESPACE)
public class CBIBdyPaymentRequest000401 {

	static final String NAMESPACE = "urn:CBI:xsd:CBIBdyPaymentRequest.00.04.01";

	@XmlElement(name = "CBIEnvelPaymentRequest", namespace = NAMESPACE)
	private final List<CBIEnvelPaymentRequest000401> cbiEnvelPaymentRequest = new ArrayList<CBIEnvelPaymentRequest000401>();

	public List<CBIEnvelPaymentRequest000401> getCBIEnvelPaymentRequest() {
		return cbiEnvelPaymentRequest;
	}
}
