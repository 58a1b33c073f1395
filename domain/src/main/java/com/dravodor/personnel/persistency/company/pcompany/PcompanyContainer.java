/*
 * Maps pcompany_t; getPCompany copies ismultiple and issuperiorforconsolidation and does not read
 * code.
 */
package com.dravodor.personnel.persistency.company.pcompany;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of pcompany_t.
 */
public class PcompanyContainer extends PersistencyContainer {

	public String code;

	public boolean ismultiple;

	public boolean issuperiorforconsolidation;
}
