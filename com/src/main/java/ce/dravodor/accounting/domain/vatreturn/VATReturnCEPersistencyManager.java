/*
 * Maps VAT returns and their entries between the domain objects and the container rows of their
 * two tables. Each call looks up its DAO bean by name. Loading builds the objects from rows and
 * sets each field through the setters, and saving fills a fresh container from the getters. save
 * and delete walk the return's entries, so the entries follow their return into and out of the
 * tables.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.TaxAssignmentNumberPersistencyManager;
import ce.dravodor.accounting.persistency.vatreturnce.IVatreturnceDao;
import ce.dravodor.accounting.persistency.vatreturnce.VatreturnceContainer;
import ce.dravodor.accounting.persistency.vatreturnentryce.IVatreturnentryceDao;
import ce.dravodor.accounting.persistency.vatreturnentryce.VatreturnentryceContainer;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads the VAT returns (table vatreturnce_t) and their entries (table
 * vatreturnentryce_t).
 */
class VATReturnCEPersistencyManager {

	/**
	 * Looked up through UtilitiesManager by the bean name vatreturnceDao on every call.
	 */
	private static IVatreturnceDao getDao() {
		return UtilitiesManager.getBean("vatreturnceDao", IVatreturnceDao.class);
	}

	private static IVatreturnentryceDao getEntryDao() {
		return UtilitiesManager.getBean("vatreturnentryceDao", IVatreturnentryceDao.class);
	}

	static IVATReturnCE[] getVATReturnCEReports(Criterion criterion) {
		try {
			// Rows come sorted by yearperiod, then by objectts, both ascending, so the returns of
			// one period stay together.
			VatreturnceContainer[] rows = getDao().getRows(
					new Order[] { Order.asc("yearperiod"), Order.asc("objectts") }, criterion);
			IVATReturnCE[] result = new IVATReturnCE[rows.length];
			for (int i = 0; i < rows.length; i++) {
				VatreturnceContainer row = rows[i];
				VATReturnCE vat = PersistentObjectUtils.load(row, new VATReturnCE(row.oidcompany));
				vat.setCalendarYear(row.calendaryear);
				vat.setYearPeriod(row.yearperiod);
				// The stored int becomes the frequency enum, and save writes it back through
				// value().
				vat.setReportFrequency(VATReturnCEReportFrequencyEnum.from_int(row.reportfrequency));
				vat.setNote(row.note);
				vat.setIsCorrection(row.iscorrection);
				// A SimplePeriod is always built here, even when both stored dates are null.
				vat.setPeriodDates(new SimplePeriod(row.periodfrom, row.perioduntil));
				vat.setCooperator(row.cooperator);
				vat.setIsAvoidance(row.isavoidance);
				vat.setIsCharging(row.ischarging);
				vat.setRepaymentNote(row.repaymentnote);
				vat.setSendInvoiceCopies(row.sendinvoicecopies);
				vat.setIsConsolidated(row.isconsolidated);
				vat.setIsAnnual(row.isannual);
				result[i] = vat;
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static List<IVATReturnCEEntry> getEntries(VATReturnCE vat) {
		List<IVATReturnCEEntry> entries = new ArrayList<IVATReturnCEEntry>();
		// A new return has no rows yet, so no query is made and an empty list comes back.
		if (vat.isNew()) {
			return entries;
		}
		for (VatreturnentryceContainer row : PersistentObjectUtils.getRows(getEntryDao(), null,
				Restrictions.eq("oidvatreturn", vat.getObjectid()))) {
			// The form position of each row is looked up separately by its objectid, and that
			// lookup yields null when no such position exists.
			VATReturnCEEntry entry = PersistentObjectUtils.load(row, new VATReturnCEEntry(vat,
					TaxAssignmentNumberPersistencyManager.getTaxAssignmentNumber(row.oidtaxassignmentnumber),
					row.netamount, row.tax, row.taxvariance, row.subtractnetamount));
			entry.setOidAnnualEntry(row.oidannualentry);
			entries.add(entry);
		}
		return entries;
	}

	/**
	 * Saves the return, then its entries.
	 */
	static void save(VATReturnCE vat) {
		VatreturnceContainer container = new VatreturnceContainer();
		container.oidcompany = vat.getOidCompany();
		container.calendaryear = vat.getCalendarYear();
		container.yearperiod = vat.getYearPeriod();
		// The report frequency must be set before saving, because value() is called on it without
		// a null check.
		container.reportfrequency = vat.getReportFrequency().value();
		container.note = vat.getNote();
		container.iscorrection = vat.getIsCorrection();
		container.periodfrom = vat.getPeriodDates() == null ? null : vat.getPeriodDates().getFrom();
		container.perioduntil = vat.getPeriodDates() == null ? null : vat.getPeriodDates().getUntil();
		container.cooperator = vat.getCooperator();
		container.isavoidance = vat.getIsAvoidance();
		container.ischarging = vat.getIsCharging();
		container.repaymentnote = vat.getRepaymentNote();
		container.sendinvoicecopies = vat.getSendInvoiceCopies();
		container.isconsolidated = vat.getIsConsolidated();
		container.isannual = vat.getIsAnnual();
		// The return is written first, and the entries follow, each writing the return's objectid
		// as oidvatreturn.
		PersistentObjectUtils.save(getDao(), vat, container);
		// If no entries were set, getEntries loads the stored ones, and the cast requires every
		// entry to be a VATReturnCEEntry.
		for (IVATReturnCEEntry entry : vat.getEntries()) {
			((VATReturnCEEntry) entry).persist();
		}
	}

	/**
	 * Deletes the entries, then the return.
	 */
	static void delete(VATReturnCE vat) {
		// The entries go first, so no entry row is left whose oidvatreturn names a deleted return.
		for (IVATReturnCEEntry entry : vat.getEntries()) {
			((VATReturnCEEntry) entry).unpersist();
		}
		PersistentObjectUtils.delete(getDao(), vat);
	}

	static void saveEntry(VATReturnCEEntry entry) {
		VatreturnentryceContainer container = new VatreturnentryceContainer();
		container.oidvatreturn = entry.getVATReturn().getObjectid();
		// The entry's form position must not be null, since its objectid is read here.
		container.oidtaxassignmentnumber = entry.getTaxAssignmentNumber().getObjectid();
		container.netamount = entry.getNetAmount();
		container.tax = entry.getTax();
		container.taxvariance = entry.getTaxVariance();
		container.subtractnetamount = entry.getSubtractNetAmount();
		container.oidannualentry = entry.getOidAnnualEntry();
		PersistentObjectUtils.save(getEntryDao(), entry, container);
	}

	static void deleteEntry(VATReturnCEEntry entry) {
		PersistentObjectUtils.delete(getEntryDao(), entry);
	}
}
