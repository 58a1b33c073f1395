/*
 * Builds parameterized SQL for one table and runs it, using reflection over the container's public
 * fields. Each call takes the connection of the current session's PersistencySession through
 * SessionContext, so a DAO instance holds no connection. Insert and update stamp the bookkeeping
 * values onto the container before binding them. Update and delete match both objectid and version
 * and treat zero affected rows as a conflict.
 */
package com.dravodor.base.persistency;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;

/**
 * The JDBC implementation shared by the generated DAOs. A table's DAO names only its container
 * class and its table. Besides the container's public fields every table has the columns
 * objectid, objectts, version and lastuserid. An int column that is NULL reads as
 * Integer.MIN_VALUE, and Integer.MIN_VALUE is written as NULL. A row that holds the key of a
 * removed new object (see {@link PersistencySession#destroy}) is neither inserted nor updated.
 */
public class JdbcDao<C extends PersistencyContainer> implements IDao<C> {

	/**
	 * Used to create row instances, to type the arrays that getRows returns and to look up
	 * attribute fields in updateAttributes.
	 */
	private final Class<C> mContainerClass;

	private final String mTable;

	/**
	 * Fixed at construction; read, insert and update all walk this same list, so column names and
	 * bound values line up.
	 */
	private final List<Field> mFields;

	public JdbcDao(Class<C> containerClass, String table) {
		mContainerClass = containerClass;
		mTable = table;
		mFields = columns(containerClass);
	}

