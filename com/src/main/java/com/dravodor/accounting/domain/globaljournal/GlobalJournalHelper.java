package com.dravodor.accounting.domain.globaljournal;

import com.dravodor.accounting.persistency.nlacctransact.INlacctransactDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * Selection, sort orders and templates of the global journal prints over the ledger postings
 * (nlacctransact_t).
 */
public class GlobalJournalHelper {

	private static final String TEMPLATE_PATH = "com/dravodor/accounting/jasperreport/globaljournal/";

	/**
	 * The sort orders of the journal rows, named by their keys.
	 */
	public enum GlobalJournalSortEnum {
		SORT_BY_TRANSACTIONDATE_JOURNALGROUP, SORT_BY_TRANSACTIONDATE_SEQUENCENUMBER, SORT_BY_TRANSACTIONDATE_SEQUENCENUMBER_NLACCOUNTGROUP,
		SORT_BY_JOURNALROWNUMBER_CREATIONDATE
	}

	/**
	 * What a global journal data source prints: a final or provisional journal, or a batch of
	 * postings (accounting or migration).
	 */
	public enum GlobalJournalPrintTypeEnum {
		JOURNAL_FINAL, JOURNAL_PROVISIONAL, BATCH_ACCOUNTING, BATCH_MIGRATION
	}

	public static Order[] getSort(GlobalJournalSortEnum sort) {
		switch (sort) {
		case SORT_BY_TRANSACTIONDATE_SEQUENCENUMBER:
			return new Order[] { Order.asc("transactiondate"), Order.asc("sequencenumber") };
		case SORT_BY_TRANSACTIONDATE_SEQUENCENUMBER_NLACCOUNTGROUP:
			return new Order[] { Order.asc("transactiondate"), Order.asc("sequencenumber"), Order.asc("accountgroupcode") };
		case SORT_BY_JOURNALROWNUMBER_CREATIONDATE:
			return new Order[] { Order.asc("journalrownumber"), Order.asc("creationdate") };
		default:
			return new Order[] { Order.asc("transactiondate"), Order.asc("jourtransactgroup") };
		}
	}

	/**
	 * @return the order of a final journal numbered per transaction: date, journal row number
	 */
	public static Order[] getSortForFinalJournal() {
		return new Order[] { Order.asc("transactiondate"), Order.asc("journalrownumber") };
	}

	/**
	 * @return the posting control order: by posting user, date and sequence number
	 */
	public static Order[] getSortMediceForPostingControl() {
		return new Order[] { Order.asc("creatorid"), Order.asc("transactiondate"), Order.asc("sequencenumber") };
	}

	/**
	 * @return the transaction report order: by sequence number and date
	 */
	public static Order[] getSortMediceForTransactionReport() {
		return new Order[] { Order.asc("sequencenumber"), Order.asc("transactiondate") };
	}

	public static INlacctransactDao getDaoNlacctransact() {
		return UtilitiesManager.getBean("nlacctransactDao", INlacctransactDao.class);
	}

	/**
	 * The postings of the preset: its year, its period dates when set, its transaction state
	 * unless ALL; a provisional journal takes the postings not in a final journal, a final one
	 * those in a final journal, a posting control all.
	 */
	public static Criterion getFilter(GlobalJournalPresetData preset) {
		Junction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidfinancialyear", preset.getFinancialYear().getObjectid()));
		if (preset.getPeriodFrom() != null) {
			filter.add(Restrictions.ge("transactiondate", preset.getPeriodFrom()));
		}
		if (preset.getPeriodUntil() != null) {
			filter.add(Restrictions.le("transactiondate", preset.getPeriodUntil()));
		}
		if (preset.getTransactionState() != null && preset.getTransactionState() != JournalTransactionStateType.ALL) {
			filter.add(Restrictions.eq("transactionstate", preset.getTransactionState().name()));
		}
		if (preset.getJournalType() == GlobalJournalType.PROVISIONAL) {
			filter.add(Restrictions.isNull("oidglobalfinaljournal"));
		} else if (preset.getJournalType() == GlobalJournalType.FINAL) {
			filter.add(Restrictions.isNotNull("oidglobalfinaljournal"));
		}
		return filter;
	}

	/**
	 * The postings of the final journals from the first to the last: in a final journal of the
	 * year, dated within the periods from the first's start to the last's end.
	 */
	public static Criterion getFinalFilter(GlobalFinalJournal first, GlobalFinalJournal last) {
		Junction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidfinancialyear", first.getFinancialYear().getObjectid()));
		filter.add(Restrictions.isNotNull("oidglobalfinaljournal"));
		filter.add(Restrictions.ge("transactiondate", first.getFinancialPeriod().getValidFrom()));
		filter.add(Restrictions.le("transactiondate", last.getFinancialPeriod().getValidUntil()));
		return filter;
	}

	/**
	 * @return the main template (one for every preset)
	 */
	public static String getXMLFileNameForGlobalJournal(GlobalJournalPresetData preset) {
		return TEMPLATE_PATH + "GlobalJournalReport.jrxml";
	}

	public static String getXMLFileNameForSubReportCostingSplit() {
		return TEMPLATE_PATH + "GlobalJournalSubReportCostingSplit.jrxml";
	}

	public static String getXMLFileNameForOiAllocationSubReportOiAllocation() {
		return TEMPLATE_PATH + "GlobalJournalSubReportOiAllocation.jrxml";
	}
}
