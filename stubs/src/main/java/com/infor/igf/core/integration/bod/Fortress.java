/*
 * Stand-in: the applications that exchange documents, as far as the callers name them.
 */
package com.infor.igf.core.integration.bod;

public enum Fortress {
	COSTING, PAYROLL
}
