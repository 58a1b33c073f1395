package com.dravodor.costing.base.domain.common;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.persistency.costingdescription.CostingdescriptionContainer;
import com.dravodor.costing.persistency.costingdescription.ICostingdescriptionDao;
import com.dravodor.serverbase.domain.language.LocalizedString;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.language.ILanguageDao;
import com.dravodor.serverbase.persistency.language.LanguageContainer;

/**
 * Stores the descriptions of costing objects, one row per owner and language (table
 * costingdescription_t).
 */
public class CostingDescriptions {

	private static ICostingdescriptionDao getDao() {
		return UtilitiesManager.getBean("costingdescriptionDao", ICostingdescriptionDao.class);
	}

	/**
	 * @return an empty description in every language of the installation
	 */
	public static LocalizedStrings forAllLanguages() {
		LocalizedStrings strings = new LocalizedStrings();
		for (LanguageContainer language : PersistentObjectUtils.getRows(UtilitiesManager.getBean("languageDao",
				ILanguageDao.class), null, null)) {
			strings.setText(language.getObjectid(), "");
		}
		return strings;
	}

	public static LocalizedStrings load(String oidOwner) {
		LocalizedStrings strings = new LocalizedStrings();
		for (CostingdescriptionContainer row : PersistentObjectUtils.getRows(getDao(), null,
				Restrictions.eq("oidowner", oidOwner))) {
			strings.setText(row.oidlanguage, row.text);
		}
		return strings;
	}

	public static void save(String oidOwner, LocalizedStrings strings) {
		List<CostingdescriptionContainer> rows = new ArrayList<CostingdescriptionContainer>();
		for (LocalizedString string : strings.getLocalizedStrings()) {
			CostingdescriptionContainer row = new CostingdescriptionContainer();
			row.oidowner = oidOwner;
			row.oidlanguage = string.getOidLanguage();
			row.text = string.getText();
			rows.add(row);
		}
		PersistentObjectUtils.replaceRows(getDao(), "oidowner", oidOwner, rows);
	}
}
