/*
 * Carries a bank's clearing-system member id as MmbId, nested under ClrSysMmbId.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIClearingSystemMemberIdentification1 {

	@XmlElement(name = "MmbId")
	private String mmbId;

	public void setMmbId(String mmbId) {
		this.mmbId = mmbId;
	}
}
