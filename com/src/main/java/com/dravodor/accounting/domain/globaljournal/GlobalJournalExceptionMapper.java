/*
 * Builds the two business domain errors of the global journal, each a new BusinessDomainException
 * with a fixed key and an English message.
 */
package com.dravodor.accounting.domain.globaljournal;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * The domain errors of the global journal.
 */
public class GlobalJournalExceptionMapper {

	public static BusinessDomainException makeFinalJournalNotCreatedDomainException() {
		return new BusinessDomainException("FinalJournalNotCreated", "no final journal has been created");
	}

	public static BusinessDomainException makeMissingBatchDomainException() {
		return new BusinessDomainException("MissingBatch", "the batch to print does not exist");
	}
}
