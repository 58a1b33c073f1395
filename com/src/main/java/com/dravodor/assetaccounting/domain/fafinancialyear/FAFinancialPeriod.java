/*
 * Holds one numbered period of an FA financial year with its validity dates. It is linked to the
 * year only by the year's objectid. The static query and persist/unpersist all go through
 * FAFinancialPeriodPersistencyManager.
 */
package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

/**
 * A period of an FA financial year.
 */
public class FAFinancialPeriod extends PersistentObject {

	/**
	 * Its package-private accessors exist for the persistency manager. As a plain oid, the link
	 * loads no year object along with the period.
	 */
	private String mOidFinancialYear;

	private int mPeriodNumber;

	private Date mValidFrom;

	private Date mValidUntil;

	/**
	 * For loading a stored row.
	 */
	FAFinancialPeriod() {
	}

	String getOidFinancialYear() {
		return mOidFinancialYear;
	}

	void setOidFinancialYear(String value) {
		mOidFinancialYear = value;
	}

	public int getPeriodNumber() {
		return mPeriodNumber;
	}

	public void setPeriodNumber(int value) {
		mPeriodNumber = value;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	/**
	 * @return the periods of the year in their order
	 */
	public static FAFinancialPeriod[] getFAFinancialPeriods(FAFinancialYear year) {
		// Filters on oidfinancialyear with the year's objectid and sorts ascending by
		// periodnumber, so period 1 comes back before period 2 whatever order the rows were stored
		// in.
		return FAFinancialPeriodPersistencyManager.find(Restrictions.eq("oidfinancialyear", year.getObjectid()),
				new Order[] { Order.asc("periodnumber") });
	}

	@Override
	public void persist() {
		FAFinancialPeriodPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FAFinancialPeriodPersistencyManager.delete(this);
	}
}
