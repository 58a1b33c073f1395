package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.domain.sort.SortElement;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Selects the balances of a company's nominal ledger accounts in a financial year up to a key date: one row per
 * account with postings, the debit and credit sums of its periods ending by the key date. A filter left null
 * does not restrict.
 */
public class NLAccountBalanceDataSelector {

	/** Index in a row: objectid of the account's company setting */
	public static final int OID_NLACCOUNTCOMPSET = 0;
	/** Index in a row: short name of the account in the company */
	public static final int SHORTNAME = 1;
	/** Index in a row: account code */
	public static final int CODE = 2;
	/** Index in a row: account description */
	public static final int DESCRIPTION = 3;
	/** Index in a row: account category */
	public static final int CATEGORY = 4;
	/** Index in a row: sum of the debit postings */
	public static final int DEBIT = 5;
	/** Index in a row: sum of the credit postings */
	public static final int CREDIT = 6;

	private static final String[] GROUP_BY = { "s.objectid", "s.shortname", "n.code", "n.description", "n.nlcategory" };

	private final Junction mFilter = Restrictions.conjunction();

	private SortElement[] mSortElements;

	private boolean mWithGroupTotalOfNL;

	public NLAccountBalanceDataSelector(AccountingCompany company, String chartOfAccLink) {
		mFilter.add(Restrictions.eqProperty("n.objectid", "s.oidnomledgeritem"));
		mFilter.add(Restrictions.eqProperty("b.oidnlaccountcompset", "s.objectid"));
		mFilter.add(Restrictions.eq("s.oidcompany", company.getObjectid()));
		if (chartOfAccLink != null) {
			mFilter.add(Restrictions.eq("n.oidchartofaccounts", chartOfAccLink));
		}
	}

	public void setNLAccountCategories(String[] categories) {
		if (categories != null) {
			mFilter.add(Restrictions.in("n.nlcategory", categories));
		}
	}

	public void setOIDsTaxCodeAccount(String[] oids) {
		mFilter.add(Restrictions.in("s.oidtaxcodeaccount", oids));
	}

	public void setAnalysisCodesNLA(String[] analysisCodes) {
		if (analysisCodes != null) {
			mFilter.add(Restrictions.in("n.analysiscode", analysisCodes));
		}
	}

	public void setCodeNLAccountFrom(String code) {
		mFilter.add(Restrictions.ge("n.code", code));
	}

	public void setCodeNLAccountTo(String code) {
		mFilter.add(Restrictions.le("n.code", code));
	}

	public void setOIDsNLAccount(String[] oids) {
		mFilter.add(Restrictions.in("n.objectid", oids));
	}

	public void setSortNLAccount(SortElement[] sortElements) {
		mSortElements = sortElements;
	}

	/**
	 * @param withGroupTotal true to order by category first, so that the accounts of a category come together
	 */
	public void setWithGroupTotalOfNL(boolean withGroupTotal) {
		mWithGroupTotalOfNL = withGroupTotal;
	}

	/**
	 * @param postingBlocked TRUE for the blocked accounts only, FALSE for the others only, null for all
	 */
	public void setPostingBlock(Boolean postingBlocked) {
		if (postingBlocked != null) {
			mFilter.add(Restrictions.eq("s.postingblocked", postingBlocked));
		}
	}

	/**
	 * @param keyDate the periods ending on or before it count; null for the whole year
	 */
	public void setKeyDate(Date keyDate, FinancialYear financialYear) {
		mFilter.add(Restrictions.eq("b.oidfinancialyear", financialYear.getObjectid()));
		if (keyDate != null) {
			mFilter.add(Restrictions.le("b.periodend", keyDate));
		}
	}

	private SelectGenerator getGenerator() {
		List<Order> order = new ArrayList<Order>();
		if (mWithGroupTotalOfNL) {
			order.add(Order.asc("n.nlcategory"));
		}
		// the account attributes that can be sorted by: code and short name
		for (int i = 0; mSortElements != null && i < mSortElements.length; i++) {
			if (NLAccountOpenItemReportSortContainer.ATTR_SHORTNAME.equals(mSortElements[i].getAttribute())) {
				order.add(Order.asc("s.shortname"));
			} else if (NLAccountOpenItemReportSortContainer.ATTR_CODE.equals(mSortElements[i].getAttribute())) {
				order.add(Order.asc("n.code"));
			}
		}
		order.add(Order.asc("n.code"));
		return new SelectGenerator(new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("nlaccountcompanysetting_t", "s", new String[] { "objectid", "shortname" },
						Object.class, null),
				new SelectGeneratorViewDescription("nomledgeritem_t", "n", new String[] { "code", "description", "nlcategory" },
						Object.class, null),
				new SelectGeneratorViewDescription("nlaccountbalance_t", "b",
						new String[] { "SUM(b.debitamount)", "SUM(b.creditamount)" }, Object.class, null) },
				order.toArray(new Order[order.size()]), mFilter, GROUP_BY, false);
	}

	public int getRowCount() {
		return ((Object[]) getGenerator().select()).length;
	}

	public SelectGeneratorDataSet getDataSet() {
		return getGenerator().getDataSet();
	}
}
