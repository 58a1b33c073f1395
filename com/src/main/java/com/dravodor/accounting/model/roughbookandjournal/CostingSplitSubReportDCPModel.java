/*
 * Singleton model mapping COSTCENTRE, COSTUNIT and AMOUNT to the literal F_ field names the
 * costing split data source answers; renaming either side breaks the mapping.
 */
package com.dravodor.accounting.model.roughbookandjournal;

import java.util.Map;
import java.util.TreeMap;

import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.dao.dcp.FieldMapModel;

/**
 * Report data model of the costing split subreport, key "COSTINGSPLIT".
 */
public class CostingSplitSubReportDCPModel extends DCPModel {

	private static CostingSplitSubReportDCPModel mInstance = new CostingSplitSubReportDCPModel();

	public static CostingSplitSubReportDCPModel getInstance() {
		return mInstance;
	}

	protected CostingSplitSubReportDCPModel() {
		super("COSTINGSPLIT");
	}

	@Override
	protected void initialize() {
		Map<String, FieldMapModel> fieldMap = new TreeMap<String, FieldMapModel>();
		fieldMap.put("COSTCENTRE", new FieldMapModel("F_CostCentre", getShortStringColumnInfo()));
		fieldMap.put("COSTUNIT", new FieldMapModel("F_CostUnit", getShortStringColumnInfo()));
		fieldMap.put("AMOUNT", new FieldMapModel("F_Amount", getValueColumnInfo()));
		mFieldMapList.add(fieldMap);
		// Runs after the field map is added; no parameter map is registered.
		super.initialize();
	}
}
