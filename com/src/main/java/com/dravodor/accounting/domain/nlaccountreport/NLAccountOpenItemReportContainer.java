/*
 * Builds one printed row of the open-item list from a sort container. It loads the account's
 * company setting and the open item by the objectids in the selected row, takes the base open
 * amount already worked out for sorting, and asks the open item for its entered-currency open
 * amount as of the key date. Days overdue run from the due date to a date chosen from the key date
 * and the financial year, and they feed the aging amounts. When the preset's history flag is set,
 * the item's allocations become a map-based sub data source.
 */
package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.accountreport.AccountReportHelper;
import com.dravodor.accounting.domain.accountreport.AgingAmounts;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItemDataSelector;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.persistency.nlaccountopenitem.NlaccountoiallocationContainer;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.domain.language.Language;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * One row of the open-item list: the open item and its account, its open amounts as of the key date, the days
 * it is overdue, its aging columns and, when the preset asks for it, its allocation history.
 */
public class NLAccountOpenItemReportContainer {

	/** History field: allocation date */
	public static final String F_ALLOCATIONDATE = "F_AllocationDate";
	/** History field: allocated amount in base currency */
	public static final String F_ALLOCATIONBASEAMOUNT = "F_AllocationBaseAmount";
	/** History field: allocated amount in entered currency */
	public static final String F_ALLOCATIONAMOUNT = "F_AllocationAmount";

	/**
	 * Loaded fresh by the objectid in the row; the sort container carries only the raw row.
	 */
	NLAccountCompanySetting mNLItemCompSet;

	NLAccountOpenItem mOpenItem;

	/**
	 * The same value the list was sorted by under ATTR_OPENBASEAMOUNT, so the printed and sorted
	 * amounts agree.
	 */
	BigDecimal mOpenBaseAmount;

	BigDecimal mOpenForeignAmount;

	/**
	 * Stays null unless the preset asks for the allocation history.
	 */
	JRDataSource mSubDataSourceForHistory;

	AgingAmounts mAgingAmounts;

	/**
	 * Negative when the due date lies after the counting date.
	 */
	Integer mDaysOverDue;

	public NLAccountOpenItemReportContainer(NLAccountReportPresetData preset, NLAccountOpenItemReportSortContainer sortContainer,
			Language language, Set<String> oidPrevFinYears, Date keyDate, SimplePeriod endPeriodsCurrYear,
			SimplePeriod endPeriodsPrevYear, boolean keyDateWithinEndPeriod, ReportMediaType outputFormat,
			ReportPeriod[] agingPeriods) {
		Object[] row = sortContainer.mRow;
		mNLItemCompSet = NLItemCompanySettingPersistencyManager
				.getNLAccountCompanySetting((String) row[NLAccountOpenItemDataSelector.OID_NLACCOUNTCOMPSET]);
		mOpenItem = NLAccountOpenItem.getNLAccountOpenItem((String) row[NLAccountOpenItemDataSelector.OID_OPENITEM]);
		mOpenBaseAmount = sortContainer.mOpenBaseAmount;
		// Unlike the base amount, the entered-currency amount is computed here, from the item's
		// original amount and the key date.
		mOpenForeignAmount = NLAccountOpenItem.getOpenAmount(mOpenItem.getOriginalAmount(), mOpenItem.getObjectid(), keyDate, false);

		// An item without a due date ages from its document date.
		Date dueDate = mOpenItem.getDueDate() != null ? mOpenItem.getDueDate() : mOpenItem.getDocumentDate();
		// The helper picks the date to count to, depending on whether the key date falls within
		// the end period.
		Date dateForDueCalc = AccountReportHelper.getDateForDueCalc(keyDateWithinEndPeriod, keyDate, preset.getFinancialYear());
		// Counts whole calendar days: due on the 10th and counted to the 31st of the same month
		// gives 21. The long result is narrowed to int.
		mDaysOverDue = (int) ChronoUnit.DAYS.between(toLocalDate(dueDate), toLocalDate(dateForDueCalc));
		// Null aging periods become an empty array, so AgingAmounts always gets an array.
		mAgingAmounts = new AgingAmounts(agingPeriods == null ? new ReportPeriod[0] : agingPeriods, mDaysOverDue,
				mOpenBaseAmount, mOpenForeignAmount);

		if (preset.getPrintOIHistory()) {
			List<Map<String, ?>> history = new ArrayList<Map<String, ?>>();
			// Each allocation returned for this item and the key date becomes one history line.
			for (NlaccountoiallocationContainer allocation : NLAccountOpenItem.getAllocations(mOpenItem.getObjectid(), keyDate)) {
				Map<String, Object> line = new HashMap<String, Object>();
				line.put(F_ALLOCATIONDATE, allocation.allocationdate);
				line.put(F_ALLOCATIONBASEAMOUNT, allocation.baseamount);
				line.put(F_ALLOCATIONAMOUNT, allocation.amount);
				history.add(line);
			}
			// JRMapCollectionDataSource looks fields up by map key, so the keys must match the
			// subreport's field names.
			mSubDataSourceForHistory = new JRMapCollectionDataSource(history);
		}
	}

	/**
	 * The Date is copied first because java.sql.Date.toInstant throws
	 * UnsupportedOperationException. Dropping to a LocalDate in the system zone keeps the time of
	 * day out of the day count.
	 */
	private static java.time.LocalDate toLocalDate(Date date) {
		return new Date(date.getTime()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
