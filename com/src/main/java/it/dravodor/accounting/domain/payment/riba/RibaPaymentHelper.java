package it.dravodor.accounting.domain.payment.riba;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Helpers of the Italian bank codes.
 */
public final class RibaPaymentHelper {

	private RibaPaymentHelper() {
	}

	/**
	 * @param bankSortingCode the Italian sorting code ABI + CAB, ten digits; blanks and other separators
	 *            are ignored
	 * @return the ABI, the five digits of the bank
	 * @throws BusinessDomainException when the sorting code is not ten digits
	 */
	public static String getABI(String bankSortingCode) throws BusinessDomainException {
		String digits = bankSortingCode == null ? "" : bankSortingCode.replaceAll("[^0-9]", "");
		if (digits.length() != 10) {
			throw new BusinessDomainException("RIBA_INVALID_ABI",
					"the bank sorting code " + bankSortingCode + " is not an ABI and CAB of ten digits");
		}
		return digits.substring(0, 5);
	}
}
