package com.dravodor.personnel.domain.global.fstateregion.calendar;

import com.dravodor.personnel.domain.global.fstateregion.FStateRegion;

/**
 * The holiday calendar of a federal state or region.
 */
public class FStateRegionCalendar {

	private final FStateRegion mFStateRegion;

	public FStateRegionCalendar(FStateRegion fStateRegion) {
		mFStateRegion = fStateRegion;
	}

	public FStateRegion getFStateRegion() {
		return mFStateRegion;
	}
}
