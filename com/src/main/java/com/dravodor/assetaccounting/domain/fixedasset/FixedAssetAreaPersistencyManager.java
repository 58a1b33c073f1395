/*
 * Converts FixedAssetArea objects to and from FixedassetareaContainer rows through a DAO bean, and
 * checks whether an area has transactions. getFixedAssetArea and find read rows and build objects
 * with fill, which copies every column into the object, with oids for its references, before
 * PersistentObjectUtils.load finishes it; save does the reverse into a new container. Nullable
 * enums are stored as Integer.MIN_VALUE so that null survives a round trip through the integer
 * columns. hasTransactions asks a separate transaction DAO and maps any failure to an application
 * exception.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.persistency.fatransaction.IFatransactionDao;
import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.assetaccounting.persistency.fixedassetarea.IFixedassetareaDao;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FixedAssetArea objects (table fixedassetarea_t).
 */
public class FixedAssetAreaPersistencyManager {

	/**
	 * Fetched by bean name on every call; the transaction DAO in hasTransactions is looked up the
	 * same way.
	 */
	private static IFixedassetareaDao getDao() {
		return UtilitiesManager.getBean("fixedassetareaDao", IFixedassetareaDao.class);
	}

	/**
	 * @return the object of the objectid, or null for none
	 */
	public static FixedAssetArea getFixedAssetArea(String objectid) {
		// Serves as the loader of lazy references to areas, so a missing row must give null rather
		// than an object.
		FixedassetareaContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FixedAssetArea[] find(Criterion filter, Order[] order) {
		// One object per row, in row order; a filter matching nothing gives an empty array.
		FixedassetareaContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		FixedAssetArea[] result = new FixedAssetArea[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	/**
	 * Starts from the package-private no-argument constructor; references are set by oid only.
	 */
	private static FixedAssetArea fill(FixedassetareaContainer container) {
		FixedAssetArea object = new FixedAssetArea();
		object.setOidFixedAsset(container.oidfixedasset);
		object.setOidDeprArea(container.oiddeprarea);
		object.setOidAccountGroup(container.oidaccountgroup);
		// Integer.MIN_VALUE marks a missing enum: a status saved as null is written as
		// Integer.MIN_VALUE and read back here as null instead of being passed to from_int.
		object.setStatus(container.status == Integer.MIN_VALUE ? null : StatusEnum.from_int(container.status));
		object.setDepreciationStart(container.depreciationstart == Integer.MIN_VALUE ? null : DepreciationStartEnum.from_int(container.depreciationstart));
		object.setIsFullDisposed(container.isfulldisposed);
		object.setDepBelowZero(container.depbelowzero);
		object.setDepreciationPlanIT(container.depreciationplanit);
		object.setFASplitDeprAccounts(container.fasplitdepraccounts);
		object.setDeprStartDate(container.deprstartdate);
		object.setLastDeprDate(container.lastdeprdate);
		object.setProcessingDate(container.processingdate);
		object.setRetirementDate(container.retirementdate);
		object.setSpecDeprStartDate(container.specdeprstartdate);
		object.setLastInterestCalcDate(container.lastinterestcalcdate);
		object.setResidualLifeInMonth(container.residuallifeinmonth);
		object.setResPeriodInYears(container.resperiodinyears);
		object.setResPeriodInMonth(container.resperiodinmonth);
		object.setPeriodInYears(container.periodinyears);
		object.setPeriodInMonth(container.periodinmonth);
		object.setType(container.type);
		object.setUsefullLifeInDays(container.usefulllifeindays);
		object.setResLifeInDays(container.reslifeindays);
		object.setOidDepreciationMethod(container.oiddepreciationmethod);
		object.setOidSpecDepreciationMethod(container.oidspecdepreciationmethod);
		object.setOidImputedInterestMethod(container.oidimputedinterestmethod);
		object.setOidCompany(container.oidcompany);
		object.setReferenzToAvUsefullLifeTable(container.referenztoavusefulllifetable);
		object.setSpecDepreciationPercent(container.specdepreciationpercent);
		object.setImputedInterestPercent(container.imputedinterestpercent);
		object.setAccumDeprValue(container.accumdeprvalue);
		object.setAcquisitionValue(container.acquisitionvalue);
		object.setHistoricalAcquisitionValue(container.historicalacquisitionvalue);
		object.setNetBookValue(container.netbookvalue);
		object.setReplacementValue(container.replacementvalue);
		object.setReplacementIndex(container.replacementindex);
		object.setPerfInUnits(container.perfinunits);
		object.setResidualUnits(container.residualunits);
		object.setTaxAcquisitionValuePL(container.taxacquisitionvaluepl);
		object.setDepreciationPercent(container.depreciationpercent);
		object.setShiftFactor(container.shiftfactor);
		object.setDepResValue(container.depresvalue);
		// The object that load returns is the result, not the local variable itself.
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FixedAssetArea object) {
		// Writes a fresh container with every field that fill reads, so a field added to one
		// method must be added to the other to survive a save and reload.
		FixedassetareaContainer container = new FixedassetareaContainer();
		container.oidfixedasset = object.getOidFixedAsset();
		container.oiddeprarea = object.getOidDeprArea();
		container.oidaccountgroup = object.getOidAccountGroup();
		// Mirrors fill: a null status or depreciation start becomes Integer.MIN_VALUE instead of
		// calling value() on null.
		container.status = object.getStatus() == null ? Integer.MIN_VALUE : object.getStatus().value();
		container.depreciationstart = object.getDepreciationStart() == null ? Integer.MIN_VALUE : object.getDepreciationStart().value();
		container.isfulldisposed = object.getIsFullDisposed();
		container.depbelowzero = object.getDepBelowZero();
		container.depreciationplanit = object.getDepreciationPlanIT();
		container.fasplitdepraccounts = object.getFASplitDeprAccounts();
		container.deprstartdate = object.getDeprStartDate();
		container.lastdeprdate = object.getLastDeprDate();
		container.processingdate = object.getProcessingDate();
		container.retirementdate = object.getRetirementDate();
		container.specdeprstartdate = object.getSpecDeprStartDate();
		container.lastinterestcalcdate = object.getLastInterestCalcDate();
		container.residuallifeinmonth = object.getResidualLifeInMonth();
		container.resperiodinyears = object.getResPeriodInYears();
		container.resperiodinmonth = object.getResPeriodInMonth();
		container.periodinyears = object.getPeriodInYears();
		container.periodinmonth = object.getPeriodInMonth();
		container.type = object.getType();
		container.usefulllifeindays = object.getUsefullLifeInDays();
		container.reslifeindays = object.getResLifeInDays();
		container.oiddepreciationmethod = object.getOidDepreciationMethod();
		container.oidspecdepreciationmethod = object.getOidSpecDepreciationMethod();
		container.oidimputedinterestmethod = object.getOidImputedInterestMethod();
		container.oidcompany = object.getOidCompany();
		container.referenztoavusefulllifetable = object.getReferenzToAvUsefullLifeTable();
		container.specdepreciationpercent = object.getSpecDepreciationPercent();
		container.imputedinterestpercent = object.getImputedInterestPercent();
		container.accumdeprvalue = object.getAccumDeprValue();
		container.acquisitionvalue = object.getAcquisitionValue();
		container.historicalacquisitionvalue = object.getHistoricalAcquisitionValue();
		container.netbookvalue = object.getNetBookValue();
		container.replacementvalue = object.getReplacementValue();
		container.replacementindex = object.getReplacementIndex();
		container.perfinunits = object.getPerfInUnits();
		container.residualunits = object.getResidualUnits();
		container.taxacquisitionvaluepl = object.getTaxAcquisitionValuePL();
		container.depreciationpercent = object.getDepreciationPercent();
		container.shiftfactor = object.getShiftFactor();
		container.depresvalue = object.getDepResValue();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	/**
	 * Deletes by the object alone; no container is built.
	 */
	static void delete(FixedAssetArea object) {
		PersistentObjectUtils.delete(getDao(), object);
	}

	/**
	 * @return true when the area's asset has a transaction in the area's depreciation area
	 */
	static boolean hasTransactions(FixedAssetArea area) {
		// Only asks whether a matching row exists, without loading transactions; the filter pairs
		// the asset's object id with the depreciation area's object id under the column names
		// given here.
		try {
			return UtilitiesManager.getBean("fatransactionDao", IFatransactionDao.class).exists(Restrictions.and(
					Restrictions.eq("oidfixedasset", area.getFixedAsset().getObjectid()),
					Restrictions.eq("oiddeprearea", area.getDeprArea().getObjectid())));
		} catch (Exception e) {
			// Every exception from the try, including a NullPointerException for an area without
			// an asset or depreciation area, leaves as the mapped application exception.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
