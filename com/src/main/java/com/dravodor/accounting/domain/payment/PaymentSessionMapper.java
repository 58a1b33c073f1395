package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.payment.PaymentSessionHeaderStruct;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.serverbase.mapper.ObjectMapper;

/**
 * Maps the header of a payment session to its IDL struct.
 */
public class PaymentSessionMapper {

	public static PaymentSessionHeaderStruct toIdl(FinancePaymentSession session, AuthorizationToken token) {
		return new PaymentSessionHeaderStruct(ObjectMapper.toIdl(session));
	}
}
