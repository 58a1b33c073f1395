package com.dravodor.framework.domain.company;

/**
 * The country whose law a company's accounting follows.
 */
public enum JurisdictionType {
	DE, ES, IT, PL
}
