package com.dravodor.accounting.domain.personalaccountreport;

/**
 * Whether the balance report shows each account's statistic (turnovers of the year and the previous year).
 */
public enum ShowSubReportStatisticEnum {
	NO, YES
}
