package com.dravodor.personnel.domain.foundations;

import com.dravodor.personnel.domain.global.workingtime.WorkingTime;

/**
 * The foundation data of a plant for a period: its own working time model, if any.
 */
public class Foundations {

	private final WorkingTime mWorkingTime;

	public Foundations(WorkingTime workingTime) {
		mWorkingTime = workingTime;
	}

	/**
	 * @return the working time model, or null when the plant has none of its own
	 */
	public WorkingTime getWorkingTime() {
		return mWorkingTime;
	}
}
