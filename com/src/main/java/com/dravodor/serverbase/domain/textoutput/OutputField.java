package com.dravodor.serverbase.domain.textoutput;

/**
 * One field of an output line. Fixed-width fields are padded with their fill character or cut to
 * their length; a field without a length is written as it is.
 */
public abstract class OutputField {

	/**
	 * Length of the field; 0 for a field of variable length.
	 */
	protected final int mLength;

	/**
	 * Character the field is filled up with to its length.
	 */
	protected final char mFill;

	/**
	 * True: the value is written on the left and filled up on the right; false: the other way round.
	 */
	protected final boolean mLeftAligned;

	protected OutputField(int length, char fill, boolean leftAligned) {
		mLength = length;
		mFill = fill;
		mLeftAligned = leftAligned;
	}

	/**
	 * @return the value as it is written to the output
	 */
	public abstract String getAsString();

	/**
	 * Brings the value to the field's length: cut when longer, filled up when shorter. A field of
	 * variable length keeps the value.
	 */
	protected String format(String value) {
		if (mLength <= 0) {
			return value;
		}
		if (value.length() >= mLength) {
			return mLeftAligned ? value.substring(0, mLength) : value.substring(value.length() - mLength);
		}
		StringBuilder fill = new StringBuilder();
		for (int i = value.length(); i < mLength; i++) {
			fill.append(mFill);
		}
		return mLeftAligned ? value + fill : fill + value;
	}
}
