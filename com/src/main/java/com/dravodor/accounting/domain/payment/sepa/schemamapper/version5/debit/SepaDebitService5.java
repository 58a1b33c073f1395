/*
 * Stand-in: the code base has no schema mapper for SEPA direct debit version 5; this service writes the plain summary of
 * PlainSepaService so that an export run ends in a written file.
 */
package com.dravodor.accounting.domain.payment.sepa.schemamapper.version5.debit;

import com.dravodor.framework.domain.payment.sepa.base.PlainSepaService;

public class SepaDebitService5 extends PlainSepaService {

	public SepaDebitService5() {
		super("SEPA direct debit version 5");
	}
}
