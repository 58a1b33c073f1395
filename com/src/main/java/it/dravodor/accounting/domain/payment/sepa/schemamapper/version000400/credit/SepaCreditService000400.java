/*
 * Stand-in: the code base has no schema mapper for CBI credit transfer 00.04.00; this service writes the plain summary of
 * PlainSepaService so that an export run ends in a written file.
 */
package it.dravodor.accounting.domain.payment.sepa.schemamapper.version000400.credit;

import com.dravodor.framework.domain.payment.sepa.base.PlainSepaService;

public class SepaCreditService000400 extends PlainSepaService {

	public SepaCreditService000400() {
		super("CBI credit transfer 00.04.00");
	}
}
