/*
 * Turns finance payments one for one into PaymentStruct values through the generic ObjectMapper.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.payment.PaymentStruct;
import com.dravodor.serverbase.mapper.ObjectMapper;

/**
 * Maps finance payments to their IDL structs.
 */
public class PaymentMapper {

	/**
	 * The result has the input's length and order; an empty array gives an empty array.
	 */
	public static PaymentStruct[] toIdl(FinancePayment[] payments) {
		PaymentStruct[] result = new PaymentStruct[payments.length];
		for (int i = 0; i < payments.length; i++) {
			result[i] = new PaymentStruct(ObjectMapper.toIdl(payments[i]));
		}
		return result;
	}
}
