/*
 * Checks SQL rendering of Restrictions. Null entries in a conjunction are skipped, and so are
 * their parameters. An in over an empty list renders "1=0", which matches no row, and adds no
 * parameters.
 */
package com.dravodor.base.persistency.criterion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class RestrictionsTest {

	@Test
	void nullOperandsOfAConjunctionAreSkipped() {
		List<Object> parameters = new ArrayList<Object>();

		String sql = Restrictions.conjunction(new Criterion[] { null, Restrictions.eq("a", 1), null,
				Restrictions.le("b", 2) }).toSqlString(parameters);

		assertEquals("(a = ? AND b <= ?)", sql);
		assertEquals(List.of(1, 2), parameters);
	}

	@Test
	void inOverNothingMatchesNothing() {
		List<Object> parameters = new ArrayList<Object>();

		assertEquals("1=0", Restrictions.in("objectid", Collections.emptyList()).toSqlString(parameters));
		assertEquals(0, parameters.size());
	}
}
