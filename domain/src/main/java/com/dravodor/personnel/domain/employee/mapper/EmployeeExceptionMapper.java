/*
 * Builds the business domain exception for a self-service user with no linked employee. Only
 * static members exist, and the private constructor blocks instances.
 */
package com.dravodor.personnel.domain.employee.mapper;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Makes the domain exceptions of employees.
 */
public final class EmployeeExceptionMapper {

	private EmployeeExceptionMapper() {
	}

	public static BusinessDomainException makeSelfServiceUserNotFoundDomainException() {
		return new BusinessDomainException("SelfServiceUserNotFound", "no employee is linked to the self-service user");
	}
}
