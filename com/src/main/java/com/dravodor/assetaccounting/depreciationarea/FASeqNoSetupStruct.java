package com.dravodor.assetaccounting.depreciationarea;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: the posting number range of a depreciation area for one FA financial year.
 */
public final class FASeqNoSetupStruct {

	public ObjectStruct oidTs;

	public String oidFAFinancialYear;

	public String fromNumber;

	public String toNumber;

	public FASeqNoSetupStruct(ObjectStruct oidTs, String oidFAFinancialYear, String fromNumber, String toNumber) {
		this.oidTs = oidTs;
		this.oidFAFinancialYear = oidFAFinancialYear;
		this.fromNumber = fromNumber;
		this.toNumber = toNumber;
	}
}
