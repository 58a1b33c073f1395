package com.dravodor.personnel.framework.basictypes;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * Criteria of the personnel domain.
 */
public final class PRestrictions {

	/**
	 * The most values of one in-list.
	 */
	private static final int MAX_IN = 1000;

	private PRestrictions() {
	}

	/**
	 * Splits a long in-list into in-lists of at most 1000 values each, one criterion per chunk; no
	 * values give no criteria.
	 */
	public static Iterable<Criterion> in(String property, List<String> values) {
		List<Criterion> criteria = new ArrayList<Criterion>();
		for (int i = 0; i < values.size(); i += MAX_IN) {
			criteria.add(Restrictions.in(property, values.subList(i, Math.min(i + MAX_IN, values.size()))));
		}
		return criteria;
	}
}
