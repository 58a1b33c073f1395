package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of personalaccount_t: a personal account (customer or supplier).
 */
public class PersonalaccountContainer extends PersistencyContainer {

	public String code, oidcompany;

	public String name;

	/** 1 customer, 2 supplier */
	public int accounttype;

	public String printassociation;

	public String shortaddress;

	public String ectaxnumber;
}
