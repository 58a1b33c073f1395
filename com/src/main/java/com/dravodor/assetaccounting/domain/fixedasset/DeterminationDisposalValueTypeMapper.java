package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;

/**
 * Maps DeterminationDisposalValueEnum to and from the int stored in its column.
 */
public class DeterminationDisposalValueTypeMapper {

	public static int toInt(DeterminationDisposalValueEnum value) {
		return value.value();
	}

	public static DeterminationDisposalValueEnum toDeterminationDisposalValueType(int value) {
		return DeterminationDisposalValueEnum.from_int(value);
	}
}
