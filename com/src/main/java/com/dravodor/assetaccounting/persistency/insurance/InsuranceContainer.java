/*
 * Row container of assetinsurance_t: a code together with an oidaccountcompany reference.
 */
package com.dravodor.assetaccounting.persistency.insurance;

import com.dravodor.base.persistency.PersistencyContainer;

public class InsuranceContainer extends PersistencyContainer {

	public String oidaccountcompany;

	public String code;
}
