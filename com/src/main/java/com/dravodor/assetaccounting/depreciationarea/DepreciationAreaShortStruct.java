/*
 * Carries a depreciation area's short form: oid and timestamp, code, names per language, balance
 * sheet, special and interest flags, currency, validity start, sort number and an optional
 * country.
 */
package com.dravodor.assetaccounting.depreciationarea;

import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStructPackage.optDepreciationCountry;
import com.dravodor.framework.currency.CurrencyStruct;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.language.LocalizedStringStruct;

/**
 * IDL struct: the short form of a depreciation area.
 */
public final class DepreciationAreaShortStruct {

	public ObjectStruct oidTs;

	public String code;

	public LocalizedStringStruct[] names;

	public boolean belongsToBalanceSheet;

	public boolean specialDep;

	public boolean imputedInterest;

	public CurrencyStruct currency;

	/**
	 * validFrom and sortNumber are kept as Strings.
	 */
	public String validFrom;

	public String sortNumber;

	/**
	 * Call deprCountry() only once discriminator() is true; otherwise it throws
	 * IllegalStateException.
	 */
	public optDepreciationCountry depreciationCountry;
}
