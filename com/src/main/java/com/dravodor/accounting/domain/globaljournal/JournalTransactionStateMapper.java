/*
 * Turns a transaction state into its caption in the given language by ordinal, so the texts follow
 * the enum order ALL, POSTED, REVERSED. A null state throws NullPointerException.
 */
package com.dravodor.accounting.domain.globaljournal;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/**
 * The names of the transaction states, by ordinal.
 */
public class JournalTransactionStateMapper {

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"JournalTransactionStateList", new String[] { "All", "Posted", "Reversed" });

	public static String toString(Language language, JournalTransactionStateType state) {
		return TEXTS.getString(language, state.ordinal());
	}
}
