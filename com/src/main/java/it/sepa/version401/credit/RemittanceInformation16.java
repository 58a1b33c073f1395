/*
 * Unstructured remittance text: each string added to getUstrd's list becomes one Ustrd element, in
 * order.
 */
package it.sepa.version401.credit;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

public class RemittanceInformation16 {

	@XmlElement(name = "Ustrd")
	private final List<String> ustrd = new ArrayList<String>();

	public List<String> getUstrd() {
		return ustrd;
	}
}
