/*
 * Describes columns of the nominal ledger entries by type and size: 2000 for note, 200 for
 * description, 40 for reference, sequence, journal and creator fields, and DECIMAL 20 for the
 * conversion rate. Each call builds a new ColumnInfo.
 */
package com.dravodor.accounting.persistency.nlentry;

import com.dravodor.dao.dcp.ColumnInfo;

/**
 * The column descriptions of the nominal ledger entries.
 */
public class NlentryContainerInfo {

	public ColumnInfo getNote() {
		return new ColumnInfo(ColumnInfo.STRING, 2000);
	}

	public ColumnInfo getDescription() {
		return new ColumnInfo(ColumnInfo.STRING, 200);
	}

	public ColumnInfo getReferencenumber() {
		return new ColumnInfo(ColumnInfo.STRING, 40);
	}

	public ColumnInfo getSequencenumber() {
		return new ColumnInfo(ColumnInfo.STRING, 40);
	}

	public ColumnInfo getConversionrate() {
		return new ColumnInfo(ColumnInfo.DECIMAL, 20);
	}

	public ColumnInfo getTransactjournalno() {
		return new ColumnInfo(ColumnInfo.STRING, 40);
	}

	public ColumnInfo getJournalno() {
		return new ColumnInfo(ColumnInfo.STRING, 40);
	}

	public ColumnInfo getCreatorid() {
		return new ColumnInfo(ColumnInfo.STRING, 40);
	}
}
