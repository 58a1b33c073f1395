package com.dravodor.framework.domain.reports;

/**
 * When the results of a report run are gathered and delivered as one.
 */
public enum MergePrintoutToOneFileEnum {
	NEVER, ALWAYS, IF_MULTI_COMPANY_PRINTOUT
}
