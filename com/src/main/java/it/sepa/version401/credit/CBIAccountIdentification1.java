/*
 * Wraps an account's IBAN as the IBAN element; a null IBAN writes no element.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIAccountIdentification1 {

	@XmlElement(name = "IBAN")
	private String iban;

	public void setIBAN(String iban) {
		this.iban = iban;
	}
}
