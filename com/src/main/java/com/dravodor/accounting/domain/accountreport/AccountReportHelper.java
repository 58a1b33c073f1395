package com.dravodor.accounting.domain.accountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.types.date.DateHelper;

import java.util.Date;

/**
 * Helpers shared by the account reports.
 */
public class AccountReportHelper {

	/**
	 * @return the date that due days and aging are counted to: the key date, or, when the key date lies in the
	 *         end (closing) periods of the year, the last day before those periods
	 */
	public static Date getDateForDueCalc(boolean keyDateWithinEndPeriod, Date keyDate, FinancialYear financialYear) {
		if (keyDateWithinEndPeriod) {
			return DateHelper.yesterday(financialYear.getSpaceOfTimeOfEndPeriods().getValidFrom());
		}
		return keyDate;
	}
}
