/*
 * Creditor or ultimate creditor of a transaction: name, postal address and a BIC-based id, each a
 * child element that appears only when set.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPartyIdentification3 {

	@XmlElement(name = "Nm")
	private String nm;

	@XmlElement(name = "PstlAdr")
	private CBIPostalAddress24 pstlAdr;

	@XmlElement(name = "Id")
	private CBIParty1Choice id;

	public void setNm(String nm) {
		this.nm = nm;
	}

	public void setPstlAdr(CBIPostalAddress24 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public void setId(CBIParty1Choice id) {
		this.id = id;
	}
}
