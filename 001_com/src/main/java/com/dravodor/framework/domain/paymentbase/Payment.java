package com.dravodor.framework.domain.paymentbase;

import java.math.BigDecimal;

import com.dravodor.framework.basictypes.addresses.IPostalAddress;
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

	private IPostalAddress mPostalAddress;

	private String mIban;

	private String mSwift;

	private String mRemittanceInformation;

	private String mDeviatingOwner;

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

	/**
	 * @return the address of the recipient (the payer of a direct debit)
	 */
	public IPostalAddress getPostalAddress() {
		return mPostalAddress;
	}

	public void setPostalAddress(IPostalAddress postalAddress) {
		mPostalAddress = postalAddress;
	}

	/**
	 * @return the IBAN of the recipient's account
	 */
	public String getIban() {
		return mIban;
	}

	public void setIban(String iban) {
		mIban = iban;
	}

	/**
	 * @return the SWIFT code (BIC) of the recipient's bank, may be null
	 */
	public String getSwift() {
		return mSwift;
	}

	public void setSwift(String swift) {
		mSwift = swift;
	}

	/**
	 * @return the unstructured remittance text, may be null
	 */
	public String getRemittanceInformation() {
		return mRemittanceInformation;
	}

	public void setRemittanceInformation(String remittanceInformation) {
		mRemittanceInformation = remittanceInformation;
	}

	/**
	 * @return the holder of the recipient's account when it is not the recipient, else null
	 */
	public String getDeviatingOwner() {
		return mDeviatingOwner;
	}

	public void setDeviatingOwner(String deviatingOwner) {
		mDeviatingOwner = deviatingOwner;
	}
}
