/*
 * Initiating party of the header: a name in Nm and an Id that holds generic ids.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPartyIdentification1 {

	@XmlElement(name = "Nm")
	private String nm;

	@XmlElement(name = "Id")
	private CBIIdType1 id;

	public void setNm(String nm) {
		this.nm = nm;
	}

	public void setId(CBIIdType1 id) {
		this.id = id;
	}
}
