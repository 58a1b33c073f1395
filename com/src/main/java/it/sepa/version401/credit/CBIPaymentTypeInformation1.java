/*
 * Payment type of an instruction, carrying only the service level as SvcLvl.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPaymentTypeInformation1 {

	@XmlElement(name = "SvcLvl")
	private CBIServiceLevel1 svcLvl;

	public void setSvcLvl(CBIServiceLevel1 svcLvl) {
		this.svcLvl = svcLvl;
	}
}
