package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.accounting.domain.nlaccountreport.NLAccountReportPresetData;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Selects the open items of the nominal ledger accounts of a preset's company, entered up to the preset's key
 * date (amounts as of) and within its account code range. The account, tax-code account and currency
 * selections and the open amount as of the key date are checked per row by
 * {@link #validateDatasetElement(Object[], boolean, boolean, boolean)}.
 */
public class NLAccountOpenItemDataSelector {

	/** Index in a row: objectid of the open item */
	public static final int OID_OPENITEM = 0;
	/** Index in a row: objectid of the account's company setting */
	public static final int OID_NLACCOUNTCOMPSET = 1;
	/** Index in a row: objectid of the entered currency */
	public static final int OID_CURRENCY = 2;
	/** Index in a row: original amount in base currency */
	public static final int BASEORIGINALAMOUNT = 3;
	/** Index in a row: document date */
	public static final int DOCUMENTDATE = 4;
	/** Index in a row: transaction date */
	public static final int TRANSACTIONDATE = 5;
	/** Index in a row: due date */
	public static final int DUEDATE = 6;
	/** Index in a row: reference number */
	public static final int REFERENCENUMBER = 7;
	/** Index in a row: sequence number */
	public static final int SEQUENCENUMBER = 8;
	/** Index in a row: short name of the account in the company */
	public static final int SHORTNAME = 9;
	/** Index in a row: objectid of the account's tax-code account */
	public static final int OID_TAXCODEACCOUNT = 10;
	/** Index in a row: objectid of the nominal ledger account */
	public static final int OID_NLACCOUNT = 11;
	/** Index in a row: code of the nominal ledger account */
	public static final int CODE = 12;

	private final NLAccountReportPresetData mPreset;

	private final SelectGenerator mGenerator;

	public NLAccountOpenItemDataSelector(NLAccountReportPresetData preset) {
		mPreset = preset;
		Junction filter = Restrictions.conjunction();
		filter.add(Restrictions.eqProperty("s.objectid", "o.oidnlaccountcompset"));
		filter.add(Restrictions.eqProperty("n.objectid", "s.oidnomledgeritem"));
		filter.add(Restrictions.eq("s.oidcompany", preset.getCompany().getObjectid()));
		filter.add(Restrictions.le("o.transactiondate", preset.getAmountsAsOf()));
		if (preset.getAccountFrom() != null) {
			filter.add(Restrictions.ge("n.code", preset.getAccountFrom().getCode()));
		}
		if (preset.getAccountTo() != null) {
			filter.add(Restrictions.le("n.code", preset.getAccountTo().getCode()));
		}
		mGenerator = new SelectGenerator(new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("nlaccountopenitem_t", "o", new String[] { "objectid", "oidnlaccountcompset",
						"oidcurrency", "baseoriginalamount", "documentdate", "transactiondate", "duedate", "referencenumber",
						"sequencenumber" }, Object.class, null),
				new SelectGeneratorViewDescription("nlaccountcompanysetting_t", "s", new String[] { "shortname", "oidtaxcodeaccount" },
						Object.class, null),
				new SelectGeneratorViewDescription("nomledgeritem_t", "n", new String[] { "objectid", "code" }, Object.class, null) },
				null, filter, null, false);
	}

	public int getRowCount() {
		return ((Object[]) mGenerator.select()).length;
	}

	public SelectGeneratorDataSet getDataSet() {
		return mGenerator.getDataSet();
	}

	/**
	 * @return the open amount in base currency as of the key date, or null to leave the row out: when it is
	 *         settled, or when it is outside the account, tax-code account or currency selection (checked only
	 *         where the flag says the preset selects)
	 */
	public BigDecimal validateDatasetElement(Object[] row, boolean singleNLAccSelection, boolean singleTaxCodesAccSelection,
			boolean singleCurrencySelection) {
		if (singleNLAccSelection && Arrays.stream(mPreset.getNLAccounts())
				.noneMatch(account -> account.getNominalLedgerItem().getObjectid().equals(row[OID_NLACCOUNT]))) {
			return null;
		}
		if (singleTaxCodesAccSelection && Arrays.stream(mPreset.getTaxCodesAccount())
				.noneMatch(account -> account.getObjectid().equals(row[OID_TAXCODEACCOUNT]))) {
			return null;
		}
		try {
			if (singleCurrencySelection && !List.of(mPreset.getCurrencies())
					.contains(CurrencyPersistencyManager.getCurrency((String) row[OID_CURRENCY]).getCode())) {
				return null;
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		BigDecimal open = NLAccountOpenItem.getOpenAmount((BigDecimal) row[BASEORIGINALAMOUNT], (String) row[OID_OPENITEM],
				mPreset.getAmountsAsOf(), true);
		return open.signum() == 0 ? null : open;
	}
}
