package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;

/**
 * Maps AutomaticDepreciationTypeEnum to and from the int stored in its column.
 */
public class AutomaticDepreciationTypeMapper {

	public static int toInt(AutomaticDepreciationTypeEnum value) {
		return value.value();
	}

	public static AutomaticDepreciationTypeEnum toAutomaticDepreciationType(int value) {
		return AutomaticDepreciationTypeEnum.from_int(value);
	}
}
