/*
 * Reads and writes the per-language description texts of costing objects through
 * LocalizedStringPersistencyManager. The texts are keyed by the owner's objectid and one fixed
 * property name, and forAllLanguages supplies the starting texts for an object not yet stored.
 */
package com.dravodor.costing.base.domain.common;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;
import com.dravodor.serverbase.persistency.language.ILanguageDao;
import com.dravodor.serverbase.persistency.language.LanguageContainer;

/**
 * Stores the descriptions of costing objects as their localized strings "descriptions", one per
 * language.
 */
public class CostingDescriptions {

	/**
	 * The property name under which every costing owner's descriptions are stored; load and save
	 * must both use it.
	 */
	private static final String PROPERTY = "descriptions";

	/**
	 * @return an empty description in every language of the installation
	 */
	public static LocalizedStrings forAllLanguages() {
		LocalizedStrings strings = new LocalizedStrings();
		// Reads all language rows through the "languageDao" bean, passing null for both other
		// arguments.
		for (LanguageContainer language : PersistentObjectUtils.getRows(UtilitiesManager.getBean("languageDao",
				ILanguageDao.class), null, null)) {
			// Each language is keyed by its objectid and given an empty text.
			strings.setText(language.getObjectid(), "");
		}
		return strings;
	}

	public static LocalizedStrings load(String oidOwner) {
		return LocalizedStringPersistencyManager.load(oidOwner, PROPERTY);
	}

	public static void save(String oidOwner, LocalizedStrings strings) {
		LocalizedStringPersistencyManager.save(strings, oidOwner, PROPERTY);
	}
}
