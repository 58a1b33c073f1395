/*
 * Builds the domain error raised when a year has no valid VAT return, with its message key and
 * default text.
 */
package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * The domain errors of the VAT returns.
 */
public class VATReturnCEExceptionMapper {

	public static BusinessDomainException makeNoValidVATReturnsForYearDomainException() {
		return new BusinessDomainException("VATReturnCE.noValidVATReturnsForYear",
				"There is no valid VAT return for the year.");
	}
}
