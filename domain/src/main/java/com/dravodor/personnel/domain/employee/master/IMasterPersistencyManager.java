/*
 * Declares the query for employees' master data by order and filter criterion. Unlike the
 * employment query, it may throw a BusinessDomainException.
 */
package com.dravodor.personnel.domain.employee.master;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Reads employees' master data (Spring bean <code>masterPersistencyManager</code>).
 */
public interface IMasterPersistencyManager {

	Master[] queryAll(Order[] order, Criterion filter, boolean readOnly) throws BusinessDomainException;
}
