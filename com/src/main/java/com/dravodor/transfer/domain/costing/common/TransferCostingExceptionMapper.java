/*
 * Builds the costing transfer's domain errors for the caller to throw; each public factory passes
 * a key suffix, a subject and the code to one private builder.
 */
package com.dravodor.transfer.domain.costing.common;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * The domain errors of the costing transfer.
 */
public class TransferCostingExceptionMapper {

	private static BusinessDomainException make(String error, String text, String code) {
		// The key is TransferCosting. plus the suffix, and the message's ending follows the
		// suffix: one ending in AlreadyExists gives already exists, any other gives does not
		// exist. Example: costUnitNotFound, The cost unit and K1 give The cost unit K1 does not
		// exist.
		return new BusinessDomainException("TransferCosting." + error, text + " " + code + " " + (error.endsWith(
				"AlreadyExists") ? "already exists." : "does not exist."));
	}

	public static BusinessDomainException makeCostUnitAlreadyExistsDomainException(String code) {
		return make("costUnitAlreadyExists", "The cost unit", code);
	}

	public static BusinessDomainException makeCostUnitNotFoundDomainException(String code) {
		return make("costUnitNotFound", "The cost unit", code);
	}

	public static BusinessDomainException makeCostingHierarchyNotFoundDomainException(String code) {
		return make("costingHierarchyNotFound", "The costing hierarchy", code);
	}

	public static BusinessDomainException makeCostingCustomerNotFoundDomainException(String code) {
		return make("costingCustomerNotFound", "The customer", code);
	}

	public static BusinessDomainException makeOrderNumberTypeNotFoundDomainException(String code) {
		return make("orderNumberTypeNotFound", "The order number type", code);
	}

	public static BusinessDomainException makeCostCenterNotFoundDomainException(String code) {
		return make("costCenterNotFound", "The cost centre", code);
	}
}
