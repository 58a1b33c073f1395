/*
 * Holds the master data of one fixed asset as public mutable fields, with no methods or checks.
 * String, Date and BigDecimal fields are null and int fields are 0 until set, so a fresh instance
 * has a null code and no dates at all.
 */
package com.dravodor.assetaccounting.persistency.fixedasset;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of fixedasset_t: a fixed asset.
 */
public class FixedassetContainer extends PersistencyContainer {

	public String code, oidcompany;

	public int type;

	public Date acquisitiondate;

	public String assetname;

	public String note;

	public String oidparent;

	public int assettype;

	public Date commissioningdate;

	public Date datelabelprinted;

	public Date disposaldate;

	public Date inventorydate;

	public String derivation;

	public boolean inventoryflag;

	public String inventorynumber;

	public int inventorystate;

	public BigDecimal quantity;

	public String roomnumber;

	public String serialnumber;

	public int mainsubasset;

	public String oidmainasset;

	public String oidquantityunit;

	public String oidassetaccount;

	public String oidnewaddoffsetaccount;

	public String oiddisposaloffsetaccount;

	public String oidaccvaluationdepreciation;

	public String oidaccvaluationspecdepreciation;

	public String oidproject;

	public String oidperson;

	public String oidlocation;

	public String oidcostunit;

	/**
	 * Nothing here requires validfromdate to come before validtodate; an instance with the two
	 * swapped is accepted as is.
	 */
	public Date validfromdate;

	public Date validtodate;

	public String oidsupplieraccount;

	public String oidcostcentrebase;
}
