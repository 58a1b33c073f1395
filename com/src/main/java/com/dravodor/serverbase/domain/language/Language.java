package com.dravodor.serverbase.domain.language;

import java.util.Locale;

/**
 * A language of the installation. Texts are translated into it; a language with a locale also
 * formats dates and amounts in that locale.
 */
public class Language {

	private final String mObjectid;

	private final Locale mLocale;

	public Language(String objectid, Locale locale) {
		mObjectid = objectid;
		mLocale = locale;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public boolean hasLocale() {
		return mLocale != null;
	}

	public Locale getLocale() {
		return mLocale;
	}
}
