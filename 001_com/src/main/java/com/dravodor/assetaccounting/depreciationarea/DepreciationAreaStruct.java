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

	public int depreciationFrequencies;

	public boolean average;

	public boolean depBelowZero;

	public int decPlacesNetValue;

	public boolean roundingDep;

	public boolean specialReserve;

	public String limit;

	public boolean dispInYearOfAcqu;

	public boolean addAcquisitions;

	public FullDisposDeprecUntilEnum completeRetirement;

	public DepreciationFromUntilEnum partialRetirement;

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

	public CalculationMethodSelectStruct[] calculationMethodsSeq;

	public boolean dayExact;

	public boolean analysisCodeTransaction;

	public optObjectId oidAnalysisCodeTransactionTable;

	public boolean transferDataFin;

	public int transferTransactions;

	public boolean withCostCentre;

	public boolean withCostUnit;

	public int summationBy;

	public boolean saveSingleEntries;

	public boolean transferDataCost;

	public boolean caWithCostCentre;

	public boolean caWithCostUnit;

	public int caSummationBy;

	public boolean caSaveSingleEntries;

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

	public DepreciationAreaStruct() {
	}

	public DepreciationAreaStruct(DepreciationAreaShortStruct depreciationAreaShort, boolean calculative, boolean stop, int depreciationFrequencies, boolean average, boolean depBelowZero, int decPlacesNetValue, boolean roundingDep, boolean specialReserve, String limit, boolean dispInYearOfAcqu, boolean addAcquisitions, FullDisposDeprecUntilEnum completeRetirement, DepreciationFromUntilEnum partialRetirement, optAccount accDepreciation, optAccount accCurrentValDepr, optAccount accIncRetirement, optAccount accSpecialDepr, optAccount accOffsetDepr, optAccount accOffsetSpecialDepr, optAccount accInterest, optAccount accOffsetInterest, optAccount accProfSpecialRes, optAccount accExpSpecialRes, optAccount accExpRetirement, optAccount accAppreciation, optAccount accSpecialRes, optAccount accExpRetirementIC, optAccount accIncRetirementIC, optAccount accNotUsedDeprIT, optAccount accOffsetNotUsedDeprIT, String note, CalculationMethodSelectStruct[] calculationMethodsSeq, boolean dayExact, boolean analysisCodeTransaction, optObjectId oidAnalysisCodeTransactionTable, boolean transferDataFin, int transferTransactions, boolean withCostCentre, boolean withCostUnit, int summationBy, boolean saveSingleEntries, boolean transferDataCost, boolean caWithCostCentre, boolean caWithCostUnit, int caSummationBy, boolean caSaveSingleEntries, FASeqNoSetupStruct[] postingNumberFinancialSeq, FASeqNoSetupStruct[] postingNumberCostingSeq, boolean differingAssetAccount, boolean retroCalculationAfterChangeCalcMeth, boolean transferFAUnderConstruction, boolean calcRemLifeForPostCapitalization, boolean caAnalysisCodeTransaction, optObjectId oidCaAnalysisCodeTransactionTable, boolean deprIndivResValueComplRetirement, boolean restDepriciation) {
		this.depreciationAreaShort = depreciationAreaShort;
		this.calculative = calculative;
		this.stop = stop;
		this.depreciationFrequencies = depreciationFrequencies;
		this.average = average;
		this.depBelowZero = depBelowZero;
		this.decPlacesNetValue = decPlacesNetValue;
		this.roundingDep = roundingDep;
		this.specialReserve = specialReserve;
		this.limit = limit;
		this.dispInYearOfAcqu = dispInYearOfAcqu;
		this.addAcquisitions = addAcquisitions;
		this.completeRetirement = completeRetirement;
		this.partialRetirement = partialRetirement;
		this.accDepreciation = accDepreciation;
		this.accCurrentValDepr = accCurrentValDepr;
		this.accIncRetirement = accIncRetirement;
		this.accSpecialDepr = accSpecialDepr;
		this.accOffsetDepr = accOffsetDepr;
		this.accOffsetSpecialDepr = accOffsetSpecialDepr;
		this.accInterest = accInterest;
		this.accOffsetInterest = accOffsetInterest;
		this.accProfSpecialRes = accProfSpecialRes;
		this.accExpSpecialRes = accExpSpecialRes;
		this.accExpRetirement = accExpRetirement;
		this.accAppreciation = accAppreciation;
		this.accSpecialRes = accSpecialRes;
		this.accExpRetirementIC = accExpRetirementIC;
		this.accIncRetirementIC = accIncRetirementIC;
		this.accNotUsedDeprIT = accNotUsedDeprIT;
		this.accOffsetNotUsedDeprIT = accOffsetNotUsedDeprIT;
		this.note = note;
		this.calculationMethodsSeq = calculationMethodsSeq;
		this.dayExact = dayExact;
		this.analysisCodeTransaction = analysisCodeTransaction;
		this.oidAnalysisCodeTransactionTable = oidAnalysisCodeTransactionTable;
		this.transferDataFin = transferDataFin;
		this.transferTransactions = transferTransactions;
		this.withCostCentre = withCostCentre;
		this.withCostUnit = withCostUnit;
		this.summationBy = summationBy;
		this.saveSingleEntries = saveSingleEntries;
		this.transferDataCost = transferDataCost;
		this.caWithCostCentre = caWithCostCentre;
		this.caWithCostUnit = caWithCostUnit;
		this.caSummationBy = caSummationBy;
		this.caSaveSingleEntries = caSaveSingleEntries;
		this.postingNumberFinancialSeq = postingNumberFinancialSeq;
		this.postingNumberCostingSeq = postingNumberCostingSeq;
		this.differingAssetAccount = differingAssetAccount;
		this.retroCalculationAfterChangeCalcMeth = retroCalculationAfterChangeCalcMeth;
		this.transferFAUnderConstruction = transferFAUnderConstruction;
		this.calcRemLifeForPostCapitalization = calcRemLifeForPostCapitalization;
		this.caAnalysisCodeTransaction = caAnalysisCodeTransaction;
		this.oidCaAnalysisCodeTransactionTable = oidCaAnalysisCodeTransactionTable;
		this.deprIndivResValueComplRetirement = deprIndivResValueComplRetirement;
		this.restDepriciation = restDepriciation;
	}
}
