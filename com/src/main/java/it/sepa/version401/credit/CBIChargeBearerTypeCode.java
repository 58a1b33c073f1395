/*
 * Charge bearer codes for ChrgBr; SLEV is the only value.
 */
package it.sepa.version401.credit;

public enum CBIChargeBearerTypeCode {
	SLEV
}
