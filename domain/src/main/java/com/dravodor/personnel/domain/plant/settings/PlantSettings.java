/*
 * Holds a plant and the two start dates of its settings, effective and valid. It has no end dates
 * and loads nothing.
 */
package com.dravodor.personnel.domain.plant.settings;

import java.util.Date;

import com.dravodor.personnel.domain.plant.Plant;

/**
 * The settings of a plant from a point in time.
 */
public class PlantSettings {

	private final Plant mPlant;

	private final Date mEffectiveFrom;

	private final Date mValidFrom;

	public PlantSettings(Plant plant, Date effectiveFrom, Date validFrom) {
		mPlant = plant;
		mEffectiveFrom = effectiveFrom;
		mValidFrom = validFrom;
	}

	public Plant getPlant() {
		return mPlant;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}
}
