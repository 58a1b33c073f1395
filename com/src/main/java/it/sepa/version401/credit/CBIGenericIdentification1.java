/*
 * Generic id pair: the Id value and its Issr issuer, each written only when set.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIGenericIdentification1 {

	@XmlElement(name = "Id")
	private String id;

	@XmlElement(name = "Issr")
	private String issr;

	public void setId(String id) {
		this.id = id;
	}

	public void setIssr(String issr) {
		this.issr = issr;
	}
}
