/*
 * Domain object for a company's bank account: getters and setters hold the bank identifiers,
 * currency and ledger account, and persist and unpersist hand the whole object to the
 * BankAccountPersistencyManager bean, which maps it to and from a row.
 */
package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A bank account of a company, from which payments are made.
 */
public class BankAccount extends PersistentObject implements IBankAccount {

	/**
	 * Kept as a loaded object; save stores only its objectid, through getObjectidForContainer.
	 */
	private AccountingCompany mCompany;

	private String mNote;

	private String mIban;

	private String mSwift;

	private String mBankSortingCode;

	private String mCUCNumber;

	private String mBankAccountNumber;

	/**
	 * Saved as its objectid; a null currency is saved as a null column value.
	 */
	private ICurrency mCurrency;

	/**
	 * Like the company, saved as its objectid through PersistentObjectUtils.
	 */
	private NLAccountCompanySetting mNominalAccount;

	public AccountingCompany getCompany() {
		return mCompany;
	}

	public void setCompany(AccountingCompany company) {
		mCompany = company;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String note) {
		mNote = note;
	}

	public String getIban() {
		return mIban;
	}

	public void setIban(String iban) {
		mIban = iban;
	}

	public String getSwift() {
		return mSwift;
	}

	public void setSwift(String swift) {
		mSwift = swift;
	}

	public String getBankSortingCode() {
		return mBankSortingCode;
	}

	public void setBankSortingCode(String bankSortingCode) {
		mBankSortingCode = bankSortingCode;
	}

	/**
	 * @return the CBI code of the company (codice unico CBI) for payments from this account, Italy
	 */
	public String getCUCNumber() {
		return mCUCNumber;
	}

	public void setCUCNumber(String cucNumber) {
		mCUCNumber = cucNumber;
	}

	public String getBankAccountNumber() {
		return mBankAccountNumber;
	}

	public void setBankAccountNumber(String bankAccountNumber) {
		mBankAccountNumber = bankAccountNumber;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	public void setCurrency(ICurrency currency) {
		mCurrency = currency;
	}

	/**
	 * @return the nominal ledger account that books the account's movements
	 */
	public NLAccountCompanySetting getNominalAccount() {
		return mNominalAccount;
	}

	public void setNominalAccount(NLAccountCompanySetting nominalAccount) {
		mNominalAccount = nominalAccount;
	}

	/**
	 * Looks the manager up by bean name on each call, so an account made with new needs no wiring,
	 * but a bean named bankAccountPersistencyManager must exist.
	 */
	private static BankAccountPersistencyManager getManager() {
		return UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class);
	}

	@Override
	public void persist() {
		// save builds a fresh row from every field, so the stored values come from the object's
		// current state.
		getManager().save(this);
	}

	@Override
	public void unpersist() {
		// Deletes through the same looked-up manager that persist uses.
		getManager().delete(this);
	}
}
