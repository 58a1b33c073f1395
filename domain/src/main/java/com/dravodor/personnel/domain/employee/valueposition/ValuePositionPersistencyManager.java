/*
 * Loads stored value positions together with the integer key of their value type, which position
 * rows reference only by oid. query joins the two tables for one employee and a set of value type
 * keys, and keeps only rows whose periods overlap the given ones. getValuePosition reads one row
 * by oid, then fetches its key in a second select. Both build positions through toValuePosition,
 * which records the parent oid so that a ValuePosition can later load its parent through
 * getValuePosition.
 */
package com.dravodor.personnel.domain.employee.valueposition;

import java.util.Date;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

/**
 * Reads stored value positions from <code>valueposition_t</code>, with the key of their value type
 * from <code>valuetypes_t</code>.
 */
public final class ValuePositionPersistencyManager {

	private ValuePositionPersistencyManager() {
	}

	/**
	 * @return the employee's positions of the value types whose effective and valid periods
	 *         overlap the given ones
	 */
	public static ValuePosition[] query(String oidEmployee, ValueType[] valueTypes, Date effectiveFrom,
			Date effectiveUntil, Date validFrom, Date validUntil) {
		// Only the keys of the value types enter the filter, not the ValueType objects.
		Integer[] keys = new Integer[valueTypes.length];
		for (int i = 0; i < valueTypes.length; i++) {
			keys[i] = valueTypes[i].getValueTypeKey();
		}
		// Joins positions (a) with value types (b) on the value type oid and keeps the employee's
		// rows of the given keys. A row is kept only when both of its periods overlap the given
		// ones: it starts no later than the given end and ends no earlier than the given start.
		// Example: a position effective January to March matches a query for March to June, since
		// January is before June and March's end is not before March's start.
		Object[][] rows = (Object[][]) new SelectGenerator(new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("valueposition_t", "a", null, ValuepositionContainer.class, null),
				new SelectGeneratorViewDescription("valuetypes_t", "b", new String[] { "valuetypekey" }, int.class,
						null) },
				null, Restrictions.conjunction().add(Restrictions.eqProperty("a.oidvaluetype", "b.objectid"))
						.add(Restrictions.eq("a.oidemployee", oidEmployee)).add(Restrictions.in("b.valuetypekey", keys))
						.add(Restrictions.le("a.effectivefrom", effectiveUntil))
						.add(Restrictions.ge("a.effectiveuntil", effectiveFrom))
						.add(Restrictions.le("a.validfrom", validUntil)).add(Restrictions.ge("a.validuntil", validFrom)),
				null, false).select();
		ValuePosition[] result = new ValuePosition[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row holds the position container in column 0 and the value type key in column
			// 1, in the order of the view descriptions above.
			result[i] = toValuePosition((ValuepositionContainer) rows[i][0], (Integer) rows[i][1]);
		}
		return result;
	}

	/**
	 * @throws RuntimeException data-not-found when there is no position with this oid
	 */
	static ValuePosition getValuePosition(String objectid) {
		try {
			ValuepositionContainer container = UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class)
					.getRowByObjectID(objectid);
			if (container == null) {
				throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
			}
			// The container carries only the value type's oid, so a second select fetches its key.
			// The oid must match a value type row for key[0] to exist.
			Integer[] key = (Integer[]) new SelectGenerator("valuetypes_t", new String[] { "valuetypekey" }, null,
					Restrictions.eq("objectid", container.oidvaluetype), null, false, Integer.class, null).select();
			return toValuePosition(container, key[0]);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static ValuePosition toValuePosition(ValuepositionContainer container, int valueTypeKey) {
		ValuePosition position = new ValuePosition(container.getObjectid(), container.oidemployee,
				new ValueType(valueTypeKey), container.result, container.bufferresult, container.effectivefrom,
				container.effectiveuntil, container.validfrom, container.validuntil);
		// Only the parent oid is stored here, not the parent itself. The position reads the parent
		// on first access through getParentObject.
		position.setOidParent(container.oidparent);
		return position;
	}
}
