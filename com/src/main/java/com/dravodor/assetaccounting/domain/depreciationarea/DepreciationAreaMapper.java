/*
 * Converts depreciation areas between domain objects and the transport structs used by clients,
 * and copies an existing depreciation area's asset data onto a new one. toShortIdl and toIdl build
 * structs from a DepreciationArea, and fillDepreciationArea reverses toIdl, resolving accounts,
 * calculation methods, code tables and posting number setups by object id.
 * extendetActivitiesForNewDeprAreas runs in its own update transaction. It copies every fixed
 * asset area of the existing area, with its transactions, performance units, plans and history,
 * and reports the counts as protocol entries. createAccountGroupForNewDeprArea shares the static
 * countAccountGroups with it, and createDeprAreasForFinYearsAndAssetGroups seeds period details
 * and asset-group areas for a new area from scratch.
 */
package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemShortMapper;
import com.dravodor.accounting.nominalledger.optAccount;
import com.dravodor.assetaccounting.calculationmethod.CalculationMethodSelectStruct;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;
import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStructPackage.optDepreciationCountry;
import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaStruct;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.StatusOfDepreciationEnum;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodMapper;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.report.CreateDeprAreaProtocolReportContainer;
import com.dravodor.assetaccounting.domain.depreciationarea.report.CreateDeprAreaProtocolReportDataSource;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriodDetail;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.domain.fixedasset.FATransactionSequenceNoPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaAccumValues;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaHistory;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetGroupData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistory;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistoryPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnits;
import com.dravodor.assetaccounting.fasingleposting.ApplicationEnum;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.basictypes.optObjectId;
import com.dravodor.framework.company.JurisdictionEnum;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTablePersistencyManager;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.CurrencyMapper;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

public class DepreciationAreaMapper {
  /**
   * Class-wide counter of account groups created during a copy run.
   * extendetActivitiesForNewDeprAreas resets it to 0 at its start and reads it when writing the
   * protocol, and createAccountGroupForNewDeprArea adds one per new group. Being static, it is a
   * single value for the class rather than one per call.
   */
  private static int countAccountGroups = 0;
  /**
   * Used only in the BusinessDomainException branch of extendetActivitiesForNewDeprAreas, for two
   * debug messages.
   */
  private static Logger LOGGER = LoggerFactory.getLogger(DepreciationAreaMapper.class
      .getName());

  /**
   * A null array gives an empty array. Otherwise each element is mapped in order through the
   * single-area overload, so the result has the same length and positions as the input.
   */
  public static DepreciationAreaShortStruct[] toShortIdl(DepreciationArea[] da) {
    if (da == null) {
      return new DepreciationAreaShortStruct[0];
    }

    DepreciationAreaShortStruct[] result = new DepreciationAreaShortStruct[da.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = toShortIdl(da[i]);
    }
    return result;
  }

  /**
   * Builds the short struct shared by both struct forms; toIdl embeds it as depreciationAreaShort.
   * The sort number travels as text, so 3 becomes "3". fillDepreciationArea parses it back and
   * treats a null or empty value as a request for the next free number.
   */
  public static DepreciationAreaShortStruct toShortIdl(DepreciationArea da) {
    DepreciationAreaShortStruct result = new DepreciationAreaShortStruct();

    result.oidTs = ObjectMapper.toIdl(da);
    result.code = StringMapper.toString(da.getCode());
    result.names = LocalizedStringMapper.toIdl(da.getNames());
    result.belongsToBalanceSheet = da.getBelongsToBalanceSheet();
    result.specialDep = da.getSpecialDep();
    result.imputedInterest = da.getImputedInterest();
    result.currency = CurrencyMapper.toIdl(da.getCurrency());
    // The valid-from date is formatted as a string by DateMapper, and fillDepreciationArea parses
    // it back with DateMapper.toDate.
    result.validFrom = StringMapper.toString(DateMapper.toString(da.getValidFrom()));
    result.sortNumber = String.valueOf(da.getSortNumber());

    // The country is an optional union: __default() marks "no country", otherwise the Java
    // jurisdiction is translated to the IDL enum. fillDepreciationArea reads the discriminator to
    // tell the two cases apart.
    result.depreciationCountry = new optDepreciationCountry();
    if (da.getLandOfDepreciation() == null) {
      result.depreciationCountry.__default();
    } else {
      result.depreciationCountry
          .deprCountry((JurisdictionEnum) CorbaEnumMapper.getInstance().toIDLEnum(
              JurisdictionEnum.class, da.getLandOfDepreciation()));
    }

    return result;
  }

  /**
   * Same contract as the short array form: a null array gives an empty array, and otherwise there
   * is one struct per element in the same order.
   */
  public static DepreciationAreaStruct[] toIdl(DepreciationArea[] da) {
    if (da == null) {
      return new DepreciationAreaStruct[0];
    }

    DepreciationAreaStruct[] result = new DepreciationAreaStruct[da.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = toIdl(da[i]);
    }
    return result;
  }

