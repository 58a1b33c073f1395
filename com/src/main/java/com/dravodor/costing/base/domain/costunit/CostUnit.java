package com.dravodor.costing.base.domain.costunit;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingHierarchy;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.korecustomer.KoreCustomer;
import com.dravodor.costing.base.domain.ordernotypes.OrderNoTypes;
import com.dravodor.costing.base.kostentraeger.KtrClosingTypeEnum;
import com.dravodor.costing.base.kostentraeger.KtrStateEnum;
import com.dravodor.costing.base.kostentraeger.KtrTypEnum;
import com.dravodor.costing.persistency.costunit.CostunitContainer;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A cost unit (Kostentraeger) of a costing company. Its properties are the columns of its row in
 * table costunit_t; references are kept by objectid. Descriptions, analysis codes and presets are
 * stored in rows of their own, and saving the unit also saves the groups it was added to or removed
 * from.
 */
public class CostUnit extends PersistentObject {

	private final CostingCompany mCompany;

	private final CostunitContainer mRow;

	private LocalizedStrings mDescriptions;

	private String[] mAnalysisCodes;

	private AnalysisCodePreset[] mAnalysisCodePresets;

	private final Set<CostUnitGroup> mChangedGroups = new LinkedHashSet<CostUnitGroup>();

	public CostUnit(CostingCompany company) {
		this(company, new CostunitContainer());
		mRow.oidcompany = company.getObjectid();
		mRow.closingtype = Integer.MIN_VALUE;
		mDescriptions = new LocalizedStrings();
	}

	CostUnit(CostingCompany company, CostunitContainer row) {
		mCompany = company;
		mRow = row;
	}

	/**
	 * @return the company's cost unit with the code, or null
	 */
	public static CostUnit getCostUnitByCode(CostingCompany company, String code) {
		return CostUnitPersistencyManager.getCostUnitByCode(company, code);
	}

	/**
	 * @return the cost unit with the code of the costing company that shares the accounting
	 *         company's objectid, or null
	 */
	public static CostUnit getCostUnitByCode(AccountingCompany company, String code) {
		CostingCompany costingCompany = CostingCompanyPersistencyManager.getCostingCompany(company.getObjectid());
		return costingCompany == null ? null : CostUnitPersistencyManager.getCostUnitByCode(costingCompany, code);
	}

	public CostingCompany getCompany() {
		return mCompany;
	}

	CostunitContainer getRow() {
		return mRow;
	}

	public String getCode() {
		return mRow.code;
	}

	public void setCode(String value) {
		mRow.code = value;
	}

	public void setShortName(String value) {
		mRow.shortname = value;
	}

	public void setValidFrom(Date value) {
		mRow.validfrom = value;
	}

	public void setValidUntil(Date value) {
		mRow.validuntil = value;
	}

	public void setLastChangeDate(Date value) {
		mRow.lastchangedate = value;
	}

	public void setQuantityUnit(String value) {
		mRow.quantityunit = value;
	}

	public void setAdvisorOpening(String value) {
		mRow.advisoropening = value;
	}

	public void setAdvisorLastChange(String value) {
		mRow.advisorlastchange = value;
	}

	public void setNote(String value) {
		mRow.note = value;
	}

	public void setExtOrderNumber(String value) {
		mRow.extordernumber = value;
	}

	public void setWork(String value) {
		mRow.work = value;
	}

	public void setPartNumber(String value) {
		mRow.partnumber = value;
	}

	public void setFactoryOrderHierar(String value) {
		mRow.factoryorderhierar = value;
	}

	public void setReorgDate(Date value) {
		mRow.reorgdate = value;
	}

	public void setStartDate(Date value) {
		mRow.startdate = value;
	}

	public void setEndDate(Date value) {
		mRow.enddate = value;
	}

	public void setDeliveryStoreDate(Date value) {
		mRow.deliverystoredate = value;
	}

	public void setPositionInGroupAtTheEnd(int value) {
		mRow.positioningroupattheend = value;
	}

