/*
 * Row of localizedstring_t: one text of an owner's property in one language.
 */
package com.dravodor.serverbase.persistency.localizedstring;

import com.dravodor.base.persistency.PersistencyContainer;

public class LocalizedstringContainer extends PersistencyContainer {

	public String oidowner;

	public String property;

	public String oidlanguage;

	public String text;
}
