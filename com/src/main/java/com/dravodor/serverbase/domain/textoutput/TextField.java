package com.dravodor.serverbase.domain.textoutput;

/**
 * A text field. A null text is written as empty.
 */
public class TextField extends OutputField {

	private final String mText;

	/**
	 * @param length      length of the field
	 * @param fill        fill character
	 * @param leftAligned true: text on the left, filled up on the right
	 * @param position    position of the field in a record of fixed layout; not used for the value
	 * @param text        the text
	 */
	public TextField(int length, char fill, boolean leftAligned, int position, String text) {
		super(length, fill, leftAligned);
		mText = text == null ? "" : text;
	}

	/**
	 * A field of variable length.
	 */
	public TextField(String text) {
		this(0, ' ', true, 0, text);
	}

	/**
	 * @return the text filled up or cut to the field's length
	 */
	@Override
	public String getAsString() {
		return format(mText);
	}

	/**
	 * @return the text cut to the field's length, but not filled up
	 */
	public String getText() {
		return mLength > 0 && mText.length() > mLength ? mText.substring(0, mLength) : mText;
	}
}
