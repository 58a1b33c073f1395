package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;

import java.math.BigDecimal;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The amounts of a VAT return at one position of the form, stored in table vatreturnentryce_t. It
 * is saved and deleted with its return.
 */
public class VATReturnCEEntry extends PersistentObject implements IVATReturnCEEntry {

	private final VATReturnCE mVATReturn;

	private final ITaxAssignmentNumber mTaxAssignmentNumber;

	private final BigDecimal mNetAmount;

	private final BigDecimal mTax;

	private final BigDecimal mTaxVariance;

	private final BigDecimal mSubtractNetAmount;

	private String mOidAnnualEntry;

	public VATReturnCEEntry(VATReturnCE vatReturn, ITaxAssignmentNumber taxAssignmentNumber, BigDecimal netAmount,
			BigDecimal tax, BigDecimal taxVariance, BigDecimal subtractNetAmount) {
		mVATReturn = vatReturn;
		mTaxAssignmentNumber = taxAssignmentNumber;
		mNetAmount = netAmount;
		mTax = tax;
		mTaxVariance = taxVariance;
		mSubtractNetAmount = subtractNetAmount;
	}

	public VATReturnCE getVATReturn() {
		return mVATReturn;
	}

	public ITaxAssignmentNumber getTaxAssignmentNumber() {
		return mTaxAssignmentNumber;
	}

	public BigDecimal getNetAmount() {
		return mNetAmount;
	}

	public BigDecimal getTax() {
		return mTax;
	}

	public BigDecimal getTaxVariance() {
		return mTaxVariance;
	}

	public BigDecimal getSubtractNetAmount() {
		return mSubtractNetAmount;
	}

	/**
	 * @return the objectid of the annual entry that this entry is summed into, or null
	 */
	public String getOidAnnualEntry() {
		return mOidAnnualEntry;
	}

	void setOidAnnualEntry(String oidAnnualEntry) {
		mOidAnnualEntry = oidAnnualEntry;
	}

	@Override
	public void persist() {
		VATReturnCEPersistencyManager.saveEntry(this);
	}

	@Override
	public void unpersist() {
		VATReturnCEPersistencyManager.deleteEntry(this);
	}
}
