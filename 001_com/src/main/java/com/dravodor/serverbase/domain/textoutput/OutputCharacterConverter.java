package com.dravodor.serverbase.domain.textoutput;

/**
 * Replaces the characters that an output format does not allow.
 */
public interface OutputCharacterConverter {

	/**
	 * @return the text with the characters replaced; null for null
	 */
	String convert(String text);
}
