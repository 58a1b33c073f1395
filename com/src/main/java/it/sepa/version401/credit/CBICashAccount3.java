/*
 * Creditor account of one transaction for CdtrAcct: an Id element wrapping the IBAN.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBICashAccount3 {

	@XmlElement(name = "Id")
	private CBIAccountIdentification1 id;

	public void setId(CBIAccountIdentification1 id) {
		this.id = id;
	}
}
