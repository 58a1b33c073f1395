package com.dravodor.personnel.domain.employee.valueposition;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * A value position of an employee's payroll: the result of one value type for an effective and a
 * valid period. A position may derive from a parent position.
 */
public class ValuePosition implements IPersistentObject {

	private final String mObjectid;

	private final String mOidEmployee;

	private final ValueType mValueType;

	private final BigDecimal mResult;

	private final BigDecimal mBufferResult;

	private final Date mEffectiveFrom;

	private final Date mEffectiveUntil;

	private final Date mValidFrom;

	private final Date mValidUntil;

	private ValuePosition mParent;

	private String mOidParent;

	private BigDecimal mSvTage;

	private BigDecimal mBuffer5;

	private boolean mGrossWageFor23c;

	private boolean m23cPflichtig;

	public ValuePosition(String objectid, String oidEmployee, ValueType valueType, BigDecimal result,
			BigDecimal bufferResult, Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil) {
		mObjectid = objectid;
		mOidEmployee = oidEmployee;
		mValueType = valueType;
		mResult = result;
		mBufferResult = bufferResult;
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public ValueType getValueType() {
		return mValueType;
	}

	public BigDecimal getResult() {
		return mResult;
	}

	public BigDecimal getBufferResult() {
		return mBufferResult;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Date getEffectiveUntil() {
		return mEffectiveUntil;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public void setParent(ValuePosition parent) {
		mParent = parent;
	}

	/**
	 * A stored position knows its parent by oid; it is read on first access.
	 */
	void setOidParent(String oidParent) {
		mOidParent = oidParent;
	}

	/**
	 * @return the parent position, or null
	 */
	public IPersistentObject getParentObject() {
		if (mParent == null && mOidParent != null && mOidParent.length() > 0) {
			mParent = ValuePositionPersistencyManager.getValuePosition(mOidParent);
		}
		return mParent;
	}

	/**
	 * @return the social-insurance days that the position carries, or null
	 */
	public BigDecimal getSvTage() {
		return mSvTage;
	}

	public void setSvTage(BigDecimal svTage) {
		mSvTage = svTage;
	}

	public BigDecimal getBuffer5() {
		return mBuffer5;
	}

	public void setBuffer5(BigDecimal buffer5) {
		mBuffer5 = buffer5;
	}

	public boolean isGrossWageFor23c() {
		return mGrossWageFor23c;
	}

	public void setGrossWageFor23c(boolean grossWageFor23c) {
		mGrossWageFor23c = grossWageFor23c;
	}

	public boolean is23cPflichtig() {
		return m23cPflichtig;
	}

	public void set23cPflichtig(boolean pflichtig) {
		m23cPflichtig = pflichtig;
	}
}
