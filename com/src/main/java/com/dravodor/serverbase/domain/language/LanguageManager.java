package com.dravodor.serverbase.domain.language;

import java.util.Locale;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.language.ILanguageDao;
import com.dravodor.serverbase.persistency.language.LanguageContainer;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Loads the languages of the installation (table language_t). A locale is written as a language
 * tag, e.g. "de-DE"; an empty one means the language has no locale.
 */
public final class LanguageManager {

	private static final LanguageManager INSTANCE = new LanguageManager();

	private LanguageManager() {
	}

	public static LanguageManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the language, or null for an unknown or unset objectid
	 */
	public Language getLanguage(String objectid) {
		LanguageContainer row = PersistentObjectUtils.getRow(UtilitiesManager.getBean("languageDao", ILanguageDao.class), objectid);
		if (row == null) {
			return null;
		}
		return new Language(row.getObjectid(), StringMapper.isNullString(row.locale) ? null : Locale.forLanguageTag(row.locale));
	}
}
