/*
 * Category purpose as a free code string in Cd, unchecked here.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CategoryPurpose1Choice {

	@XmlElement(name = "Cd")
	private String cd;

	public void setCd(String cd) {
		this.cd = cd;
	}
}
