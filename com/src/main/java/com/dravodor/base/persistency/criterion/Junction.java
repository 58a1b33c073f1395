package com.dravodor.base.persistency.criterion;

import java.util.ArrayList;
import java.util.List;

/**
 * A conjunction or disjunction of criteria. Null operands are skipped; an empty conjunction
 * matches every row and an empty disjunction none.
 */
public class Junction implements Criterion {

	private final String mOperator;

	private final List<Criterion> mCriteria = new ArrayList<Criterion>();

	Junction(String operator) {
		mOperator = operator;
	}

	public Junction add(Criterion criterion) {
		if (criterion != null) {
			mCriteria.add(criterion);
		}
		return this;
	}

	public String toSqlString(List<Object> parameters) {
		if (mCriteria.isEmpty()) {
			return "AND".equals(mOperator) ? "1=1" : "1=0";
		}
		StringBuilder sql = new StringBuilder("(");
		for (int i = 0; i < mCriteria.size(); i++) {
			if (i > 0) {
				sql.append(' ').append(mOperator).append(' ');
			}
			sql.append(mCriteria.get(i).toSqlString(parameters));
		}
		return sql.append(')').toString();
	}
}
