package com.dravodor.personnel.domain.employee.absenttime;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.serverbase.mapper.DateMapper;

/**
 * A time portion of an employee's absence, with the sick pay and the comparison net that § 23c
 * SGB IV needs.
 */
public class EEAbsentTimeTP {

	private final String mObjectid;

	private final BigDecimal mStickPay;

	private final BigDecimal mComparisonNet;

	private final Date mValidFrom;

	private final Date mValidUntil;

	public EEAbsentTimeTP(String objectid, BigDecimal stickPay, BigDecimal comparisonNet, Date validFrom,
			Date validUntil) {
		mObjectid = objectid;
		mStickPay = stickPay;
		mComparisonNet = comparisonNet;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
	}

	public String getObjectid() {
		return mObjectid;
	}

	/**
	 * @return the monthly sick pay, or null
	 */
	public BigDecimal getStickPay() {
		return mStickPay;
	}

	/**
	 * @return the comparison net wage, or null
	 */
	public BigDecimal getComparisonNet() {
		return mComparisonNet;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	/**
	 * @return the key that names the absence to the user: its valid period
	 */
	public String getDomainKey() {
		return DateMapper.toString(mValidFrom) + " - " + DateMapper.toString(mValidUntil);
	}
}
