/*
 * Organisation id with a repeatable Othr element; callers add entries to the live list from
 * getOthr, and each entry becomes one element.
 */
package it.sepa.version401.credit;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIOrganisationIdentification1 {

	@XmlElement(name = "Othr")
	private final List<CBIGenericIdentification1> othr = new ArrayList<CBIGenericIdentification1>();

	public List<CBIGenericIdentification1> getOthr() {
		return othr;
	}
}
