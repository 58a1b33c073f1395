/*
 * Two String fields with no logic; both stay null until assigned.
 */
package com.dravodor.assetaccounting.persistency.faperson;

import com.dravodor.base.persistency.PersistencyContainer;

public class FapersonContainer extends PersistencyContainer {

	public String oidaccountcompany;

	public String code;
}
