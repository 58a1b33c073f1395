/*
 * Wraps an employee's stored data behind getters that load it lazily. Each getter goes through
 * getData, which asks the employeePersistencyManager bean to load this instance when no data is
 * cached and the object is not new, then reads a field of the cached EmployeeData. Saving and
 * deleting also go through that bean. Equality and hash code rest on the objectid alone.
 */
package com.dravodor.personnel.domain.employee;

import java.util.Date;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.domain.exception.StoredException;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An employee. One built from an objectid alone loads its data through the employee persistency
 * manager on the first access to it. Two employees with the same objectid are equal.
 */
public class Employee extends PersistentObject {

	/**
	 * Cached data; null until setData runs, whether called by a caller directly or, as getData
	 * expects, during the manager's load.
	 */
	private EmployeeData mData;

	public Employee() {
	}

	/**
	 * @param readOnly whether the caller means to change the employee; it is read the same way
	 */
	public Employee(boolean readOnly) {
	}

	public Employee(String objectid) {
		// Only the objectid is set, so the data is fetched on the first getter call, provided
		// isNew then reports false for this instance.
		setObjectid(objectid);
	}

	public Employee(String objectid, int version) {
		this(objectid);
		setVersion(version);
	}

	private static IEmployeePersistencyManager getManager() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	private EmployeeData getData() {
		// The result is read from mData after load returns, so data arrives only if load hands it
		// in through setData. A new employee is never loaded, so setData must come first, or each
		// getter below throws NullPointerException.
		if (mData == null && !isNew()) {
			getManager().load(this);
		}
		return mData;
	}

	public void setData(EmployeeData data) {
		// Only swaps the cached data; no makeSaveable call is made here.
		mData = data;
	}


	public PCompany getPCompany() {
		return getData().mPCompany;
	}

	public int getPersonnelnumber() {
		return getData().mPersonnelnumber;
	}

	public Date getJournalizedUntil() {
		return getData().mJournalizedUntil;
	}

	public boolean getInValuation() {
		return getData().mInValuation;
	}

	public boolean getWaitForValuation() {
		return getData().mWaitForValuation;
	}

	public String getStateOfValuation() {
		return getData().mStateOfValuation;
	}

	public Date getValuateEffectiveFrom() {
		return getData().mValuateEffectiveFrom;
	}

	public Date getValuateValidFrom() {
		return getData().mValuateValidFrom;
	}

	public String getStateOfValMessage() {
		return getData().mStateOfValMessage;
	}

	public StoredException getException() {
		return getData().mException;
	}

	public Date getDateOfBanRetroactiveCalculation() {
		return getData().mDateOfBan;
	}

	public String getMasterdatachecked() {
		return getData().mMasterdatachecked;
	}

	public boolean getSpecialAccess() {
		return getData().mSpecialAccess;
	}

	public boolean getRetroactiveEntry() {
		return getData().mRetroactiveEntry;
	}

	public Date getStartEffectiveFrom() {
		return getData().mStartEffectiveFrom;
	}

	public int getSpecialAccessLevel() {
		return getData().mSpecialAccessLevel;
	}

	public int getLicenceCounter() {
		return getData().mLicenceCounter;
	}

	public Date getLastCheck() {
		return getData().mLastCheck;
	}

	/**
	 * The absence time portions that the filter selects.
	 */
	public EEAbsentTimeTP[] getEEAbsentTimesTP(Order[] order, Criterion filter, boolean readOnly) {
		// The filter is passed on as is, so it alone decides whose absence portions come back;
		// this instance adds no restriction of its own.
		return EEAbsentTimeTPPersistencyManager.query(order, filter, readOnly);
	}

	@Override
	public void persist() {
		getManager().save(this);
	}

	@Override
	public void unpersist() {
		getManager().delete(this);
	}

	@Override
	public boolean equals(Object other) {
		// An instance of any Employee subclass can match; with a null objectid the result is false
		// for every argument.
		return other instanceof Employee && getObjectid() != null
				&& getObjectid().equals(((Employee) other).getObjectid());
	}

	@Override
	public int hashCode() {
		// A null objectid hashes to 0, which agrees with the null check in equals.
		return getObjectid() == null ? 0 : getObjectid().hashCode();
	}
}
