package it.sepa.version401.credit;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * The root of a CBI 00.04.01 credit transfer request file.
 */
@XmlRootElement(name = "CBIBdyPaymentRequest")
public class CBIBdyPaymentRequest000401 {

	@XmlElement(name = "CBIEnvelPaymentRequest")
	private final List<CBIEnvelPaymentRequest000401> cbiEnvelPaymentRequest = new ArrayList<CBIEnvelPaymentRequest000401>();

	public List<CBIEnvelPaymentRequest000401> getCBIEnvelPaymentRequest() {
		return cbiEnvelPaymentRequest;
	}
}
