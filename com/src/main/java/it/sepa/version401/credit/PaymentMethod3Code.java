/*
 * Payment method code for PmtMtd; TRA is its only value.
 */
package it.sepa.version401.credit;

public enum PaymentMethod3Code {
	TRA
}
