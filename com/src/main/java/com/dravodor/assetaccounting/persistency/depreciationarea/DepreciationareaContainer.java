/*
 * Carries the settings of one depreciation area as public mutable fields, with no methods, logic
 * or checks. Until a field is assigned, booleans read false, ints read 0, and String, Date and
 * BigDecimal fields are null. Code that reads a fresh or partly filled instance must therefore
 * handle those defaults.
 */
package com.dravodor.assetaccounting.persistency.depreciationarea;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of depreciationarea_t: a depreciation area of a company.
 */
public class DepreciationareaContainer extends PersistencyContainer {

	public String code, oidcompany, landofdepreciation;

	public boolean belongstobalancesheet, transferdatafin;

	public boolean specialdep;

	public boolean imputedinterest;

	public boolean calculative;

	/**
	 * Date objects are mutable and only the reference is stored, so changing the assigned Date
	 * afterwards also changes this field's value.
	 */
	public Date validfrom;

	public int sortnumber;

	public boolean stop;

	public int depreciationfrequencies;

	public boolean average;

	public boolean depbelowzero;

	public int decplacesnetvalue;

	public boolean roundingdep;

	public boolean specialreserve;

	/**
	 * This is the only BigDecimal field. Compare it with compareTo rather than equals, because
	 * equals treats 100.0 and 100.00 as different.
	 */
	public BigDecimal deprlimit;

	public boolean dispinyearofacqu;

	public boolean addacquisitions;

	public String note;

	public boolean dayexact;

	public boolean analysiscodetransaction;

	public int transfertransactionas;

	public boolean withcostcentres;

	public boolean withcostunits;

	public int postingsummation;

	public boolean savesingleentries;

	public boolean transferdatacost;

	public boolean cawithcostcentre;

	public boolean cawithcostunit;

	public int capostingsummation;

	public boolean casavesingleentries;

	public boolean differingassetaccount;

	public boolean retrocalculationafterchangecalcmeth;

	public boolean transferfaunderconstruction;

	public boolean calcremlifeforpostcapitalization;

	public boolean analysiscodetransactionca;

	public boolean deprtoresvaluefulldisposal;

	public boolean restdepreciation;

	public String oidcurrency;

	public String oidcodetabletransaction;

	public String oidcodetabletransactionca;

	public String oidaccdepreciation;

	public String oidacccurrentvaldepr;

	public String oidaccincretirement;

	public String oidaccspecialdepr;

	public String oidaccoffsetdepr;

	public String oidaccoffsetspecdepr;

	public String oidaccinterest;

	public String oidaccoffsetinterest;

	public String oidaccprofspecialres;

	public String oidaccexpspecialres;

	public String oidaccexpretirement;

	public String oidaccappreciation;

	public String oidaccspecialres;

	public String oidaccexpretirementic;

	public String oidaccincretirementic;

	public String oidaccnotuseddeprit;

	public String oidaccoffsetnotuseddeprit;

	/**
	 * Two int fields on one line; both read 0 when not set.
	 */
	public int completeretirement, partialretirement;
}
