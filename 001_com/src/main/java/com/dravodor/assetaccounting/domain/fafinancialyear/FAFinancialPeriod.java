package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.Date;

/**
 * A period of an FA financial year.
 */
public class FAFinancialPeriod extends PersistentObject {

	private final LazyReference<FAFinancialYear> mFinancialYear = new LazyReference<>(FAFinancialYearPersistencyManager::getFAFinancialYear, PersistentObjectUtils::saveReference);

	private int mPeriodNumber;

	private Date mValidFrom;

	private Date mValidUntil;

	/**
	 * For loading a stored row.
	 */
	FAFinancialPeriod() {
	}

	public FAFinancialYear getFinancialYear() {
		return mFinancialYear.get();
	}

	public void setFinancialYear(FAFinancialYear value) {
		mFinancialYear.set(value);
	}

	String getOidFinancialYear() {
		return mFinancialYear.getOid();
	}

	void setOidFinancialYear(String value) {
		mFinancialYear.setOid(value);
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
