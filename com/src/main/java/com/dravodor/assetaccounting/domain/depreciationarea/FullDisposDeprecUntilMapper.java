package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;

/**
 * Maps FullDisposDeprecUntilEnum to and from the int stored in its column.
 */
public class FullDisposDeprecUntilMapper {

	/**
	 * @return the value, or 0 for none
	 */
	public static int toInt(FullDisposDeprecUntilEnum value) {
		return value == null ? 0 : value.value();
	}

	public static FullDisposDeprecUntilEnum toDepreciationUntilType(int value) {
		return FullDisposDeprecUntilEnum.from_int(value);
	}
}
