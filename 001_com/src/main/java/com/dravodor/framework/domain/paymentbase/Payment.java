package com.dravodor.framework.domain.paymentbase;

import java.math.BigDecimal;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A payment of a payment session: an amount in a currency paid to (or collected from) a business
 * partner.
 */
public abstract class Payment extends PersistentObject {

	/**
	 * The kind of a payment; each kind is a subclass.
	 */
	public enum PaymentType {
		GENERATE_PAYMENT, ADVANCE_PAYMENT, SPLIT_PAYMENT
	}

	private BigDecimal mAmount;

	private ICurrency mCurrency;

	public abstract PaymentType getType();

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal amount) {
		mAmount = amount;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	public void setCurrency(ICurrency currency) {
		mCurrency = currency;
	}
}
