package com.dravodor.accounting.persistency.nlentry;

import com.dravodor.dao.dcp.ColumnInfo;

/**
 * The column descriptions of the nominal ledger entries.
 */
public class NlentryContainerInfo {

	public ColumnInfo getNote() {
		return new ColumnInfo("note", ColumnInfo.STRING, 2000);
	}

	public ColumnInfo getDescription() {
		return new ColumnInfo("description", ColumnInfo.STRING, 200);
	}

	public ColumnInfo getReferencenumber() {
		return new ColumnInfo("referencenumber", ColumnInfo.STRING, 40);
	}

	public ColumnInfo getSequencenumber() {
		return new ColumnInfo("sequencenumber", ColumnInfo.STRING, 40);
	}

	public ColumnInfo getConversionrate() {
		return new ColumnInfo("conversionrate", ColumnInfo.DECIMAL, 20);
	}

	public ColumnInfo getTransactjournalno() {
		return new ColumnInfo("transactjournalno", ColumnInfo.STRING, 40);
	}

	public ColumnInfo getJournalno() {
		return new ColumnInfo("journalno", ColumnInfo.STRING, 40);
	}

	public ColumnInfo getCreatorid() {
		return new ColumnInfo("creatorid", ColumnInfo.STRING, 40);
	}
}
