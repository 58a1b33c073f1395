/*
 * Holds a fixed pair: the objectid of a language and a text in that language, both set once by the
 * constructor.
 */
package com.dravodor.serverbase.domain.language;

/**
 * A text in one language.
 */
public class LocalizedString {

	private final String mOidLanguage;

	private final String mText;

	public LocalizedString(String oidLanguage, String text) {
		mOidLanguage = oidLanguage;
		mText = text;
	}

	public String getOidLanguage() {
		return mOidLanguage;
	}

	public String getText() {
		return mText;
	}
}
