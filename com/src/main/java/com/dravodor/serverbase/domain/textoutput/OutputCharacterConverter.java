package com.dravodor.serverbase.domain.textoutput;

import java.text.Normalizer;

/**
 * Replaces the characters that an output format does not allow.
 */
public interface OutputCharacterConverter {

	/**
	 * @return the text with the characters replaced; null for null
	 */
	String convert(String text);

	/**
	 * @return the text in printable ASCII: letters lose their marks, any other character outside
	 *         printable ASCII becomes a space
	 */
	static String toPrintableAscii(String text) {
		String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
		StringBuilder result = new StringBuilder(decomposed.length());
		for (int i = 0; i < decomposed.length(); i++) {
			char c = decomposed.charAt(i);
			if (Character.getType(c) != Character.NON_SPACING_MARK) {
				result.append(c >= ' ' && c <= '~' ? c : ' ');
			}
		}
		return result.toString();
	}
}
