package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;

/**
 * Maps DepreciationFromUntilEnum to and from the int stored in its column.
 */
public class DepreciationFromUntilMapper {

	/**
	 * @return the value, or 0 for none
	 */
	public static int toInt(DepreciationFromUntilEnum value) {
		return value == null ? 0 : value.value();
	}

	public static DepreciationFromUntilEnum toDepreciationFromUntilType(int value) {
		return DepreciationFromUntilEnum.from_int(value);
	}
}
