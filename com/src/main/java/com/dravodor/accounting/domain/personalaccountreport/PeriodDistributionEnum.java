package com.dravodor.accounting.domain.personalaccountreport;

/**
 * Whether the balance report spreads each account's balance over the months of the year.
 */
public enum PeriodDistributionEnum {
	NO, MONTHLY
}
