/*
 * Pairs a plant with its foundations for one period. It holds whatever the constructor receives,
 * null included, and loads nothing itself.
 */
package com.dravodor.personnel.domain.plant.foundations;

import com.dravodor.personnel.domain.foundations.Foundations;
import com.dravodor.personnel.domain.plant.Plant;

/**
 * The foundations of a plant for a period.
 */
public class PlantFoundations {

	private final Plant mPlant;

	private final Foundations mFoundations;

	public PlantFoundations(Plant plant, Foundations foundations) {
		mPlant = plant;
		mFoundations = foundations;
	}

	public Plant getPlant() {
		return mPlant;
	}

	public Foundations getFoundations() {
		return mFoundations;
	}
}