	public void setIsPositonAtTheEnd(boolean value) {
		mRow.ispositonattheend = value;
	}

	public void setIsCreatedByTransfer(boolean value) {
		mRow.iscreatedbytransfer = value;
	}

	public void setCostUnitType(KtrTypEnum value) {
		mRow.costunittype = value == null ? Integer.MIN_VALUE : value.value();
	}

	public void setCostUnitState(KtrStateEnum value) {
		mRow.costunitstate = value == null ? Integer.MIN_VALUE : value.value();
	}

	public void setClosingType(KtrClosingTypeEnum value) {
		mRow.closingtype = value == null ? Integer.MIN_VALUE : value.value();
	}

	/**
	 * @param value
	 *        the reference, or null to clear it
	 */
	public void setCustomer(KoreCustomer value) {
		mRow.oidcustomer = value == null ? null : value.getObjectid();
	}

	/**
	 * @param value
	 *        the reference, or null to clear it
	 */
	public void setCostOrderNoType(OrderNoTypes value) {
		mRow.oidordernotype = value == null ? null : value.getObjectid();
	}

	/**
	 * @param value
	 *        the reference, or null to clear it
	 */
	public void setClosingCostCentre(CostCentreBase value) {
		mRow.oidclosingcostcentre = value == null ? null : value.getObjectid();
	}

	/**
	 * @param value
	 *        the reference, or null to clear it
	 */
	public void setClosingCostUnit(CostUnit value) {
		mRow.oidclosingcostunit = value == null ? null : value.getObjectid();
	}

	/**
	 * @param value
	 *        the reference, or null to clear it
	 */
	public void setDebitCostType(CostTypeBase value) {
		mRow.oiddebitcosttype = value == null ? null : value.getObjectid();
	}

	/**
	 * @param value
	 *        the reference, or null to clear it
	 */
	public void setCreditCostType(CostTypeBase value) {
		mRow.oidcreditcosttype = value == null ? null : value.getObjectid();
	}

	/**
	 * @param value
	 *        the reference, or null to clear it
	 */
	public void setActivateCostCentre(CostCentreBase value) {
		mRow.oidactivatecostcentre = value == null ? null : value.getObjectid();
	}

	public LocalizedStrings getDescriptions() {
		if (mDescriptions == null) {
			mDescriptions = CostUnitPersistencyManager.getDescriptions(this);
		}
		return mDescriptions;
	}

	/**
	 * @return the analysis code values by number, null elements for codes without a value
	 */
	public String[] getAnalysisCodes() {
		if (mAnalysisCodes == null && !isNew()) {
			mAnalysisCodes = CostUnitPersistencyManager.getAnalysisCodes(this);
		}
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] analysisCodes) {
		mAnalysisCodes = analysisCodes;
	}

	public AnalysisCodePreset[] getAnalysisCodePresets() {
		if (mAnalysisCodePresets == null && !isNew()) {
			mAnalysisCodePresets = CostUnitPersistencyManager.getAnalysisCodePresets(this);
		}
		return mAnalysisCodePresets;
	}

	public void setAnalysisCodePresets(AnalysisCodePreset[] analysisCodePresets) {
		mAnalysisCodePresets = analysisCodePresets;
	}

	/**
	 * @return the stored group of the unit in the hierarchy, or null
	 */
	public CostUnitGroup getCostUnitGroup(CostingHierarchy hierarchy) {
		return CostUnitRelationPersistencyManager.getCostUnitGroup(this, hierarchy);
	}

	/**
	 * Remembers a group that the unit was added to or removed from, to save it with the unit.
	 */
	void addChangedGroup(CostUnitGroup group) {
		mChangedGroups.add(group);
	}

	List<CostUnitGroup> takeChangedGroups() {
		List<CostUnitGroup> groups = new ArrayList<CostUnitGroup>(mChangedGroups);
		mChangedGroups.clear();
		return groups;
	}

	@Override
	public void persist() {
		CostUnitPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		CostUnitPersistencyManager.delete(this);
	}
}
