package com.dravodor.personnel.persistency.typeofValue.valuetypestp;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of valuetypestp_t.
 */
public class ValuetypestpContainer extends PersistencyContainer {

	public String oidvaluetype;

	public String oidfactor1;

	public String oidfactor2;

	public String oidresult;

	public Date validfrom;

	public Date validuntil;
}
