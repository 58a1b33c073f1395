/*
 * Organisation id given by a BIC, written as AnyBIC under a party's Id.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIOrganisationIdentification2 {

	@XmlElement(name = "AnyBIC")
	private String anyBIC;

	public void setAnyBIC(String anyBIC) {
		this.anyBIC = anyBIC;
	}
}
