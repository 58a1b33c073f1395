package com.dravodor.transfer.domain.costing.costunit;

import com.dravodor.costing.base.kostentraeger.KtrClosingTypeEnum;

/**
 * Maps the transferred closing type of a cost unit.
 */
class ClosingTypeMapper {

	static KtrClosingTypeEnum mapClosingType(Integer closingType) {
		return KtrClosingTypeEnum.from_int(closingType);
	}
}
