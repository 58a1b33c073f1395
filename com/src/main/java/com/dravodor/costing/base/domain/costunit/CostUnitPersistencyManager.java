/*
 * Saves and loads cost units together with the rows that hang off them. The lookups wrap a found
 * costunit_t row in a CostUnit, and CostUnit's getters call the package methods here the first
 * time descriptions, analysis codes or presets are asked for. save writes the unit row first and
 * reads the objectid after that, because every dependent row is keyed by it. It then replaces the
 * unit's analysis code and preset rows, and last persists each group the unit joined or left since
 * its previous save.
 */
package com.dravodor.costing.base.domain.costunit;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.common.CostingDescriptions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.persistency.analysiscodepreset.AnalysiscodepresetContainer;
import com.dravodor.costing.persistency.analysiscodepreset.IAnalysiscodepresetDao;
import com.dravodor.costing.persistency.costunit.CostunitContainer;
import com.dravodor.costing.persistency.costunit.ICostunitDao;
import com.dravodor.costing.persistency.costunitanalysiscode.CostunitanalysiscodeContainer;
import com.dravodor.costing.persistency.costunitanalysiscode.ICostunitanalysiscodeDao;
import com.dravodor.framework.analysiscode.AnalysisCodePresetStruct;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads cost units (table costunit_t) with their descriptions, analysis codes (table
 * costunitanalysiscode_t) and analysis code presets (table analysiscodepreset_t).
 */
public class CostUnitPersistencyManager {

	/**
	 * The DAO beans are fetched by name on every call, so the class keeps no state of its own.
	 */
	private static ICostunitDao getDao() {
		return UtilitiesManager.getBean("costunitDao", ICostunitDao.class);
	}

	private static ICostunitanalysiscodeDao getAnalysisCodeDao() {
		return UtilitiesManager.getBean("costunitanalysiscodeDao", ICostunitanalysiscodeDao.class);
	}

	private static IAnalysiscodepresetDao getPresetDao() {
		return UtilitiesManager.getBean("analysiscodepresetDao", IAnalysiscodepresetDao.class);
	}

	/**
	 * Uses the same company-and-code query as getCostUnitByCode.
	 */
	public static boolean codeExists(CostingCompany company, String code) {
		return getCostUnitByCode(company, code) != null;
	}

	/**
	 * @return the company's cost unit with the code, or null
	 */
	public static CostUnit getCostUnitByCode(CostingCompany company, String code) {
		CostunitContainer row = PersistentObjectUtils.getFirstRow(getDao(), Restrictions.and(
				Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code)));
		// The CostUnit wraps the very row that was read, so its setters write into that row and a
		// later save stores them.
		return row == null ? null : PersistentObjectUtils.load(row, new CostUnit(company, row));
	}

	/**
	 * @return the cost unit of the objectid, or null for none
	 */
	public static CostUnit getCostUnit(String objectid) {
		CostunitContainer row = PersistentObjectUtils.getFirstRow(getDao(), Restrictions.eq("objectid", objectid));
		// The owning company is looked up through the row's oidcompany, because an objectid lookup
		// has no company to start from.
		return row == null ? null
				: PersistentObjectUtils.load(row, new CostUnit(CostingCompanyPersistencyManager.getCostingCompany(row.oidcompany), row));
	}

	static LocalizedStrings getDescriptions(CostUnit costUnit) {
		return CostingDescriptions.load(costUnit.getObjectid());
	}

	static String[] getAnalysisCodes(CostUnit costUnit) {
		// Ascending codeindex order is needed by the array sizing below, which takes the last row
		// as the highest index.
		CostunitanalysiscodeContainer[] rows = PersistentObjectUtils.getRows(getAnalysisCodeDao(),
				new Order[] { Order.asc("codeindex") }, Restrictions.eq("oidcostunit", costUnit.getObjectid()));
		// Rows with codeindex 0 and 3 give an array of length 4, with elements 1 and 2 left null;
		// no rows give an empty array rather than null.
		String[] codes = new String[rows.length == 0 ? 0 : rows[rows.length - 1].codeindex + 1];
		for (CostunitanalysiscodeContainer row : rows) {
			codes[row.codeindex] = row.codevalue;
		}
		return codes;
	}

	/**
	 * Presets are returned in the order the DAO yields them, since no sort order is passed.
	 */
	static AnalysisCodePreset[] getAnalysisCodePresets(CostUnit costUnit) {
		AnalysiscodepresetContainer[] rows = PersistentObjectUtils.getRows(getPresetDao(), null,
				Restrictions.eq("oidowner", costUnit.getObjectid()));
		AnalysisCodePreset[] presets = new AnalysisCodePreset[rows.length];
		for (int i = 0; i < rows.length; i++) {
			presets[i] = new AnalysisCodePreset(rows[i].active, new AnalysisCodePresetStruct(rows[i].analysiscode,
					rows[i].presetvalue));
		}
		return presets;
	}

	/**
	 * Saves the unit with its descriptions, analysis codes and presets, then the groups it was
	 * added to or removed from.
	 */
	static void save(CostUnit costUnit) {
		// The unit row is written before anything else; the objectid read on the next line keys
		// every dependent row.
		PersistentObjectUtils.save(getDao(), costUnit, costUnit.getRow());
		String oid = costUnit.getObjectid();
		// On a stored unit that never touched its descriptions, getDescriptions loads them first,
		// so they are written back unchanged.
		CostingDescriptions.save(oid, costUnit.getDescriptions());
		List<CostunitanalysiscodeContainer> codes = new ArrayList<CostunitanalysiscodeContainer>();
		// The getter loads stored codes that were never read, so untouched codes are rewritten
		// rather than dropped; a new unit without codes yields null and adds no rows.
		String[] values = costUnit.getAnalysisCodes();
		for (int i = 0; values != null && i < values.length; i++) {
			// Null elements are skipped, so each value keeps its array index as codeindex: {"A",
			// null, "C"} becomes rows 0 and 2.
			if (values[i] != null) {
				CostunitanalysiscodeContainer row = new CostunitanalysiscodeContainer();
				row.oidcostunit = oid;
				row.codeindex = i;
				row.codevalue = values[i];
				codes.add(row);
			}
		}
		// The unit's analysis code rows are replaced by exactly this list.
		PersistentObjectUtils.replaceRows(getAnalysisCodeDao(), "oidcostunit", oid, codes);
		List<AnalysiscodepresetContainer> presets = new ArrayList<AnalysiscodepresetContainer>();
		if (costUnit.getAnalysisCodePresets() != null) {
			for (AnalysisCodePreset preset : costUnit.getAnalysisCodePresets()) {
				AnalysiscodepresetContainer row = new AnalysiscodepresetContainer();
				row.oidowner = oid;
				row.analysiscode = preset.getAnalysisCode();
				row.presetvalue = preset.getPresetValue();
				row.active = preset.isActive();
				presets.add(row);
			}
		}
		PersistentObjectUtils.replaceRows(getPresetDao(), "oidowner", oid, presets);
		// takeChangedGroups empties the unit's set, so the next save does not persist these groups
		// again; each group writes its own pending members.
		for (CostUnitGroup group : costUnit.takeChangedGroups()) {
			group.persist();
		}
	}

	static void delete(CostUnit costUnit) {
		PersistentObjectUtils.delete(getDao(), costUnit);
	}
}
