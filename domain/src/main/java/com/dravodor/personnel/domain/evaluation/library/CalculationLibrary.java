package com.dravodor.personnel.domain.evaluation.library;

import java.math.BigDecimal;
import java.util.Date;

/**
 * What a formula knows of the running calculation: its calculation case, the effective and valid
 * date of the run, and the result that the formula sets.
 */
public class CalculationLibrary {

	private final CalculationCase mCalculationCase;

	private final Date mBerechnungWirksamAb;

	private final Date mBerechnungGueltigAb;

	private BigDecimal mResult;

	public CalculationLibrary(CalculationCase calculationCase, Date berechnungWirksamAb, Date berechnungGueltigAb) {
		mCalculationCase = calculationCase;
		mBerechnungWirksamAb = berechnungWirksamAb;
		mBerechnungGueltigAb = berechnungGueltigAb;
	}

	public CalculationCase getCalculationCase() {
		return mCalculationCase;
	}

	/**
	 * @return the date from which the run is effective
	 */
	public Date berchnungWirksamAb() {
		return mBerechnungWirksamAb;
	}

	/**
	 * @return the date from which the run is valid (the month calculated)
	 */
	public Date berchnungGueltigAb() {
		return mBerechnungGueltigAb;
	}

	/**
	 * Sets the result of the formula.
	 */
	public void result(BigDecimal result) {
		mResult = result;
	}

	public BigDecimal getResult() {
		return mResult;
	}
}
