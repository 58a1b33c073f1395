/*
 * Exposes only the objectid that identifies an object's stored row.
 */
package com.dravodor.serverbase.persistency;

public interface IPersistentObject {

	String getObjectid();
}
