/*
 * Holds one employee's stored values as package-private final fields that Employee's getters read
 * directly. The set is fixed once built, so replacing it means building a new instance and passing
 * it to Employee.setData.
 */
package com.dravodor.personnel.domain.employee;

import java.util.Date;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.domain.exception.StoredException;

/**
 * The data of an employee, as stored in its row.
 */
public class EmployeeData {

	final PCompany mPCompany;

	final int mPersonnelnumber;

	/**
	 * final fixes only the reference; the Date objects themselves stay mutable and are shared with
	 * whoever passed them in.
	 */
	final Date mJournalizedUntil;

	final boolean mInValuation;

	final boolean mWaitForValuation;

	final String mStateOfValuation;

	final Date mValuateEffectiveFrom;

	final Date mValuateValidFrom;

	final String mStateOfValMessage;

	final StoredException mException;

	/**
	 * Exposed through Employee.getDateOfBanRetroactiveCalculation.
	 */
	final Date mDateOfBan;

	final String mMasterdatachecked;

	final boolean mSpecialAccess;

	final boolean mRetroactiveEntry;

	final Date mStartEffectiveFrom;

	final int mSpecialAccessLevel;

	final int mLicenceCounter;

	final Date mLastCheck;

	/**
	 * Takes all eighteen values by position. Adjacent parameters of the same type, such as
	 * valuateEffectiveFrom and valuateValidFrom or the ints specialAccessLevel and licenceCounter,
	 * still compile when swapped, so the caller's order must match exactly.
	 */
	public EmployeeData(PCompany pCompany, int personnelnumber, Date journalizedUntil, boolean inValuation,
			boolean waitForValuation, String stateOfValuation, Date valuateEffectiveFrom, Date valuateValidFrom,
			String stateOfValMessage, StoredException exception, Date dateOfBan, String masterdatachecked,
			boolean specialAccess, boolean retroactiveEntry, Date startEffectiveFrom, int specialAccessLevel,
			int licenceCounter, Date lastCheck) {
		mPCompany = pCompany;
		mPersonnelnumber = personnelnumber;
		mJournalizedUntil = journalizedUntil;
		mInValuation = inValuation;
		mWaitForValuation = waitForValuation;
		mStateOfValuation = stateOfValuation;
		mValuateEffectiveFrom = valuateEffectiveFrom;
		mValuateValidFrom = valuateValidFrom;
		mStateOfValMessage = stateOfValMessage;
		mException = exception;
		mDateOfBan = dateOfBan;
		mMasterdatachecked = masterdatachecked;
		mSpecialAccess = specialAccess;
		mRetroactiveEntry = retroactiveEntry;
		mStartEffectiveFrom = startEffectiveFrom;
		mSpecialAccessLevel = specialAccessLevel;
		mLicenceCounter = licenceCounter;
		mLastCheck = lastCheck;
	}
}
