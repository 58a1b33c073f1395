package com.dravodor.serverbase.domain.textoutput;

/**
 * A separator written between fields of a line.
 */
public class LineSeparator extends OutputField {

	public LineSeparator(char separator) {
		super(1, separator, true);
	}

	@Override
	public String getAsString() {
		return String.valueOf(mFill);
	}
}
