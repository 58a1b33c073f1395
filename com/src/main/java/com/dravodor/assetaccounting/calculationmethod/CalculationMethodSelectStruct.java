package com.dravodor.assetaccounting.calculationmethod;

/**
 * IDL struct: a calculation method and whether a depreciation area has it assigned.
 */
public final class CalculationMethodSelectStruct {

	public CalcMethodShortStruct calculationMethod;

	public boolean isSelected;
}
