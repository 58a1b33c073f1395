/*
 * A plain data holder with one public field per stored value of a cost unit row, and the class
 * that CostunitDao passes to its JdbcDao base. It has no behaviour or checks of its own, so any
 * rules about these values live in the callers. The int fields costunittype, costunitstate,
 * closingtype and positioningroupattheend hold codes whose meanings are not defined here.
 */
package com.dravodor.costing.persistency.costunit;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class CostunitContainer extends PersistencyContainer {

	public String oidcompany;

	public String code;

	public String shortname;

	public Date validfrom;

	public Date validuntil;

	public Date lastchangedate;

	public int costunittype;

	public int costunitstate;

	public String quantityunit;

	public String oidcustomer;

	public String advisoropening;

	public String advisorlastchange;

	public String note;

	public String extordernumber;

	public String oidordernotype;

	public String work;

	public String partnumber;

	public String factoryorderhierar;

	public int closingtype;

	public Date reorgdate;

	public Date startdate;

	public Date enddate;

	public Date deliverystoredate;

	public String oidclosingcostcentre;

	public String oidclosingcostunit;

	public String oiddebitcosttype;

	public String oidcreditcosttype;

	public String oidactivatecostcentre;

	public int positioningroupattheend;

	public boolean ispositonattheend;

	public boolean iscreatedbytransfer;
}
