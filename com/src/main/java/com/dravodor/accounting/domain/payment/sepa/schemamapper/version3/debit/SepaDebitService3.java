/*
 * Stand-in: the code base has no schema mapper for SEPA direct debit version 3; this service writes the plain summary of
 * PlainSepaService so that an export run ends in a written file.
 */
package com.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit;

import com.dravodor.accounting.domain.payment.sepa.CountrySchemaVersion;
import com.dravodor.framework.domain.payment.sepa.base.PlainSepaService;

public class SepaDebitService3 extends PlainSepaService {

	public SepaDebitService3(CountrySchemaVersion countrySchemaVersion) {
		super("SEPA direct debit version 3 " + countrySchemaVersion);
	}
}
