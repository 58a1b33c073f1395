/*
 * The payment request: one GrpHdr header, then any number of PmtInf instructions, which callers
 * add through the live list from getPmtInf in the order they should be written.
 */
package it.sepa.version401.credit;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPaymentRequest000401 {

	@XmlElement(name = "GrpHdr")
	private CBIGroupHeader grpHdr;

	@XmlElement(name = "PmtInf")
	private final List<CBIPaymentInstructionInformation> pmtInf = new ArrayList<CBIPaymentInstructionInformation>();

	public void setGrpHdr(CBIGroupHeader grpHdr) {
		this.grpHdr = grpHdr;
	}

	public List<CBIPaymentInstructionInformation> getPmtInf() {
		return pmtInf;
	}
}
