package com.dravodor.serverbase.domain.textoutput;

/**
 * A separator written between fields of a line.
 */
public class LineSeparator extends OutputField {

	private final char mSeparator;

	public LineSeparator(char separator) {
		super(1, separator, true);
		mSeparator = separator;
	}

	@Override
	public String getAsString() {
		return String.valueOf(mSeparator);
	}
}
