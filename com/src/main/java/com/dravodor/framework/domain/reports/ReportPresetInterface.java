package com.dravodor.framework.domain.reports;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

/**
 * What the report print bases read from every report preset.
 */
public interface ReportPresetInterface {

	/** @return true when a protocol report is to follow the report */
	boolean getPrintProtocol();

	/** @return the company the report is printed for */
	AccountingCompany getCompany();

	/** @return the name of the preset */
	String getName();
}
