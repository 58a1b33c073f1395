package com.dravodor.accounting.domain.bankaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.bankaccount.BankaccountContainer;
import com.dravodor.accounting.persistency.bankaccount.IBankaccountDao;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads bank accounts (table bankaccount_t). Spring bean "bankAccountPersistencyManager".
 */
public class BankAccountPersistencyManager {

	private final IBankaccountDao mDao;

	public BankAccountPersistencyManager(IBankaccountDao dao) {
		mDao = dao;
	}

	/**
	 * @return the bank account, or null for a null or unknown objectid
	 */
	public BankAccount getBankAccount(String objectid) {
		if (objectid == null) {
			return null;
		}
		try {
			BankaccountContainer container = mDao.getRowByObjectID(objectid);
			return container == null ? null : fill(container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private BankAccount fill(BankaccountContainer container) {
		BankAccount account = new BankAccount();
		account.setCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		account.setCode(container.code);
		account.setNote(container.note);
		account.setIban(container.iban);
		account.setBankSortingCode(container.banksortingcode);
		account.setCUCNumber(container.cucnumber);
		account.setBankAccountNumber(container.bankaccountnumber);
		account.setCurrency(CurrencyPersistencyManager.getCurrency(container.oidcurrency));
		account.setNominalAccount(NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(container.oidnominalaccount));
		account.setObjectid(container.getObjectid());
		account.setVersion(container.getVersion());
		account.setTimestamp(container.getObjectTS());
		account.setLastuser(container.getLastUserid());
		return account;
	}

	void save(BankAccount account) {
		BankaccountContainer container = new BankaccountContainer();
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(account.getCompany());
		container.code = account.getCode();
		container.note = account.getNote();
		container.iban = account.getIban();
		container.banksortingcode = account.getBankSortingCode();
		container.cucnumber = account.getCUCNumber();
		container.bankaccountnumber = account.getBankAccountNumber();
		container.oidcurrency = account.getCurrency() == null ? null : account.getCurrency().getObjectid();
		container.oidnominalaccount = PersistentObjectUtils.getObjectidForContainer(account.getNominalAccount());
		container.setObjectid(account.getObjectid());
		container.setVersion(account.getVersion());
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			container = account.isNew() ? mDao.insert(user, container) : mDao.update(user, container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		account.setObjectid(container.getObjectid());
		account.setVersion(container.getVersion());
		account.setTimestamp(container.getObjectTS());
		account.setLastuser(container.getLastUserid());
	}

	void delete(BankAccount account) {
		try {
			mDao.delete(SessionContext.getInstance().getSession().getUserCode(), account.getObjectid(),
					account.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
