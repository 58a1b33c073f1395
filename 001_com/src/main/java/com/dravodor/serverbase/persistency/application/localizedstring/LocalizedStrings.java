package com.dravodor.serverbase.persistency.application.localizedstring;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.localizedstring.ILocalizedstringDao;
import com.dravodor.serverbase.persistency.localizedstring.LocalizedstringContainer;

/**
 * The texts of one property of an object (a name, a description) in several languages, stored
 * under the objectid of their owner (table localizedstring_t).
 */
public class LocalizedStrings {

	private final List<LocalizedString> mStrings = new ArrayList<LocalizedString>();

	public LocalizedStrings(LocalizedStringStruct[] structs) {
		if (structs != null) {
			for (LocalizedStringStruct struct : structs) {
				mStrings.add(new LocalizedString(struct.oidLanguage, struct.text));
			}
		}
	}

	public LocalizedString[] getLocalizedStrings() {
		return mStrings.toArray(new LocalizedString[mStrings.size()]);
	}

	/**
	 * @return the text in the language; without one the first text, without any an empty text
	 */
	public LocalizedString getLocalizedString(Language language) {
		for (LocalizedString string : mStrings) {
			if (language != null && StringMapper.equal(string.getOidLanguage(), language.getObjectid())) {
				return string;
			}
		}
		return mStrings.isEmpty() ? new LocalizedString(language == null ? null : language.getObjectid(), "") : mStrings.get(0);
	}

	private static ILocalizedstringDao getDao() {
		return UtilitiesManager.getBean("localizedstringDao", ILocalizedstringDao.class);
	}

	/**
	 * @return the stored texts of the owner and property
	 */
	public static LocalizedStrings load(String oidOwner, String property) {
		LocalizedStrings strings = new LocalizedStrings(null);
		try {
			for (LocalizedstringContainer row : getDao().getRows(new Order[] { Order.asc("oidlanguage") },
					Restrictions.and(Restrictions.eq("oidowner", oidOwner), Restrictions.eq("property", property)))) {
				strings.mStrings.add(new LocalizedString(row.oidlanguage, row.text));
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return strings;
	}

	/**
	 * Replaces the stored texts of the owner and property by these.
	 */
	public void save(String oidOwner, String property) {
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			for (LocalizedstringContainer row : getDao().getRows(null,
					Restrictions.and(Restrictions.eq("oidowner", oidOwner), Restrictions.eq("property", property)))) {
				getDao().delete(user, row.getObjectid(), row.getVersion());
			}
			for (LocalizedString string : mStrings) {
				LocalizedstringContainer row = getDao().getInitializedInstance();
				row.oidowner = oidOwner;
				row.property = property;
				row.oidlanguage = string.getOidLanguage();
				row.text = string.getText();
				getDao().insert(user, row);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
