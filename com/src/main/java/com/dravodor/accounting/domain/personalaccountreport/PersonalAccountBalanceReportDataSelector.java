package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

/**
 * Selects the balances of the customer or supplier accounts of a company in a financial year: one row per
 * account with items, its debit and credit sums in base currency, ordered by code.
 */
public class PersonalAccountBalanceReportDataSelector {

	/** Index in a row: objectid of the account */
	public static final int OID_ACCOUNT = 0;
	/** Index in a row: account code */
	public static final int CODE = 1;
	/** Index in a row: account name */
	public static final int NAME = 2;
	/** Index in a row: sum of the debit items */
	public static final int DEBIT = 3;
	/** Index in a row: sum of the credit items */
	public static final int CREDIT = 4;

	private final Junction mFilter = Restrictions.conjunction();

	/**
	 * @param printAssociation only the accounts of this print association, or null for all
	 */
	public PersonalAccountBalanceReportDataSelector(AccountingCompany company, String printAssociation) {
		mFilter.add(Restrictions.eqProperty("i.oidpersonalaccount", "p.objectid"));
		mFilter.add(Restrictions.eq("p.oidcompany", company.getObjectid()));
		if (printAssociation != null) {
			mFilter.add(Restrictions.eq("p.printassociation", printAssociation));
		}
	}

	/**
	 * Restricts to the preset's account type, financial year and account code range (when set).
	 */
	public void setFilter(PersonalAccountReportPresetData preset) {
		mFilter.add(Restrictions.eq("p.accounttype", preset.getAccountType().value()));
		mFilter.add(Restrictions.eq("i.oidfinancialyear", preset.getFinancialYear().getObjectid()));
		if (preset.getAccountFrom() != null) {
			mFilter.add(Restrictions.ge("p.code", preset.getAccountFrom()));
		}
		if (preset.getAccountTo() != null) {
			mFilter.add(Restrictions.le("p.code", preset.getAccountTo()));
		}
	}

	private SelectGenerator getGenerator() {
		return new SelectGenerator(new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("personalaccount_t", "p", new String[] { "objectid", "code", "name" }, Object.class, null),
				new SelectGeneratorViewDescription("personalaccountopenitem_t", "i",
						new String[] { "SUM(CASE WHEN i.isdebit THEN i.baseamount ELSE 0 END)",
								"SUM(CASE WHEN i.isdebit THEN 0 ELSE i.baseamount END)" }, Object.class, null) },
				new Order[] { Order.asc("p.code") }, mFilter, new String[] { "p.objectid", "p.code", "p.name" }, false);
	}

	public int getRowCount() {
		return ((Object[]) getGenerator().select()).length;
	}

	public SelectGeneratorDataSet getDataSet() {
		return getGenerator().getDataSet();
	}
}
