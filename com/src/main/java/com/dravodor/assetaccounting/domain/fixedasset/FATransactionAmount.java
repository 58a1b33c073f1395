package com.dravodor.assetaccounting.domain.fixedasset;

/**
 * The amounts of a fixed asset transaction in a further currency.
 */
public class FATransactionAmount {
}
