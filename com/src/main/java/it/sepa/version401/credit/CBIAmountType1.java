/*
 * Wraps the instructed amount, with its currency attribute, as the InstdAmt element of a
 * transaction.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIAmountType1 {

	@XmlElement(name = "InstdAmt")
	private ActiveOrHistoricCurrencyAndAmount instdAmt;

	public void setInstdAmt(ActiveOrHistoricCurrencyAndAmount instdAmt) {
		this.instdAmt = instdAmt;
	}
}
