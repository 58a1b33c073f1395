/*
 * Ids of a transaction: the instruction id in InstrId and the end-to-end id in EndToEndId, both
 * plain strings that are not checked here.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class PaymentIdentification1 {

	@XmlElement(name = "InstrId")
	private String instrId;

	@XmlElement(name = "EndToEndId")
	private String endToEndId;

	public void setInstrId(String instrId) {
		this.instrId = instrId;
	}

	public void setEndToEndId(String endToEndId) {
		this.endToEndId = endToEndId;
	}
}
