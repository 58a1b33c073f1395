/*
 * Feeds the open item allocation subreport with the allocation rows of one nominal ledger entry.
 * All rows are read once, when the data source is built, ordered by document date and then
 * reference number. JasperReports calls next to advance a cursor and getFieldValue for each field
 * of the current row.
 */
package com.dravodor.accounting.domain.globaljournal.report;

import com.dravodor.accounting.persistency.oiallocation.IOiallocationDao;
import com.dravodor.accounting.persistency.oiallocation.OiallocationContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The rows of the open item allocation subreport: the open items a cash posting settled (table
 * oiallocation_t). Fields F_ReferenceNumber, F_DocumentDate (text in the language), F_Amount.
 */
public class OiAllocationSubReportDataSource implements JRDataSource {

	private final Language mLanguage;

	private final OiallocationContainer[] mRows;

	/**
	 * Starts before the first row, so the first next() moves to index 0. With no rows, next()
	 * returns false at once.
	 */
	private int mIndex = -1;

	public OiAllocationSubReportDataSource(String oidNlEntry, Language language) {
		mLanguage = language;
		mRows = PersistentObjectUtils.getRows(UtilitiesManager.getBean("oiallocationDao", IOiallocationDao.class),
				new Order[] { Order.asc("documentdate"), Order.asc("referencenumber") }, Restrictions.eq("oidnlentry", oidNlEntry));
	}

	public boolean next() {
		return ++mIndex < mRows.length;
	}

	/**
	 * Valid only after next() has returned true, and an unknown field name yields null.
	 */
	public Object getFieldValue(JRField field) {
		if ("F_ReferenceNumber".equals(field.getName())) {
			return mRows[mIndex].referencenumber;
		}
		if ("F_DocumentDate".equals(field.getName())) {
			return DateMapper.toString(mLanguage, mRows[mIndex].documentdate);
		}
		if ("F_Amount".equals(field.getName())) {
			return mRows[mIndex].amount;
		}
		return null;
	}
}
