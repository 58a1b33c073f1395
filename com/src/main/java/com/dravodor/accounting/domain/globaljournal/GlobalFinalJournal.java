package com.dravodor.accounting.domain.globaljournal;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialPeriodPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.persistency.globalfinaljournal.GlobalfinaljournalContainer;
import com.dravodor.accounting.persistency.globalfinaljournal.IGlobalfinaljournalDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * The final global journal of a financial period (table globalfinaljournal_t): the debit and
 * credit carried forward into it, the journal row number its first row gets, and the first and
 * last page it was printed on.
 */
public class GlobalFinalJournal {

	private final GlobalfinaljournalContainer mRow;

	private GlobalFinalJournal(GlobalfinaljournalContainer row) {
		mRow = row;
	}

	private static IGlobalfinaljournalDao getDao() {
		return UtilitiesManager.getBean("globalfinaljournalDao", IGlobalfinaljournalDao.class);
	}

	/**
	 * @param period the period, or null for all journals of the year
	 * @return the journals, ordered by the start of their period
	 */
	public static GlobalFinalJournal[] getGlobalFinalJournalForInterval(FinancialPeriod period, FinancialYear year)
			throws BusinessDomainException {
		GlobalfinaljournalContainer[] rows = PersistentObjectUtils.getRows(getDao(), null,
				period != null ? Restrictions.eq("oidfinancialperiod", period.getObjectid())
						: Restrictions.eq("oidfinancialyear", year.getObjectid()));
		GlobalFinalJournal[] journals = new GlobalFinalJournal[rows.length];
		for (int i = 0; i < rows.length; i++) {
			journals[i] = new GlobalFinalJournal(rows[i]);
		}
		Arrays.sort(journals, Comparator.comparing(j -> j.getFinancialPeriod().getValidFrom()));
		return journals;
	}

	/**
	 * Stores the first page (isFirstPage) or the last page the journal was printed on.
	 */
	public static void setPageNumber(String oidJournal, int pageNumber, boolean isFirstPage) throws BusinessDomainException {
		GlobalfinaljournalContainer row = new GlobalfinaljournalContainer();
		row.firstpagenumber = pageNumber;
		row.lastpagenumber = pageNumber;
		try {
			if (getDao().updateAttributes(row, new String[] { isFirstPage ? "firstpagenumber" : "lastpagenumber" },
					Restrictions.eq("objectid", oidJournal)) == 0) {
				throw GlobalJournalExceptionMapper.makeFinalJournalNotCreatedDomainException();
			}
		} catch (BusinessDomainException e) {
			throw e;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public String getObjectid() {
		return mRow.getObjectid();
	}

	public AccountingCompany getAccountingCompany() {
		return AccountingCompanyPersistencyManager.getAccountingCompany(mRow.oidcompany);
	}

	public FinancialYear getFinancialYear() {
		return FinancialYearPersistencyManager.getFinancialYear(mRow.oidfinancialyear);
	}

	public FinancialPeriod getFinancialPeriod() {
		try {
			return FinancialPeriodPersistencyManager.getFinancialPeriod(mRow.oidfinancialperiod);
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the credit carried forward into the journal; zero when none
	 */
	public BigDecimal getStartCredit() {
		return BigDecimalMapper.toBigDecimal(mRow.startcredit);
	}

	/**
	 * @return the debit carried forward into the journal; zero when none
	 */
	public BigDecimal getStartDebit() {
		return BigDecimalMapper.toBigDecimal(mRow.startdebit);
	}

	public long getFirstJournalRowNumber() {
		return mRow.firstjournalrownumber;
	}

	/**
	 * @return the first page number; 1 when none was set
	 */
	public int getFirstPageNumber() {
		return mRow.firstpagenumber == Integer.MIN_VALUE ? 1 : mRow.firstpagenumber;
	}
}
