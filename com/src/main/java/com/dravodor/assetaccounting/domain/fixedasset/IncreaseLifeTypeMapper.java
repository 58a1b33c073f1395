package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.IncreaseLifeEnum;

/**
 * Maps IncreaseLifeEnum to and from the int stored in its column.
 */
public class IncreaseLifeTypeMapper {

	public static int toInt(IncreaseLifeEnum value) {
		return value.value();
	}

	public static IncreaseLifeEnum toIncreaseLifeType(int value) {
		return IncreaseLifeEnum.from_int(value);
	}
}
