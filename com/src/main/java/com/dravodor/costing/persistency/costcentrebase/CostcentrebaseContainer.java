package com.dravodor.costing.persistency.costcentrebase;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of costcentrebase_t: a cost centre of a costing company, valid from one day until another.
 */
public class CostcentrebaseContainer extends PersistencyContainer {

	public String code;

	public String oidcompany;

	public Date validfrom;

	public Date validuntil;
}
