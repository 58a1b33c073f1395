/*
 * Holds links to a fixed asset and a depreciation area, plus dates, counts, flags and amounts, as
 * public mutable fields with no methods, validation or derived values. BigDecimal amounts keep
 * their decimal scale, while int counts start at 0 and flags at false until assigned.
 */
package com.dravodor.assetaccounting.persistency.fixedassetarea;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class FixedassetareaContainer extends PersistencyContainer {

	public String oidfixedasset;

	public String oiddeprarea;

	public String oidaccountgroup;

	public int status;

	public int depreciationstart;

	public boolean isfulldisposed;

	public boolean depbelowzero;

	public boolean depreciationplanit;

	public boolean fasplitdepraccounts;

	public Date deprstartdate;

	public Date lastdeprdate;

	public Date processingdate;

	public Date retirementdate;

	public Date specdeprstartdate;

	public Date lastinterestcalcdate;

	/**
	 * Lifetimes appear as separate int fields in months, years and days; nothing here keeps them
	 * consistent with one another.
	 */
	public int residuallifeinmonth;

	public int resperiodinyears;

	public int resperiodinmonth;

	public int periodinyears;

	public int periodinmonth;

	public int type;

	public int usefulllifeindays;

	public int reslifeindays;

	public String oiddepreciationmethod;

	public String oidspecdepreciationmethod;

	public String oidimputedinterestmethod;

	public String oidcompany;

	public String referenztoavusefulllifetable;

	public BigDecimal specdepreciationpercent;

	public BigDecimal imputedinterestpercent;

	/**
	 * None of the BigDecimal values is derived from the others here; for example, netbookvalue is
	 * not computed from acquisitionvalue and accumdeprvalue.
	 */
	public BigDecimal accumdeprvalue;

	public BigDecimal acquisitionvalue;

	public BigDecimal historicalacquisitionvalue;

	public BigDecimal netbookvalue;

	public BigDecimal replacementvalue;

	public BigDecimal replacementindex;

	public BigDecimal perfinunits;

	public BigDecimal residualunits;

	public BigDecimal taxacquisitionvaluepl;

	public BigDecimal depreciationpercent;

	public BigDecimal shiftfactor;

	public BigDecimal depresvalue;
}
