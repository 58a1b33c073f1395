/*
 * Keeps the texts of one property of an owner in several languages, one row per language in
 * localizedstring_t, through the DAO bean that getDao looks up on every call. load reads the
 * owner's rows for the property into a LocalizedStrings in ascending language order. save deletes
 * all those rows and then inserts one row per given text, so afterwards exactly the given texts
 * are stored. toLocalizedStrings builds the same holder from IDL structs without touching the
 * store, and save needs a session on the SessionContext for its user code.
 */
package com.dravodor.serverbase.persistency.application.localizedstring;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.domain.language.LocalizedString;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.localizedstring.ILocalizedstringDao;
import com.dravodor.serverbase.persistency.localizedstring.LocalizedstringContainer;

/**
 * Stores the texts of one property of an object (a name, a description) in several languages
 * under the objectid of their owner (table localizedstring_t).
 */
public class LocalizedStringPersistencyManager {

	private static ILocalizedstringDao getDao() {
		return UtilitiesManager.getBean("localizedstringDao", ILocalizedstringDao.class);
	}

	/**
	 * @return the texts of the structs
	 */
	public static LocalizedStrings toLocalizedStrings(LocalizedStringStruct[] structs) {
		LocalizedStrings strings = new LocalizedStrings();
		// Null structs give an empty holder instead of failing.
		if (structs != null) {
			for (LocalizedStringStruct struct : structs) {
				strings.setText(struct.oidLanguage, struct.text);
			}
		}
		return strings;
	}

	/**
	 * @return the stored texts of the owner's property
	 */
	public static LocalizedStrings load(String oidOwner, String property) {
		LocalizedStrings strings = new LocalizedStrings();
		for (LocalizedstringContainer row : PersistentObjectUtils.getRows(getDao(),
				new Order[] { Order.asc("oidlanguage") },
				Restrictions.and(Restrictions.eq("oidowner", oidOwner), Restrictions.eq("property", property)))) {
			strings.setText(row.oidlanguage, row.text);
		}
		return strings;
	}

	/**
	 * Replaces the stored texts of the owner's property by the given ones.
	 */
	public static void save(LocalizedStrings strings, String oidOwner, String property) {
		// Read before the try, so a failure to get the user code is not wrapped by
		// ExceptionMapper.
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			// First removes every stored row of this owner and property, passing each row's
			// objectid and version.
			for (LocalizedstringContainer row : getDao().getRows(null,
					Restrictions.and(Restrictions.eq("oidowner", oidOwner), Restrictions.eq("property", property)))) {
				getDao().delete(user, row.getObjectid(), row.getVersion());
			}
			for (LocalizedString string : strings.getLocalizedStrings()) {
				LocalizedstringContainer row = getDao().getInitializedInstance();
				row.oidowner = oidOwner;
				row.property = property;
				row.oidlanguage = string.getOidLanguage();
				row.text = string.getText();
				getDao().insert(user, row);
			}
		} catch (Exception e) {
			// Any exception from the deletes or inserts, checked or runtime, leaves as the
			// application exception that ExceptionMapper builds.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
