/*
 * Debtor of a payment instruction: a name in Nm and an Id with one generic id.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPartyIdentification4 {

	@XmlElement(name = "Nm")
	private String nm;

	@XmlElement(name = "Id")
	private CBIIdType2 id;

	public void setNm(String nm) {
		this.nm = nm;
	}

	public void setId(CBIIdType2 id) {
		this.id = id;
	}
}
