/*
 * Service level given as a code from CBIServiceLevel1Code, written in Cd.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIServiceLevel1 {

	@XmlElement(name = "Cd")
	private CBIServiceLevel1Code cd;

	public void setCd(CBIServiceLevel1Code cd) {
		this.cd = cd;
	}
}
