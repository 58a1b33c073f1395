package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/**
 * Translated names of the transaction types.
 */
public class TransactionTypeMapper {

	/** the types in the order of {@link TransactionType}, then the remainder text */
	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"TransactionTypeList", new String[] { "Invoice", "Credit Note", "Payment", "Journal", "Remainder" });

	public static String toString(Language language, TransactionType type) {
		return TEXTS.getString(language, type.ordinal());
	}

	/**
	 * @return the label of an open item that carries the remainder of a partly settled item
	 */
	public static String getTextForRemainderOpenItem(Language language) {
		return TEXTS.getString(language, TransactionType.values().length);
	}
}
