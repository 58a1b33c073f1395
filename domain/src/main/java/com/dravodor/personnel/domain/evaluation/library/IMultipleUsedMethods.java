package com.dravodor.personnel.domain.evaluation.library;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Calculations that several formulas share.
 */
public interface IMultipleUsedMethods {

	/**
	 * @return the comparison net wage taken from the pay of the month before the date
	 */
	BigDecimal vergleichsnettoAufBasisVormonat(Date date) throws BusinessDomainException;
}
