package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;

/**
 * The part of a generate payment that pays one open item.
 */
public class GeneratePaymentRemittance {

	private final OpenItem mOpenItem;

	public GeneratePaymentRemittance(OpenItem openItem) {
		mOpenItem = openItem;
	}

	public OpenItem getOpenItem() {
		return mOpenItem;
	}
}
