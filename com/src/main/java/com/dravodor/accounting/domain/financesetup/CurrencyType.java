package com.dravodor.accounting.domain.financesetup;

/**
 * Which of a company's currencies an amount is kept in.
 */
public enum CurrencyType {
	BASE_CURRENCY
}