	/**
	 * @return the public fields of the container that are columns (not static)
	 */
	public static List<Field> columns(Class<?> containerClass) {
		List<Field> fields = new ArrayList<Field>();
		// getFields returns public fields only, inherited ones included; the bookkeeping fields of
		// PersistencyContainer are private, so they never appear here and are bound separately.
		for (Field field : containerClass.getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				fields.add(field);
			}
		}
		return fields;
	}

	protected Connection getConnection() {
		// The session owns the connection and nothing here closes it; only statements and result
		// sets are closed.
		return getPersistencySession().getConnection();
	}

	private static PersistencySession getPersistencySession() {
		return SessionContext.getInstance().getPersistencySession();
	}

	private static String where(Criterion filter, List<Object> parameters) {
		// A null filter gives no WHERE clause, so the statement covers every row; the criterion
		// appends its values to parameters as it renders.
		return filter == null ? "" : " WHERE " + filter.toSqlString(parameters);
	}

	private PreparedStatement prepare(String sql, List<Object> parameters) throws SQLException {
		PreparedStatement statement = getConnection().prepareStatement(sql);
		for (int i = 0; i < parameters.size(); i++) {
			// JDBC parameter indices start at 1, so list entry i binds to mark i + 1.
			statement.setObject(i + 1, parameters.get(i));
		}
		return statement;
	}

	public C[] getRows(Order[] order, Criterion filter) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
		String sql = "SELECT * FROM " + mTable + where(filter, parameters) + Order.toOrderBy(order);
		List<C> rows = new ArrayList<C>();
		try (PreparedStatement statement = prepare(sql, parameters); ResultSet result = statement.executeQuery()) {
			while (result.next()) {
				rows.add(read(result));
			}
		}
		// Array.newInstance gives an array whose runtime type is the container class, so callers
		// really get a C[]; because it is sized exactly, toArray fills it in place.
		@SuppressWarnings("unchecked")
		C[] array = (C[]) Array.newInstance(mContainerClass, rows.size());
		return rows.toArray(array);
	}

	public PersistencyDataSet getDataSet(Order[] order, Criterion filter) throws Exception {
		// All rows are read at once through getRows, and the data set only iterates them; getNext
		// past the end throws NoSuchElementException.
		final Iterator<C> rows = java.util.Arrays.asList(getRows(order, filter)).iterator();
		return new PersistencyDataSet() {
			public boolean hasNext() {
				return rows.hasNext();
			}

			public Object getNext() {
				return rows.next();
			}
		};
	}

	public long getRowCount(Criterion filter) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
		String sql = "SELECT COUNT(*) FROM " + mTable + where(filter, parameters);
		try (PreparedStatement statement = prepare(sql, parameters); ResultSet result = statement.executeQuery()) {
			// COUNT(*) always yields exactly one row, so the result of next() needs no check.
			result.next();
			return result.getLong(1);
		}
	}

	public boolean exists(Criterion filter) throws Exception {
		return getRowCount(filter) > 0;
	}

	public C getRowByObjectID(String objectid) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(objectid);
		try (PreparedStatement statement = prepare("SELECT * FROM " + mTable + " WHERE objectid = ?", parameters);
				ResultSet result = statement.executeQuery()) {
			return result.next() ? read(result) : null;
		}
	}

	public C getInitializedInstance() {
		try {
			return mContainerClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public C insert(String userCode, C container) throws Exception {
		// A null or empty objectid takes the next objectid_seq value as decimal text, e.g. 1042
		// becomes "1042"; an objectid that is already set is kept.
		if (container.getObjectid() == null || container.getObjectid().length() == 0) {
			try (PreparedStatement statement = prepare("SELECT NEXT VALUE FOR objectid_seq", new ArrayList<Object>());
					ResultSet result = statement.executeQuery()) {
				result.next();
				container.setObjectid(Long.toString(result.getLong(1)));
			}
		}
		// These are stamped before the parameters are built, because bookkeeping reads them from
		// the container; a new row starts at version 1.
		container.setVersion(1);
		container.setObjectTS(new Date());
		container.setLastUserid(userCode);
		StringBuilder columns = new StringBuilder("objectid, objectts, version, lastuserid");
		StringBuilder marks = new StringBuilder("?, ?, ?, ?");
		List<Object> parameters = bookkeeping(container);
		for (Field field : mFields) {
			columns.append(", ").append(field.getName());
			marks.append(", ?");
			parameters.add(toParameter(field.get(container)));
		}
		// Every bound value is checked, the key and each field alike, so a row that points at a
		// removed new object (through oidfixedasset, for instance) is skipped. Its new removed key
		// then makes rows that point at this one skip as well.
		if (getPersistencySession().refersToRemoved(parameters)) {
			// not written: the row's object counts as removed as well
			container.setObjectid(getPersistencySession().newRemovedKey());
			return container;
		}
		execute("INSERT INTO " + mTable + " (" + columns + ") VALUES (" + marks + ")", parameters);
		return container;
	}

	public C update(String userCode, C container) throws Exception {
		// Kept for the WHERE clause and for the restore on failure; e.g. version 3 writes 4 where
		// version = 3.
		int oldVersion = container.getVersion();
		container.setVersion(oldVersion + 1);
		container.setObjectTS(new Date());
		container.setLastUserid(userCode);
		// objectid is set to itself so that the SET list follows the column order of insert and
		// bookkeeping can be reused.
		StringBuilder sql = new StringBuilder("UPDATE " + mTable + " SET objectid = ?, objectts = ?, version = ?, lastuserid = ?");
		List<Object> parameters = bookkeeping(container);
		for (Field field : mFields) {
			sql.append(", ").append(field.getName()).append(" = ?");
			parameters.add(toParameter(field.get(container)));
		}
		sql.append(" WHERE objectid = ? AND version = ?");
		parameters.add(container.getObjectid());
		parameters.add(oldVersion);
		// On a skipped row only the version is restored; the new objectts and lastuserid remain on
		// the container.
		if (getPersistencySession().refersToRemoved(parameters)) {
			container.setVersion(oldVersion);
			return container;
		}
		// Zero rows means the objectid is gone or its version has moved on; the version is
		// restored before throwing, but objectts and lastuserid are not.
		if (execute(sql.toString(), parameters) == 0) {
			container.setVersion(oldVersion);
			throw new IllegalStateException("row " + container.getObjectid() + " of " + mTable
					+ " was changed or deleted meanwhile");
		}
		return container;
	}

	public void delete(String userCode, String objectid, int version) throws Exception {
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(objectid);
		parameters.add(version);
		// The caller's version must still match, as in update; no removed-key check applies to
		// deletes.
		if (execute("DELETE FROM " + mTable + " WHERE objectid = ? AND version = ?", parameters) == 0) {
			throw new IllegalStateException("row " + objectid + " of " + mTable + " was changed or deleted meanwhile");
		}
	}

	public int updateAttributes(C container, String[] attributes, Criterion filter) throws Exception {
		StringBuilder sql = new StringBuilder("UPDATE " + mTable + " SET ");
		List<Object> parameters = new ArrayList<Object>();
		for (int i = 0; i < attributes.length; i++) {
			sql.append(i > 0 ? ", " : "").append(attributes[i]).append(" = ?");
			// Each attribute is used verbatim as a column name and looked up as a public container
			// field; getField throws NoSuchFieldException for an unknown name.
			parameters.add(toParameter(mContainerClass.getField(attributes[i]).get(container)));
		}
		// Filter values come after the SET values, matching the mark order: attributes {units}
		// with eq(oidperformanceunits, x) give SET units = ? WHERE oidperformanceunits = ? and
		// bind [units, x]. This method checks no version and stamps nothing.
		sql.append(where(filter, parameters));
		return execute(sql.toString(), parameters);
	}

	private List<Object> bookkeeping(C container) {
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(container.getObjectid());
		parameters.add(toParameter(container.getObjectTS()));
		parameters.add(container.getVersion());
		parameters.add(container.getLastUserid());
		return parameters;
	}

	private int execute(String sql, List<Object> parameters) throws SQLException {
		try (PreparedStatement statement = prepare(sql, parameters)) {
			return statement.executeUpdate();
		}
	}

	private static Object toParameter(Object value) {
		// Only Integer carries the NULL sentinel; long, double and other values are bound
		// unchanged.
		if (value instanceof Integer && ((Integer) value).intValue() == Integer.MIN_VALUE) {
			return null;
		}
		// A java.util.Date, java.sql.Date included, is bound as a Timestamp so the time of day is
		// kept.
		if (value instanceof Date && !(value instanceof Timestamp)) {
			return new Timestamp(((Date) value).getTime());
		}
		return value;
	}

	private C read(ResultSet result) throws SQLException, IllegalAccessException {
		C container = getInitializedInstance();
		container.setObjectid(result.getString("objectid"));
		container.setObjectTS(toDate(result.getTimestamp("objectts")));
		container.setVersion(result.getInt("version"));
		container.setLastUserid(result.getString("lastuserid"));
		for (Field field : mFields) {
			field.set(container, readValue(result, field.getName(), field.getType()));
		}
		return container;
	}

	/**
	 * Reads one column as the given Java type.
	 */
	public static Object readValue(ResultSet result, String column, Class<?> type) throws SQLException {
		if (type == int.class) {
			// getInt returns 0 for NULL, so wasNull is what tells a stored 0 from NULL.
			int value = result.getInt(column);
			return result.wasNull() ? Integer.MIN_VALUE : value;
		} else if (type == long.class) {
			// NULL in a long, double or boolean column reads as 0 or false, with no sentinel.
			return result.getLong(column);
		} else if (type == double.class) {
			return result.getDouble(column);
		} else if (type == boolean.class) {
			return result.getBoolean(column);
		} else if (type == BigDecimal.class) {
			return result.getBigDecimal(column);
		} else if (Date.class.isAssignableFrom(type)) {
			return toDate(result.getTimestamp(column));
		} else if (type == String.class) {
			return result.getString(column);
		}
		// Any other type takes whatever object the driver returns.
		return result.getObject(column);
	}

	private static Date toDate(Timestamp timestamp) {
		return timestamp == null ? null : new Date(timestamp.getTime());
	}
}
