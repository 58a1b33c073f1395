package com.dravodor.serverbase.mapper;

public class BooleanMapper {

	/**
	 * @return the literal of a boolean column in criteria
	 */
	public static String toString(boolean value) {
		return value ? "TRUE" : "FALSE";
	}
}
