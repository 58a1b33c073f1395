/*
 * Envelope in the body's list holding one payment request; the CBIPaymentRequest element takes the
 * body namespace, its children the package's.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIEnvelPaymentRequest000401 {

	@XmlElement(name = "CBIPaymentRequest", namespace = CBIBdyPaymentRequest000401.NAMESPACE)
	private CBIPaymentRequest000401 cbiPaymentRequest;

	public void setCBIPaymentRequest(CBIPaymentRequest000401 cbiPaymentRequest) {
		this.cbiPaymentRequest = cbiPaymentRequest;
	}
}
