/*
 * Row type of storedexception_t: the exception message next to the inherited objectid.
 */
package com.dravodor.serverbase.persistency.storedexception;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of storedexception_t.
 */
public class StoredexceptionContainer extends PersistencyContainer {

	public String message;
}
