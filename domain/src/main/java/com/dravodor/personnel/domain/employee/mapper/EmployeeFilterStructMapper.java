package com.dravodor.personnel.domain.employee.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.EmployeeFilterStruct;

/**
 * Maps employee filter structs to criteria.
 */
public final class EmployeeFilterStructMapper {

	private EmployeeFilterStructMapper() {
	}

	/**
	 * @return the employees that match any of the filters, or null for no filters
	 */
	public static Criterion toFilterForPreReport(EmployeeFilterStruct[] filters) {
		if (filters == null || filters.length == 0) {
			return null;
		}
		Junction any = Restrictions.disjunction();
		for (EmployeeFilterStruct filter : filters) {
			any.add(Restrictions.conjunction().add(Restrictions.eq("oidpcompany", filter.oidPCompany))
					.add(Restrictions.ge("personnelnumber", filter.personnelNumberFrom))
					.add(Restrictions.le("personnelnumber", filter.personnelNumberTo)));
		}
		return any;
	}
}
