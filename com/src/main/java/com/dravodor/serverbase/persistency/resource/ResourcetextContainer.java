/*
 * Row of resourcetext_t: a text with its list name, language and index.
 */
package com.dravodor.serverbase.persistency.resource;

import com.dravodor.base.persistency.PersistencyContainer;

public class ResourcetextContainer extends PersistencyContainer {

	public String listname;

	public String oidlanguage;

	public int textindex;

	public String text;
}
