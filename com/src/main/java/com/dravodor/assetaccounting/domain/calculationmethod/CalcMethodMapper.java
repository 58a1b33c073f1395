/*
 * Builds the short IDL struct of a calculation method from its object reference and its code, with
 * a null code sent as an empty string.
 */
package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.calculationmethod.CalcMethodShortStruct;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Maps calculation methods to their IDL form.
 */
public class CalcMethodMapper {

	public static CalcMethodShortStruct toShortIdl(CalcMethod calcMethod) {
		return new CalcMethodShortStruct(ObjectMapper.toIdl(calcMethod), StringMapper.toString(calcMethod.getCode()));
	}
}
