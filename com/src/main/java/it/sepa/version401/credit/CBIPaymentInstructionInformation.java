/*
 * One payment instruction, written as a PmtInf element, in which a single debtor, debtor account
 * and debtor bank pay out the transfers listed under it. The scalar fields hold the data for the
 * whole instruction: id, method, service level, requested execution date, debtor, account, bank
 * and charge bearer. The binding writes the two enum fields as their constant names, TRA and SLEV.
 */
package it.sepa.version401.credit;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlElement;

public class CBIPaymentInstructionInformation {

	@XmlElement(name = "PmtInfId")
	private String pmtInfId;

	@XmlElement(name = "PmtMtd")
	private PaymentMethod3Code pmtMtd;

	@XmlElement(name = "PmtTpInf")
	private CBIPaymentTypeInformation1 pmtTpInf;

	@XmlElement(name = "ReqdExctnDt")
	private DateAndDateTime2Choice reqdExctnDt;

	@XmlElement(name = "Dbtr")
	private CBIPartyIdentification4 dbtr;

	@XmlElement(name = "DbtrAcct")
	private CBICashAccount2 dbtrAcct;

	@XmlElement(name = "DbtrAgt")
	private CBIBranchAndFinancialInstitutionIdentification2 dbtrAgt;

	@XmlElement(name = "ChrgBr")
	private CBIChargeBearerTypeCode chrgBr;

	/**
	 * The list is final and filled in place: callers add transactions to the list returned by
	 * getCdtTrfTxInf, and each entry becomes one CdtTrfTxInf element in list order. An empty list
	 * writes no such element.
	 */
	@XmlElement(name = "CdtTrfTxInf")
	private final List<CBICreditTransferTransactionInformation> cdtTrfTxInf = new ArrayList<CBICreditTransferTransactionInformation>();

	public void setPmtInfId(String pmtInfId) {
		this.pmtInfId = pmtInfId;
	}

	public void setPmtMtd(PaymentMethod3Code pmtMtd) {
		this.pmtMtd = pmtMtd;
	}

	public void setPmtTpInf(CBIPaymentTypeInformation1 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public void setReqdExctnDt(DateAndDateTime2Choice reqdExctnDt) {
		this.reqdExctnDt = reqdExctnDt;
	}

	public void setDbtr(CBIPartyIdentification4 dbtr) {
		this.dbtr = dbtr;
	}

	public void setDbtrAcct(CBICashAccount2 dbtrAcct) {
		this.dbtrAcct = dbtrAcct;
	}

	public void setDbtrAgt(CBIBranchAndFinancialInstitutionIdentification2 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}

	public void setChrgBr(CBIChargeBearerTypeCode chrgBr) {
		this.chrgBr = chrgBr;
	}

	public List<CBICreditTransferTransactionInformation> getCdtTrfTxInf() {
		return cdtTrfTxInf;
	}
}
