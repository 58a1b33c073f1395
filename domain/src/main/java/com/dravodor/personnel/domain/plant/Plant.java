/*
 * A plant keeps only the oid of its head company. getHeadCompany loads that company anew on each
 * call and throws data-not-found if it is gone.
 */
package com.dravodor.personnel.domain.plant;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;

/**
 * A plant (branch) of a personnel company, its head company.
 */
public class Plant {

	private final String mObjectid;

	private final String mOidHeadCompany;

	public Plant(String objectid, String oidHeadCompany) {
		mObjectid = objectid;
		mOidHeadCompany = oidHeadCompany;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public PCompany getHeadCompany() {
		return PCompanyPersistencyManager.getPCompany(mOidHeadCompany);
	}
}
