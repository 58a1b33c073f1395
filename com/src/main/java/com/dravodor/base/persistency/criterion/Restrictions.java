/*
 * Builds Criterion lambdas that render lazily: nothing enters the parameter list until toSqlString
 * runs. Each render then appends its values in the order of its '?' marks, so the list that
 * JdbcDao binds stays aligned with the SQL. Value comparisons bind parameters, while
 * property-to-property comparisons and null tests bind none. The combinators nest fragments
 * through Junction.
 */
package com.dravodor.base.persistency.criterion;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

/**
 * Factory of criteria. Property names are unquoted SQL identifiers (case-insensitive, aliases
 * such as "a." allowed); values are passed as parameters.
 */
public final class Restrictions {

	private Restrictions() {
	}

	/**
	 * java.sql.Date and Timestamp pass unchanged; any other java.util.Date becomes a Timestamp,
	 * keeping the time of day.
	 */
	private static Object toParameter(Object value) {
		if (value instanceof Date && !(value instanceof java.sql.Date) && !(value instanceof Timestamp)) {
			return new Timestamp(((Date) value).getTime());
		}
		return value;
	}

	private static Criterion compare(String property, String operator, Object value) {
		return parameters -> {
			parameters.add(toParameter(value));
			// The property is trimmed and inserted into the SQL unquoted; the value is only bound,
			// never inlined.
			return property.trim() + " " + operator + " ?";
		};
	}

	private static Criterion compareProperties(String property, String operator, String other) {
		// Both names go into the SQL text and no parameter is added.
		return parameters -> property.trim() + " " + operator + " " + other.trim();
	}

	public static Criterion eq(String property, Object value) {
		// A null value renders "p = ?" bound to NULL, which matches no row in SQL; use isNull
		// instead.
		return compare(property, "=", value);
	}

	public static Criterion ne(String property, Object value) {
		return compare(property, "<>", value);
	}

	public static Criterion lt(String property, Object value) {
		return compare(property, "<", value);
	}

	public static Criterion le(String property, Object value) {
		return compare(property, "<=", value);
	}

	public static Criterion gt(String property, Object value) {
		return compare(property, ">", value);
	}

	public static Criterion ge(String property, Object value) {
		return compare(property, ">=", value);
	}

	public static Criterion eqProperty(String property, String other) {
		return compareProperties(property, "=", other);
	}

	public static Criterion gtProperty(String property, String other) {
		return compareProperties(property, ">", other);
	}

	public static Criterion isNull(String property) {
		return parameters -> property.trim() + " IS NULL";
	}

	public static Criterion isNotNull(String property) {
		return parameters -> property.trim() + " IS NOT NULL";
	}

	/**
	 * An in-list; over no values it matches nothing.
	 */
	public static Criterion in(String property, Collection<?> values) {
		return parameters -> {
			// A null or empty collection renders the always-false 1=0 instead of an empty IN list.
			if (values == null || values.isEmpty()) {
				return "1=0";
			}
			StringBuilder sql = new StringBuilder(property.trim()).append(" IN (");
			int i = 0;
			for (Object value : values) {
				// Values [a, b, c] render "p IN (?, ?, ?)" and add three parameters in iteration
				// order.
				sql.append(i++ > 0 ? ", ?" : "?");
				parameters.add(toParameter(value));
			}
			return sql.append(')').toString();
		};
	}

	public static Criterion in(String property, Object[] values) {
		return in(property, values == null ? null : Arrays.asList(values));
	}

	public static Criterion not(Criterion criterion) {
		// The parentheses keep the inner operators from mixing with the NOT.
		return parameters -> "NOT (" + criterion.toSqlString(parameters) + ")";
	}

	public static Criterion and(Criterion left, Criterion right) {
		// Junction.add skips a null side; and(null, null) renders 1=1.
		return conjunction().add(left).add(right);
	}

	public static Criterion or(Criterion left, Criterion right) {
		return disjunction().add(left).add(right);
	}

	public static Junction conjunction() {
		return new Junction("AND");
	}

	public static Junction conjunction(Criterion[] criteria) {
		return addAll(conjunction(), criteria);
	}

	public static Junction disjunction() {
		return new Junction("OR");
	}

	public static Junction disjunction(Criterion[] criteria) {
		return addAll(disjunction(), criteria);
	}

	private static Junction addAll(Junction junction, Criterion[] criteria) {
		if (criteria != null) {
			for (Criterion criterion : criteria) {
				junction.add(criterion);
			}
		}
		return junction;
	}
}
