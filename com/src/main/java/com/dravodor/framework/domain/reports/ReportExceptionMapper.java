/*
 * Builds the domain error for a report run that finds nothing to print.
 */
package com.dravodor.framework.domain.reports;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * The domain errors of report runs.
 */
public class ReportExceptionMapper {

	public static final String NO_DATA = "REPORT_NO_DATA";

	/**
	 * Each call creates a new exception instance.
	 */
	public static BusinessDomainException makeNoDataDomainException() {
		return new BusinessDomainException(NO_DATA, "There is no data to print.");
	}
}
