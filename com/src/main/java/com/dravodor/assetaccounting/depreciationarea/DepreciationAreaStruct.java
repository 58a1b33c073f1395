/*
 * Carries a full depreciation area: its short form plus calculation, retirement and rounding
 * settings, the optional nominal accounts it posts to, its calculation methods, and the settings
 * for transferring data to finance and to costing with their posting number setups.
 */
package com.dravodor.assetaccounting.depreciationarea;

import com.dravodor.accounting.nominalledger.optAccount;
import com.dravodor.assetaccounting.calculationmethod.CalculationMethodSelectStruct;
import com.dravodor.framework.basictypes.optObjectId;

/**
 * IDL struct: a depreciation area with all its settings.
 */
public final class DepreciationAreaStruct {

	public DepreciationAreaShortStruct depreciationAreaShort;

	public boolean calculative;

	public boolean stop;

	/**
	 * depreciationFrequencies, summationBy, caSummationBy and transferTransactions are plain ints,
	 * not enum types.
	 */
	public int depreciationFrequencies;

	public boolean average;

	public boolean depBelowZero;

	public int decPlacesNetValue;

	public boolean roundingDep;

	public boolean specialReserve;

	/**
	 * limit is held as a String.
	 */
	public String limit;

	public boolean dispInYearOfAcqu;

	public boolean addAcquisitions;

	public FullDisposDeprecUntilEnum completeRetirement;

	public DepreciationFromUntilEnum partialRetirement;

	/**
	 * For each optAccount, account() throws IllegalStateException unless discriminator() is true,
	 * so test that first; __default() clears the value.
	 */
	public optAccount accDepreciation;

	public optAccount accCurrentValDepr;

	public optAccount accIncRetirement;

	public optAccount accSpecialDepr;

	public optAccount accOffsetDepr;

	public optAccount accOffsetSpecialDepr;

	public optAccount accInterest;

	public optAccount accOffsetInterest;

	public optAccount accProfSpecialRes;

	public optAccount accExpSpecialRes;

	public optAccount accExpRetirement;

	public optAccount accAppreciation;

	public optAccount accSpecialRes;

	public optAccount accExpRetirementIC;

	public optAccount accIncRetirementIC;

	public optAccount accNotUsedDeprIT;

	public optAccount accOffsetNotUsedDeprIT;

	public String note;

	/**
	 * Each entry pairs a calculation method with isSelected, which is true when this area has that
	 * method assigned.
	 */
	public CalculationMethodSelectStruct[] calculationMethodsSeq;

	public boolean dayExact;

	public boolean analysisCodeTransaction;

	/**
	 * An optObjectId, paired with the analysisCodeTransaction flag;
	 * oidCaAnalysisCodeTransactionTable repeats this pair for costing.
	 */
	public optObjectId oidAnalysisCodeTransactionTable;

	public boolean transferDataFin;

	public int transferTransactions;

	public boolean withCostCentre;

	public boolean withCostUnit;

	public int summationBy;

	public boolean saveSingleEntries;

	public boolean transferDataCost;

	/**
	 * The ca-prefixed fields repeat the cost centre, cost unit, summation and single-entry
	 * settings a second time, beside transferDataCost.
	 */
	public boolean caWithCostCentre;

	public boolean caWithCostUnit;

	public int caSummationBy;

	public boolean caSaveSingleEntries;

	/**
	 * Posting number setups are kept apart for the financial and the costing transfer, each as a
	 * FASeqNoSetupStruct array.
	 */
	public FASeqNoSetupStruct[] postingNumberFinancialSeq;

	public FASeqNoSetupStruct[] postingNumberCostingSeq;

	public boolean differingAssetAccount;

	public boolean retroCalculationAfterChangeCalcMeth;

	public boolean transferFAUnderConstruction;

	public boolean calcRemLifeForPostCapitalization;

	public boolean caAnalysisCodeTransaction;

	public optObjectId oidCaAnalysisCodeTransactionTable;

	public boolean deprIndivResValueComplRetirement;

	public boolean restDepriciation;
}
