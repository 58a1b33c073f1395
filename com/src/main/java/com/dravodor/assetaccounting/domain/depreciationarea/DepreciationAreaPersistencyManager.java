/*
 * Converts depreciation area rows between the DAO container and the DepreciationArea domain
 * object, and keeps the separate link rows that assign calculation methods to an area. Every read
 * runs a DAO query through PersistentObjectUtils and passes each row to fill. fill copies every
 * column onto a new object, resolves the company through AccountingCompanyPersistencyManager and
 * finally calls PersistentObjectUtils.load. save works the other way round: it builds a fresh
 * container from the object and writes it. After that it writes the names and the
 * calculation-method links, each only when the object returns them as loaded. In the retirement
 * and sort number columns, Integer.MIN_VALUE stands for no value.
 */
package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.persistency.depreciationarea.DepreciationareaContainer;
import com.dravodor.assetaccounting.persistency.depreciationarea.IDepreciationareaDao;
import java.util.ArrayList;
import java.util.List;

import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.persistency.deprareacalcmethod.DeprareacalcmethodContainer;
import com.dravodor.assetaccounting.persistency.deprareacalcmethod.IDeprareacalcmethodDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads DepreciationArea objects (table depreciationarea_t).
 */
public class DepreciationAreaPersistencyManager {

	/**
	 * The bean is looked up by name on every call, so the class itself holds no state.
	 */
	private static IDepreciationareaDao getDao() {
		return UtilitiesManager.getBean("depreciationareaDao", IDepreciationareaDao.class);
	}

