/*
 * Builds the exception for an unknown company without throwing it, using the key CompanyNotFound;
 * for example, code X gives the message "company not found: X", and null gives "company not found:
 * null".
 */
package com.dravodor.framework.domain.company;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * The domain errors about companies.
 */
public class CompanyExceptionMapper {

	public static BusinessDomainException makeCompanyNotFoundException(String companyCode) {
		return new BusinessDomainException("CompanyNotFound", "company not found: " + companyCode);
	}
}
