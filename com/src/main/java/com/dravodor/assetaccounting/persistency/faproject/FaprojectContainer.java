/*
 * Holds two String fields only, both null until a caller assigns them.
 */
package com.dravodor.assetaccounting.persistency.faproject;

import com.dravodor.base.persistency.PersistencyContainer;

public class FaprojectContainer extends PersistencyContainer {

	public String oidaccountcompany;

	public String code;
}
