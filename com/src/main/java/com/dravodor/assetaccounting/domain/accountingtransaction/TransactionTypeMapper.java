package com.dravodor.assetaccounting.domain.accountingtransaction;

import com.dravodor.assetaccounting.accountingtransaction.TransactionTypeEnum;

/**
 * Maps TransactionTypeEnum to and from the int stored in its column.
 */
public class TransactionTypeMapper {

	public static int toInt(TransactionTypeEnum value) {
		return value.value();
	}

	public static TransactionTypeEnum toTransactionType(int value) {
		return TransactionTypeEnum.from_int(value);
	}
}
