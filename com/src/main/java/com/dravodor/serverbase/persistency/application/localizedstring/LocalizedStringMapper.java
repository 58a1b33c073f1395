package com.dravodor.serverbase.persistency.application.localizedstring;

import java.util.List;

import com.dravodor.serverbase.domain.language.LocalizedString;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.language.LocalizedStringStruct;

/**
 * Maps localized texts to their IDL form.
 */
public class LocalizedStringMapper {

	/**
	 * @return one struct per language, or an empty array for null
	 */
	public static LocalizedStringStruct[] toIdl(LocalizedStrings strings) {
		if (strings == null) {
			return new LocalizedStringStruct[0];
		}
		List<LocalizedString> list = strings.getLocalizedStrings();
		LocalizedStringStruct[] result = new LocalizedStringStruct[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new LocalizedStringStruct(list.get(i).getOidLanguage(), list.get(i).getText());
		}
		return result;
	}
}
