package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.payment.PaymentSessionHeaderStruct;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.query.ObjectStruct;

/**
 * Maps the header of a payment session to its IDL struct.
 */
public class PaymentSessionMapper {

	public static PaymentSessionHeaderStruct toIdl(FinancePaymentSession session, AuthorizationToken token) {
		return new PaymentSessionHeaderStruct(new ObjectStruct(PersistentObjectUtils.getObjectidForContainer(session),
				FinancePaymentSessionPersistencyManager.toTimestamp(session.getTimestamp())));
	}
}
