/*
 * Requested execution date, set only as a date in Dt; the calendar's set fields decide its written
 * form.
 */
package it.sepa.version401.credit;

import javax.xml.datatype.XMLGregorianCalendar;

import jakarta.xml.bind.annotation.XmlElement;

public class DateAndDateTime2Choice {

	@XmlElement(name = "Dt")
	private XMLGregorianCalendar dt;

	public void setDt(XMLGregorianCalendar dt) {
		this.dt = dt;
	}
}
