package com.dravodor.personnel.domain.employee.mapper;

import com.dravodor.personnel.domain.employee.SexEnum;

/**
 * Maps the stored sex ("M", "F", "D") to its enum.
 */
public final class SexEnumMapper {

	private SexEnumMapper() {
	}

	public static SexEnum toSexEnum(String sex) {
		if ("M".equals(sex)) {
			return SexEnum.SE_MALE;
		} else if ("F".equals(sex)) {
			return SexEnum.SE_FEMALE;
		} else if ("D".equals(sex)) {
			return SexEnum.SE_DIVERSE;
		}
		return SexEnum.SE_UNKNOWN;
	}
}
