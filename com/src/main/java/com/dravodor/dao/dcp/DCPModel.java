package com.dravodor.dao.dcp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data model of a report for Excel and database output: its row values (field maps), its
 * header values (parameter maps) and the models of its subreports, each by report key. A subclass
 * fills the maps in {@link #initialize()}, which the constructor runs once.
 */
public abstract class DCPModel {

	protected List<Map<String, FieldMapModel>> mFieldMapList = new ArrayList<Map<String, FieldMapModel>>();

	protected List<Map<String, FieldMapModel>> mParameterMapList = new ArrayList<Map<String, FieldMapModel>>();

	protected Map<String, DCPModel> mSubmodelMap = new LinkedHashMap<String, DCPModel>();

	private final String mModelKey;

	protected DCPModel(String modelKey) {
		mModelKey = modelKey;
		initialize();
	}

	/**
	 * Fills the maps; a subclass puts its entries and then calls this.
	 */
	protected void initialize() {
	}

	public String getModelKey() {
		return mModelKey;
	}

	/**
	 * @return all row values, by report key
	 */
	public Map<String, FieldMapModel> getFields() {
		return merge(mFieldMapList);
	}

	/**
	 * @return all header values, by report key
	 */
	public Map<String, FieldMapModel> getParameters() {
		return merge(mParameterMapList);
	}

	/**
	 * @return the models of the subreports, by the data source field that gives a row's subreport
	 */
	public Map<String, DCPModel> getSubmodels() {
		return mSubmodelMap;
	}

	private static Map<String, FieldMapModel> merge(List<Map<String, FieldMapModel>> maps) {
		Map<String, FieldMapModel> result = new LinkedHashMap<String, FieldMapModel>();
		for (Map<String, FieldMapModel> map : maps) {
			result.putAll(map);
		}
		return result;
	}

	protected ColumnInfo getValueColumnInfo() {
		return new ColumnInfo(ColumnInfo.DECIMAL, 20);
	}

	/**
	 * Short strings hold 20 characters.
	 */
	protected ColumnInfo getShortStringColumnInfo() {
		return new ColumnInfo(ColumnInfo.STRING, 20);
	}

	protected ColumnInfo getLongStringColumnInfo() {
		return new ColumnInfo(ColumnInfo.STRING, 2000);
	}

	protected ColumnInfo getDateColumnInfo() {
		return new ColumnInfo(ColumnInfo.DATE, 10);
	}
}
