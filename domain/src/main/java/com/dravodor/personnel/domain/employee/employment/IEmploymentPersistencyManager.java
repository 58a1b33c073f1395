/*
 * Declares one query that returns employments as an array, given an order array and a filter
 * criterion.
 */
package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Reads employments (Spring bean <code>employmentPersistencyManager</code>).
 */
public interface IEmploymentPersistencyManager {

	Employment[] queryAll(Order[] order, Criterion filter, boolean readOnly);
}
