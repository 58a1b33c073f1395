/*
 * Int-backed enum class of two report kinds with values 0 and 2, each a single shared instance;
 * unlike similar classes it offers no lookup from an int.
 */
package com.dravodor.accounting.nlaccountreport;

/**
 * Kind of nominal ledger account report (IDL enum).
 */
public final class NLAccountReportTypeEnum {

	public static final int _NLATE_BALANCEREPORT = 0;
	public static final int _NLATE_EXPORT_REPORTFACTORY = 2;

	public static final NLAccountReportTypeEnum NLATE_BALANCEREPORT = new NLAccountReportTypeEnum(_NLATE_BALANCEREPORT);
	public static final NLAccountReportTypeEnum NLATE_EXPORT_REPORTFACTORY = new NLAccountReportTypeEnum(_NLATE_EXPORT_REPORTFACTORY);

	private final int mValue;

	private NLAccountReportTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
