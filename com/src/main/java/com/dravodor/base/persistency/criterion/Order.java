package com.dravodor.base.persistency.criterion;

/**
 * One sort key of an order-by clause.
 */
public class Order {

	private final String mProperty;

	private final boolean mAscending;

	private Order(String property, boolean ascending) {
		mProperty = property;
		mAscending = ascending;
	}

	public static Order asc(String property) {
		return new Order(property, true);
	}

	public static Order desc(String property) {
		return new Order(property, false);
	}

	public String toSqlString() {
		return mProperty + (mAscending ? " ASC" : " DESC");
	}

	/**
	 * @return the order-by clause with a leading blank, or "" for no order
	 */
	public static String toOrderBy(Order[] orders) {
		if (orders == null || orders.length == 0) {
			return "";
		}
		StringBuilder sql = new StringBuilder(" ORDER BY ");
		for (int i = 0; i < orders.length; i++) {
			sql.append(i > 0 ? ", " : "").append(orders[i].toSqlString());
		}
		return sql.toString();
	}
}
