/*
 * Bank identity given only by its clearing-system member id, written as ClrSysMmbId under
 * FinInstnId.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIFinancialInstitutionIdentification3 {

	@XmlElement(name = "ClrSysMmbId")
	private CBIClearingSystemMemberIdentification1 clrSysMmbId;

	public void setClrSysMmbId(CBIClearingSystemMemberIdentification1 clrSysMmbId) {
		this.clrSysMmbId = clrSysMmbId;
	}
}
