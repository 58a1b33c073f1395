/*
 * Builds a yearly VAT return for a company out of its periodic returns for that year.
 * createRegularAnnualVATReturn passes the report data to createAnnualVATReturn. That method loads
 * the valid periodic returns with their newest corrections and creates and fills a new annual
 * VATReturnCE. buildAnnualEntriesForVAT then sums all entries by position key into one annual
 * entry per position. It also writes each annual entry's object id onto every source entry of that
 * position. The persistency session is flushed after the return is filled and after its entries
 * are set, before any ids are read.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import ce.dravodor.accounting.persistency.vatreturnentryce.IVatreturnentryceDao;
import ce.dravodor.accounting.persistency.vatreturnentryce.VatreturnentryceContainer;
import ce.dravodor.accounting.vatreturn.VATReturnCEDataStruct;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VATReturnCEAnnualManager {

	/**
	 * One DAO instance, shared by all managers, is looked up by bean name when the class loads.
	 */
	private final static IVatreturnentryceDao dao = UtilitiesManager
			.getBean("vatreturnentryceDao", IVatreturnentryceDao.class);

	private final AccountingCompany mCompany;

	public VATReturnCEAnnualManager(AccountingCompany company) {
		mCompany = company;
	}

	/**
	 * This is the non-correction path: with isCorrection false and no old return, the report
	 * filter comes from reportData and validPeriod.
	 */
	VATReturnCE createRegularAnnualVATReturn(VATReturnCEDataStruct reportData, SimplePeriod validPeriod)
			throws BusinessDomainException {
		return createAnnualVATReturn(reportData, reportData.calendarYear, reportData.reportFrequency, reportData.note,
				reportData.isAvoidance, reportData.isCharging, reportData.cooperator, reportData.repaymentnote,
				reportData.sendInvoiceCopies, validPeriod, false, null);
	}

	/**
	 * In correction mode the filter is built from oldVatReturn, which must then be non-null. A
	 * null or empty result throws a domain exception, so an annual return is never built without
	 * periodic returns.
	 */
	private List<IVATReturnCE> getValidReportsForAnnual(VATReturnCEDataStruct reportData, SimplePeriod validPeriod,
			boolean isCorrection, VATReturnCE oldVatReturn) throws BusinessDomainException {
		IVATReturnCE[] vats = null;
		if (isCorrection) {
			vats = VATReturnCE.getVATReturnCEReports(VATReturnCEHelper.getReportsForAnnualFilter(oldVatReturn
					.getAccountingCompany().getObjectid(), oldVatReturn.getPeriodDates(),
					oldVatReturn.getReportFrequency(), Integer.toString(oldVatReturn.getCalendarYear())));
		} else {
			vats = VATReturnCE.getVATReturnCEReports(VATReturnCEHelper.getReportsForAnnualFilter(reportData.oidCompany,
					validPeriod, reportData.reportFrequency, Integer.toString(reportData.calendarYear)));
		}

		if (vats != null && vats.length > 0) {
			return VATReturnCEHelper.getVATAndNewestCorrectionsList(vats);
		} else {
			throw VATReturnCEExceptionMapper.makeNoValidVATReturnsForYearDomainException();
		}
	}

	private VATReturnCE createAnnualVATReturn(VATReturnCEDataStruct reportData, int calendarYear,
			VATReturnCEReportFrequencyEnum frequency, String note, boolean isAvoidance, boolean isCharging,
			String cooperator, String repaymentNote, boolean sendInvoiceCopies, SimplePeriod validPeriod,
			boolean isCorrection, VATReturnCE oldVatReturn) throws BusinessDomainException {
		// A BusinessDomainException is printed and rethrown unchanged. Any other exception is
		// printed and wrapped as an application exception.
		try {
			List<IVATReturnCE> vatForAnnual = getValidReportsForAnnual(reportData, validPeriod, isCorrection,
					oldVatReturn);

			VATReturnCE vatReturn = new VATReturnCE(mCompany);
			vatReturn.setCalendarYear(calendarYear);
			vatReturn.setYearPeriod(1111);
			vatReturn.setReportFrequency(frequency);
			vatReturn.setNote(note);
			vatReturn.setIsCorrection(isCorrection);
			vatReturn.setPeriodDates(validPeriod);
			vatReturn.setCooperator(cooperator);
			vatReturn.setIsAvoidance(isAvoidance);
			vatReturn.setIsCharging(isCharging);
			vatReturn.setRepaymentNote(repaymentNote);
			vatReturn.setSendInvoiceCopies(sendInvoiceCopies);
			vatReturn.setIsConsolidated(false);
			vatReturn.setIsAnnual(true);
			SessionContext.getInstance().getPersistencySession().flush();
			vatReturn.makeSaveable();

			buildAnnualEntriesForVAT(vatReturn, vatForAnnual);
			return vatReturn;

		} catch (BusinessDomainException e) {
			ExceptionMapper.printException(e);
			throw e;
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void buildAnnualEntriesForVAT(VATReturnCE vatReturn, List<IVATReturnCE> vatsForAnnual)
			throws BusinessDomainException {
		try {
			vatReturn.makeSaveable();
			// The map is keyed by position key, so entries of one position across all periodic
			// returns fold into a single total. Example: nets of 100 and 50 under the same key
			// give an annual net of 150.
			Map<String, VATReturnCEAnnualEntry> entryMap = new HashMap<String, VATReturnCEAnnualEntry>();
			// Every source entry is kept here so that it can be linked to its annual entry after
			// the annual entries are saved.
			List<IVATReturnCEEntry> singleEntries = new ArrayList<IVATReturnCEEntry>();
			for (IVATReturnCE vatForAnnual : vatsForAnnual) {
				IVATReturnCEEntry[] entries = vatForAnnual.getEntries();

				for (IVATReturnCEEntry entry : entries) {
					singleEntries.add(entry);
					String mapKey = VATReturnCEHelper.getPositionKey(entry.getTaxAssignmentNumber());
					if (entryMap.containsKey(mapKey)) {
						VATReturnCEAnnualEntry tempEntry = entryMap.get(mapKey);
						// The same instance is put back under the same key, so removing and
						// re-adding leaves the map unchanged apart from the updated totals.
						entryMap.remove(mapKey);
						tempEntry.setNet(tempEntry.getNet().add(entry.getNetAmount()));
						tempEntry.setSubtractNetAmount(tempEntry.getSubtractNet().add(entry.getSubtractNetAmount()));
						tempEntry.setTax(tempEntry.getTax().add(entry.getTax()));
						tempEntry.setVariance(tempEntry.getVariance().add(entry.getTaxVariance()));
						entryMap.put(mapKey, tempEntry);
					} else {
						entryMap.put(mapKey, new VATReturnCEAnnualEntry(entry));
					}
				}
			}
			// The map values are read from a HashMap, so the annual entries follow the map's
			// iteration order, not the input order.
			List<IVATReturnCEEntry> entries = new ArrayList<IVATReturnCEEntry>(buildNewEntries(vatReturn, entryMap));
			vatReturn.setEntries(entries);
			SessionContext.getInstance().getPersistencySession().flush();

			// link every single entry to the annual entry of the same position
			VatreturnentryceContainer container = new VatreturnentryceContainer();
			// For each annual entry, this scans all source entries and keeps those whose position
			// key matches, so the cost is annual entries times source entries.
			for (int i = 0; i < entries.size(); i++) {
				IVATReturnCEEntry annualEntry = entries.get(i);
				ITaxAssignmentNumber taxAssignNo = annualEntry.getTaxAssignmentNumber();
				List<IVATReturnCEEntry> entryList = new ArrayList<IVATReturnCEEntry>();
				for (int j = 0; j < singleEntries.size(); j++) {
					IVATReturnCEEntry ent = singleEntries.get(j);
					if (VATReturnCEHelper.getPositionKey(ent.getTaxAssignmentNumber()).equals(
							VATReturnCEHelper.getPositionKey(taxAssignNo))) {
						entryList.add(ent);
					}
				}
				for (int k = 0; k < entryList.size(); k++) {
					// One container is reused for every update, and its objectid and
					// oidannualentry are overwritten each time.
					container.setObjectid(entryList.get(k).getObjectid());
					container.oidannualentry = annualEntry.getObjectid();
					// The update applies only where oidannualentry is still null, so a source
					// entry that is already linked keeps its existing link.
					dao.updateAttributes(container,
							new String[] { "oidannualentry" },
							Restrictions.and(Restrictions.isNull("oidannualentry"),
									Restrictions.eq("objectid", entryList.get(k).getObjectid())));
					// This flushes when the outer index i is a nonzero multiple of 100. Because
					// the test is inside the inner loop, at i = 100 it flushes once per matching
					// source entry, and with 100 or fewer positions it never runs.
					if (i > 0 && i % 100 == 0) {
						SessionContext.getInstance().getPersistencySession().flush();
					}
				}
			}
		} catch (Exception e) {
			// On any failure the new return is destroyed and the error is wrapped. This means a
			// BusinessDomainException from this method also reaches the caller as an application
			// exception.
			vatReturn.destroy();
			vatReturn = null;
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Creates one VATReturnCEEntry per position, carrying the summed amounts and the tax
	 * assignment number of the first entry seen for that key.
	 */
	private List<VATReturnCEEntry> buildNewEntries(VATReturnCE vatReturn,
			Map<String, VATReturnCEAnnualEntry> annualEntries) {
		List<VATReturnCEEntry> result = new ArrayList<VATReturnCEEntry>();
		Iterator<VATReturnCEAnnualEntry> it = annualEntries.values().iterator();
		while (it.hasNext()) {
			VATReturnCEAnnualEntry entry = it.next();
			result.add(new VATReturnCEEntry(vatReturn, entry.getTaxAssignmentNumber(), entry.getNet(), entry.getTax(),
					entry.getVariance(), entry.getSubtractNet()));
		}
		return result;
	}
}
