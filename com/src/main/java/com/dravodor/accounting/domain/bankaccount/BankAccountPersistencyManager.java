/*
 * Maps BankAccount objects to and from BankaccountContainer rows through the injected DAO. Loading
 * goes getBankAccount, then fill, which resolves each stored objectid into a company, currency and
 * ledger account and passes row and object to PersistentObjectUtils.load. Saving reverses this,
 * turning each reference back into an objectid. save and delete are package-private and are called
 * from BankAccount.persist and unpersist.
 */
package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.bankaccount.BankaccountContainer;
import com.dravodor.accounting.persistency.bankaccount.IBankaccountDao;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads bank accounts (table bankaccount_t). Spring bean "bankAccountPersistencyManager".
 */
public class BankAccountPersistencyManager {

	private final IBankaccountDao mDao;

	/**
	 * The DAO comes only through this constructor, so the bean definition must supply it.
	 */
	public BankAccountPersistencyManager(IBankaccountDao dao) {
		mDao = dao;
	}

	/**
	 * @return the bank account, or null for a null or unknown objectid
	 */
	public BankAccount getBankAccount(String objectid) {
		BankaccountContainer container = PersistentObjectUtils.getRow(mDao, objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * All setters run before PersistentObjectUtils.load, and the object load returns is what
	 * getBankAccount hands back.
	 */
	private BankAccount fill(BankaccountContainer container) {
		BankAccount account = new BankAccount();
		account.setCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		account.setNote(container.note);
		account.setIban(container.iban);
		account.setSwift(container.swift);
		account.setBankSortingCode(container.banksortingcode);
		account.setCUCNumber(container.cucnumber);
		account.setBankAccountNumber(container.bankaccountnumber);
		account.setCurrency(CurrencyPersistencyManager.getCurrency(container.oidcurrency));
		account.setNominalAccount(NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(container.oidnominalaccount));
		return PersistentObjectUtils.load(container, account);
	}

	void save(BankAccount account) {
		// A new container is filled on each save, so any field left null on the account gives a
		// null value in the row passed on.
		BankaccountContainer container = new BankaccountContainer();
		// getObjectidForContainer turns the company into the objectid that the column holds.
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(account.getCompany());
		container.note = account.getNote();
		container.iban = account.getIban();
		container.swift = account.getSwift();
		container.banksortingcode = account.getBankSortingCode();
		container.cucnumber = account.getCUCNumber();
		container.bankaccountnumber = account.getBankAccountNumber();
		// The currency has no helper here: a null currency gives a null column value, otherwise
		// its objectid is used.
		container.oidcurrency = account.getCurrency() == null ? null : account.getCurrency().getObjectid();
		container.oidnominalaccount = PersistentObjectUtils.getObjectidForContainer(account.getNominalAccount());
		PersistentObjectUtils.save(mDao, account, container);
	}

	void delete(BankAccount account) {
		// Removes by the account object alone; none of its fields are read here.
		PersistentObjectUtils.delete(mDao, account);
	}
}
