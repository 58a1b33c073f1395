/*
 * Copies the fields that payment files read between a FinancePayment and its
 * FinancepaymentContainer row: save writes the bank data and the subtype's fields into the row,
 * and fill reads them back onto a payment of the same type. For a generate payment, the open items
 * it pays are kept in rows of their own, keyed by the payment's object id and ordered by sequence
 * number. saveRemittances rewrites those rows from the payment's array and deleteRemittances
 * clears them, so the payment's object id has to be set before either is called.
 */
package com.dravodor.accounting.domain.payment;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.financepayment.FinancepaymentContainer;
import com.dravodor.accounting.persistency.financepayment.GeneratepaymentremittanceContainer;
import com.dravodor.accounting.persistency.financepayment.IGeneratepaymentremittanceDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.country.Country;
import com.dravodor.framework.paymentbase.LedgerType;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads the parts of a payment that the payment files read (PLI, PAYMUL): the
 * recipient's bank, the account paid and, for a generate payment, the open items it pays (table
 * generatepaymentremittance_t).
 */
final class PaymentFileDataPersistency {

	private PaymentFileDataPersistency() {
	}

	private static IGeneratepaymentremittanceDao getRemittanceDao() {
		return UtilitiesManager.getBean("generatepaymentremittanceDao", IGeneratepaymentremittanceDao.class);
	}

	static void fill(FinancepaymentContainer row, FinancePayment payment) {
		payment.setBankSortingCode(row.banksortingcode);
		payment.setBankAccountNumber(row.bankaccountnumber);
		payment.setBankName(row.bankname);
		// The row holds only the country's ISO code (see save), so a null code gives a null
		// country rather than an empty Country.
		payment.setBankCountry(row.bankcountry == null ? null : new Country(row.bankcountry));
		payment.setIsEUStandard(row.eustandard);
		// Loaded for every row, but only generate and advance payments are given it.
		PersonalAccount personalAccount = PersonalAccountPersistencyManager.getPersonalAccount(row.oidpersonalaccount);
		if (payment instanceof GeneratePayment) {
			GeneratePayment generatePayment = (GeneratePayment) payment;
			generatePayment.setPersonalAccount(personalAccount);
			generatePayment.setIsSplitPayment(row.splitpayment);
			generatePayment.setSplitPaymentBaseVatAmount(row.splitpaymentbasevatamount);
			// Sorting by sequencenumber restores the array order that saveRemittances wrote;
			// stored numbers 2, 0, 1 come back as the rows for indices 0, 1, 2.
			GeneratepaymentremittanceContainer[] rows = PersistentObjectUtils.getRows(getRemittanceDao(),
					new Order[] {Order.asc("sequencenumber")}, Restrictions.eq("oidpayment", row.getObjectid()));
			GeneratePaymentRemittance[] remittances = new GeneratePaymentRemittance[rows.length];
			for (int i = 0; i < rows.length; i++) {
				remittances[i] = new GeneratePaymentRemittance(OpenItemPersistencyManager.getOpenItem(rows[i].oidopenitem));
			}
			generatePayment.setGeneratePaymentRemittances(remittances);
		} else if (payment instanceof AdvancePayment) {
			AdvancePayment advancePayment = (AdvancePayment) payment;
			// Integer.MIN_VALUE marks an advance payment with no ledger type, which is the value
			// save writes for a null type.
			advancePayment.setLedgerType(row.ledgertype == Integer.MIN_VALUE ? null : LedgerType.from_int(row.ledgertype));
			advancePayment.setPersonalAccount(personalAccount);
			advancePayment.setNominalAccount(
					NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(row.oidnominalaccount));
			advancePayment.setReferenceNumber(row.referencenumber);
		}
	}

	static void save(FinancePayment payment, FinancepaymentContainer container) {
		container.banksortingcode = payment.getBankSortingCode();
		container.bankaccountnumber = payment.getBankAccountNumber();
		container.bankname = payment.getBankName();
		container.bankcountry = payment.getBankCountry() == null ? null : payment.getBankCountry().getIsoCode();
		container.eustandard = payment.getIsEUStandard();
		// Preset to the no-ledger-type marker, so rows of payments that are not advance payments
		// carry it too; only the advance branch below overwrites it.
		container.ledgertype = Integer.MIN_VALUE;
		if (payment instanceof GeneratePayment) {
			GeneratePayment generatePayment = (GeneratePayment) payment;
			container.oidpersonalaccount = PersistentObjectUtils.getObjectidForContainer(generatePayment.getPersonalAccount());
			container.splitpayment = generatePayment.isSplitPayment();
			// Only the row's fields are set here; the remittances go to their own table through
			// saveRemittances.
			container.splitpaymentbasevatamount = generatePayment.getSplitPaymentBaseVatAmount();
		} else if (payment instanceof AdvancePayment) {
			AdvancePayment advancePayment = (AdvancePayment) payment;
			container.ledgertype = advancePayment.getLedgerType() == null ? Integer.MIN_VALUE
					: advancePayment.getLedgerType().value();
			container.oidpersonalaccount = PersistentObjectUtils.getObjectidForContainer(advancePayment.getPersonalAccount());
			container.oidnominalaccount = PersistentObjectUtils.getObjectidForContainer(advancePayment.getNominalAccount());
			container.referencenumber = advancePayment.getReferenceNumber();
		}
	}

	/**
	 * Replaces the stored remittances of a saved generate payment by its current ones.
	 */
	static void saveRemittances(FinancePayment payment) {
		// Other payment types have no remittance rows, so nothing is written for them.
		if (payment instanceof GeneratePayment) {
			List<GeneratepaymentremittanceContainer> rows = new ArrayList<GeneratepaymentremittanceContainer>();
			GeneratePaymentRemittance[] remittances = ((GeneratePayment) payment).getGeneratePaymentRemittances();
			for (int i = 0; i < remittances.length; i++) {
				GeneratepaymentremittanceContainer row = new GeneratepaymentremittanceContainer();
				row.oidpayment = payment.getObjectid();
				// The array index becomes the sequence number, and fill sorts on it to rebuild the
				// same order.
				row.sequencenumber = i;
				row.oidopenitem = remittances[i].getOpenItem().getObjectid();
				rows.add(row);
			}
			// All stored rows of this payment are swapped for the new list, so an open item
			// dropped from the array also leaves the table.
			PersistentObjectUtils.replaceRows(getRemittanceDao(), "oidpayment", payment.getObjectid(), rows);
		}
	}

	static void deleteRemittances(String oidPayment) {
		// Replacing with an empty list leaves the payment without any remittance rows.
		PersistentObjectUtils.replaceRows(getRemittanceDao(), "oidpayment", oidPayment,
				new ArrayList<GeneratepaymentremittanceContainer>());
	}
}
