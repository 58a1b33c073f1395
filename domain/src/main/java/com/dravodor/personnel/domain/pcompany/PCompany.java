package com.dravodor.personnel.domain.pcompany;

import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundationsPersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;

/**
 * A personnel company: the employer of employees.
 */
public class PCompany {

	private final String mObjectid;

	private final boolean mIsMultiple;

	private final boolean mIsSuperiorForConsolidation;

	public PCompany(String objectid, boolean isMultiple, boolean isSuperiorForConsolidation) {
		mObjectid = objectid;
		mIsMultiple = isMultiple;
		mIsSuperiorForConsolidation = isSuperiorForConsolidation;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public boolean getIsMultiple() {
		return mIsMultiple;
	}

	public boolean getIsSuperiorForConsolidation() {
		return mIsSuperiorForConsolidation;
	}

	/**
	 * @return the company foundation whose effective and valid periods are open, or null
	 */
	public CompanyFoundations getActiveCompanyFoundation() {
		CompanyFoundations[] foundations = CompanyFoundationsPersistencyManager.query(null,
				PCompanyPersistencyManager.active(this));
		return foundations.length == 0 ? null : foundations[0];
	}

	/**
	 * @return the company settings whose effective and valid periods are open, or null
	 */
	public CompanySettings getActiveCompanySettings() {
		CompanySettings[] settings = PCompanyPersistencyManager.querySettings(this);
		return settings.length == 0 ? null : settings[0];
	}
}
