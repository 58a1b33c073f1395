package com.dravodor.assetaccounting.calculationmethod;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: the short form of a calculation method.
 */
public final class CalcMethodShortStruct {

	public ObjectStruct oidTs;

	public String code;

	public CalcMethodShortStruct(ObjectStruct oidTs, String code) {
		this.oidTs = oidTs;
		this.code = code;
	}
}
