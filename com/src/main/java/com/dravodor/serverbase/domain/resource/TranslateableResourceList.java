package com.dravodor.serverbase.domain.resource;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.resource.IResourcetextDao;
import com.dravodor.serverbase.persistency.resource.ResourcetextContainer;

/**
 * A named list of texts, read by index. The translations are rows of resourcetext_t (list name,
 * language, index); a text without a translation is the default given when the list was created.
 */
public class TranslateableResourceList {

	private final String mListName;

	private final String[] mDefaultTexts;

	private TranslateableResourceList(String listName, String[] defaultTexts) {
		mListName = listName;
		mDefaultTexts = defaultTexts;
	}

	public static TranslateableResourceList createTranslateableResourceList(String listName, String[] defaultTexts) {
		return new TranslateableResourceList(listName, defaultTexts);
	}

	/**
	 * @return the text of the index in the language, or its default text
	 */
	public String getString(Language language, int index) {
		if (language != null) {
			ResourcetextContainer row = PersistentObjectUtils.getFirstRow(UtilitiesManager.getBean("resourcetextDao", IResourcetextDao.class),
					Restrictions.and(Restrictions.and(Restrictions.eq("listname", mListName),
							Restrictions.eq("oidlanguage", language.getObjectid())), Restrictions.eq("textindex", index)));
			if (row != null) {
				return row.text;
			}
		}
		return mDefaultTexts[index];
	}
}
