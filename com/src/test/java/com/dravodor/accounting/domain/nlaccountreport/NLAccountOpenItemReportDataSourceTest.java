/*
 * Checks NLAccountOpenItemReportDataSource on the open items of nominal ledger accounts. Setup
 * saves EUR and USD currencies, company OI1, years 2025 and 2026 with an end period on 31 Dec
 * 2026, two accounts and four open items with their allocations. It then builds a preset with key
 * date 30 Jun 2026 and aging limits 30 and 60. Each test builds a data selector from the preset
 * and a data source from the selector, reads rows with next and getFieldRawValue and checks the
 * raw parameters.
 */
package com.dravodor.accounting.domain.nlaccountreport;

import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.currency;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.dao;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.date;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.financialYear;
import static com.dravodor.accounting.domain.accountreport.AccountReportFixture.nlAccount;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.accountreport.AgingReportPresetData;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItemDataSelector;
import com.dravodor.accounting.persistency.financialyear.FinancialperiodContainer;
import com.dravodor.accounting.persistency.financialyear.IFinancialperiodDao;
import com.dravodor.accounting.persistency.nlaccountopenitem.INlaccountoiallocationDao;
import com.dravodor.accounting.persistency.nlaccountopenitem.INlaccountopenitemDao;
import com.dravodor.accounting.persistency.nlaccountopenitem.NlaccountoiallocationContainer;
import com.dravodor.accounting.persistency.nlaccountopenitem.NlaccountopenitemContainer;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.NominalAccountNameModeEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.sort.SortElement;
import com.dravodor.serverbase.domain.sort.SortPreset;

class NLAccountOpenItemReportDataSourceTest {

	private static final Language EN = new Language("L1", null);

	private AccountingCompany mCompany;

	private NLAccountReportPresetData mPreset;

