/*
 * Holds a from and until date as given; the getValid pair returns the same values as getFrom and
 * getUntil.
 */
package com.dravodor.serverbase.basictypes;

import java.util.Date;

/**
 * A range of days, both ends included.
 */
public class SimplePeriod {

	private Date mFrom;

	private Date mUntil;

	public SimplePeriod(Date from, Date until) {
		mFrom = from;
		mUntil = until;
	}

	public Date getFrom() {
		return mFrom;
	}

	public Date getUntil() {
		return mUntil;
	}

	public Date getValidFrom() {
		return mFrom;
	}

	public Date getValidUntil() {
		return mUntil;
	}
}
