package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;

import java.math.BigDecimal;

/**
 * The amounts of a VAT return at one position of the form.
 */
public interface IVATReturnCEEntry {

	String getObjectid();

	ITaxAssignmentNumber getTaxAssignmentNumber();

	BigDecimal getNetAmount();

	BigDecimal getSubtractNetAmount();

	BigDecimal getTax();

	BigDecimal getTaxVariance();
}