  /**
   * Builds the full struct by embedding the short struct, then copying flags, optional ledger
   * accounts, the selection state of calculation methods, financial and cost-accounting transfer
   * settings, and posting number setups. fillDepreciationArea reads the same fields back, so a
   * field added here needs a matching step there.
   */
  public static DepreciationAreaStruct toIdl(DepreciationArea da) {
    DepreciationAreaStruct daStruct = new DepreciationAreaStruct();

    daStruct.depreciationAreaShort = toShortIdl(da);
    daStruct.calculative = da.getCalculative();
    daStruct.stop = da.getStop();
    daStruct.depreciationFrequencies = da.getDepreciationFrequencies();
    daStruct.average = da.getAverage();
    daStruct.depBelowZero = da.getDepBelowZero();
    daStruct.decPlacesNetValue = da.getDecPlacesNetValue();
    daStruct.roundingDep = da.getRoundingDep();
    daStruct.specialReserve = da.getSpecialReserve();
    daStruct.limit = BigDecimalMapper.toString(da.getLimit());
    daStruct.dispInYearOfAcqu = da.getDispInYearOfAcqu();
    daStruct.addAcquisitions = da.getAddAcquisitions();
    daStruct.completeRetirement = da.getCompleteRetirement();
    daStruct.partialRetirement = da.getPartitialRetirement();
    // Every nullable ledger account follows the same pattern: a fresh optAccount set to
    // __default() when the area has no account, otherwise carrying the short form of the account.
    // fillDepreciationArea turns a false discriminator back into null.
    daStruct.accDepreciation = new optAccount();
    if (da.getAccDepreciation() == null) {
      daStruct.accDepreciation.__default();
    } else {
      daStruct.accDepreciation.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccDepreciation()));
    }
    daStruct.accCurrentValDepr = new optAccount();
    if (da.getAccCurrentValDepr() == null) {
      daStruct.accCurrentValDepr.__default();
    } else {
      daStruct.accCurrentValDepr.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccCurrentValDepr()));
    }
    daStruct.accIncRetirement = new optAccount();
    if (da.getAccIncRetirement() == null) {
      daStruct.accIncRetirement.__default();
    } else {
      daStruct.accIncRetirement.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccIncRetirement()));
    }
    daStruct.accSpecialDepr = new optAccount();
    if (da.getAccSpecialDepr() == null) {
      daStruct.accSpecialDepr.__default();
    } else {
      daStruct.accSpecialDepr.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccSpecialDepr()));
    }
    daStruct.accOffsetDepr = new optAccount();
    if (da.getAccOffsetDepr() == null) {
      daStruct.accOffsetDepr.__default();
    } else {
      daStruct.accOffsetDepr.account(NominalLedgerItemShortMapper.toIdl(da.getAccOffsetDepr()));
    }
    daStruct.accOffsetSpecialDepr = new optAccount();
    if (da.getAccOffsetSpecDepr() == null) {
      daStruct.accOffsetSpecialDepr.__default();
    } else {
      daStruct.accOffsetSpecialDepr.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccOffsetSpecDepr()));
    }
    daStruct.accInterest = new optAccount();
    if (da.getAccInterest() == null) {
      daStruct.accInterest.__default();
    } else {
      daStruct.accInterest.account(NominalLedgerItemShortMapper.toIdl(da.getAccInterest()));
    }
    daStruct.accOffsetInterest = new optAccount();
    if (da.getAccOffsetInterest() == null) {
      daStruct.accOffsetInterest.__default();
    } else {
      daStruct.accOffsetInterest.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccOffsetInterest()));
    }
    daStruct.accProfSpecialRes = new optAccount();
    if (da.getAccProfSpecialRes() == null) {
      daStruct.accProfSpecialRes.__default();
    } else {
      daStruct.accProfSpecialRes.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccProfSpecialRes()));
    }
    daStruct.accExpSpecialRes = new optAccount();
    if (da.getAccExpSpecialRes() == null) {
      daStruct.accExpSpecialRes.__default();
    } else {
      daStruct.accExpSpecialRes.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccExpSpecialRes()));
    }
    daStruct.accExpRetirement = new optAccount();
    if (da.getAccExpRetirement() == null) {
      daStruct.accExpRetirement.__default();
    } else {
      daStruct.accExpRetirement.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccExpRetirement()));
    }
    daStruct.note = StringMapper.toString(da.getNote());
    daStruct.accAppreciation = new optAccount();
    if (da.getAccAppreciation() == null) {
      daStruct.accAppreciation.__default();
    } else {
      daStruct.accAppreciation.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccAppreciation()));
    }
    daStruct.accSpecialRes = new optAccount();
    if (da.getAccSpecialRes() == null) {
      daStruct.accSpecialRes.__default();
    } else {
      daStruct.accSpecialRes.account(NominalLedgerItemShortMapper.toIdl(da.getAccSpecialRes()));
    }
    // The assigned methods are keyed by object id so that each method of the full list is checked
    // in one lookup.
    HashMap<String, CalcMethod> calcMethodMap = new HashMap<String, CalcMethod>();
    CalcMethod[] assignedCalcMethods = da.getAssignedCalcMethods();
    for (int i = 0; i < assignedCalcMethods.length; i++) {
      calcMethodMap.put(assignedCalcMethods[i].getObjectid(), assignedCalcMethods[i]);
    }
    CalcMethod[] allCalcMethods = CalcMethod.getCalcMethods();

    // The sequence holds every method returned by CalcMethod.getCalcMethods(), not just the
    // assigned ones, each with an isSelected flag. For example, methods A, B and C with A and C
    // assigned give [A selected, B not, C selected]. fillDepreciationArea keeps only the selected
    // entries.
    daStruct.calculationMethodsSeq = new CalculationMethodSelectStruct[allCalcMethods.length];
    for (int i = 0; i < allCalcMethods.length; i++) {
      daStruct.calculationMethodsSeq[i] = new CalculationMethodSelectStruct();
      daStruct.calculationMethodsSeq[i].calculationMethod = CalcMethodMapper
          .toShortIdl(allCalcMethods[i]);
      if (calcMethodMap.get(allCalcMethods[i].getObjectid()) == null) {
        daStruct.calculationMethodsSeq[i].isSelected = false;
      } else {
        daStruct.calculationMethodsSeq[i].isSelected = true;
      }
    }
    daStruct.accExpRetirementIC = new optAccount();
    if (da.getAccExpRetirementIC() == null) {
      daStruct.accExpRetirementIC.__default();
    } else {
      daStruct.accExpRetirementIC.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccExpRetirementIC()));
    }
    daStruct.accIncRetirementIC = new optAccount();
    if (da.getAccIncRetirementIC() == null) {
      daStruct.accIncRetirementIC.__default();
    } else {
      daStruct.accIncRetirementIC.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccIncRetirementIC()));
    }
    daStruct.dayExact = da.getDayExact();
    daStruct.accNotUsedDeprIT = new optAccount();
    if (da.getAccNotUsedDeprIT() == null) {
      daStruct.accNotUsedDeprIT.__default();
    } else {
      daStruct.accNotUsedDeprIT.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccNotUsedDeprIT()));
    }
    daStruct.accOffsetNotUsedDeprIT = new optAccount();
    if (da.getAccOffsetNotUsedDeprIT() == null) {
      daStruct.accOffsetNotUsedDeprIT.__default();
    } else {
      daStruct.accOffsetNotUsedDeprIT.account(NominalLedgerItemShortMapper.toIdl(da
          .getAccOffsetNotUsedDeprIT()));
    }

    // TX
    daStruct.analysisCodeTransaction = da.getAnalysisCodeTransaction();
    // The analysis code table travels as an optional object id: default when the area has none,
    // otherwise the table's object id. fillDepreciationArea looks the table up again by this id.
    optObjectId oid_CodeTableTransaction = new optObjectId();
    if (da.getCodeTableTransaction() == null) {
      oid_CodeTableTransaction.__default();
    } else {
      oid_CodeTableTransaction.objectId(da.getCodeTableTransaction().getObjectid());
    }
    daStruct.oidAnalysisCodeTransactionTable = oid_CodeTableTransaction;
    daStruct.transferDataFin = da.getTransferDataFin();
    daStruct.transferTransactions = da.getTransferTransactionAs();
    daStruct.withCostCentre = da.getWithCostCentres();
    daStruct.withCostUnit = da.getWithCostUnits();
    daStruct.summationBy = da.getPostingSummation();
    daStruct.saveSingleEntries = da.getSaveSingleEntries();

    // CA
    daStruct.transferDataCost = da.getTransferDataCost();
    daStruct.caWithCostCentre = da.getCaWithCostCentre();
    daStruct.caWithCostUnit = da.getCaWithCostUnit();
    daStruct.caSummationBy = da.getCAPostingSummation();
    daStruct.caSaveSingleEntries = da.getCaSaveSingleEntries();

    // Posting Numbers
    daStruct.postingNumberFinancialSeq = FASeqNoSetupMapper.toIdl(da.getFASeqNoFA());
    daStruct.postingNumberCostingSeq = FASeqNoSetupMapper.toIdl(da.getFASeqNoCC());

    daStruct.differingAssetAccount = da.getDifferingAssetAccount();
    daStruct.retroCalculationAfterChangeCalcMeth = da
        .getRetroCalculationAfterChangeCalcMeth();
    daStruct.transferFAUnderConstruction = da.getTransferFAUnderConstruction();
    daStruct.calcRemLifeForPostCapitalization = da.getCalcRemLifeForPostCapitalization();
    daStruct.caAnalysisCodeTransaction = da.getAnalysisCodeTransactionCA();
    // Same optional object id pattern for the cost-accounting analysis code table.
    optObjectId oid_CodeTableTransactionCA = new optObjectId();
    if (da.getCodeTableTransactionCA() == null) {
      oid_CodeTableTransactionCA.__default();
    } else {
      oid_CodeTableTransactionCA.objectId(da.getCodeTableTransactionCA().getObjectid());
    }
    daStruct.oidCaAnalysisCodeTransactionTable = oid_CodeTableTransactionCA;
    
    // The struct names differ from the domain getters here. fillDepreciationArea uses the same
    // pairing: deprIndivResValueComplRetirement with DeprToResValueFullDisposal, and
    // restDepriciation with RestDepreciation.
    daStruct.deprIndivResValueComplRetirement = da.getDeprToResValueFullDisposal();
    daStruct.restDepriciation = da.getRestDepreciation();

    return daStruct;
  }

  /**
   * Writes every field of a full struct into an existing or new domain object, the reverse of
   * toIdl. Referenced objects (currency, ledger accounts, calculation methods, analysis code
   * tables) are fetched by object id through their persistency managers. Optional fields whose
   * discriminator is false are set to null, so values missing from the struct are cleared on the
   * area rather than kept.
   */
  public static void fillDepreciationArea(DepreciationArea da, DepreciationAreaStruct daStruct)
      throws BusinessDomainException {

    da.setCode(daStruct.depreciationAreaShort.code);
    da.setNames(daStruct.depreciationAreaShort.names);
    da.setBelongsToBalanceSheet(daStruct.depreciationAreaShort.belongsToBalanceSheet);
    da.setCalculative(daStruct.calculative);
    // The currency is resolved from the object id inside the short struct's currency timestamp, so
    // the struct must always carry a currency.
    da.setCurrency(CurrencyPersistencyManager.getCurrency(daStruct.depreciationAreaShort.currency.oidTimestamp.objectid));
    da.setValidFrom(DateMapper.toDate(daStruct.depreciationAreaShort.validFrom));
    da.setStop(daStruct.stop);
    da.setDepreciationFrequencies(daStruct.depreciationFrequencies);
    da.setAverage(daStruct.average);
    da.setDepBelowZero(daStruct.depBelowZero);
    da.setDecPlacesNetValue(daStruct.decPlacesNetValue);
    da.setRoundingDep(daStruct.roundingDep);
    da.setSpecialDep(daStruct.depreciationAreaShort.specialDep);
    da.setSpecialReserve(daStruct.specialReserve);
    da.setImputedInterest(daStruct.depreciationAreaShort.imputedInterest);
    da.setLimit(BigDecimalMapper.toBigDecimal(daStruct.limit));
    da.setDispInYearOfAcqu(daStruct.dispInYearOfAcqu);
    da.setAddAcquisitions(daStruct.addAcquisitions);
    da.setCompleteRetirement(daStruct.completeRetirement);
    da.setPartialRetirement(daStruct.partialRetirement);

    // A non-empty sort number is parsed with Integer.parseInt, so non-numeric text throws
    // NumberFormatException. A null or empty value takes the largest sort number of the area's
    // company plus one; for example, a largest value of 4 gives 5. This branch reads
    // da.getAccountCompany(), so the company must already be set on da.
    if (daStruct.depreciationAreaShort.sortNumber != null
        && !daStruct.depreciationAreaShort.sortNumber.equals("")) {
      da.setSortNumber(Integer.parseInt(daStruct.depreciationAreaShort.sortNumber));
    } else {
      da.setSortNumber(DepreciationAreaPersistencyManager.getBiggestSortNumber(da
          .getAccountCompany()) + 1);
    }

    // A true discriminator means the client chose an account: it is fetched by the object id of
    // its timestamp. A false one removes the account. Every account block below repeats this rule.
    if (daStruct.accDepreciation.discriminator() == true) {
      da.setAccDepreciation(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accDepreciation.account().oidTs.objectid));
    } else {
      da.setAccDepreciation(null);
    }
    if (daStruct.accCurrentValDepr.discriminator()) {
      da.setAccCurrentValDepr(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accCurrentValDepr.account().oidTs.objectid));
    } else {
      da.setAccCurrentValDepr(null);
    }
    if (daStruct.accIncRetirement.discriminator()) {
      da.setAccIncRetirement(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accIncRetirement.account().oidTs.objectid));
    } else {
      da.setAccIncRetirement(null);
    }
    if (daStruct.accSpecialDepr.discriminator()) {
      da.setAccSpecialDepr(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accSpecialDepr.account().oidTs.objectid));
    } else {
      da.setAccSpecialDepr(null);
    }
    if (daStruct.accOffsetDepr.discriminator()) {
      da.setAccOffsetDepr(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accOffsetDepr.account().oidTs.objectid));
    } else {
      da.setAccOffsetDepr(null);
    }
    if (daStruct.accOffsetSpecialDepr.discriminator()) {
      da.setAccOffsetSpecDepr(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accOffsetSpecialDepr.account().oidTs.objectid));
    } else {
      da.setAccOffsetSpecDepr(null);
    }
    if (daStruct.accInterest.discriminator()) {
      da.setAccInterest(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accInterest.account().oidTs.objectid));
    } else {
      da.setAccInterest(null);
    }
    if (daStruct.accOffsetInterest.discriminator()) {
      da.setAccOffsetInterest(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accOffsetInterest.account().oidTs.objectid));
    } else {
      da.setAccOffsetInterest(null);
    }
    if (daStruct.accProfSpecialRes.discriminator()) {
      da.setAccProfSepcialRes(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accProfSpecialRes.account().oidTs.objectid));
    } else {
      da.setAccProfSepcialRes(null);
    }
    if (daStruct.accExpSpecialRes.discriminator()) {
      da.setAccExpSepcialRes(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accExpSpecialRes.account().oidTs.objectid));
    } else {
      da.setAccExpSepcialRes(null);
    }
    if (daStruct.accExpRetirement.discriminator()) {
      da.setAccExpRetirement(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accExpRetirement.account().oidTs.objectid));
    } else {
      da.setAccExpRetirement(null);
    }
    da.setNote(daStruct.note);
    if (daStruct.accAppreciation.discriminator()) {
      da.setAccAppreciation(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accAppreciation.account().oidTs.objectid));
    } else {
      da.setAccAppreciation(null);
    }
    if (daStruct.accSpecialRes.discriminator()) {
      da.setAccSepcialRes(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accSpecialRes.account().oidTs.objectid));
    } else {
      da.setAccSepcialRes(null);
    }

    // Only entries flagged isSelected are turned into CalcMethod objects, so five entries with two
    // selected give an array of two. setCalcMethods then receives exactly this selection.
    ArrayList<CalcMethod> calcMethodsToSet = new ArrayList<CalcMethod>(
        daStruct.calculationMethodsSeq.length);
    for (int i = 0; i < daStruct.calculationMethodsSeq.length; i++) {
      if (daStruct.calculationMethodsSeq[i].isSelected) {
        calcMethodsToSet.add(CalcMethodPersistencyManager
            .getCalcMethod(daStruct.calculationMethodsSeq[i].calculationMethod.oidTs.objectid));
      }
    }
    CalcMethod[] calcMethods = new CalcMethod[calcMethodsToSet.size()];
    calcMethodsToSet.toArray(calcMethods);
    da.setCalcMethods(calcMethods);
    // Reverse of the country mapping in toShortIdl: the IDL enum is translated back to
    // JurisdictionType, and the default branch clears the country.
    if (daStruct.depreciationAreaShort.depreciationCountry.discriminator() == true) {
      da.setLandOfDepreciation((JurisdictionType) CorbaEnumMapper.getInstance().toJavaEnum(
          JurisdictionType.class, daStruct.depreciationAreaShort.depreciationCountry.deprCountry()));
    } else {
      da.setLandOfDepreciation(null);
    }
    if (daStruct.accExpRetirementIC.discriminator()) {
      da.setAccExpRetirementIC(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accExpRetirementIC.account().oidTs.objectid));
    } else {
      da.setAccExpRetirementIC(null);
    }
    if (daStruct.accIncRetirementIC.discriminator()) {
      da.setAccIncRetirementIC(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accIncRetirementIC.account().oidTs.objectid));
    } else {
      da.setAccIncRetirementIC(null);
    }

    da.setDayExact(daStruct.dayExact);
    if (daStruct.accNotUsedDeprIT.discriminator()) {
      da.setAccNotUsedDeprIT(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accNotUsedDeprIT.account().oidTs.objectid));
    } else {
      da.setAccNotUsedDeprIT(null);
    }
    if (daStruct.accOffsetNotUsedDeprIT.discriminator()) {
      da.setAccOffsetNotUsedDeprIT(NominalLedgerItemPersistencyManager
          .getNominalLedgerAccount(daStruct.accOffsetNotUsedDeprIT.account().oidTs.objectid));
    } else {
      da.setAccOffsetNotUsedDeprIT(null);
    }
    da.setAnalysisCodeTransaction(daStruct.analysisCodeTransaction);

    // The table is cleared first and set again only when an id is present, so a struct without an
    // id leaves the area with no transaction code table.
    da.setCodeTableTransaction(null);
    if (daStruct.oidAnalysisCodeTransactionTable.discriminator()) {
      da.setCodeTableTransaction(AnalysisCodeTablePersistencyManager
          .getAnalysisCodeTable(daStruct.oidAnalysisCodeTransactionTable.objectId()));
    }
    da.setTransferDataFin(daStruct.transferDataFin);
    da.setTransferTransactionAs(daStruct.transferTransactions);
    da.setWithCostCentres(daStruct.withCostCentre);
    da.setWithCostUnits(daStruct.withCostUnit);
    da.setPostingSummation(daStruct.summationBy);
    da.setSaveSingleEntries(daStruct.saveSingleEntries);
    da.setTransferDataCost(daStruct.transferDataCost);
    da.setCaWithCostCentre(daStruct.caWithCostCentre);
    da.setCaWithCostUnit(daStruct.caWithCostUnit);
    da.setCAPostingSummation(daStruct.caSummationBy);
    da.setCaSaveSingleEntries(daStruct.caSaveSingleEntries);
    da.setDifferingAssetAccount(daStruct.differingAssetAccount);
    da
        .setRetroCalculationAfterChangeCalcMeth(daStruct.retroCalculationAfterChangeCalcMeth);
    da.setTransferFAUnderConstruction(daStruct.transferFAUnderConstruction);

    // Posting Numbers
    FASeqNoSetup[] faSeqNoFA = new FASeqNoSetup[daStruct.postingNumberFinancialSeq.length];
    // Each financial posting number entry becomes a new FASeqNoSetup owned by da and filled for
    // APT_ACCOUNTING. The costing loop below does the same for APT_COSTING.
    for (int i = 0; i < daStruct.postingNumberFinancialSeq.length; i++) {
      faSeqNoFA[i] = new FASeqNoSetup(da);
      FASeqNoSetupMapper.fillFASeqNoSetup(faSeqNoFA[i], da,
          daStruct.postingNumberFinancialSeq[i], ApplicationEnum.APT_ACCOUNTING);
    }
    FASeqNoSetup[] faSeqNoCC = new FASeqNoSetup[daStruct.postingNumberCostingSeq.length];
    for (int i = 0; i < daStruct.postingNumberCostingSeq.length; i++) {
      faSeqNoCC[i] = new FASeqNoSetup(da);
      FASeqNoSetupMapper.fillFASeqNoSetup(faSeqNoCC[i], da,
          daStruct.postingNumberCostingSeq[i], ApplicationEnum.APT_COSTING);
    }
    // Both freshly built setup arrays are handed over together once all entries are filled.
    da.retainFASeqNoSetups(faSeqNoFA, faSeqNoCC);

    da.setCalcRemLifeForPostCapitalization(daStruct.calcRemLifeForPostCapitalization);
    da.setAnalysisCodeTransactionCA(daStruct.caAnalysisCodeTransaction);
    // Same clear-then-set rule as for the transaction code table, here for the cost-accounting
    // table.
    da.setCodeTableTransactionCA(null);
    if (daStruct.oidCaAnalysisCodeTransactionTable.discriminator()) {
      da.setCodeTableTransactionCA(AnalysisCodeTablePersistencyManager
          .getAnalysisCodeTable(daStruct.oidCaAnalysisCodeTransactionTable.objectId()));
    }
    da.setDeprToResValueFullDisposal(daStruct.deprIndivResValueComplRetirement);
    da.setRestDepreciation(daStruct.restDepriciation);
  }


  /**
   * Copies each fixed asset area of existingDeprArea onto newDeprArea in one update transaction.
   * Per area it reports progress, adds the used calculation methods, drops special depreciation or
   * interest data the new area does not support, and copies account groups. It clips dates for
   * end-of-last-year status and copies transactions, performance units, plans and history. Counts
   * go into protMessages. Any exception rolls the whole transaction back and adds an entry with
   * code 9 instead of being thrown.
   */
  public static void extendetActivitiesForNewDeprAreas(PersistencySession context,
      ReportFileStructCallback callback, DepreciationArea existingDeprArea,
      DepreciationArea newDeprArea, List<CreateDeprAreaProtocolReportContainer> protMessages,
      StatusOfDepreciationEnum status, boolean historicTransactions, FAFinancialYear faFinYear) {
    // The transaction starts here and ends with the commit after the loop or with the rollback in
    // a catch block. The context argument is replaced by the application adapter's context, so all
    // new objects live in the session that is flushed and committed below.
    TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
    ApplicationServiceAdapter applAdapter = new ApplicationServiceAdapter();
    TransactionStatus txStatus = txAdapter.getUpdateTransaction();
    applAdapter.beginUpdateService();
    context = applAdapter.getContext();

    int countAssetGroups = 0;
    int countFixedAssets = 0;
    // The static counter is reset so that the increments made by createAccountGroupForNewDeprArea
    // during this call give this run's count.
    countAccountGroups = 0;
    int countTransactions = 0;
    int countFinPeriods = 0;
    int countPerformanceDepr = 0;
    int countDeprPlanIT = 0;
    // Maps the code of an existing account group to its copy, so that all areas sharing one
    // existing group get the same new group. It lives only for this call.
    Hashtable<String, AccountGroup> newAccGroupsList = new Hashtable<String, AccountGroup>();
    // The company's default language is used for the protocol strings, the progress message and
    // the name given to new account groups.
    Language language = existingDeprArea.getAccountCompany().getDefaultLanguage();
    AssetaccountingSetup aaSetup = AssetaccountingSetup.getValidAssetaccountingSetup(
        existingDeprArea.getAccountCompany());

    FixedAssetArea[] existingAreas = FixedAssetArea.getFixedAssetAreas(
        callback, language, existingDeprArea);

    // In end-of-last-year mode with a financial year, this is the day before the year's first day.
    // Otherwise it stays null, which turns off every clipping step below that checks it.
    Date dateEndOfLastYear = null;
    if ((status.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR) && (faFinYear != null)) {
      dateEndOfLastYear = DateHelper.yesterday(faFinYear.getValidFrom());
    }
    int assetsCounter = 0;
    int copyCounter = 0;
    int countTotal = existingAreas.length;
    // With a step of 1, copyCounter % 1 is always 0, so a progress message goes out for every
    // area.
    int stepForProgessbar = 1;
    // Progress text taken from the protocol string list by index; the asset code is appended to it
    // for each area.
    String messageForClient = CreateDeprAreaProtocolReportDataSource
        .getMAACreateDeprAreaProtocolList().getString(language, 24);
    try {
      for (int i = 0; i < existingAreas.length; i++) {
        // Each new area starts from its existing counterpart and is adjusted below before any of
        // its children are copied.
        FixedAssetArea newFAArea = new FixedAssetArea(existingAreas[i].getFixedAsset(),
            existingAreas[i]);

        // These two counters produce the asset-group and fixed-asset lines of the protocol.
        if (existingAreas[i].getFixedAsset().getType().value() == FixedAssetTypeEnum._FATE_ASSET_GROUP) {
          countAssetGroups = countAssetGroups + 1;
        } else {
          countFixedAssets = countFixedAssets + 1;
        }

        // copyCounter keeps rising for the progress message, while assetsCounter is reset after
        // each flush.
        copyCounter = copyCounter + 1;
        assetsCounter = assetsCounter + 1;

        // send status to client
        String[] result = new String[1];
        // Progress is sent as one string "done;total;message+code"; for example, the third of 120
        // areas gives "3;120;" followed by the message and the asset code.
        if ((callback != null) && ((copyCounter % stepForProgessbar) == 0)) {
          result[0] = copyCounter + ";" + countTotal + ";" + messageForClient
              + newFAArea.getFixedAsset().getCode();
          callback.putData(result);
        }

        // Set Calculation Methods
        CalcMethod calcMethod = CalcMethodPersistencyManager
            .getCalcMethod(newFAArea.getOidDepreciationMethod());
        if ((calcMethod != null) && (!newDeprArea.getIsCalcMethodAssigned(calcMethod))) {
          newDeprArea.addCalcMethod(calcMethod);
        }
        calcMethod = CalcMethodPersistencyManager.getCalcMethod(newFAArea
            .getOidSpecDepreciationMethod());
        if ((calcMethod != null) && (!newDeprArea.getIsCalcMethodAssigned(calcMethod))) {
          newDeprArea.addCalcMethod(calcMethod);
        }
        calcMethod = CalcMethodPersistencyManager.getCalcMethod(newFAArea
            .getOidImputedInterestMethod());
        if ((calcMethod != null) && (!newDeprArea.getIsCalcMethodAssigned(calcMethod))) {
          newDeprArea.addCalcMethod(calcMethod);
        }

        // The copy is moved onto the new area, and the special depreciation start date is copied
        // explicitly before the clearing rules below may remove it.
        newFAArea.setDeprArea(newDeprArea);
        newFAArea.setSpecDeprStartDate(existingAreas[i].getSpecDeprStartDate());

        // Special depreciation data survives only when the new area is non-calculative and allows
        // special depreciation; otherwise its method id, percent and start date are reset. Imputed
        // interest survives only when the area is calculative and allows it.
        // createAccountGroupForNewDeprArea applies the same two rules to the group's accounts.
        if (newDeprArea.getCalculative() || (!newDeprArea.getSpecialDep())) {
          newFAArea.setOidSpecDepreciationMethod("");
          newFAArea.setSpecDepreciationPercent(BigDecimalMapper.ZERO);
          newFAArea.setSpecDeprStartDate(null);
        }
        if ((!newDeprArea.getCalculative()) || (!newDeprArea.getImputedInterest())) {
          newFAArea.setOidImputedInterestMethod("");
          newFAArea.setImputedInterestPercent(BigDecimalMapper.ZERO);
          newFAArea.setLastInterestCalcDate(null);
        }
        if (!newDeprArea.getCalculative()) {
          newFAArea.setDepBelowZero(false);
        }

        // Only areas that have an account group get one. The helper returns the shared copy for
        // that group's code, creating it on first use.
        if (existingAreas[i].getAccountGroup() != null) {
          newFAArea.setAccountGroup(createAccountGroupForNewDeprArea(newAccGroupsList,
              existingAreas[i], newDeprArea, language));
        }

        // In end-of-last-year mode, a last depreciation date later than the end of last year is
        // pulled back to it. Residual life is then recalculated from useful life, depreciation
        // start and the possibly clipped date; both dates must be non-null for this step to run.
        if (status.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR) {
          if ((dateEndOfLastYear != null) && (newFAArea.getLastDeprDate() != null)) {
            if (DateHelper.before(dateEndOfLastYear, newFAArea.getLastDeprDate())) {
              newFAArea.setLastDeprDate(dateEndOfLastYear);
            }
            newFAArea.setResidualLifeInMonth(FixedAssetArea.calculateResidualLifeInMonth(
                newFAArea.getUsefullLifeInMonth(), newFAArea.getDeprStartDate(), newFAArea
                .getLastDeprDate()));
          }
          // A retirement date is taken over only when it lies on or before the end of last year. A
          // later retirement is not copied here, leaving the value the new area was built with.
          if ((dateEndOfLastYear != null) && (existingAreas[i].getRetirementDate() != null)) {
            if (DateHelper.beforeOrEqual(existingAreas[i].getRetirementDate(), dateEndOfLastYear)) {
              newFAArea.setRetirementDate(existingAreas[i].getRetirementDate());
            }
          }
          // A processing date after the end of last year is capped to that day; an earlier one is
          // kept. Example: processing three months after year end with depreciation start before
          // year end gives year end. The date is cleared when the existing processing date is on
          // or before depreciation start, or when depreciation starts after year end.
          if ((dateEndOfLastYear != null) && (existingAreas[i].getProcessingDate() != null)) {
            if (DateHelper.beforeOrEqual(existingAreas[i].getProcessingDate(), dateEndOfLastYear)) {
              newFAArea.setProcessingDate(existingAreas[i].getProcessingDate());
            } else {
              newFAArea.setProcessingDate(dateEndOfLastYear);
            }
            if ((existingAreas[i].getDeprStartDate() != null)
                && DateHelper.beforeOrEqual(existingAreas[i].getProcessingDate(), existingAreas[i]
                    .getDeprStartDate())) {
              newFAArea.setProcessingDate(null);
            }
            // Depreciation starts after the end of the last year: no processing date
            if ((existingAreas[i].getDeprStartDate() != null)
                && DateHelper.after(existingAreas[i].getDeprStartDate(), dateEndOfLastYear)) {
              newFAArea.setProcessingDate(null);
            }
          }
        } else {
          // Other statuses take both dates unchanged from the existing area.
          newFAArea.setRetirementDate(existingAreas[i].getRetirementDate());
          newFAArea.setProcessingDate(existingAreas[i].getProcessingDate());
        }

        // Neuer Bereich hat halbjeade AfA und AfA-Ermittlung nach neuer Steuerregel.
        if ((newFAArea.getStatus().equals(StatusEnum.STE_ACTIVATED) || newFAArea.getStatus()
            .equals(StatusEnum.STE_LOW_VALUE)
            || newFAArea.getStatus().equals(StatusEnum.STE_LOW_VALUE_5_YEARS)
            || newFAArea.getStatus().equals(StatusEnum.STE_SPEC_RESERVE)
            || newFAArea.getStatus().equals(StatusEnum.STE_GRANT) || newFAArea.getStatus().equals(
            StatusEnum.STE_SIMULATION))
            && newFAArea.getDepreciationStart().equals(DepreciationStartEnum.DSE_HALF_YEAR)
            && ((newDeprArea.getLandOfDepreciation() == null && existingAreas[i].getFixedAsset()
                .getAccountCompany().getJurisdictionType() == JurisdictionType.DE) || (newDeprArea
                .getLandOfDepreciation() != null && newDeprArea.getLandOfDepreciation() == JurisdictionType.DE))
            && (!newDeprArea.getCalculative())) {
          // Reached only for the six listed statuses with half-year start, a German jurisdiction
          // and a non-calculative new area. The jurisdiction comes from the new area's country or,
          // when that is unset, from the company. Asset groups always switch to acquisition-month
          // start; fixed assets switch only when depreciation starts after the cut-off date below.
          if (newFAArea.getFixedAsset().getType().value() == FixedAssetTypeEnum._FATE_ASSET_GROUP) {
            newFAArea.setDepreciationStart(DepreciationStartEnum.DSE_ACQ_MONTH);
          } else {
            // Das unten stehende Datum wird als Stichdatum für die Anpassung der AfA-
            // Ermittlung an die neue Steuerregelung genommen
            if (DateHelper.after(newFAArea.getDeprStartDate(), DateMapper.toDate("2003-12-31"))) {
              newFAArea.setDepreciationStart(DepreciationStartEnum.DSE_ACQ_MONTH);
            }
          }
        }
        // Copy the transactions of fixed assets that have any
        if ((newFAArea.getFixedAsset().getType().value() == FixedAssetTypeEnum._FATE_FIXED_ASSET) && existingAreas[i].hasTransactions()) {

          // Reached only for fixed assets, not asset groups, that have transactions. Without
          // historic transactions the copy gets either one opening existing-addition transaction
          // holding the accumulated values, or a filtered copy of the existing transactions when
          // depreciation starts after the process date. With historic transactions all
          // non-cancelled entries are copied, subject to the filter further down.
          if (!historicTransactions) {
            // Altzugangsvorgang anlegen
            Date processDate = null;
            // Without a financial year the process date falls back in turn to processing date,
            // last depreciation date, depreciation start and finally the processing date of the
            // last transaction in the returned list. With a year it is the day before the year's
            // start, and that day also becomes the area's processing date.
            if (faFinYear == null) {
              newFAArea.setProcessingDate(existingAreas[i].getProcessingDate());
              processDate = newFAArea.getProcessingDate();
              if (processDate == null) {
                processDate = newFAArea.getLastDeprDate();
              }
              if (processDate == null) {
                processDate = newFAArea.getDeprStartDate();
              }
              if (processDate == null) {
                FixedAssetTransaction[] transacts = FixedAssetTransaction
                    .getFixedAssetTransactions(existingAreas[i], null, false);
                processDate = transacts[transacts.length - 1].getProcessingDate();
              }
            } else {
              processDate = DateHelper.yesterday(faFinYear.getValidFrom());
              newFAArea.setProcessingDate(DateHelper.yesterday(faFinYear.getValidFrom()));
            }


            // The start date used for comparison and for the transaction's processing month falls
            // back to the asset's acquisition date when the area has no depreciation start.
            Date startDate = newFAArea.getDeprStartDate();
            if (startDate == null) {
              FixedAssetData faData = (FixedAssetData) newFAArea.getFixedAsset();
              startDate = faData.getAcquisitionDate();
            }

            newFAArea.setIsFullDisposed(false);
            if (processDate != null) {
              // When depreciation starts on or before the process date, one TRE_EXISTING_ADDITION
              // transaction carries the existing area's end values up to that date. For example,
              // an acquisition value of 10,000 and total depreciation of 4,000 give amount and
              // accumulated acquisition 10,000, and depreciation and accumulated depreciation
              // 4,000. Special depreciation is always zero in this transaction.
              if (DateHelper.beforeOrEqual(startDate, processDate)) {
                FixedAssetAreaAccumValues accumValues = existingAreas[i]
                    .getAccumulatedValues(null, processDate);

                FixedAssetTransaction newTransaction = new FixedAssetTransaction();
                newTransaction.setOidCompany(existingAreas[i].getFixedAsset()
                    .getAccountCompany().getObjectid());
                newTransaction.setFixedAsset((FixedAssetData) existingAreas[i].getFixedAsset());
                newTransaction.setDeprArea(newDeprArea);
                newTransaction.setTransactionEnum(TransactionEnum.TRE_EXISTING_ADDITION);
                newTransaction.setDocumentDate(processDate);
                newTransaction.setCreatedByTransfer(true);
                newTransaction.setTransactionDate(processDate);
                // Document and transaction date are the process date, but the processing date is
                // the first day of the month in which depreciation starts.
                newTransaction.setProcessingDate(DateHelper.getFirstDayOfMonth(startDate));
                newTransaction.setReferenceNumber("Ref-No.");
                newTransaction.setPostingText("");
                // The financial year is the company's year that contains the process date.
                newTransaction.setFinancialYear(FAFinancialYear.getFAFinancialYearForDate(
                    existingDeprArea.getAccountCompany(), processDate));
                newTransaction.setAmount(accumValues.getAcquisitionValue_End());
                newTransaction.setAccumulatedAcquisitionAmount(accumValues
                    .getAcquisitionValue_End());
                newTransaction.setDepreciationAmount(accumValues
                    .getDepreciationValueTotal_End());
                newTransaction.setAccumulatedDepreciationAmount(accumValues
                    .getDepreciationValueTotal_End());
                newTransaction.setSpecDepreciationAmount(BigDecimal.ZERO);
                newTransaction.setAccumulatedSpecDepreciationAmount(BigDecimal.ZERO);
                newTransaction.setGrant(accumValues.getGrant_End());
                newTransaction.setAccumulatedGrant(accumValues.getGrant_End());

                // Grants carry negated amounts
                if (newFAArea.getStatus().equals(StatusEnum.STE_GRANT)) {
                  // Every amount pair, and the grant pair, changes sign for grant areas; a grant
                  // end value of 2,000 becomes -2,000.
                  newTransaction.setAmount(newTransaction.getAmount().negate());
                  newTransaction.setAccumulatedAcquisitionAmount(newTransaction
                      .getAccumulatedAcquisitionAmount().negate());
                  newTransaction.setDepreciationAmount(newTransaction
                      .getDepreciationAmount().negate());
                  newTransaction.setAccumulatedDepreciationAmount(newTransaction
                      .getAccumulatedDepreciationAmount().negate());
                  newTransaction.setGrant(newTransaction.getGrant().negate());
                  newTransaction.setAccumulatedGrant(newTransaction.getAccumulatedGrant()
                      .negate());
                }

                // Each copied or created transaction draws its own number from the company's
                // sequence, so numbers are consumed in processing order.
                newTransaction.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager
                    .getNextNumber(existingDeprArea.getAccountCompany()));

                // This replaces the posting text set above with a German text naming the source
                // area's code; derivation marks the entry as a copied opening addition.
                newTransaction.setPostingText("Kopie Altzugang aus Bereich "
                    + existingDeprArea.getCode());
                newTransaction.setDerivation("Kopie Altzugang");
                // In end-of-last-year mode with a financial year, the last depreciation date is
                // the day before the year's start, matching the clipping done on the area.
                // Otherwise the area's own last depreciation date is used.
                if ((status.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR) && (faFinYear != null)) {
                  newTransaction.setLastDeprDate(DateHelper.yesterday(faFinYear.getValidFrom()));
                } else {
                  newTransaction.setLastDeprDate(newFAArea.getLastDeprDate());
                }
                // The opening transaction always gets fixed disposal settings: no depreciation
                // until a full disposal, and a partial disposal depreciated until the start of the
                // financial year.
                newTransaction
                    .setFullDisposDeprecUntil(FullDisposDeprecUntilEnum.DUE_NO_DEPRECIATION);
                newTransaction
                    .setPartialDisposDeprecUntil(DepreciationFromUntilEnum.DFUE_BEGIN_FINANCIAL_YEAR);

                countTransactions = countTransactions + 1;
              } else {
                // Depreciation starts after the process date, so existing transactions of this
                // asset in the source area are copied instead, limited to those whose transactenum
                // meets the criterion shown.
                Criterion junction = Restrictions.conjunction(new Criterion[] {
                    Restrictions.eq("oiddeprearea", existingDeprArea.getObjectid()),
                    Restrictions.eq("oidfixedasset", newFAArea.getFixedAsset().getObjectid()),
                    Restrictions.le("transactenum", "6") });
                FixedAssetTransaction[] existingTransactions = FixedAssetTransaction
                    .getTransactions(aaSetup, null, junction);
                for (int j = 0; j < existingTransactions.length; j++) {
                  // Automatic and manual special depreciation transactions are copied only when
                  // the new area is non-calculative with special depreciation. Interest
                  // transactions are copied only when it is calculative with imputed interest. All
                  // other kinds pass this test, mirroring the field clearing done on the area.
                  if ((((!newDeprArea.getCalculative()) && newDeprArea.getSpecialDep()) || ((existingTransactions[j]
                      .getTransactionEnum().value() != TransactionEnum._TRE_AUTOMATIC_SPEC_DEPR) && (existingTransactions[j]
                      .getTransactionEnum().value() != TransactionEnum._TRE_MANUAL_SPEC_DEPR)))
                      && ((newDeprArea.getCalculative() && newDeprArea.getImputedInterest()) || (existingTransactions[j]
                          .getTransactionEnum().value() != TransactionEnum._TRE_INTERESTS))) {
                    FixedAssetTransaction newTransaction = new FixedAssetTransaction(
                        existingTransactions[j]);
                    newTransaction.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager
                        .getNextNumber(existingDeprArea.getAccountCompany()));
                    newTransaction.setDeprArea(newDeprArea);

                    // An existing addition sets the area's last depreciation date from the
                    // transaction and recalculates residual life from startDate. A new addition
                    // clears the last date and resets residual life to the full useful life, so 60
                    // months of useful life gives 60.
                    if (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_EXISTING_ADDITION) {
                      newFAArea.setLastDeprDate(existingTransactions[j].getLastDeprDate());
                      newFAArea.setResidualLifeInMonth(FixedAssetArea
                          .calculateResidualLifeInMonth(newFAArea.getUsefullLifeInMonth(),
                              startDate, existingTransactions[j].getLastDeprDate()));
                    } else if (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_NEW_ADDITION) {
                      newFAArea.setLastDeprDate(null);
                      newFAArea.setResidualLifeInMonth(newFAArea.getUsefullLifeInMonth());
                    }

                    countTransactions = countTransactions + 1;
                  }
                } /* for existingTransactions[] */
              }
            }
          }
          // Alle Buchungen kopieren
          else {
            // Historic mode copies all transactions of the asset in the source area that are
            // neither cancelled nor cancellations, after the filter below.
            boolean additionIsInFuture = false;
            Junction junction = Restrictions.conjunction().add(
                Restrictions.eq("oidfixedasset", newFAArea.getFixedAsset().getObjectid())).add(
                Restrictions.eq("oiddeprearea", existingDeprArea.getObjectid())).add(
                Restrictions.eq("iscancelled", BooleanMapper.toString(false))).add(
                Restrictions.eq("iscancellation", BooleanMapper.toString(false)));
            FixedAssetTransaction[] existingTransactions = FixedAssetTransaction.getTransactions(
                aaSetup, null, junction);
            for (int j = 0; j < existingTransactions.length; j++) {
              // Zugang liegt in der Zukunft?
              if (dateEndOfLastYear != null) {
                if (DateHelper.after(existingTransactions[0].getProcessingDate(), dateEndOfLastYear)) {
                  additionIsInFuture = true;
                }
              }
              // Uses the same special-depreciation and interest rule as the non-historic branch,
              // and drops two transaction kinds given only by number. In end-of-last-year mode it
              // also drops depreciation, special depreciation, full disposal and several numbered
              // kinds processed after year end.
              if ((((!newDeprArea.getCalculative()) && newDeprArea.getSpecialDep()) || ((existingTransactions[j]
                  .getTransactionEnum().value() != TransactionEnum._TRE_AUTOMATIC_SPEC_DEPR) && (existingTransactions[j]
                  .getTransactionEnum().value() != TransactionEnum._TRE_MANUAL_SPEC_DEPR)))
                  && ((newDeprArea.getCalculative() && newDeprArea.getImputedInterest()) || (existingTransactions[j]
                      .getTransactionEnum().value() != TransactionEnum._TRE_INTERESTS))
                  && (existingTransactions[j].getTransactionEnum().value() != 8)
                  && (existingTransactions[j].getTransactionEnum().value() != 9)
                  && (!((status.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR)
                      && DateHelper.after(existingTransactions[j].getProcessingDate(),
                          dateEndOfLastYear) && ((existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_AUTOMATIC_DEPR)
                      || (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_MANUAL_DEPR)
                      || (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_AUTOMATIC_SPEC_DEPR)
                      || (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_MANUAL_SPEC_DEPR)
                      || (existingTransactions[j].getTransactionEnum().value() == 7)
                      || (existingTransactions[j].getTransactionEnum().value() == 15)
                      || (existingTransactions[j].getTransactionEnum().value() == 26)
                      || (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_FULL_DISPOSAL) || (existingTransactions[j]
                      .getTransactionEnum().value() == 14))))) {
                FixedAssetTransaction newTransaction = new FixedAssetTransaction(
                    existingTransactions[j]);
                newTransaction.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager
                    .getNextNumber(existingDeprArea.getAccountCompany()));
                newTransaction.setDeprArea(newDeprArea);
                // A full repost is copied as a partial repost.
                if (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_FULL_REPOST) {
                  newTransaction.setTransactionEnum(TransactionEnum.TRE_PARTIAL_REPOST);
                }

                // Repost and disposal kinds processed after year end in end-of-last-year mode are
                // copied with their accumulated depreciation, special depreciation,
                // income-or-expense values and the matching cancel values set to zero.
                if ((status.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR)
                    && DateHelper.after(existingTransactions[j].getProcessingDate(),
                        dateEndOfLastYear)
                    && ((existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_FULL_REPOST)
                        || (existingTransactions[j].getTransactionEnum().value() == 4)
                        || (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_PARTIAL_REPOST)
                        || (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_REPOST_ADDITION) || (existingTransactions[j]
                        .getTransactionEnum().value() == TransactionEnum._TRE_PARTIAL_DISPOSAL))) {
                  newTransaction.setAccumDepr(BigDecimal.ZERO);
                  newTransaction.setAccumSpecDepr(BigDecimal.ZERO);
                  newTransaction.setIncomeOrExpense(BigDecimal.ZERO);
                  newTransaction.setAccumDeprCancel(BigDecimal.ZERO);
                  newTransaction.setAccumSpecDeprCancel(BigDecimal.ZERO);
                  newTransaction.setIncomeOrExpenseCancel(BigDecimal.ZERO);
                }

                // When the addition lies after year end, an existing addition clears the last
                // depreciation date on area and copy and recalculates residual life; a new
                // addition clears it and resets residual life to the useful life. Otherwise an
                // existing addition's copy takes the area's last depreciation date, which may have
                // been clipped earlier.
                if (additionIsInFuture) {
                  if (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_EXISTING_ADDITION) {
                    newFAArea.setLastDeprDate(null);
                    newTransaction.setLastDeprDate(null);
                    newFAArea.setResidualLifeInMonth(FixedAssetArea.calculateResidualLifeInMonth(
                        newFAArea.getUsefullLifeInMonth(), newFAArea.getDeprStartDate(),
                        existingTransactions[j].getLastDeprDate()));
                  } else if (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_NEW_ADDITION) {
                    newFAArea.setLastDeprDate(null);
                    newTransaction.setLastDeprDate(null);
                    newFAArea.setResidualLifeInMonth(newFAArea.getUsefullLifeInMonth());
                  }
                } else {
                  if (existingTransactions[j].getTransactionEnum().value() == TransactionEnum._TRE_EXISTING_ADDITION) {
                    newTransaction.setLastDeprDate(newFAArea.getLastDeprDate());
                  }
                }

                countTransactions = countTransactions + 1;
              }
            } // for existingTransactions
          } // else all Transactions
        } // if Vorgänge kopieren

        // Performance units are copied only in historic mode and only when the area's depreciation
        // method is a DepreciationMethodData of the performance-units type.
        if (historicTransactions) {
          CalcMethod deprMethod = CalcMethodPersistencyManager.getCalcMethod(newFAArea
              .getOidDepreciationMethod());
          if ((deprMethod != null) && (deprMethod instanceof DepreciationMethodData)
              && (((DepreciationMethodData) deprMethod).getDepreciationType().value() == DepreciationTypeEnum._DTE_PERFORMANCE_UNITS)) {
            PerformanceUnits[] existPerfUnits = PerformanceUnits
                .getPerformanceUnits(existingAreas[i]);
            for (int j = 0; j < existPerfUnits.length; j++) {
              // A record is copied when no financial year is given, or when its year ends before
              // the given year starts. A record for the given year or any later year is skipped.
              if ((faFinYear == null)
                  || (!DateHelper.afterOrEqual(existPerfUnits[j].getFinancialYear().getValidUntil(),
                      faFinYear.getValidFrom()))) {

                PerformanceUnits newPerfUnits = new PerformanceUnits(existPerfUnits[j]);
                newPerfUnits.setDeprArea(newDeprArea);

                // The period units are copied one by one, and each copy is pointed at the new
                // performance units record, which then receives the new array.
                PeriodUnits[] newPeriodUnits = new PeriodUnits[existPerfUnits[j].getPeriodUnitss().length];
                for (int k = 0; k < newPeriodUnits.length; k++) {
                  newPeriodUnits[k] = new PeriodUnits(existPerfUnits[j].getPeriodUnitss()[k]);
                  newPeriodUnits[k].setPerformanceUnits(newPerfUnits);
                }

                newPerfUnits.setPeriodUnitss(newPeriodUnits);

                countPerformanceDepr = countPerformanceDepr + 1;
              }
            }
          }
        }

        // IT-AfA Pläne kopieren
        if (((existingDeprArea.getLandOfDepreciation() == null && existingDeprArea
            .getAccountCompany().getJurisdictionType() == JurisdictionType.IT) || (existingDeprArea
            .getLandOfDepreciation() != null && existingDeprArea.getLandOfDepreciation() == JurisdictionType.IT))) {
          // These plans are copied when the source area's country is IT, or when it has no country
          // and the company's jurisdiction is IT. The check uses the existing area, unlike the
          // half-year rule above, which uses the new one. Each copied plan is attached to the new
          // fixed asset area.
          DepreciationPlanIT[] existingPlans = DepreciationPlanIT
              .getDepreciationPlanITs(existingAreas[i]);
          for (int j = 0; j < existingPlans.length; j++) {
            DepreciationPlanIT newDeprPlan = new DepreciationPlanIT(existingPlans[j]);
            newDeprPlan.setFixedAssetArea(newFAArea);

            countDeprPlanIT = countDeprPlanIT + 1;
          }
        }

        // Only the area histories under the first history entry returned for the asset are copied.
        // Each copy keeps its history entry but is moved to the new fixed asset area and
        // depreciation area.
        FixedAssetHistory[] fahs = FixedAssetHistoryPersistencyManager
            .getFixedAssetHistory(existingAreas[i].getFixedAsset());
        if ((fahs != null) && (fahs.length > 0)) {
          FixedAssetAreaHistory[] fahAreas = FixedAssetAreaHistory.getFixedAssetAreaHistories(
              fahs[0], existingAreas[i]);
          for (int k = 0; k < fahAreas.length; k++) {
            FixedAssetAreaHistory fahArea = new FixedAssetAreaHistory(fahAreas[k]
                .getFixedAssetHistory(), fahAreas[k]);
            fahArea.setFixedAsset(existingAreas[i].getFixedAsset());
            fahArea.setFixedAssetArea(newFAArea);
            fahArea.setDeprArea(newDeprArea);
          } // for FixedAssetAreaHistory
        }

        // Flush every 200 assets
        if (assetsCounter >= 200) {
          // The session is flushed after every 200 areas, and the counter is reset. For 450 areas
          // that means flushes after 200 and 400, with the rest written by the final flush after
          // the loop.
          context.flush();
          assetsCounter = 0;
        }
      } // for existingAreas[]

      // Protocol entries are added only for non-zero counts. The first constructor argument is 0
      // for the group, asset and period lines and 1 for the account group, transaction,
      // performance unit and plan lines; the texts come from the protocol string list by index.
      if (countAssetGroups > 0) {
        protMessages
            .add(new CreateDeprAreaProtocolReportContainer(
                0,
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 13), String.valueOf(countAssetGroups),
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 15)));
      }
      if (countFixedAssets > 0) {
        protMessages
            .add(new CreateDeprAreaProtocolReportContainer(
                0,
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 13), String.valueOf(countFixedAssets),
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 16)));
      }
      if (countAccountGroups > 0) {
        protMessages
            .add(new CreateDeprAreaProtocolReportContainer(
                1,
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 17), String.valueOf(countAccountGroups),
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 18)));
      }
      if (countTransactions > 0) {
        protMessages
            .add(new CreateDeprAreaProtocolReportContainer(
                1,
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 17), String.valueOf(countTransactions),
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 19)));
      }
      if (countPerformanceDepr > 0) {
        protMessages
            .add(new CreateDeprAreaProtocolReportContainer(
                1,
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 17), String.valueOf(countPerformanceDepr),
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 21)));
      }
      if (countDeprPlanIT > 0) {
        protMessages
            .add(new CreateDeprAreaProtocolReportContainer(
                1,
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 17), String.valueOf(countDeprPlanIT),
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 22)));
      }

      // The source area's period details are copied to the new area and all marked as not closed.
      // This happens after the per-area loop, so these copies are written by the final flush.
      FAFinancialPeriodDetail[] existingPeriodDetails = FAFinancialPeriodDetail
          .getFinancialPeriodDetailsForDeprArea(existingDeprArea);
      for (int i = 0; i < existingPeriodDetails.length; i++) {
        FAFinancialPeriodDetail newPeriodDetail = new FAFinancialPeriodDetail(
            existingPeriodDetails[i].getFinancialPeriod(), existingPeriodDetails[i]);
        newPeriodDetail.setDepreciationArea(newDeprArea);
        newPeriodDetail.setDeprAreaClosed(false);

        countFinPeriods = countFinPeriods + 1;
      }
      if (countFinPeriods > 0) {
        protMessages
            .add(new CreateDeprAreaProtocolReportContainer(
                0,
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 13), String.valueOf(countFinPeriods),
                CreateDeprAreaProtocolReportDataSource.mAACreateDeprAreaProtocolList.getString(
                    language, 14)));
      }

      // The final flush writes anything left since the last periodic flush before the transaction
      // commits.
      context.flush();
      txAdapter.commit(txStatus);
      txStatus = txAdapter.getUpdateTransaction();
    } catch (BusinessDomainException bde) {
      context.clearAll();
      txAdapter.rollbackOnException(txStatus, bde);
      protMessages.add(new CreateDeprAreaProtocolReportContainer(9, ExceptionMapper
          .toString(bde), "", ""));
      ExceptionMapper.printException(bde);
      LOGGER.debug("DepreciationAreaMapper: " + bde.getLocalizedMessage());
      LOGGER.debug("DepreciationAreaMapper: " + bde.getValuesAsString());
    } catch (Exception e) {
      context.clearAll();
      txAdapter.rollbackOnException(txStatus, e);
      protMessages.add(new CreateDeprAreaProtocolReportContainer(9, ExceptionMapper.toString(e),
          "", ""));
      ExceptionMapper.printException(e);
    }
  }

  /**
   * Returns the single copy of an area's account group for the new depreciation area, creating it
   * on first request and caching it by the existing group's code. The copy's code appends a number
   * starting at 2 to the existing code, so "AG" tries "AG2", "AG3" and so on until the company has
   * no group with that code. Each new copy raises the static countAccountGroups.
   */
  private static AccountGroup createAccountGroupForNewDeprArea(
      Hashtable<String, AccountGroup> newAccGroups, FixedAssetArea existingArea,
      DepreciationArea newDeprArea, Language language) throws BusinessDomainException {
    if (newAccGroups.containsKey(existingArea.getAccountGroup().getCode())) {
      return newAccGroups.get(existingArea.getAccountGroup().getCode());
    }
    AccountGroup existAccGroup = existingArea.getAccountGroup();
    AccountGroup newAccGroup = new AccountGroup(existAccGroup);
    newAccGroup.setCode("");
    String codeNewAccGroup = "";
    int i = 2;
    // The loop ends only once a code has been set on the copy, that is, after the first candidate
    // that the company lookup does not find.
    while (StringMapper.isNullString(newAccGroup.getCode())) {
      codeNewAccGroup = existAccGroup.getCode() + i;
      if (AccountGroup.getAccountGroupByCode(existAccGroup.getAccountCompany(), codeNewAccGroup) == null) {
        newAccGroup.setCode(codeNewAccGroup);
      }
      i = i + 1;
    }
    // The only name of the new group is its new code, in the language passed in.
    LocalizedStringStruct[] lsStruct = { new LocalizedStringStruct(language.getObjectid(),
        codeNewAccGroup) };
    newAccGroup.setNames(lsStruct);
    newAccGroup.setDepreciationArea(newDeprArea);

    // Special depreciation and interest accounts are removed under the same conditions that clear
    // those fields on the copied fixed asset areas.
    if (newDeprArea.getCalculative() || (!newDeprArea.getSpecialDep())) {
      newAccGroup.setAccSpecialDepr(null);
      newAccGroup.setAccOffsetSpecDepr(null);
    }
    if ((!newDeprArea.getCalculative()) || (!newDeprArea.getImputedInterest())) {
      newAccGroup.setAccInterest(null);
      newAccGroup.setAccOffsetInterest(null);
    }

    // Cached under the existing group's code, so later areas with the same group get this object
    // back at the check above.
    newAccGroups.put(existAccGroup.getCode(), newAccGroup);
    countAccountGroups = countAccountGroups + 1;

    return newAccGroup;
  }

  /**
   * Sets up a new depreciation area without a source area. For each financial year of the company
   * and each of its periods it creates a period detail that is neither closed nor depreciated. For
   * each asset group it creates an activated area that starts depreciation in the acquisition
   * month. The method opens no transaction itself.
   */
  public static void createDeprAreasForFinYearsAndAssetGroups(DepreciationArea newDeprArea) {
    FAFinancialYear[] finYears = FAFinancialYear.getFAFinancialYears(newDeprArea
        .getAccountCompany());
    for (int i = 0; i < finYears.length; i++) {
      FAFinancialPeriod[] finPeriods = FAFinancialPeriod.getFAFinancialPeriods(finYears[i]);
      for (int j = 0; j < finPeriods.length; j++) {
        FAFinancialPeriodDetail finPeriodDetail = new FAFinancialPeriodDetail(finPeriods[j]);
        finPeriodDetail.setDepreciationArea(newDeprArea);
        finPeriodDetail.setDeprAreaClosed(false);
        finPeriodDetail.setDeprAreaDepreciated(false);
      }
    }

    FixedAsset[] assetGroups = FixedAssetGroupData.getFixedAssetGroups(newDeprArea
        .getAccountCompany());
    for (int i = 0; i < assetGroups.length; i++) {
      FixedAssetArea fagArea = new FixedAssetArea(assetGroups[i]);
      fagArea.setDeprArea(newDeprArea);
      fagArea.setStatus(StatusEnum.STE_ACTIVATED);
      fagArea.setDepreciationStart(DepreciationStartEnum.DSE_ACQ_MONTH);
    }
  }

}
