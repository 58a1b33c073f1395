/*
 * Row of language_t as LanguageDao maps it, adding a locale.
 */
package com.dravodor.serverbase.persistency.language;

import com.dravodor.base.persistency.PersistencyContainer;

public class LanguageContainer extends PersistencyContainer {

	public String locale;
}
