/*
 * Carries one flattened employee row for lists and reports as plain mutable properties. The
 * company is kept as an objectid string rather than a PCompany, and personal details such as
 * names, sex and entry or withdrawal dates sit beside the valuation state that Employee also
 * exposes. The setters accept any value without checks, and nothing here loads or saves, so an
 * instance holds only what its filler sets.
 */
package com.dravodor.personnel.domain.employee;

import java.util.Date;

import com.dravodor.serverbase.domain.exception.StoredException;

/**
 * An employee row for lists and reports: the employee with its names and dates of entry and
 * withdrawal.
 */
public class EmployeeExtended {

	/**
	 * Objectid of the company as text, where Employee holds a PCompany object.
	 */
	private String mOidPCompany;

	/**
	 * Defaults to 0 when never set, as do the other int fields.
	 */
	private int mPersonnelNumber;

	private String mTitle;

	private String mSurname;

	private String mNamePrefix;

	private String mFirstname;

	/**
	 * Null until set, which is distinct from SexEnum.SE_UNKNOWN.
	 */
	private SexEnum mSex;

	private Date mJournalizedUntil;

	/**
	 * Defaults to false when never set, as do the other boolean fields.
	 */
	private boolean mInValuation;

	private String mStateOfValuation;

	/**
	 * Named mValEffectiveFrom here, while Employee exposes the matching value through
	 * getValuateEffectiveFrom.
	 */
	private Date mValEffectiveFrom;

	private Date mValValidFrom;

	private String mStateOfValMessage;

	/**
	 * Kept independently of mException; neither setter updates the other, so the two can disagree.
	 */
	private String mOidExceptionOfValuation;

	private boolean mSpecialAccess;

	private StoredException mException;

	private Date mNextJournalizing;

	/**
	 * Null when never set. The date getters return the stored Date itself, so a caller who changes
	 * it changes this row.
	 */
	private Date mDateOfEntry;

	private Date mDateOfWithDrawal;

	private int mSpecialAccessLevel;

	private Date mLastCheck;

	/**
	 * Free text; no check ties it to mLastCheck.
	 */
	private String mStateOfLastCheck;

	private String mLastUserID;

	/**
	 * Together with mObjectID and mVersion, this matches the objectid and version an
	 * Employee(String, int) is built from; the timestamp has no counterpart there.
	 */
	private Date mObjectTS;

	private String mObjectID;

	private int mVersion;

	public String getOidPCompany() {
		return mOidPCompany;
	}

	public void setOidPCompany(String oidPCompany) {
		mOidPCompany = oidPCompany;
	}

	public int getPersonnelNumber() {
		return mPersonnelNumber;
	}

	public void setPersonnelNumber(int personnelNumber) {
		mPersonnelNumber = personnelNumber;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getSurname() {
		return mSurname;
	}

	public void setSurname(String surname) {
		mSurname = surname;
	}

	public String getNamePrefix() {
		return mNamePrefix;
	}

	public void setNamePrefix(String namePrefix) {
		mNamePrefix = namePrefix;
	}

	public String getFirstname() {
		return mFirstname;
	}

	public void setFirstname(String firstname) {
		mFirstname = firstname;
	}

	public SexEnum getSex() {
		return mSex;
	}

	public void setSex(SexEnum sex) {
		mSex = sex;
	}

	public Date getJournalizedUntil() {
		return mJournalizedUntil;
	}

	public void setJournalizedUntil(Date journalizedUntil) {
		mJournalizedUntil = journalizedUntil;
	}

	public boolean getInValuation() {
		return mInValuation;
	}

	public void setInValuation(boolean inValuation) {
		mInValuation = inValuation;
	}

	public String getStateOfValuation() {
		return mStateOfValuation;
	}

	public void setStateOfValuation(String stateOfValuation) {
		mStateOfValuation = stateOfValuation;
	}

	public Date getValEffectiveFrom() {
		return mValEffectiveFrom;
	}

	public void setValEffectiveFrom(Date valEffectiveFrom) {
		mValEffectiveFrom = valEffectiveFrom;
	}

	public Date getValValidFrom() {
		return mValValidFrom;
	}

	public void setValValidFrom(Date valValidFrom) {
		mValValidFrom = valValidFrom;
	}

	public String getStateOfValMessage() {
		return mStateOfValMessage;
	}

	public void setStateOfValMessage(String stateOfValMessage) {
		mStateOfValMessage = stateOfValMessage;
	}

	public String getOidExceptionOfValuation() {
		return mOidExceptionOfValuation;
	}

	public void setOidExceptionOfValuation(String oidExceptionOfValuation) {
		mOidExceptionOfValuation = oidExceptionOfValuation;
	}

	public boolean getSpecialAccess() {
		return mSpecialAccess;
	}

	public void setSpecialAccess(boolean specialAccess) {
		mSpecialAccess = specialAccess;
	}

	public StoredException getException() {
		return mException;
	}

	public void setException(StoredException exception) {
		mException = exception;
	}

	public Date getNextJournalizing() {
		return mNextJournalizing;
	}

	public void setNextJournalizing(Date nextJournalizing) {
		mNextJournalizing = nextJournalizing;
	}

	public Date getDateOfEntry() {
		return mDateOfEntry;
	}

	public void setDateOfEntry(Date dateOfEntry) {
		mDateOfEntry = dateOfEntry;
	}

	public Date getDateOfWithDrawal() {
		return mDateOfWithDrawal;
	}

	public void setDateOfWithDrawal(Date dateOfWithDrawal) {
		mDateOfWithDrawal = dateOfWithDrawal;
	}

	public int getSpecialAccessLevel() {
		return mSpecialAccessLevel;
	}

	public void setSpecialAccessLevel(int specialAccessLevel) {
		mSpecialAccessLevel = specialAccessLevel;
	}

	public Date getLastCheck() {
		return mLastCheck;
	}

	public void setLastCheck(Date lastCheck) {
		mLastCheck = lastCheck;
	}

	public String getStateOfLastCheck() {
		return mStateOfLastCheck;
	}

	public void setStateOfLastCheck(String stateOfLastCheck) {
		mStateOfLastCheck = stateOfLastCheck;
	}

	public String getLastUserID() {
		return mLastUserID;
	}

	public void setLastUserID(String lastUserID) {
		mLastUserID = lastUserID;
	}

	public Date getObjectTS() {
		return mObjectTS;
	}

	public void setObjectTS(Date objectTS) {
		mObjectTS = objectTS;
	}

	/**
	 * Spelled getObjectID here, while Employee uses getObjectid.
	 */
	public String getObjectID() {
		return mObjectID;
	}

	public void setObjectID(String objectID) {
		mObjectID = objectID;
	}

	public int getVersion() {
		return mVersion;
	}

	public void setVersion(int version) {
		mVersion = version;
	}
}
