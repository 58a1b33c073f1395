package com.dravodor.transfer.domain.costing.costunit;

import com.dravodor.base.text.TextFactory;
import com.dravodor.costing.base.kostentraeger.KtrStateEnum;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Maps the transferred status of a cost unit to its state.
 */
class CostUnitStatusMapper {

	static final String ACTIVE = "ACTIVE";

	static final String INACTIVE = "INACTIVE";

	/**
	 * @return inactive for INACTIVE, active for ACTIVE and for a status not sent
	 */
	static KtrStateEnum toKtrStateEnum(String status) {
		if (StringMapper.isNullString(status) || ACTIVE.equals(status)) {
			return KtrStateEnum.KTS_ACTIVE;
		} else if (INACTIVE.equals(status)) {
			return KtrStateEnum.KTS_INACTIVE;
		}
		throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(status));
	}
}
