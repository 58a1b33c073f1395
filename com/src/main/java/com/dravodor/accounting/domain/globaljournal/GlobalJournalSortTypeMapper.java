/*
 * Turns a sort type into its caption in the given language, using the enum ordinal as the index.
 * The texts must therefore stay in the enum's declaration order, and a null sort type gives an
 * empty string.
 */
package com.dravodor.accounting.domain.globaljournal;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/**
 * The names of the sort types, by ordinal.
 */
public class GlobalJournalSortTypeMapper {

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"GlobalJournalSortTypeList", new String[] { "Journal Group", "Transaction" });

	public static String toString(Language language, GlobalJournalSortType sortType) {
		return sortType == null ? "" : TEXTS.getString(language, sortType.ordinal());
	}
}
