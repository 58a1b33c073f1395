package com.dravodor.personnel.domain.employee.employment.mapper;

import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.employment.EEEmploymentFilterStruct;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Maps employment filter structs to criteria.
 */
public final class EmploymentFilterStructMapper {

	private EmploymentFilterStructMapper() {
	}

	/**
	 * @return the employments that match any of the filters (each: all of its non-empty fields)
	 */
	public static Criterion toFilter(EEEmploymentFilterStruct[] filters) {
		Junction any = Restrictions.disjunction();
		for (EEEmploymentFilterStruct filter : filters) {
			Junction all = Restrictions.conjunction();
			if (!StringMapper.isNullString(filter.oidEmployee)) {
				all.add(Restrictions.eq("oidemployee", filter.oidEmployee));
			}
			if (!StringMapper.isNullString(filter.oidPlant)) {
				all.add(Restrictions.eq("oidplant", filter.oidPlant));
			}
			any.add(all);
		}
		return any;
	}
}
