package com.dravodor.framework.domain.payment.sepa.base;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Turns dates into the XML date (xs:date) and date-time (xs:dateTime) values of the payment files.
 */
public class DateAdapter {

	private XMLGregorianCalendar toCalendar(Date date) {
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
		} catch (DatatypeConfigurationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the day of the date, without time and zone
	 */
	public XMLGregorianCalendar getCalendarInYYYYMMDD(Date date) {
		XMLGregorianCalendar result = toCalendar(date);
		result.setTime(DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED,
				DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
		result.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		return result;
	}

	/**
	 * @return the date and time to the second, without zone
	 */
	public XMLGregorianCalendar getCalendar(Date date) {
		XMLGregorianCalendar result = toCalendar(date);
		result.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
		result.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		return result;
	}
}
