package com.dravodor.framework.domain.payment.sepa.base;

import java.io.OutputStream;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

/**
 * Writes the payment file of one schema version from the neutral SEPA data.
 */
public interface SepaService {

	void write(SepaData data, OutputStream out) throws BusinessDomainException;
}
