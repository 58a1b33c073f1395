package com.dravodor.framework.domain.reports;

/**
 * A print job of the output management.
 */
public class PrintJob {

	/**
	 * How the output management treats the output of a job.
	 */
	public enum PrintJobType {
		/** printed and removed as the installation's output settings say */
		STANDARD,
		/** printed at once and kept afterwards */
		ADHOCKEEPAFTERPRINTING
	}
}
