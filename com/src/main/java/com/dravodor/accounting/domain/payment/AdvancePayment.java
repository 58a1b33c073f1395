package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.framework.paymentbase.LedgerType;

/**
 * An advance payment, made before an invoice exists.
 */
public class AdvancePayment extends FinancePayment {

	private LedgerType mLedgerType;

	private PersonalAccount mPersonalAccount;

	private NLAccountCompanySetting mNominalAccount;

	private String mReferenceNumber;

	@Override
	public PaymentType getType() {
		return PaymentType.ADVANCE_PAYMENT;
	}

	/**
	 * @return the ledger of the account paid: personal ledger (personal account) or nominal ledger
	 */
	public LedgerType getLedgerType() {
		return mLedgerType;
	}

	public void setLedgerType(LedgerType ledgerType) {
		mLedgerType = ledgerType;
	}

	/**
	 * @return the personal account paid, for the personal ledger
	 */
	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public void setPersonalAccount(PersonalAccount personalAccount) {
		mPersonalAccount = personalAccount;
	}

	/**
	 * @return the nominal ledger account paid, for the nominal ledger
	 */
	public NLAccountCompanySetting getNominalAccount() {
		return mNominalAccount;
	}

	public void setNominalAccount(NLAccountCompanySetting nominalAccount) {
		mNominalAccount = nominalAccount;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		mReferenceNumber = referenceNumber;
	}
}
