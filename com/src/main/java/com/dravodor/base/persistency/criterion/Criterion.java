package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * A where-fragment of SQL. Its values go into the parameter list, one per '?'.
 */
public interface Criterion {

	String toSqlString(List<Object> parameters);
}
