package com.dravodor.serverbase.domain.textoutput;

/**
 * One line of an output file, made of its fields.
 */
public class OutputLine {

	private final OutputField[] mFields;

	public OutputLine(OutputField[] fields) {
		mFields = fields;
	}

	/**
	 * @return the fields written one after the other
	 */
	public String getAsString() {
		StringBuilder line = new StringBuilder();
		for (OutputField field : mFields) {
			line.append(field.getAsString());
		}
		return line.toString();
	}
}
