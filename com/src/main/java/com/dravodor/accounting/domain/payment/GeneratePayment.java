package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

/**
 * A payment generated from open items. Parts of it may be paid as split payments of their own.
 */
public class GeneratePayment extends FinancePayment {

	private final List<SplitPayment> mSplitPayments = new ArrayList<SplitPayment>();

	private GeneratePaymentRemittance[] mGeneratePaymentRemittances = new GeneratePaymentRemittance[0];

	private PersonalAccount mPersonalAccount;

	private boolean mIsSplitPayment;

	private BigDecimal mSplitPaymentBaseVatAmount;

	@Override
	public PaymentType getType() {
		return PaymentType.GENERATE_PAYMENT;
	}

	/**
	 * @return the split payments made for parts of this payment, live list
	 */
	public List<SplitPayment> getSplitPayments() {
		return mSplitPayments;
	}

	/**
	 * @return the open items this payment pays, in order
	 */
	public GeneratePaymentRemittance[] getGeneratePaymentRemittances() {
		return mGeneratePaymentRemittances;
	}

	public void setGeneratePaymentRemittances(GeneratePaymentRemittance[] generatePaymentRemittances) {
		mGeneratePaymentRemittances = generatePaymentRemittances;
	}

	/**
	 * @return the personal account (supplier or customer) paid
	 */
	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public void setPersonalAccount(PersonalAccount personalAccount) {
		mPersonalAccount = personalAccount;
	}

	/**
	 * @return true when the payment is made under the Polish split payment mechanism (MPP)
	 */
	public boolean isSplitPayment() {
		return mIsSplitPayment;
	}

	public void setIsSplitPayment(boolean isSplitPayment) {
		mIsSplitPayment = isSplitPayment;
	}

	/**
	 * @return the VAT amount of the paid invoice that goes to the VAT account under split payment
	 */
	public BigDecimal getSplitPaymentBaseVatAmount() {
		return mSplitPaymentBaseVatAmount;
	}

	public void setSplitPaymentBaseVatAmount(BigDecimal splitPaymentBaseVatAmount) {
		mSplitPaymentBaseVatAmount = splitPaymentBaseVatAmount;
	}
}
