package com.dravodor.assetaccounting.persistency.assetaccountingsetup;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of assetaccountingsetup_t: the asset accounting setup of a company from a date on.
 */
public class AssetaccountingsetupContainer extends PersistencyContainer {

	public String oidcompany, note;

	public Date validfrom;

	public String oidnominalledger;

	public boolean isnewaddingoffsetacc;

	public boolean isdisposaloffsetacc;

	public boolean checkcostcentre;
}
