package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItemDataSelector;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.sort.SortPreset;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * One selected open item with the values of the preset's account and open-item sort attributes, for sorting
 * the open-item list.
 */
public class NLAccountOpenItemReportSortContainer {

	/** Sort attribute: account code */
	public static final String ATTR_CODE = "code";
	/** Sort attribute: short name of the account */
	public static final String ATTR_SHORTNAME = "shortname";
	/** Sort attribute: reference number */
	public static final String ATTR_REFERENCENUMBER = "referencenumber";
	/** Sort attribute: sequence number */
	public static final String ATTR_SEQUENCENUMBER = "sequencenumber";
	/** Sort attribute: document date */
	public static final String ATTR_DOCUMENTDATE = "documentdate";
	/** Sort attribute: transaction date */
	public static final String ATTR_TRANSACTIONDATE = "transactiondate";
	/** Sort attribute: due date */
	public static final String ATTR_DUEDATE = "duedate";
	/** Sort attribute: open amount in base currency */
	public static final String ATTR_OPENBASEAMOUNT = "openbaseamount";

	final Object[] mRow;

	final BigDecimal mOpenBaseAmount;

	Object mNLSortAttr1, mNLSortAttr2, mNLSortAttr3, mNLSortAttr4, mNLSortAttr5;

	Object mOISortAttr1, mOISortAttr2, mOISortAttr3, mOISortAttr4, mOISortAttr5;

	public NLAccountOpenItemReportSortContainer(Object[] row, NLAccountReportPresetData preset, BigDecimal openBaseAmount,
			Language language) {
		mRow = row;
		mOpenBaseAmount = openBaseAmount;
		Object[] nl = values(preset.getSortNLAccount());
		mNLSortAttr1 = nl[0];
		mNLSortAttr2 = nl[1];
		mNLSortAttr3 = nl[2];
		mNLSortAttr4 = nl[3];
		mNLSortAttr5 = nl[4];
		Object[] oi = values(preset.getSortOpenItem());
		mOISortAttr1 = oi[0];
		mOISortAttr2 = oi[1];
		mOISortAttr3 = oi[2];
		mOISortAttr4 = oi[3];
		mOISortAttr5 = oi[4];
	}

	private Object[] values(SortPreset sort) {
		Object[] values = new Object[5];
		for (int i = 0; sort != null && i < Math.min(5, sort.getSortElements().length); i++) {
			values[i] = value(sort.getSortElements()[i].getAttribute());
		}
		return values;
	}

	private Object value(String attribute) {
		switch (attribute) {
		case ATTR_CODE:
			return mRow[NLAccountOpenItemDataSelector.CODE];
		case ATTR_SHORTNAME:
			return mRow[NLAccountOpenItemDataSelector.SHORTNAME];
		case ATTR_REFERENCENUMBER:
			return mRow[NLAccountOpenItemDataSelector.REFERENCENUMBER];
		case ATTR_SEQUENCENUMBER:
			return mRow[NLAccountOpenItemDataSelector.SEQUENCENUMBER];
		case ATTR_DOCUMENTDATE:
			return mRow[NLAccountOpenItemDataSelector.DOCUMENTDATE];
		case ATTR_TRANSACTIONDATE:
			return mRow[NLAccountOpenItemDataSelector.TRANSACTIONDATE];
		case ATTR_DUEDATE:
			return mRow[NLAccountOpenItemDataSelector.DUEDATE];
		case ATTR_OPENBASEAMOUNT:
			return mOpenBaseAmount;
		default:
			return null;
		}
	}

	/**
	 * Orders by the account sort values, then the account code and company setting (so the items of one account
	 * stay together), then the open-item sort values; null first.
	 */
	public static Comparator<NLAccountOpenItemReportSortContainer> getComparator() {
		Comparator<Object> values = Comparator.nullsFirst((a, b) -> compare(a, b));
		return Comparator.<NLAccountOpenItemReportSortContainer, Object>comparing(c -> c.mNLSortAttr1, values)
				.thenComparing(c -> c.mNLSortAttr2, values).thenComparing(c -> c.mNLSortAttr3, values)
				.thenComparing(c -> c.mNLSortAttr4, values).thenComparing(c -> c.mNLSortAttr5, values)
				.thenComparing(c -> c.mRow[NLAccountOpenItemDataSelector.CODE], values)
				.thenComparing(c -> c.mRow[NLAccountOpenItemDataSelector.OID_NLACCOUNTCOMPSET], values)
				.thenComparing(c -> c.mOISortAttr1, values).thenComparing(c -> c.mOISortAttr2, values)
				.thenComparing(c -> c.mOISortAttr3, values).thenComparing(c -> c.mOISortAttr4, values)
				.thenComparing(c -> c.mOISortAttr5, values);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compare(Object a, Object b) {
		return ((Comparable) a).compareTo(b);
	}
}
