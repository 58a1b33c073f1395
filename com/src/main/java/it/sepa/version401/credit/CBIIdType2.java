/*
 * Id of the debtor: an OrgId holding a single generic Othr id, unlike the list form.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIIdType2 {

	@XmlElement(name = "OrgId")
	private CBIOrganisationIdentification3 orgId;

	public void setOrgId(CBIOrganisationIdentification3 orgId) {
		this.orgId = orgId;
	}
}
