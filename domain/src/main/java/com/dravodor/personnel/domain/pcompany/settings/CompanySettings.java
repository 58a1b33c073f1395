package com.dravodor.personnel.domain.pcompany.settings;

import java.util.Date;

import com.dravodor.personnel.domain.pcompany.PCompany;

/**
 * The settings of a personnel company from a point in time: whether it works with plants.
 */
public class CompanySettings {

	private final PCompany mPCompany;

	private final boolean mUsePlants;

	private final Date mEffectiveFrom;

	private final Date mValidFrom;

	public CompanySettings(PCompany pCompany, boolean usePlants, Date effectiveFrom, Date validFrom) {
		mPCompany = pCompany;
		mUsePlants = usePlants;
		mEffectiveFrom = effectiveFrom;
		mValidFrom = validFrom;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	public boolean getUsePlants() {
		return mUsePlants;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}
}