	@BeforeEach
	void begin() throws Exception {
		SessionContext.begin("TEST");
		String eur = currency("EUR");
		String usd = currency("USD");
		mCompany = new AccountingCompany();
		mCompany.setCode("OI1");
		mCompany.setShortName("OI One");
		mCompany.setOidBaseCurrency(eur);
		mCompany.makeSaveable();
		SessionContext.getInstance().getPersistencySession().flush();
		// The 2025 year exists too, so picking 2026 by its code has another year to pass over.
		financialYear(mCompany, "2025", 2025);
		String year = financialYear(mCompany, "2026", 2026);
		FinancialperiodContainer end = new FinancialperiodContainer();
		end.oidfinancialyear = year;
		end.validfrom = date(2026, 12, 31);
		end.validuntil = date(2026, 12, 31);
		// This one-day end period on the last day of the year is used by the key date check in the
		// second test.
		end.isendperiod = true;
		dao("financialperiodDao", IFinancialperiodDao.class).insert("TEST", end);

		String receivables = nlAccount(mCompany, "1400", "Receivables", null);
		String payables = nlAccount(mCompany, "1600", "Payables", null);
		// R1 is a receivable of 100 due 31 Mar that is never allocated.
		item(receivables, "R1", true, eur, "100", "100", date(2026, 3, 31), null);
		// R2 is allocated in full on 1 Apr, before the key date, so it is expected to drop out.
		allocate(item(receivables, "R2", true, eur, "50", "50", date(2026, 3, 31), null), date(2026, 4, 1), "50", "50");
		// R3 is a payable in USD of 80 base and 100 foreign, paid 20 and 25 on 1 May, which leaves
		// 60 and 75 open. It is 46 days overdue on 30 Jun.
		allocate(item(payables, "R3", false, usd, "80", "100", date(2026, 5, 15), "paid in part"), date(2026, 5, 1), "20", "25");
		// R0 is due 20 Jun and settled only on 15 Jul, so it is still open on 30 Jun, 10 days
		// overdue.
		allocate(item(receivables, "R0", true, eur, "30", "30", date(2026, 6, 20), null), date(2026, 7, 15), "30", "30");

		mPreset = new NLAccountReportPresetData();
		mPreset.setName("OI");
		mPreset.setCompany(mCompany);
		mPreset.setFinancialYear(FinancialYear.getFinancialYear(mCompany, "2026"));
		mPreset.setAmountsAsOf(date(2026, 6, 30));
		mPreset.setNameMode(NominalAccountNameModeEnum.NLNME_DESCRIPTION);
		// Items are sorted by account code and then by reference; the group total on the reference
		// shows up as P_OI_GroupTotal00 "T".
		mPreset.setSortNLAccount(new SortPreset(new SortElement[] { new SortElement("code") }));
		mPreset.setSortOpenItem(new SortPreset(new SortElement[] { new SortElement("referencenumber") }));
		mPreset.setGroupTotalOpenItem(new SortPreset(new SortElement[] { new SortElement("referencenumber") }));
		AgingReportPresetData aging = new AgingReportPresetData();
		// Expected column titles are "1-30 Days" in column 2 and "Over 60 Days" in column 4, with
		// no column 5. R0 at 10 days lands in column 2, R3 at 46 days in column 3 and R1 at 91
		// days in column 4.
		aging.setDayLimits(new int[] { 30, 60 });
		mPreset.setAgingReportPresetData(aging);
		mPreset.setPrintAging(AgingPresentationEnum.APE_YES);
		mPreset.setPrintOINotes(true);
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/**
	 * base is the amount in the company currency and amount the one in the item's currency.
	 * Document and transaction dates are fixed at 1 Mar 2026.
	 */
	private static String item(String account, String reference, boolean debit, String currency, String base, String amount,
			Date dueDate, String note) throws Exception {
		NlaccountopenitemContainer item = new NlaccountopenitemContainer();
		item.oidnlaccountcompset = account;
		item.referencenumber = reference;
		item.isdebit = debit;
		item.oidcurrency = currency;
		item.baseoriginalamount = new BigDecimal(base);
		item.originalamount = new BigDecimal(amount);
		item.documentdate = date(2026, 3, 1);
		item.transactiondate = date(2026, 3, 1);
		item.duedate = dueDate;
		item.transactiontype = "INVOICE";
		item.note = note;
		return dao("nlaccountopenitemDao", INlaccountopenitemDao.class).insert("TEST", item).getObjectid();
	}

	private static void allocate(String item, Date date, String base, String amount) throws Exception {
		NlaccountoiallocationContainer allocation = new NlaccountoiallocationContainer();
		allocation.oidopenitem = item;
		allocation.allocationdate = date;
		allocation.baseamount = new BigDecimal(base);
		allocation.amount = new BigDecimal(amount);
		dao("nlaccountoiallocationDao", INlaccountoiallocationDao.class).insert("TEST", allocation);
	}

	/**
	 * The selector reads mPreset when called, so a test can change the preset and call this again
	 * for a new data source.
	 */
	private NLAccountOpenItemReportDataSource dataSource() throws Exception {
		NLAccountOpenItemDataSelector selector = new NLAccountOpenItemDataSelector(mPreset);
		return new NLAccountOpenItemReportDataSource(selector.getDataSet(), mPreset, EN, EN, mCompany, selector.getRowCount(), "10:00",
				selector, ReportMediaType.PDF, true, null);
	}

	@Test
	void listsTheOpenItemsAsOfTheKeyDateWithAging() throws Exception {
		NLAccountOpenItemReportDataSource ds = dataSource();
		// R2 is settled; R0 is settled only after the key date
		assertEquals(3, ds.getRestRowCount());

		assertTrue(ds.next());
		// R0 comes before R1 on account 1400 because items are sorted by reference.
		assertEquals("1400", ds.getFieldRawValue("F_Code"));
		assertEquals("Receivables", ds.getFieldRawValue("F_AccountName"));
		assertEquals("R0", ds.getFieldRawValue("F_ReferenceNumber"));
		assertEquals(10, ds.getFieldRawValue("F_DaysOverDue"));
		assertEquals(new BigDecimal("30.0000"), ds.getFieldRawValue("F_AgingAmountCol2"));
		// The foreign-currency aging column stays null for an item in the base currency.
		assertNull(ds.getFieldRawValue("F_AgingAmountCol2_OC"));

		assertTrue(ds.next());
		// The account code is expected only on the first row of an account.
		assertNull(ds.getFieldRawValue("F_Code"));
		assertEquals("R1", ds.getFieldRawValue("F_OI_Sort00"));
		// 31 Mar to 30 Jun is 30 + 31 + 30 = 91 days.
		assertEquals(91, ds.getFieldRawValue("F_DaysOverDue"));
		assertEquals(new BigDecimal("100.0000"), ds.getFieldRawValue("F_AgingAmountCol4"));
		// The stored type "INVOICE" is expected to print as "Invoice".
		assertEquals("Invoice", ds.getFieldRawValue("F_TransactionType"));

		assertTrue(ds.next());
		// a credit item in USD: the signs turn, the foreign columns are filled
		assertEquals("1600", ds.getFieldRawValue("F_Code"));
		// 80 - 20 = 60 in base and 100 - 25 = 75 in USD, negated for the credit item.
		assertEquals(new BigDecimal("-60.0000"), ds.getFieldRawValue("F_OpenBaseAmount"));
		assertEquals(new BigDecimal("-75.0000"), ds.getFieldRawValue("F_OpenForeignAmount"));
		assertEquals(new BigDecimal("-75.0000"), ds.getFieldRawValue("F_AgingAmountCol3_OC"));
		assertEquals("USD", ds.getFieldRawValue("F_ForeignCurrency"));
		assertEquals("paid in part", ds.getFieldRawValue("F_Note"));
		assertFalse(ds.next());
		assertTrue(ds.getHasDataToPrintAfterRun());

		Map<String, Object> parameters = ds.getRawParameters();
		// With aging on the title is "Detailed Aging List"; the second test expects "Offene
		// Posten" with aging off.
		assertEquals("Detailed Aging List", parameters.get("S_ReportTitle"));
		assertEquals("1-30 Days", parameters.get("S_AgingDaysCol2"));
		assertEquals("Over 60 Days", parameters.get("S_AgingDaysCol4"));
		assertFalse(parameters.containsKey("S_AgingDaysCol5"));
		assertEquals("Code", parameters.get("P_NLA_Sort00"));
		assertEquals("F", parameters.get("P_NLA_GroupTotal00"));
		assertEquals("T", parameters.get("P_OI_GroupTotal00"));
		assertEquals("OI One", parameters.get("P_CompanyShort"));
		assertEquals("EUR", parameters.get("P_BaseCurrency"));
		assertTrue(((String) parameters.get("P_ArchiveKeywords")).contains("C21004:OI1 C21005:2026 C21042:30.06.2026 C21030:OP-Liste"));
	}

	@Test
	void agingOffCurrencyFilterAndKeyDateInEndPeriod() throws Exception {
		mPreset.setPrintAging(AgingPresentationEnum.APE_NO);
		// With only USD selected, R3 is the single row.
		mPreset.setCurrencies(new String[] { "USD" });
		NLAccountOpenItemReportDataSource ds = dataSource();
		assertTrue(ds.next());
		assertEquals("R3", ds.getFieldRawValue("F_ReferenceNumber"));
		// With aging off, the aging amount columns stay empty.
		assertNull(ds.getFieldRawValue("F_AgingAmountCol3"));
		assertFalse(ds.next());
		Map<String, Object> parameters = ds.getRawParameters();
		assertEquals("Offene Posten", parameters.get("S_ReportTitle"));
		assertFalse(parameters.containsKey("S_AgingDaysCol1"));

		// key date in the end period: overdue days count to the day before it
		mPreset.setCurrencies(null);
		mPreset.setAmountsAsOf(date(2026, 12, 31));
		ds = dataSource();
		assertTrue(ds.next());
		// By 31 Dec, R0's allocation of 15 Jul has settled it, so R1 is now first.
		assertEquals("R1", ds.getFieldRawValue("F_ReferenceNumber"));
		// 31 Mar to 31 Dec is 275 days; counting to 30 Dec gives 274.
		assertEquals(274, ds.getFieldRawValue("F_DaysOverDue"));
	}
}
