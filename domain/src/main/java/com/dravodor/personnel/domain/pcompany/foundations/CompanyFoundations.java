package com.dravodor.personnel.domain.pcompany.foundations;

import com.dravodor.personnel.domain.pcompany.PCompany;

/**
 * The foundations of a personnel company for a period: its kind and its recalculation depth.
 */
public class CompanyFoundations {

	private final PCompany mPCompany;

	private final SpecificEnum mSpecific;

	private final int mMonthsOfCalculation;

	public CompanyFoundations(PCompany pCompany, SpecificEnum specific, int monthsOfCalculation) {
		mPCompany = pCompany;
		mSpecific = specific;
		mMonthsOfCalculation = monthsOfCalculation;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public SpecificEnum getSpecific() {
		return mSpecific;
	}

	/**
	 * @return how many months back a retroactive calculation may reach
	 */
	public int getMonthsOfCalculation() {
		return mMonthsOfCalculation;
	}
}
