package com.dravodor.framework.domain.currency;

import com.dravodor.framework.currency.CurrencyStruct;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Maps currencies to their IDL form.
 */
public class CurrencyMapper {

	/**
	 * @return the struct of the currency; for no currency one with an empty objectid
	 */
	public static CurrencyStruct toIdl(Currency currency) {
		if (currency == null) {
			return new CurrencyStruct(new ObjectStruct("", null, 0), "");
		}
		return new CurrencyStruct(ObjectMapper.toIdl(currency), StringMapper.toString(currency.getCode()));
	}
}
