/*
 * Writes an int in decimal, then pads or cuts it to the field's length through the inherited
 * format.
 */
package com.dravodor.serverbase.domain.textoutput;

/**
 * An integer field.
 */
public class IntegerField extends OutputField {

	private final int mValue;

	public IntegerField(int length, char fill, boolean leftAligned, int value) {
		super(length, fill, leftAligned);
		mValue = value;
	}

	@Override
	public String getAsString() {
		return format(Integer.toString(mValue));
	}
}
