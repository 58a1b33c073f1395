/*
 * Reads compfoundations_t rows through the named DAO bean, using the caller's order and filter,
 * and maps each row to a CompanyFoundations. For every row the owning company is loaded again with
 * PCompanyPersistencyManager.getPCompany, so n rows cost n extra company reads. The specific code
 * goes through SpecificEnum.from_int.
 */
package com.dravodor.personnel.domain.pcompany.foundations;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.company.compfoundations.CompfoundationsContainer;
import com.dravodor.personnel.persistency.company.compfoundations.ICompfoundationsDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads company foundations from <code>compfoundations_t</code>.
 */
public final class CompanyFoundationsPersistencyManager {

	private CompanyFoundationsPersistencyManager() {
	}

	public static CompanyFoundations[] query(Order[] order, Criterion filter) {
		try {
			CompfoundationsContainer[] containers = UtilitiesManager
					.getBean("compfoundationsDao", ICompfoundationsDao.class).getRows(order, filter);
			CompanyFoundations[] result = new CompanyFoundations[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// If a row names a company that getPCompany cannot find, its exception is caught
				// below like any DAO error and fails the whole query.
				result[i] = new CompanyFoundations(PCompanyPersistencyManager.getPCompany(containers[i].oidpcompany),
						SpecificEnum.from_int(containers[i].specific), containers[i].monthsofcalculation);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
