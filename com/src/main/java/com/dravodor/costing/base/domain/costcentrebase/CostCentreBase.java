package com.dravodor.costing.base.domain.costcentrebase;

import java.util.Date;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.persistency.costcentrebase.CostcentrebaseContainer;
import com.dravodor.costing.persistency.costcentrebase.ICostcentrebaseDao;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * A cost centre of the costing, of a costing company and valid from one day until another.
 */
public class CostCentreBase extends PersistentObject {

	private String mCode;

	private String mOidCompany;

	private Date mValidFrom;

	private Date mValidUntil;

	/**
	 * @return the company's cost centre with the code that is valid on the day (an open end counts
	 *         as valid), or null
	 */
	public static CostCentreBase getCostCentreBaseByCode(CostingCompany company, String code, Date validOn) {
		CostcentrebaseContainer row = PersistentObjectUtils.getFirstRow(UtilitiesManager.getBean("costcentrebaseDao",
				ICostcentrebaseDao.class), Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code),
				validOn == null ? null : Restrictions.le("validfrom", validOn), validOn == null ? null
						: Restrictions.or(Restrictions.isNull("validuntil"), Restrictions.ge("validuntil", validOn)) }));
		return row == null ? null : CostCentreBasePersistencyManager.fill(row);
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public String getOidCompany() {
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		mOidCompany = value;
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
	 * Cost centres are loaded with all their values, so nothing is left to load.
	 */
	public void requireLoaded() {
	}

	/**
	 * @return true when the day lies within the validity (an open end counts as valid)
	 */
	public boolean isValidAt(Date day) {
		return (mValidFrom == null || !DateHelper.before(day, mValidFrom)) && (mValidUntil == null || !DateHelper.after(day, mValidUntil));
	}

	@Override
	public void persist() {
		CostCentreBasePersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		CostCentreBasePersistencyManager.delete(this);
	}
}
