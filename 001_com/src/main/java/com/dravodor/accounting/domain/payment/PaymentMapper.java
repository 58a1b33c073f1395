package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.payment.PaymentStruct;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.ObjectStruct;

/**
 * Maps finance payments to their IDL structs.
 */
public class PaymentMapper {

	public static PaymentStruct[] toIdl(FinancePayment[] payments) {
		PaymentStruct[] result = new PaymentStruct[payments.length];
		for (int i = 0; i < payments.length; i++) {
			FinancePayment payment = payments[i];
			result[i] = new PaymentStruct(
					new ObjectStruct(payment.getObjectid(),
							FinancePaymentSessionPersistencyManager.toTimestamp(payment.getTimestamp())),
					payment.getType().name(), BigDecimalMapper.toString(payment.getAmount()),
					payment.getCurrency() == null ? null : payment.getCurrency().getCode(),
					DateMapper.toString(payment.getExecuteDate()));
		}
		return result;
	}
}
