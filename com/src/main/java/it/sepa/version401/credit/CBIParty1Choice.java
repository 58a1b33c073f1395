/*
 * Id of a creditor party, here only as an OrgId with an AnyBIC value.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIParty1Choice {

	@XmlElement(name = "OrgId")
	private CBIOrganisationIdentification2 orgId;

	public void setOrgId(CBIOrganisationIdentification2 orgId) {
		this.orgId = orgId;
	}
}
