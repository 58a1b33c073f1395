package com.dravodor.accounting.domain.payment.sepa;

/**
 * The country variant of a SEPA schema.
 */
public enum CountrySchemaVersion {
	SEPA_STANDARD
}
