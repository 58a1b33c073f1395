package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;

/**
 * Helpers for the Polish split payment mechanism (MPP).
 */
public final class SplitPaymentHelper {

	private SplitPaymentHelper() {
	}

	/**
	 * @return the tax number (NIP) of the open item's partner: its EU tax number without the country
	 *         prefix and without separators, e.g. "PL 526-000-12-46" gives "5260001246"
	 */
	public static String getTaxNumber(OpenItem openItem) {
		String taxNumber = openItem.getPersonalAccount().getEcTaxNumber();
		return taxNumber == null ? null : taxNumber.replaceAll("[^0-9A-Za-z]", "").replaceFirst("^[A-Za-z]{2}", "");
	}
}
