/*
 * One credit transfer inside a payment instruction, written as a CdtTrfTxInf element. Each field
 * maps to one child element: payment ids, category purpose, amount, creditor with address and id,
 * creditor account, ultimate creditor and unstructured remittance text, and Cdtr and UltmtCdtr
 * share one party type. A field left null produces no element, so an optional part is left out
 * simply by not calling its setter.
 */
package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBICreditTransferTransactionInformation {

	@XmlElement(name = "PmtId")
	private PaymentIdentification1 pmtId;

	@XmlElement(name = "PmtTpInf")
	private CBIPaymentTypeInformation2 pmtTpInf;

	@XmlElement(name = "Amt")
	private CBIAmountType1 amt;

	@XmlElement(name = "Cdtr")
	private CBIPartyIdentification3 cdtr;

	@XmlElement(name = "CdtrAcct")
	private CBICashAccount3 cdtrAcct;

	@XmlElement(name = "UltmtCdtr")
	private CBIPartyIdentification3 ultmtCdtr;

	@XmlElement(name = "RmtInf")
	private RemittanceInformation16 rmtInf;

	public void setPmtId(PaymentIdentification1 pmtId) {
		this.pmtId = pmtId;
	}

	public void setPmtTpInf(CBIPaymentTypeInformation2 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public void setAmt(CBIAmountType1 amt) {
		this.amt = amt;
	}

	public void setCdtr(CBIPartyIdentification3 cdtr) {
		this.cdtr = cdtr;
	}

	public void setCdtrAcct(CBICashAccount3 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}

	public void setUltmtCdtr(CBIPartyIdentification3 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	public void setRmtInf(RemittanceInformation16 rmtInf) {
		this.rmtInf = rmtInf;
	}
}
