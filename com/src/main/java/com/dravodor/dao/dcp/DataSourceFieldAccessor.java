/*
 * Only the name and description vary; every other JRField answer is fixed. The value class is
 * always Object, so a data source asked with this field gets no type to convert to. There are no
 * properties: hasProperties is false, and property expressions and parent properties are null.
 */
package com.dravodor.dao.dcp;

import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRPropertiesHolder;
import net.sf.jasperreports.engine.JRPropertiesMap;
import net.sf.jasperreports.engine.JRPropertyExpression;

/**
 * A report field known only by its name, to read a data source's value outside a report fill.
 */
public class DataSourceFieldAccessor implements JRField {

	private final String mName;

	private String mDescription;

	public DataSourceFieldAccessor(String fieldName) {
		mName = fieldName;
	}

	public String getName() {
		return mName;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public Class<?> getValueClass() {
		return Object.class;
	}

	public String getValueClassName() {
		return Object.class.getName();
	}

	public JRPropertyExpression[] getPropertyExpressions() {
		return null;
	}

	public boolean hasProperties() {
		return false;
	}

	public JRPropertiesMap getPropertiesMap() {
		// A new empty map on each call, so anything a caller puts into it is not kept.
		return new JRPropertiesMap();
	}

	public JRPropertiesHolder getParentProperties() {
		return null;
	}

	@Override
	public Object clone() {
		// The copy keeps the name but not the description, which stays null until it is set again.
		return new DataSourceFieldAccessor(mName);
	}
}
