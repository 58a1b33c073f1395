package com.dravodor.accounting.domain.globaljournal.report;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalType;
import com.dravodor.accounting.globaljournal.JourTransActGroupEnum;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * One ledger posting prepared for the global journal: the amount of the report currency split
 * into debit and credit, the dates as the language writes them.
 */
public class GlobalJournalReportContainer {

	private final NlacctransactContainer mRow;

	private final Language mLanguage;

	private final BigDecimal mAmount;

	/**
	 * @param currencyType the company currency of the amounts (the base currency)
	 * @param company the company of the posting (not needed for the values of one row)
	 * @param formatter the report's amount formatter (the template formats the amounts)
	 * @param currency the report currency (the data source rounds in it)
	 * @param journalType the journal printed (a row's values are the same in each)
	 * @param isSpecialKronospanPL the special Polish print (a row's values are the same in it)
	 */
	public GlobalJournalReportContainer(AccountingCompany company, NlacctransactContainer row, Language language,
			BigDecimalFormatter formatter, CurrencyType currencyType, ICurrency currency, GlobalJournalType journalType,
			boolean isSpecialKronospanPL) {
		mRow = row;
		mLanguage = language;
		mAmount = BigDecimalMapper.toBigDecimal(row.baseamount);
	}

	public String getAccountCode() {
		return mRow.accountcode;
	}

	/**
	 * @return the contra account; empty when the posting has several
	 */
	public String getContraAccount() {
		return mRow.contraaccount;
	}

	public String getControlAccount() {
		return mRow.controlaccount;
	}

	public BigDecimal getDebitAmount() {
		return mRow.isdebit ? mAmount : BigDecimal.ZERO;
	}

	public BigDecimal getCreditAmount() {
		return mRow.isdebit ? BigDecimal.ZERO : mAmount;
	}

	public BigDecimal getForeignOriginalAmount() {
		return BigDecimalMapper.toBigDecimal(mRow.foreignamount);
	}

	public BigDecimal getConversionRate() {
		return BigDecimalMapper.toBigDecimal(mRow.conversionrate);
	}

	public BigDecimal getGlobalJournalNumber() {
		return mRow.globaljournalnumber;
	}

	public String getTransactionNote() {
		return mRow.note;
	}

	public String getDescription() {
		return mRow.description;
	}

	public String getReferenceNumber() {
		return mRow.referencenumber;
	}

	public String getSequenceNumber() {
		return mRow.sequencenumber;
	}

	public String getTaxCode() {
		return mRow.taxcode;
	}

	public String getShortName() {
		return mRow.shortname;
	}

	public String getName() {
		return mRow.name;
	}

	public String getName1() {
		return mRow.name1;
	}

	public String getDocumentDate() {
		return DateMapper.toString(mLanguage, mRow.documentdate);
	}

	public String getTransactionDate() {
		return DateMapper.toString(mLanguage, mRow.transactiondate);
	}

	/**
	 * @return the month of the transaction date as MM/yyyy
	 */
	public String getMonthYear() {
		return mRow.transactiondate == null ? "" : new SimpleDateFormat("MM/yyyy").format(mRow.transactiondate);
	}

	public String getTransactionType() {
		return mRow.transactiontype;
	}

	public String getJournalNumber() {
		return mRow.journalnumber;
	}

	public String getJournalNumber1() {
		return mRow.journalno;
	}

	public String getTaxRegisterNumber() {
		return mRow.taxregisternumber;
	}

	public String getForeignCurrencyCode() {
		return mRow.foreigncurrencycode;
	}

	public Boolean getIsDebit() {
		return mRow.isdebit;
	}

	public String getOidActCosting() {
		return mRow.oidactcosting;
	}

	public String getOidNlEntry() {
		return mRow.oidnlentry;
	}

	public String getOidTransaction() {
		return mRow.oidtransaction;
	}

	public JourTransActGroupEnum getJourTransActGroup() {
		return JourTransActGroupEnum.from_int(mRow.jourtransactgroup);
	}

	public String getAccountGroupCode() {
		return mRow.accountgroupcode;
	}

	public String getAccountGroupShortName() {
		return mRow.accountgroupshortname;
	}

	public String getAccountGroupName() {
		return mRow.accountgroupname;
	}

	/**
	 * @return the calendar year of the transaction date
	 */
	public String getCalendarYear() {
		if (mRow.transactiondate == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(mRow.transactiondate);
		return String.valueOf(calendar.get(Calendar.YEAR));
	}

	public String getFinancialYearCode() {
		return mRow.financialyearcode;
	}

	public String getUserOfPosting() {
		return mRow.creatorid;
	}

	/**
	 * @return the creation date and time of the posting; "" when unknown
	 */
	public String getCreationDate() {
		Date created = mRow.creationdate;
		return created == null ? "" : DateMapper.toString(mLanguage, created) + " " + new SimpleDateFormat("HH:mm:ss").format(created);
	}

	public String getDeliveryDate() {
		return DateMapper.toString(mLanguage, mRow.deliverydate);
	}
}
