/*
 * Assembles a SELECT from view descriptions, a filter, grouping and order, runs it on the current
 * session's connection and reads the rows back. read() gives every selected column the alias c0,
 * c1, and so on, counting across all views, and readRow walks the views and columns in that same
 * order, so both must list them identically. A view whose result type is a persistency container
 * yields one filled container per row; any other view yields one value per column. select()
 * reshapes what read() returns, and getDataSet() passes it to a SelectGeneratorDataSet.
 */
package com.dravodor.serverbase.persistency;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import com.dravodor.base.persistency.JdbcDao;
import com.dravodor.base.persistency.PersistencyContainer;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Builds and runs a SELECT over one view or a join of several (the join conditions are part of the
 * filter), on the connection of the current session. Columns may be SQL expressions; values of the
 * filter are passed as parameters.
 */
public class SelectGenerator {

	/**
	 * Selected first for every container view, in this order; readRow reads them back as string,
	 * date, int and string at the same positions.
	 */
	private static final String[] BOOKKEEPING = { "objectid", "objectts", "version", "lastuserid" };

	private final SelectGeneratorViewDescription[] mViews;

	private final Order[] mOrder;

	private final Criterion mFilter;

	private final String[] mGroupBy;

	private final boolean mDistinct;

	public SelectGenerator(String view, String[] columns, Order[] order, Criterion filter, String[] groupBy,
			boolean distinct, Class<?> resultType, String[] columnExtra) {
		// The single view gets no alias, so its plain column names stay unprefixed.
		this(new SelectGeneratorViewDescription[] { new SelectGeneratorViewDescription(view, null,
				selected(columns, groupBy), resultType, columnExtra) }, order, filter, groupBy, distinct);
	}

	public SelectGenerator(SelectGeneratorViewDescription[] views, Order[] order, Criterion filter, String[] groupBy,
			boolean distinct) {
		mViews = views;
		mOrder = order;
		mFilter = filter;
		mGroupBy = groupBy;
		mDistinct = distinct;
	}

	/**
	 * Blank columns select the group-by columns.
	 */
	private static String[] selected(String[] columns, String[] groupBy) {
		List<String> names = new ArrayList<String>();
		for (String column : columns) {
			if (column != null && column.trim().length() > 0) {
				names.add(column);
			}
		}
		// Example: columns {"", " "} with groupBy {"a", "b"} select a and b; with groupBy null the
		// result is an empty array. Any non-blank column keeps groupBy out.
		return names.isEmpty() && groupBy != null ? groupBy : names.toArray(new String[names.size()]);
	}

	/**
	 * @return with one view of one column a typed array of its values (int[] for int.class),
	 *         otherwise Object[][] (rows by selected columns)
	 */
	public Object select() {
		List<Object[]> rows = read();
		if (mViews.length == 1 && mViews[0].getColumns().length == 1) {
			Class<?> type = mViews[0].getResultType() == null ? Object.class : mViews[0].getResultType();
			// Array.set unwraps values into a primitive array such as int[]; a null or mismatched
			// value there makes it throw IllegalArgumentException.
			Object result = Array.newInstance(type, rows.size());
			for (int i = 0; i < rows.size(); i++) {
				Array.set(result, i, rows.get(i)[0]);
			}
			return result;
		}
		return rows.toArray(new Object[rows.size()][]);
	}

	public SelectGeneratorDataSet getDataSet() {
		return new SelectGeneratorDataSet(read());
	}

	private static String prefix(SelectGeneratorViewDescription view) {
		return view.getAlias() == null || view.getAlias().length() == 0 ? "" : view.getAlias() + ".";
	}

	private static boolean isContainer(SelectGeneratorViewDescription view) {
		return view.getResultType() != null && PersistencyContainer.class.isAssignableFrom(view.getResultType());
	}

	private List<Object[]> read() {
		StringBuilder columns = new StringBuilder();
		StringBuilder from = new StringBuilder();
		int count = 0;
		for (SelectGeneratorViewDescription view : mViews) {
			from.append(from.length() > 0 ? ", " : "").append(view.getView())
					.append(prefix(view).length() > 0 ? " " + view.getAlias() : "");
			List<String> names = new ArrayList<String>();
			// Container views ignore their listed columns: they select the bookkeeping columns,
			// then one column per field that JdbcDao.columns gives, named as the field.
			if (isContainer(view)) {
				names.addAll(List.of(BOOKKEEPING));
				JdbcDao.columns(view.getResultType()).forEach(field -> names.add(field.getName()));
			} else {
				names.addAll(List.of(view.getColumns()));
			}
			for (String name : names) {
				// A name containing "(" is taken as an expression and written untouched; any other
				// is trimmed and prefixed with the alias. Example: alias "a" with names "x" and
				// "sum(y)" gives "a.x AS c0, sum(y) AS c1".
				columns.append(count > 0 ? ", " : "").append(name.contains("(") ? name : prefix(view) + name.trim())
						.append(" AS c").append(count++);
			}
		}
		List<Object> parameters = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT ").append(mDistinct ? "DISTINCT " : "").append(columns)
				.append(" FROM ").append(from);
		if (mFilter != null) {
			// toSqlString collects the filter's values into parameters in placeholder order; they
			// are bound 1-based below.
			sql.append(" WHERE ").append(mFilter.toSqlString(parameters));
		}
		if (mGroupBy != null && mGroupBy.length > 0) {
			// Group-by names are written as given, without an alias prefix.
			sql.append(" GROUP BY ").append(String.join(", ", mGroupBy));
		}
		sql.append(Order.toOrderBy(mOrder));
		List<Object[]> rows = new ArrayList<Object[]>();
		// Only the statement and result set are closed here; the connection stays with the
		// persistency session.
		try (PreparedStatement statement = SessionContext.getInstance().getPersistencySession().getConnection()
				.prepareStatement(sql.toString())) {
			for (int i = 0; i < parameters.size(); i++) {
				statement.setObject(i + 1, parameters.get(i));
			}
			try (ResultSet result = statement.executeQuery()) {
				while (result.next()) {
					rows.add(readRow(result));
				}
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return rows;
	}

	private Object[] readRow(ResultSet result) throws Exception {
		List<Object> row = new ArrayList<Object>();
		int column = 0;
		for (SelectGeneratorViewDescription view : mViews) {
			if (isContainer(view)) {
				// Needs an accessible no-argument constructor; any reflection failure reaches
				// read's catch and becomes an application exception.
				PersistencyContainer container = (PersistencyContainer) view.getResultType().getDeclaredConstructor()
						.newInstance();
				container.setObjectid(result.getString("c" + column++));
				container.setObjectTS((java.util.Date) JdbcDao.readValue(result, "c" + column++, java.util.Date.class));
				container.setVersion(result.getInt("c" + column++));
				container.setLastUserid(result.getString("c" + column++));
				// The fields must come in the same order as in read(), since values are matched by
				// their c-number.
				for (Field field : JdbcDao.columns(view.getResultType())) {
					field.set(container, JdbcDao.readValue(result, "c" + column++, field.getType()));
				}
				row.add(container);
			} else {
				Class<?> type = view.getResultType() == null ? Object.class : view.getResultType();
				for (int i = 0; i < view.getColumns().length; i++) {
					row.add(JdbcDao.readValue(result, "c" + column++, type));
				}
			}
		}
		// A container view adds one element, so a row can be shorter than the number of selected
		// columns.
		return row.toArray();
	}
}
