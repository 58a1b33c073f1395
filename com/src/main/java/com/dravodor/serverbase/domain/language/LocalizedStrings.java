package com.dravodor.serverbase.domain.language;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The texts of one property in several languages, at most one per language.
 */
public class LocalizedStrings {

	private final Map<String, LocalizedString> mStrings = new LinkedHashMap<String, LocalizedString>();

	/**
	 * @return the text of the language; an empty one when the language has none
	 */
	public LocalizedString getLocalizedString(Language language) {
		LocalizedString string = mStrings.get(language.getObjectid());
		return string == null ? new LocalizedString(language.getObjectid(), "") : string;
	}

	/**
	 * Sets the text of the language, adding the language when it has none yet.
	 */
	public void setText(String oidLanguage, String text) {
		mStrings.put(oidLanguage, new LocalizedString(oidLanguage, text));
	}

	public List<LocalizedString> getLocalizedStrings() {
		return new ArrayList<LocalizedString>(mStrings.values());
	}
}
