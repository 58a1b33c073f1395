/*
 * Payment type of a transaction, carrying only the category purpose as CtgyPurp.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPaymentTypeInformation2 {

	@XmlElement(name = "CtgyPurp")
	private CategoryPurpose1Choice ctgyPurp;

	public void setCtgyPurp(CategoryPurpose1Choice ctgyPurp) {
		this.ctgyPurp = ctgyPurp;
	}
}
