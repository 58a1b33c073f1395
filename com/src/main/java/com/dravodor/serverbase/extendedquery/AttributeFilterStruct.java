/*
 * Carries one attribute filter in public mutable fields: attribute code, comparison and value as
 * text; the no-argument constructor leaves all three null.
 */
package com.dravodor.serverbase.extendedquery;

/**
 * IDL struct: one filter on an attribute.
 */
public final class AttributeFilterStruct {

	public String attributeCode;

	public AttributeOperationEnum operation;

	public String stringValue;

	public AttributeFilterStruct() {
	}

	public AttributeFilterStruct(String attributeCode, AttributeOperationEnum operation, String stringValue) {
		this.attributeCode = attributeCode;
		this.operation = operation;
		this.stringValue = stringValue;
	}
}
