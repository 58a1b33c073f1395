package com.dravodor.serverbase.domain.textoutput;

/**
 * Gives the lines of an output file: an optional head line, the data lines and an optional end line.
 */
public interface LineGenerator {

	/**
	 * @return the data lines, or null when there are none
	 */
	OutputLine[] getDataLines();

	/**
	 * @return the end line, or null when the file has none
	 */
	OutputLine getEndline();

	/**
	 * @return the head line, or null when the file has none
	 */
	OutputLine getHeadline();
}
