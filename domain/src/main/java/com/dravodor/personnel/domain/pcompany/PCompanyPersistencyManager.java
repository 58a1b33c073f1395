/*
 * Static helpers that load personnel companies and the open rows of their settings through DAO
 * beans fetched by name from UtilitiesManager. getPCompany reads one pcompany_t row by object id
 * and builds a PCompany from it. It turns a failed read or a missing row into exceptions from
 * ExceptionMapper. active builds the filter shared by settings and foundations: the company oid,
 * plus effectiveuntil and validuntil both equal to the maximum date string. querySettings applies
 * that filter to companysettings_t and maps each matching row to a CompanySettings bound to the
 * given company.
 */
package com.dravodor.personnel.domain.pcompany;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.persistency.company.companysettings.CompanysettingsContainer;
import com.dravodor.personnel.persistency.company.companysettings.ICompanysettingsDao;
import com.dravodor.personnel.persistency.company.pcompany.IPcompanyDao;
import com.dravodor.personnel.persistency.company.pcompany.PcompanyContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Loads personnel companies and their active settings from <code>pcompany_t</code> and
 * <code>companysettings_t</code>.
 */
public final class PCompanyPersistencyManager {

	/**
	 * Private, so the class is only used through its static methods.
	 */
	private PCompanyPersistencyManager() {
	}

	/**
	 * @throws RuntimeException data-not-found when there is no company with this oid
	 */
	public static PCompany getPCompany(String objectid) {
		PcompanyContainer container;
		try {
			// Any exception from the bean lookup or the read is handed to ExceptionMapper, and its
			// result is thrown instead.
			container = UtilitiesManager.getBean("pcompanyDao", IPcompanyDao.class).getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null row means no company has this oid. It is thrown as data-not-found rather than
		// returned, so callers never receive a null company.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		// Only the oid and the two flags are carried over; the code column of the row is not read.
		return new PCompany(container.getObjectid(), container.ismultiple, container.issuperiorforconsolidation);
	}

	/**
	 * @return the filter of the company's foundations or settings whose effective and valid periods
	 *         are open
	 */
	static Criterion active(PCompany company) {
		// Both period ends must equal the maximum date exactly. A row closed at any earlier date,
		// in either the effective or the valid dimension, does not match.
		return Restrictions.conjunction().add(Restrictions.eq("oidpcompany", company.getObjectid()))
				.add(Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()))
				.add(Restrictions.eq("validuntil", VDate.getDateMaxAsString()));
	}

	/**
	 * Returns an empty array when no row matches, which PCompany.getActiveCompanySettings turns
	 * into null. No order is passed, so with several matching rows the caller's first element is
	 * whichever row the DAO returns first.
	 */
	static CompanySettings[] querySettings(PCompany company) {
		List<CompanySettings> settings = new ArrayList<CompanySettings>();
		for (CompanysettingsContainer container : PersistentObjectUtils.getRows(
				UtilitiesManager.getBean("companysettingsDao", ICompanysettingsDao.class), null, active(company))) {
			// Each settings object refers to the caller's company instance; the company is not
			// reloaded from the row's oidpcompany.
			settings.add(new CompanySettings(company, container.useplants, container.effectivefrom, container.validfrom));
		}
		return settings.toArray(new CompanySettings[settings.size()]);
	}
}
