/*
 * Id of the initiating party: an OrgId holding a list of generic Othr ids.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIIdType1 {

	@XmlElement(name = "OrgId")
	private CBIOrganisationIdentification1 orgId;

	public void setOrgId(CBIOrganisationIdentification1 orgId) {
		this.orgId = orgId;
	}
}
