/*
 * Holds one amount for XML output: the BigDecimal becomes the element's text and the currency code
 * its Ccy attribute, marked required.
 */
package it.sepa.version401.credit;

import java.math.BigDecimal;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlValue;

/**
 * An amount with its currency code as attribute Ccy.
 */
public class ActiveOrHistoricCurrencyAndAmount {

	@XmlValue
	private BigDecimal value;

	@XmlAttribute(name = "Ccy", required = true)
	private String ccy;

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
}
