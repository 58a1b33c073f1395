package com.dravodor.personnel.domain.employee.employment;

import java.util.Comparator;

/**
 * The default order of employments: by employee, then by effective and valid start.
 */
public class EmploymentComparator implements Comparator<Employment> {

	public int compare(Employment a, Employment b) {
		int result = a.getEmployee().getObjectid().compareTo(b.getEmployee().getObjectid());
		if (result == 0) {
			result = a.getEffectiveFrom().compareTo(b.getEffectiveFrom());
		}
		return result != 0 ? result : a.getValidFrom().compareTo(b.getValidFrom());
	}
}
