package com.dravodor.personnel.domain.evaluation.mapper;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Makes the domain exceptions of the payroll evaluation.
 */
public final class EvaluationExceptionMapper {

	private EvaluationExceptionMapper() {
	}

	/**
	 * @param domainKey names the absence that has sick pay but no comparison net wage
	 */
	public static BusinessDomainException makeNoCompareableNetWageDomainException(String domainKey) {
		return new BusinessDomainException("NoCompareableNetWage", "the absence " + domainKey
				+ " has sick pay but no comparable net wage");
	}
}
