package com.dravodor.accounting.domain.financialyear;

import com.dravodor.accounting.persistency.financialyear.FinancialperiodContainer;
import com.dravodor.accounting.persistency.financialyear.FinancialyearContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialperiodDao;
import com.dravodor.accounting.persistency.financialyear.IFinancialyearDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A financial year of a company (table financialyear_t) with its periods (financialperiod_t).
 */
public class FinancialYear {

	private final FinancialyearContainer mContainer;

	FinancialYear(FinancialyearContainer container) {
		mContainer = container;
	}

	private static IFinancialyearDao getDao() {
		return UtilitiesManager.getBean("financialyearDao", IFinancialyearDao.class);
	}

	/**
	 * @return the years of the company that the criterion selects, latest first
	 */
	static FinancialYear[] getFinancialYears(String oidCompany, Criterion criterion) {
		FinancialyearContainer[] rows = PersistentObjectUtils.getRows(getDao(), new Order[] { Order.desc("validfrom") },
				Restrictions.and(Restrictions.eq("oidcompany", oidCompany), criterion));
		FinancialYear[] years = new FinancialYear[rows.length];
		for (int i = 0; i < rows.length; i++) {
			years[i] = new FinancialYear(rows[i]);
		}
		return years;
	}

	/**
	 * @return the year of the company with this code, or null
	 */
	public static FinancialYear getFinancialYear(AccountingCompany company, String code) {
		FinancialYear[] years = getFinancialYears(company.getObjectid(), Restrictions.eq("code", code));
		return years.length == 0 ? null : years[0];
	}

	/**
	 * @return the objectids of all years of the same company that end before the year begins
	 */
	public static Set<String> getOIDListOfPreviousFinYears(FinancialYear year) {
		Set<String> oids = new LinkedHashSet<String>();
		for (FinancialYear previous : year.getPreviousYears()) {
			oids.add(previous.getObjectid());
		}
		return oids;
	}

	/**
	 * @return the years of the same company that end before this one begins, latest first
	 */
	FinancialYear[] getPreviousYears() {
		return getFinancialYears(mContainer.oidcompany, Restrictions.lt("validuntil", mContainer.validfrom));
	}

	public String getObjectid() {
		return mContainer.getObjectid();
	}

	public AccountingCompany getCompany() {
		return AccountingCompanyPersistencyManager.getAccountingCompany(mContainer.oidcompany);
	}

	/**
	 * @return the last day of the regular periods, before any closing periods
	 */
	public Date getYearEndDate() {
		return mContainer.yearenddate;
	}

	/**
	 * @return the calendar year the financial year is named after, e.g. "2026"
	 */
	public String getCalendarYear() {
		return mContainer.calendaryear;
	}

	public String getCode() {
		return mContainer.code;
	}

	public Date getValidFrom() {
		return mContainer.validfrom;
	}

	public Date getValidUntil() {
		return mContainer.validuntil;
	}

	/**
	 * @return the span from the start of the first end period to the end of the last, or null when the year has
	 *         no end periods
	 */
	public SimplePeriod getSpaceOfTimeOfEndPeriods() {
		FinancialperiodContainer[] periods = PersistentObjectUtils.getRows(
				UtilitiesManager.getBean("financialperiodDao", IFinancialperiodDao.class), new Order[] { Order.asc("validfrom") },
				Restrictions.and(Restrictions.eq("oidfinancialyear", getObjectid()), Restrictions.eq("isendperiod", true)));
		return periods.length == 0 ? null : new SimplePeriod(periods[0].validfrom, periods[periods.length - 1].validuntil);
	}
}
