package com.dravodor.framework.domain.paymentbase;

import java.math.BigDecimal;

import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A payment of a payment session: an amount in a currency paid to (or collected from) a business
 * partner.
 */
public abstract class Payment extends PersistentObject implements Cloneable {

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

	private String mBankSortingCode;

	private String mBankAccountNumber;

	private String mBankName;

	private Country mBankCountry;

	private boolean mIsEUStandard;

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
	 * @return the SWIFT code (BIC) of the recipient's bank, may be null; a national bank code is
	 *         marked by a leading "//" (e.g. Fedwire) or "++"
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

	/**
	 * @return the sorting code of the recipient's bank
	 */
	public String getBankSortingCode() {
		return mBankSortingCode;
	}

	public void setBankSortingCode(String bankSortingCode) {
		mBankSortingCode = bankSortingCode;
	}

	/**
	 * @return the recipient's (national) account number
	 */
	public String getBankAccountNumber() {
		return mBankAccountNumber;
	}

	public void setBankAccountNumber(String bankAccountNumber) {
		mBankAccountNumber = bankAccountNumber;
	}

	public String getBankName() {
		return mBankName;
	}

	public void setBankName(String bankName) {
		mBankName = bankName;
	}

	/**
	 * @return the country of the recipient's bank
	 */
	public Country getBankCountry() {
		return mBankCountry;
	}

	public void setBankCountry(Country bankCountry) {
		mBankCountry = bankCountry;
	}

	/**
	 * @return the IBAN of the recipient's account, as the PAYMUL writer reads it
	 */
	public String getShortAddressOwner() {
		return mIban;
	}

	/**
	 * @return true for an EU-standard transfer (euro transfer inside the EU with IBAN and BIC)
	 */
	public boolean getIsEUStandard() {
		return mIsEUStandard;
	}

	public void setIsEUStandard(boolean isEUStandard) {
		mIsEUStandard = isEUStandard;
	}

	/**
	 * @return a copy of this payment with another amount; the copy shares the other values
	 */
	public Payment copy(BigDecimal amount) {
		try {
			Payment copy = (Payment) clone();
			copy.mAmount = amount;
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
