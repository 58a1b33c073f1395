/*
 * Holds the running totals of one tax assignment position while a yearly VAT return is put
 * together. The constructor copies the net, tax, variance and subtract-net amounts from one
 * periodic entry, and the setters let the caller replace each total as later entries of the same
 * position are added to it.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import ce.dravodor.accounting.domain.vatreturnform.TaxAssignmentNumber;

import java.math.BigDecimal;

class VATReturnCEAnnualEntry {

	private ITaxAssignmentNumber mTaxAssignmentNumber;
	private BigDecimal mNet;
	private BigDecimal mTax;
	private BigDecimal mVariance;
	private BigDecimal mSubtractNet;

	/**
	 * The manager later adds to each copied amount with BigDecimal.add, so each amount the entry
	 * supplies here must be non-null.
	 */
	VATReturnCEAnnualEntry(IVATReturnCEEntry entry) {
		this.mTaxAssignmentNumber = entry.getTaxAssignmentNumber();
		this.mNet = entry.getNetAmount();
		this.mTax = entry.getTax();
		this.mVariance = entry.getTaxVariance();
		this.mSubtractNet = entry.getSubtractNetAmount();
	}

	public BigDecimal getNet() {
		return mNet;
	}

	public BigDecimal getTax() {
		return mTax;
	}

	public BigDecimal getVariance() {
		return mVariance;
	}

	public BigDecimal getSubtractNet() {
		return mSubtractNet;
	}

	public ITaxAssignmentNumber getTaxAssignmentNumber() {
		return mTaxAssignmentNumber;
	}

	public void setNet(BigDecimal net) {
		this.mNet = net;
	}

	public void setTax(BigDecimal tax) {
		this.mTax = tax;
	}

	public void setVariance(BigDecimal variance) {
		this.mVariance = variance;
	}

	public void setSubtractNetAmount(BigDecimal subtractNet) {
		this.mSubtractNet = subtractNet;
	}
	public void setTaxAssignmentNumber(TaxAssignmentNumber assignNumber) {
		this.mTaxAssignmentNumber = assignNumber;
	}
}
