/*
 * Postal address of a creditor: a country code in Ctry, then free address lines, with one AdrLine
 * element for each entry added to getAdrLine's list.
 */
package it.sepa.version401.credit;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPostalAddress24 {

	@XmlElement(name = "Ctry")
	private String ctry;

	@XmlElement(name = "AdrLine")
	private final List<String> adrLine = new ArrayList<String>();

	public void setCtry(String ctry) {
		this.ctry = ctry;
	}

	public List<String> getAdrLine() {
		return adrLine;
	}
}
