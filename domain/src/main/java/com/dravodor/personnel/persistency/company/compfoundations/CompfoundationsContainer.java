/*
 * Maps compfoundations_t rows; the foundations query reads only oidpcompany, specific and
 * monthsofcalculation. specific holds the int code given to SpecificEnum.from_int, where any value
 * other than the sample-company code counts as standard.
 */
package com.dravodor.personnel.persistency.company.compfoundations;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of compfoundations_t.
 */
public class CompfoundationsContainer extends PersistencyContainer {

	public String oidpcompany;

	public int specific;

	public String oidworkingtime;

	public String oidmaterialmodel;

	public String oideramodel;

	public String oidfederalstate;

	public String oidregionforct;

	public String oidregionforcal;

	public int monthsofcalculation;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
