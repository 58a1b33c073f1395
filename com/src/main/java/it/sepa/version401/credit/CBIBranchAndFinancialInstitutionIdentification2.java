/*
 * Names the debtor's bank for DbtrAgt by nesting its clearing-system member id under FinInstnId.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIBranchAndFinancialInstitutionIdentification2 {

	@XmlElement(name = "FinInstnId")
	private CBIFinancialInstitutionIdentification3 finInstnId;

	public void setFinInstnId(CBIFinancialInstitutionIdentification3 finInstnId) {
		this.finInstnId = finInstnId;
	}
}
