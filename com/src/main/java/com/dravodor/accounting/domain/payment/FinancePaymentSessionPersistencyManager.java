/*
 * Maps finance payment sessions and their payments between domain objects and table rows. Loading
 * builds the session from its row, chooses the session subclass from the stored type, then reads
 * its top-level payments in sequence order and, under each generate payment, its split payments.
 * Saving writes the session row first, then each payment with its position, each generate payment
 * before its split payments. It ends by deleting every stored payment row of the session that was
 * not written this time. FinancePaymentSession and FinancePayment reach the package-private save
 * and delete methods through the bean lookup in persist and unpersist.
 */
package com.dravodor.accounting.domain.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.persistency.financepayment.FinancepaymentContainer;
import com.dravodor.accounting.persistency.financepayment.IFinancepaymentDao;
import com.dravodor.accounting.persistency.financepaymentsession.FinancepaymentsessionContainer;
import com.dravodor.accounting.persistency.financepaymentsession.IFinancepaymentsessionDao;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.Payment.PaymentType;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads finance payment sessions (table financepaymentsession_t) and their payments
 * (table financepayment_t; split payments point to their generate payment).
 */
public class FinancePaymentSessionPersistencyManager implements IFinancePaymentSessionPersistencyManager {

	/**
	 * Stored in sessiontype. fill treats any other value, null included, as an advance session.
	 */
	private static final String GENERATE = "GENERATE";

	private static final String ADVANCE = "ADVANCE";

	private final IFinancepaymentsessionDao mSessionDao;

	private final IFinancepaymentDao mPaymentDao;

	private final BankAccountPersistencyManager mBankAccountManager;

	public FinancePaymentSessionPersistencyManager(IFinancepaymentsessionDao sessionDao, IFinancepaymentDao paymentDao,
			BankAccountPersistencyManager bankAccountManager) {
		mSessionDao = sessionDao;
		mPaymentDao = paymentDao;
		mBankAccountManager = bankAccountManager;
	}

	public FinancePaymentSession[] getSessionsFreeForPayment(boolean isDirectDebit, AccountingCompany company,
			String name, Date dateFrom, Date dateTo) {
		// The session must be unpaid, belong to the company and carry the given direct debit flag.
		// A name StringMapper treats as null, or a null date, hands null to the junction in place
		// of its condition. The upper bound is less-than on DateHelper.tomorrow(dateTo), so a
		// session executed on dateTo itself still matches; for example, dateTo 10 March gives
		// executedate before 11 March.
		Junction filter = Restrictions.conjunction().add(Restrictions.eq("oidcompany", company.getObjectid()))
				.add(Restrictions.eq("paid", Boolean.FALSE)).add(Restrictions.eq("directdebit", isDirectDebit))
				.add(StringMapper.isNullString(name) ? null : Restrictions.eq("name", name))
				.add(dateFrom == null ? null : Restrictions.ge("executedate", dateFrom))
				.add(dateTo == null ? null : Restrictions.lt("executedate", DateHelper.tomorrow(dateTo)));
		// Sorted by execute date, then by name.
		FinancepaymentsessionContainer[] rows = PersistentObjectUtils.getRows(mSessionDao,
				new Order[] { Order.asc("executedate"), Order.asc("name") }, filter);
		FinancePaymentSession[] result = new FinancePaymentSession[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row becomes a full session with all its payments and split payments loaded.
			result[i] = fill(rows[i]);
		}
		return result;
	}

