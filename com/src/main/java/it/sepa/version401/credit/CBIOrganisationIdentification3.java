/*
 * Organisation id with at most one generic Othr element, set through its setter.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIOrganisationIdentification3 {

	@XmlElement(name = "Othr")
	private CBIGenericIdentification1 othr;

	public void setOthr(CBIGenericIdentification1 othr) {
		this.othr = othr;
	}
}
