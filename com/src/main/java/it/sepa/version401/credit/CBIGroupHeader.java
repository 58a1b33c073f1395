/*
 * Header of the request, written as GrpHdr: message id, creation time, transaction count, control
 * sum and initiating party. Nothing here checks the count or the sum against the instructions; the
 * count is text the caller formats, and the sum is a BigDecimal written as given.
 */
package it.sepa.version401.credit;

import java.math.BigDecimal;

import javax.xml.datatype.XMLGregorianCalendar;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIGroupHeader {

	@XmlElement(name = "MsgId")
	private String msgId;

	@XmlElement(name = "CreDtTm")
	private XMLGregorianCalendar creDtTm;

	@XmlElement(name = "NbOfTxs")
	private String nbOfTxs;

	@XmlElement(name = "CtrlSum")
	private BigDecimal ctrlSum;

	@XmlElement(name = "InitgPty")
	private CBIPartyIdentification1 initgPty;

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setCreDtTm(XMLGregorianCalendar creDtTm) {
		this.creDtTm = creDtTm;
	}

	public void setNbOfTxs(String nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	public void setCtrlSum(BigDecimal ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public void setInitgPty(CBIPartyIdentification1 initgPty) {
		this.initgPty = initgPty;
	}
}