	/**
	 * A missing row raises a data-not-found exception rather than giving null. A given timestamp
	 * must equal the row's current one, otherwise the row was saved again after the caller read it
	 * and loading fails; a null timestamp skips this check.
	 */
	public FinancePaymentSession getFinancePaymentSession(String objectid, String timestamp) {
		FinancepaymentsessionContainer container;
		try {
			container = mSessionDao.getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		if (timestamp != null && !timestamp.equals(ObjectMapper.toTimestamp(container.getObjectTS()))) {
			throw new ApplicationException("payment session " + container.name + " was changed meanwhile", null);
		}
		return fill(container);
	}

	/**
	 * The setters run on a fresh session, which is never read-only, so checkChangeable does not
	 * stop them. PersistentObjectUtils.load gets the row and session before the payments are read.
	 */
	private FinancePaymentSession fill(FinancepaymentsessionContainer container) {
		FinancePaymentSession session;
		if (GENERATE.equals(container.sessiontype)) {
			GeneratePaymentSession generateSession = new GeneratePaymentSession();
			generateSession.setGeneratePaymentPerDueDate(container.paymentperduedate);
			generateSession.setSplitEcTransfer(container.splitectransfer);
			session = generateSession;
		} else {
			session = new AdvancePaymentSession();
		}
		session.setAccountingCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		session.setName(container.name);
		session.setExecuteDate(container.executedate);
		session.setCreationDate(container.creationdate);
		session.setBankAccount(mBankAccountManager.getBankAccount(container.oidbankaccount));
		session.setGenerateSepa(container.generatesepa);
		session.setIsReverseFactoring(container.reversefactoring);
		session.setIsPaid(container.paid);
		session.setIsDirectDebit(container.directdebit);
		PersistentObjectUtils.load(container, session);
		List<FinancePayment> payments = new ArrayList<FinancePayment>();
		// Only top-level rows come back here: for oidsession, getPaymentRows adds the null
		// oidgeneratepayment condition. Split rows also carry oidsession, and without that
		// condition they would be loaded a second time as top-level payments.
		for (FinancepaymentContainer row : getPaymentRows("oidsession", container.getObjectid())) {
			FinancePayment payment = fillPayment(row, null);
			if (payment instanceof GeneratePayment) {
				// Rows under a generate payment must have type SPLIT_PAYMENT; any other type makes
				// the cast to SplitPayment fail. Each split payment gets its generate payment as
				// parent.
				for (FinancepaymentContainer splitRow : getPaymentRows("oidgeneratepayment", row.getObjectid())) {
					((GeneratePayment) payment).getSplitPayments().add((SplitPayment) fillPayment(splitRow, (GeneratePayment) payment));
				}
			}
			payments.add(payment);
		}
		session.setFinancePayments(payments);
		return session;
	}

	private FinancepaymentContainer[] getPaymentRows(String parentColumn, String oidParent) {
		// Rows are sorted by sequencenumber, so the list order matches the positions save wrote.
		// For the oidgeneratepayment column no extra condition is given (null).
		return PersistentObjectUtils.getRows(mPaymentDao, new Order[] { Order.asc("sequencenumber") }, Restrictions.and(
				Restrictions.eq(parentColumn, oidParent), "oidsession".equals(parentColumn)
						? Restrictions.isNull("oidgeneratepayment") : null));
	}

	/**
	 * An unknown type name makes PaymentType.valueOf throw, and any type other than generate or
	 * split becomes an AdvancePayment. generatePayment matters only for split rows and is null for
	 * top-level rows.
	 */
	private FinancePayment fillPayment(FinancepaymentContainer row, GeneratePayment generatePayment) {
		FinancePayment payment;
		switch (PaymentType.valueOf(row.paymenttype)) {
		case GENERATE_PAYMENT:
			payment = new GeneratePayment();
			break;
		case SPLIT_PAYMENT:
			payment = new SplitPayment(generatePayment);
			break;
		default:
			payment = new AdvancePayment();
		}
		payment.setBankAccount(mBankAccountManager.getBankAccount(row.oidbankaccount));
		payment.setIsExportPayment(row.exportpayment);
		payment.setIsSepaPayment(row.sepapayment);
		// A null modeofpayment column stays a null mode.
		payment.setTypeOfPayment(row.modeofpayment == null ? null : ModeOfPayment.valueOf(row.modeofpayment));
		payment.setExecuteDate(row.executedate);
		payment.setCurrency(CurrencyPersistencyManager.getCurrency(row.oidcurrency));
		payment.setAmount(row.amount);
		// An address object is built even when all five address columns are null.
		payment.setPostalAddress(new PostalAddress(row.recipientname, row.street, row.postalcode, row.town, row.countrycode));
		payment.setIban(row.iban);
		payment.setSwift(row.swift);
		payment.setRemittanceInformation(row.remittanceinformation);
		payment.setDeviatingOwner(row.deviatingowner);
		PaymentFileDataPersistency.fill(row, payment);
		payment.setOidSession(row.oidsession);
		payment.setSequenceNumber(row.sequencenumber);
		return PersistentObjectUtils.load(row, payment);
	}

	private static String getUserCode() {
		// Passed with each row delete in deletePaymentRows.
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/**
	 * Saves the session and then its payments.
	 */
	void save(FinancePaymentSession session) {
		// The session row is saved first so session.getObjectid() is set before the payments copy
		// it into oidsession.
		FinancepaymentsessionContainer container = new FinancepaymentsessionContainer();
		container.sessiontype = session.isGeneratePaymentSession() ? GENERATE : ADVANCE;
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(session.getAccountingCompany());
		container.name = session.getName();
		container.executedate = session.getExecuteDate();
		container.oidbankaccount = PersistentObjectUtils.getObjectidForContainer(session.getBankAccount());
		container.generatesepa = session.getGenerateSepa();
		container.reversefactoring = session.getIsReverseFactoring();
		container.paid = session.getIsPaid();
		container.directdebit = session.getIsDirectDebit();
		// The && keeps the cast to GeneratePaymentSession from running for advance sessions, which
		// store false; the same holds for splitectransfer below.
		container.paymentperduedate = session.isGeneratePaymentSession()
				&& ((GeneratePaymentSession) session).getGeneratePaymentPerDueDate();
		container.creationdate = session.getCreationDate();
		container.splitectransfer = session.isGeneratePaymentSession()
				&& ((GeneratePaymentSession) session).getSplitEcTransfer();
		PersistentObjectUtils.save(mSessionDao, session, container);
		// Objectids written in this save; every other payment row stored under the session is
		// removed at the end.
		Set<String> saved = new HashSet<String>();
		FinancePayment[] payments = session.getFinancePayments();
		for (int i = 0; i < payments.length; i++) {
			// Top-level payments get positions 0, 1, 2 and so on in list order. Each generate
			// payment is saved before its split payments, because they read its objectid into
			// oidgeneratepayment.
			saved.add(savePayment(payments[i], session, i));
			if (payments[i] instanceof GeneratePayment) {
				List<SplitPayment> splitPayments = ((GeneratePayment) payments[i]).getSplitPayments();
				for (int k = 0; k < splitPayments.size(); k++) {
					// Split positions restart at 0 under each generate payment. For example, two
					// generate payments with two splits each store 0, 0, 1, 1, 0, 1 in save order.
					saved.add(savePayment(splitPayments.get(k), session, k));
				}
			}
		}
		// Runs after all saves, so it deletes only the rows of payments, split payments included,
		// that were taken out of the session.
		deletePaymentRows(session, saved);
	}

	/**
	 * Deletes the stored payments of the session, with their remittances, except the kept ones.
	 */
	private void deletePaymentRows(FinancePaymentSession session, Set<String> kept) {
		try {
			// The query by oidsession matches top-level and split rows alike, because savePayment
			// stamps the session objectid on both.
			for (FinancepaymentContainer row : PersistentObjectUtils.getRows(mPaymentDao, null,
					Restrictions.eq("oidsession", session.getObjectid()))) {
				if (!kept.contains(row.getObjectid())) {
					// Remittances go before the row itself, and the row's version is passed with
					// its delete.
					PaymentFileDataPersistency.deleteRemittances(row.getObjectid());
					mPaymentDao.delete(getUserCode(), row.getObjectid(), row.getVersion());
				}
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private String savePayment(FinancePayment payment, FinancePaymentSession session, int sequenceNumber) {
		// The session objectid and position are stamped on the payment before it is written. The
		// objectid returned after the save goes into the kept set.
		payment.setOidSession(session.getObjectid());
		payment.setSequenceNumber(sequenceNumber);
		savePayment(payment);
		return payment.getObjectid();
	}

	/**
	 * Saves the payment in its session; a split payment points to its generate payment.
	 */
	void savePayment(FinancePayment payment) {
		// Also called directly from FinancePayment.persist. There the payment keeps whatever
		// oidsession and sequence number it holds, which is Integer.MIN_VALUE for a payment never
		// given a position.
		FinancepaymentContainer container = new FinancepaymentContainer();
		container.oidsession = payment.getOidSession();
		// Needs the generate payment to be saved already, so its objectid is set.
		container.oidgeneratepayment = payment instanceof SplitPayment
				? ((SplitPayment) payment).getGeneratePayment().getObjectid() : null;
		container.sequencenumber = payment.getSequenceNumber();
		container.paymenttype = payment.getType().name();
		container.oidbankaccount = PersistentObjectUtils.getObjectidForContainer(payment.getBankAccount());
		container.exportpayment = payment.isExportPayment();
		container.sepapayment = payment.isSepaPayment();
		container.modeofpayment = payment.getTypeOfPayment() == null ? null : payment.getTypeOfPayment().name();
		container.executedate = payment.getExecuteDate();
		container.oidcurrency = payment.getCurrency() == null ? null : payment.getCurrency().getObjectid();
		container.amount = payment.getAmount();
		IPostalAddress address = payment.getPostalAddress();
		// Without an address, the five address columns stay unset in the new container.
		if (address != null) {
			container.recipientname = address.getName();
			container.street = address.getStreet();
			container.postalcode = address.getPostalCode();
			container.town = address.getTown();
			container.countrycode = address.getCountryCode();
		}
		container.iban = payment.getIban();
		container.swift = payment.getSwift();
		container.remittanceinformation = payment.getRemittanceInformation();
		container.deviatingowner = payment.getDeviatingOwner();
		// Payment file data goes into the container before the row is written, and remittances are
		// saved only after the row save.
		PaymentFileDataPersistency.save(payment, container);
		PersistentObjectUtils.save(mPaymentDao, payment, container);
		PaymentFileDataPersistency.saveRemittances(payment);
	}

	/**
	 * Deletes the session's payments and then the session.
	 */
	void delete(FinancePaymentSession session) {
		// Payments go first, with an empty kept set so that every row under oidsession is deleted,
		// and then the session row.
		deletePaymentRows(session, Collections.emptySet());
		PersistentObjectUtils.delete(mSessionDao, session);
	}

	/**
	 * Deletes the payment and the split payments of a generate payment.
	 */
	void deletePayment(FinancePayment payment) {
		// Split rows pointing to this payment are removed first; a payment without any changes
		// nothing here. Then its remittances are deleted, then its own row.
		PersistentObjectUtils.replaceRows(mPaymentDao, "oidgeneratepayment", payment.getObjectid(),
				Collections.<FinancepaymentContainer>emptyList());
		PaymentFileDataPersistency.deleteRemittances(payment.getObjectid());
		PersistentObjectUtils.delete(mPaymentDao, payment);
	}
}
