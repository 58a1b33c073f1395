/*
 * Service level codes for Cd, written by their constant names.
 */
package it.sepa.version401.credit;

public enum CBIServiceLevel1Code {
	SEPA, URGP
}