	/**
	 * @return the DepreciationArea of the objectid, or null for none
	 */
	public static DepreciationArea getDepreciationArea(String objectid) {
		// getRow gives null when no row matches the objectid, and the check keeps fill from ever
		// receiving null.
		DepreciationareaContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	static DepreciationArea fill(DepreciationareaContainer container) {
		DepreciationArea object = new DepreciationArea();
		object.setCode(container.code);
		// Only the company's objectid is stored, so the company object is fetched through its own
		// persistency manager each time an area is filled.
		object.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		object.setBelongsToBalanceSheet(container.belongstobalancesheet);
		object.setTransferDataFin(container.transferdatafin);
		// The column holds the enum constant's name, as written by save. A stored string that
		// matches no JurisdictionType constant makes valueOf throw IllegalArgumentException, while
		// null stays null.
		object.setLandOfDepreciation(container.landofdepreciation == null ? null : JurisdictionType.valueOf(container.landofdepreciation));
		object.setSpecialDep(container.specialdep);
		object.setImputedInterest(container.imputedinterest);
		object.setCalculative(container.calculative);
		object.setValidFrom(container.validfrom);
		object.setSortNumber(container.sortnumber);
		object.setStop(container.stop);
		object.setDepreciationFrequencies(container.depreciationfrequencies);
		object.setAverage(container.average);
		object.setDepBelowZero(container.depbelowzero);
		object.setDecPlacesNetValue(container.decplacesnetvalue);
		object.setRoundingDep(container.roundingdep);
		object.setSpecialReserve(container.specialreserve);
		// The container column deprlimit backs the Limit property, so the names differ on the two
		// sides.
		object.setLimit(container.deprlimit);
		object.setDispInYearOfAcqu(container.dispinyearofacqu);
		object.setAddAcquisitions(container.addacquisitions);
		object.setNote(container.note);
		object.setDayExact(container.dayexact);
		object.setAnalysisCodeTransaction(container.analysiscodetransaction);
		object.setTransferTransactionAs(container.transfertransactionas);
		object.setWithCostCentres(container.withcostcentres);
		object.setWithCostUnits(container.withcostunits);
		object.setPostingSummation(container.postingsummation);
		object.setSaveSingleEntries(container.savesingleentries);
		object.setTransferDataCost(container.transferdatacost);
		object.setCaWithCostCentre(container.cawithcostcentre);
		object.setCaWithCostUnit(container.cawithcostunit);
		object.setCAPostingSummation(container.capostingsummation);
		object.setCaSaveSingleEntries(container.casavesingleentries);
		object.setDifferingAssetAccount(container.differingassetaccount);
		object.setRetroCalculationAfterChangeCalcMeth(container.retrocalculationafterchangecalcmeth);
		object.setTransferFAUnderConstruction(container.transferfaunderconstruction);
		object.setCalcRemLifeForPostCapitalization(container.calcremlifeforpostcapitalization);
		object.setAnalysisCodeTransactionCA(container.analysiscodetransactionca);
		object.setDeprToResValueFullDisposal(container.deprtoresvaluefulldisposal);
		object.setRestDepreciation(container.restdepreciation);
		object.setOidCurrency(container.oidcurrency);
		object.setOidCodeTableTransaction(container.oidcodetabletransaction);
		object.setOidCodeTableTransactionCA(container.oidcodetabletransactionca);
		object.setOidAccDepreciation(container.oidaccdepreciation);
		object.setOidAccCurrentValDepr(container.oidacccurrentvaldepr);
		object.setOidAccIncRetirement(container.oidaccincretirement);
		object.setOidAccSpecialDepr(container.oidaccspecialdepr);
		object.setOidAccOffsetDepr(container.oidaccoffsetdepr);
		object.setOidAccOffsetSpecDepr(container.oidaccoffsetspecdepr);
		object.setOidAccInterest(container.oidaccinterest);
		object.setOidAccOffsetInterest(container.oidaccoffsetinterest);
		object.setOidAccProfSpecialRes(container.oidaccprofspecialres);
		object.setOidAccExpSpecialRes(container.oidaccexpspecialres);
		object.setOidAccExpRetirement(container.oidaccexpretirement);
		object.setOidAccAppreciation(container.oidaccappreciation);
		object.setOidAccSpecialRes(container.oidaccspecialres);
		object.setOidAccExpRetirementIC(container.oidaccexpretirementic);
		object.setOidAccIncRetirementIC(container.oidaccincretirementic);
		object.setOidAccNotUsedDeprIT(container.oidaccnotuseddeprit);
		object.setOidAccOffsetNotUsedDeprIT(container.oidaccoffsetnotuseddeprit);
		// Integer.MIN_VALUE is the column's marker for no value and becomes null; any other int
		// goes to from_int, so a stored 2 is read back as whatever from_int(2) returns.
		object.setCompleteRetirement(container.completeretirement == Integer.MIN_VALUE ? null
				: FullDisposDeprecUntilEnum.from_int(container.completeretirement));
		object.setPartialRetirement(container.partialretirement == Integer.MIN_VALUE ? null
				: DepreciationFromUntilEnum.from_int(container.partialretirement));
		// This runs as the last step, after every area column has been copied onto the object.
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(DepreciationArea object) {
		// A new container is built on each save, and every column is set from the object, so a
		// null property is written as null rather than left as stored.
		DepreciationareaContainer container = new DepreciationareaContainer();
		container.code = object.getCode();
		// The company is reduced to its objectid through getObjectidForContainer, which fill later
		// turns back into an AccountingCompany.
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(object.getAccountCompany());
		container.belongstobalancesheet = object.getBelongsToBalanceSheet();
		container.transferdatafin = object.getTransferDataFin();
		// Storing name() means that renaming a JurisdictionType constant would make valueOf in
		// fill fail for rows written before the rename.
		container.landofdepreciation = object.getLandOfDepreciation() == null ? null : object.getLandOfDepreciation().name();
		container.specialdep = object.getSpecialDep();
		container.imputedinterest = object.getImputedInterest();
		container.calculative = object.getCalculative();
		container.validfrom = object.getValidFrom();
		container.sortnumber = object.getSortNumber();
		container.stop = object.getStop();
		container.depreciationfrequencies = object.getDepreciationFrequencies();
		container.average = object.getAverage();
		container.depbelowzero = object.getDepBelowZero();
		container.decplacesnetvalue = object.getDecPlacesNetValue();
		container.roundingdep = object.getRoundingDep();
		container.specialreserve = object.getSpecialReserve();
		container.deprlimit = object.getLimit();
		container.dispinyearofacqu = object.getDispInYearOfAcqu();
		container.addacquisitions = object.getAddAcquisitions();
		container.note = object.getNote();
		container.dayexact = object.getDayExact();
		container.analysiscodetransaction = object.getAnalysisCodeTransaction();
		container.transfertransactionas = object.getTransferTransactionAs();
		container.withcostcentres = object.getWithCostCentres();
		container.withcostunits = object.getWithCostUnits();
		container.postingsummation = object.getPostingSummation();
		container.savesingleentries = object.getSaveSingleEntries();
		container.transferdatacost = object.getTransferDataCost();
		container.cawithcostcentre = object.getCaWithCostCentre();
		container.cawithcostunit = object.getCaWithCostUnit();
		container.capostingsummation = object.getCAPostingSummation();
		container.casavesingleentries = object.getCaSaveSingleEntries();
		container.differingassetaccount = object.getDifferingAssetAccount();
		container.retrocalculationafterchangecalcmeth = object.getRetroCalculationAfterChangeCalcMeth();
		container.transferfaunderconstruction = object.getTransferFAUnderConstruction();
		container.calcremlifeforpostcapitalization = object.getCalcRemLifeForPostCapitalization();
		container.analysiscodetransactionca = object.getAnalysisCodeTransactionCA();
		container.deprtoresvaluefulldisposal = object.getDeprToResValueFullDisposal();
		container.restdepreciation = object.getRestDepreciation();
		container.oidcurrency = object.getOidCurrency();
		container.oidcodetabletransaction = object.getOidCodeTableTransaction();
		container.oidcodetabletransactionca = object.getOidCodeTableTransactionCA();
		container.oidaccdepreciation = object.getOidAccDepreciation();
		container.oidacccurrentvaldepr = object.getOidAccCurrentValDepr();
		container.oidaccincretirement = object.getOidAccIncRetirement();
		container.oidaccspecialdepr = object.getOidAccSpecialDepr();
		container.oidaccoffsetdepr = object.getOidAccOffsetDepr();
		container.oidaccoffsetspecdepr = object.getOidAccOffsetSpecDepr();
		container.oidaccinterest = object.getOidAccInterest();
		container.oidaccoffsetinterest = object.getOidAccOffsetInterest();
		container.oidaccprofspecialres = object.getOidAccProfSpecialRes();
		container.oidaccexpspecialres = object.getOidAccExpSpecialRes();
		container.oidaccexpretirement = object.getOidAccExpRetirement();
		container.oidaccappreciation = object.getOidAccAppreciation();
		container.oidaccspecialres = object.getOidAccSpecialRes();
		container.oidaccexpretirementic = object.getOidAccExpRetirementIC();
		container.oidaccincretirementic = object.getOidAccIncRetirementIC();
		container.oidaccnotuseddeprit = object.getOidAccNotUsedDeprIT();
		container.oidaccoffsetnotuseddeprit = object.getOidAccOffsetNotUsedDeprIT();
		// A null enum is written as Integer.MIN_VALUE and any other enum as its value(). This
		// mirrors fill, so the round trip gives back the same enum or null.
		container.completeretirement = object.getCompleteRetirement() == null ? Integer.MIN_VALUE
				: object.getCompleteRetirement().value();
		container.partialretirement = object.getPartitialRetirement() == null ? Integer.MIN_VALUE
				: object.getPartitialRetirement().value();
		// The area row is written first, and the names and link rows that follow are keyed by
		// object.getObjectid().
		PersistentObjectUtils.save(getDao(), object, container);
		// A null result leaves the stored names untouched; only a non-null set is written, under
		// the key "names" for this area's objectid.
		if (object.getNamesIfLoaded() != null) {
			LocalizedStringPersistencyManager.save(object.getNamesIfLoaded(), object.getObjectid(), "names");
		}
		// As with the names, the calculation-method links are rewritten only when the object
		// returns a non-null list, so an area saved without them keeps its stored links.
		if (object.getCalcMethodsIfLoaded() != null) {
			saveCalcMethods(object);
		}
	}

	private static IDeprareacalcmethodDao getCalcMethodDao() {
		return UtilitiesManager.getBean("deprareacalcmethodDao", IDeprareacalcmethodDao.class);
	}

	/**
	 * @return the calculation methods assigned to the stored area
	 */
	static List<CalcMethod> getCalcMethods(DepreciationArea area) {
		// No order is passed, so the list follows whatever order the DAO returns. An area without
		// link rows gives an empty list, never null.
		List<CalcMethod> result = new ArrayList<CalcMethod>();
		for (DeprareacalcmethodContainer row : PersistentObjectUtils.getRows(getCalcMethodDao(), null,
				Restrictions.eq("oiddeprarea", area.getObjectid()))) {
			// Each link row costs a separate getCalcMethod call by its oidcalcmethod.
			result.add(CalcMethodPersistencyManager.getCalcMethod(row.oidcalcmethod));
		}
		return result;
	}

	/**
	 * Builds one link row per assigned method and then hands the complete list for this area to
	 * replaceRows, keyed on the oiddeprarea column and the area's objectid.
	 */
	private static void saveCalcMethods(DepreciationArea area) {
		List<DeprareacalcmethodContainer> rows = new ArrayList<DeprareacalcmethodContainer>();
		for (CalcMethod calcMethod : area.getAssignedCalcMethods()) {
			// Each row is a new instance obtained from the DAO, and only the two key columns are
			// filled in.
			DeprareacalcmethodContainer row = getCalcMethodDao().getInitializedInstance();
			row.oiddeprarea = area.getObjectid();
			row.oidcalcmethod = calcMethod.getObjectid();
			rows.add(row);
		}
		PersistentObjectUtils.replaceRows(getCalcMethodDao(), "oiddeprarea", area.getObjectid(), rows);
	}

	/**
	 * @return the area of the company that belongs to the balance sheet, or null for none
	 */
	static DepreciationArea getDepreciationAreaBelongsToBalanceSheet(AccountingCompany company) {
		// The query filters on the company and belongstobalancesheet = TRUE and sorts ascending by
		// sortnumber. If several areas are flagged, the lowest sort number wins: with flagged
		// areas sorted 3 and 1, the one with 1 is returned.
		DepreciationareaContainer[] rows = PersistentObjectUtils.getRows(getDao(), new Order[] { Order.asc("sortnumber") }, Restrictions.and(
				Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("belongstobalancesheet", Boolean.TRUE)));
		return rows.length == 0 ? null : fill(rows[0]);
	}

	/**
	 * @return the biggest sort number of the company's areas, 0 when it has none
	 */
	public static int getBiggestSortNumber(AccountingCompany company) {
		// Starting at 0 means a company without areas, or with only negative or unset sort
		// numbers, yields 0.
		int biggest = 0;
		for (DepreciationareaContainer row : PersistentObjectUtils.getRows(getDao(), null, Restrictions.eq("oidcompany", company.getObjectid()))) {
			// Rows whose sort number is Integer.MIN_VALUE, the no-value marker, are passed over;
			// rows with 5, MIN_VALUE and 2 give 5.
			if (row.sortnumber != Integer.MIN_VALUE && row.sortnumber > biggest) {
				biggest = row.sortnumber;
			}
		}
		return biggest;
	}

	static void delete(DepreciationArea object) {
		PersistentObjectUtils.delete(getDao(), object);
	}

	/**
	 * @return the DepreciationArea of the company with the code, or null for none
	 */
	public static DepreciationArea getDepreciationAreaByCode(AccountingCompany company, String code) {
		// The query matches on company and code with no order given, so if more than one row
		// matches, the first row the DAO returns is filled. With no match the result is null.
		DepreciationareaContainer[] rows = PersistentObjectUtils.getRows(getDao(), null, Restrictions.conjunction()
				.add(Restrictions.eq("oidcompany", company.getObjectid())).add(Restrictions.eq("code", code)));
		return rows.length == 0 ? null : fill(rows[0]);
	}
}
