/*
 * Builds, without throwing, the transfer's domain error keyed Transfer.companyNotFound, whose
 * message names the missing company code.
 */
package com.dravodor.transfer.base;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * The domain errors of the transfer.
 */
public class TransferExceptionMapper {

	public static BusinessDomainException makeCompanyNotFoundDomainException(String companyCode) {
		return new BusinessDomainException("Transfer.companyNotFound", "The company " + companyCode
				+ " does not exist.");
	}
}
