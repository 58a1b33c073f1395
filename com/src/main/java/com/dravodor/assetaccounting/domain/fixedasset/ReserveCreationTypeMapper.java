package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.ReserveCreationEnum;

/**
 * Maps ReserveCreationEnum to and from the int stored in its column.
 */
public class ReserveCreationTypeMapper {

	public static int toInt(ReserveCreationEnum value) {
		return value.value();
	}

	public static ReserveCreationEnum toReserveCreationType(int value) {
		return ReserveCreationEnum.from_int(value);
	}
}
