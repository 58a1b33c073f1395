/*
 * Maps companysettings_t rows. querySettings filters them on oidpcompany and on both until dates,
 * and reads useplants and both from dates.
 */
package com.dravodor.personnel.persistency.company.companysettings;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of companysettings_t.
 */
public class CompanysettingsContainer extends PersistencyContainer {

	public String oidpcompany;

	public boolean useplants;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
