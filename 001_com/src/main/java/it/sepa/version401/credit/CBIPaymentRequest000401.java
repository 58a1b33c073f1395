package it.sepa.version401.credit;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPaymentRequest000401 {

	@XmlElement(name = "GrpHdr")
	private CBIGroupHeader grpHdr;

	@XmlElement(name = "PmtInf")
	private CBIPaymentInstructionInformation pmtInf;

	public void setGrpHdr(CBIGroupHeader grpHdr) {
		this.grpHdr = grpHdr;
	}

	public void setPmtInf(CBIPaymentInstructionInformation pmtInf) {
		this.pmtInf = pmtInf;
	}
}
