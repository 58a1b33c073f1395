package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.TransactionEnum;

/**
 * Maps TransactionEnum to and from the int stored in its column.
 */
public class TransactionMapper {

	public static int toInt(TransactionEnum value) {
		return value.value();
	}

	public static TransactionEnum toTransactionType(int value) {
		return TransactionEnum.from_int(value);
	}
}
