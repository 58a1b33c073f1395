/*
 * Holds one posting number range of a depreciation area, given as from and to numbers stored as
 * strings, for one application code and one FA financial year objectid. The area sits in a
 * LazyReference, which can hold either the object or only its objectid and loads the area through
 * DepreciationAreaPersistencyManager.getDepreciationArea. persist and unpersist hand the whole
 * setup to FASeqNoSetupPersistencyManager.
 */
package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.assetaccounting.fasingleposting.ApplicationEnum;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * The posting number range of a depreciation area for one application and FA financial year.
 */
public class FASeqNoSetup extends PersistentObject {

	/**
	 * The reference is given a loader that fetches an area by objectid and a saving callback,
	 * PersistentObjectUtils::saveReference.
	 */
	private final LazyReference<DepreciationArea> mDeprArea = new LazyReference<>(DepreciationAreaPersistencyManager::getDepreciationArea, PersistentObjectUtils::saveReference);

	private int mApplication;

	private String mOidFAFinancialYear;

	private String mFromNumber;

	private String mToNumber;

	/**
	 * For loading a stored row.
	 */
	FASeqNoSetup() {
	}

	/**
	 * A new setup of the area, registered for saving.
	 */
	public FASeqNoSetup(DepreciationArea deprArea) {
		setDeprArea(deprArea);
		makeSaveable();
	}

	public void setDeprArea(DepreciationArea value) {
		mDeprArea.set(value);
	}

	/**
	 * These package-private accessors work on the referenced area's objectid through the
	 * LazyReference rather than on the area object.
	 */
	String getOidDeprArea() {
		return mDeprArea.getOid();
	}

	void setOidDeprArea(String value) {
		mDeprArea.setOid(value);
	}

	public int getApplication() {
		return mApplication;
	}

	public void setApplication(int value) {
		mApplication = value;
	}

	public String getOidFAFinancialYear() {
		return mOidFAFinancialYear;
	}

	public void setOidFAFinancialYear(String value) {
		mOidFAFinancialYear = value;
	}

	public String getFromNumber() {
		return mFromNumber;
	}

	public void setFromNumber(String value) {
		mFromNumber = value;
	}

	public String getToNumber() {
		return mToNumber;
	}

	public void setToNumber(String value) {
		mToNumber = value;
	}

	/**
	 * @return the setups of the area for the application
	 */
	public static FASeqNoSetup[] getFASeqNoSetups(DepreciationArea deprArea, ApplicationEnum application) {
		// The query matches the area's objectid and the application's int value and sorts
		// ascending by fromnumber. An area with no setups for that application gives whatever find
		// returns for no match.
		return FASeqNoSetupPersistencyManager.find(Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oiddeprarea", deprArea.getObjectid()), Restrictions.eq("application", application.value()) }),
				new Order[] { Order.asc("fromnumber") });
	}

	@Override
	public void persist() {
		FASeqNoSetupPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FASeqNoSetupPersistencyManager.delete(this);
	}
}
