/*
 * Checks VATReturnCEAnnualManager.createRegularAnnualVATReturn, which builds a company's 2025
 * annual return from its stored monthly returns. begin stores a fresh company, vat() stores and
 * flushes a monthly return, createAnnual runs the manager over the whole of 2025, and
 * storedEntries reloads a return and maps its entries by position key. The tests cover summing per
 * position, linking monthly entries to the annual entry, the later correction replacing its
 * period, keeping a foreign link, and failures leaving no annual return behind.
 */
package ce.dravodor.accounting.domain.vatreturn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ce.dravodor.accounting.domain.vatreturnform.TaxAssignmentNumber;
import ce.dravodor.accounting.vatreturn.VATReturnCEDataStruct;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.basictypes.VDate;

class VATReturnCEAnnualManagerTest {

	/**
	 * A new company is stored for each test, so returns from other tests never share its objectid.
	 */
	private AccountingCompany mCompany;

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
		mCompany = new AccountingCompany();
		mCompany.setCode("VATCE");
		mCompany.makeSaveable();
		flush();
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	private static void flush() {
		SessionContext.getInstance().getPersistencySession().flush();
	}

	/**
	 * Stores a tax assignment number; the position key built from it reads 'line/position', so
	 * tan("1", "A") keys as "1/A".
	 */
	private static TaxAssignmentNumber tan(String line, String position) {
		TaxAssignmentNumber tan = new TaxAssignmentNumber();
		tan.setLine(line);
		tan.setPosition(position);
		tan.makeSaveable();
		return tan;
	}

	/** A stored monthly return of the company; each entry is {tan, net, tax, variance, subtract-net}. */
	private VATReturnCE vat(int year, int period, boolean correction, Object[]... entries) {
		VATReturnCE vat = new VATReturnCE(mCompany);
		vat.setCalendarYear(year);
		vat.setYearPeriod(period);
		vat.setIsCorrection(correction);
		vat.setReportFrequency(VATReturnCEReportFrequencyEnum.MONTHLY);
		// The period is 1-based but VDate takes a 0-based month, hence period - 1, as
		// Calendar.JANUARY is 0; each period runs from day 1 to day 28.
		vat.setPeriodDates(new SimplePeriod(new VDate(year, period - 1, 1).getDate(), new VDate(year, period - 1, 28)
				.getDate()));
		List<IVATReturnCEEntry> list = new ArrayList<IVATReturnCEEntry>();
		// Integers pass through amount(), which keeps null, so one test can store an entry with no
		// tax.
		for (Object[] e : entries) {
			list.add(new VATReturnCEEntry(vat, (TaxAssignmentNumber) e[0], amount(e[1]), amount(e[2]), amount(e[3]),
					amount(e[4])));
		}
		vat.setEntries(list);
		vat.makeSaveable();
		// Flushed at once so that later queries, the manager's included, find the return.
		flush();
		return vat;
	}

	private static BigDecimal amount(Object value) {
		// Goes through the text form, so 100 becomes a BigDecimal 100 with scale 0.
		return value == null ? null : new BigDecimal(value.toString());
	}

	private VATReturnCE createAnnual() throws BusinessDomainException {
		// "repay" is the repayment note that the stored annual return must carry.
		VATReturnCEDataStruct data = new VATReturnCEDataStruct(2025, VATReturnCEReportFrequencyEnum.MONTHLY, "n",
				false, true, "coop", "repay", false, mCompany.getObjectid());
		// 1 January to 31 December 2025, which leaves the tests' 2024 returns outside the year.
		SimplePeriod year = new SimplePeriod(new VDate(2025, Calendar.JANUARY, 1).getDate(), new VDate(2025,
				Calendar.DECEMBER, 31).getDate());
		return new VATReturnCEAnnualManager(mCompany).createRegularAnnualVATReturn(data, year);
	}

	/** The stored entries of the stored return, by position key. */
	private static Map<String, VATReturnCEEntry> storedEntries(VATReturnCE vat) {
		// Reloads by objectid so the asserts read the stored state; index 0 throws
		// ArrayIndexOutOfBoundsException if nothing is found.
		VATReturnCE stored = (VATReturnCE) VATReturnCE.getVATReturnCEReports(Restrictions.eq("objectid",
				vat.getObjectid()))[0];
		Map<String, VATReturnCEEntry> result = new HashMap<String, VATReturnCEEntry>();
		for (IVATReturnCEEntry entry : stored.getEntries()) {
			// A second entry with the same key would replace the first in the map.
			result.put(VATReturnCEHelper.getPositionKey(entry.getTaxAssignmentNumber()), (VATReturnCEEntry) entry);
		}
		return result;
	}

	@Test
	void annualReturnSumsTheYearsReturnsPerPositionAndLinksTheirEntries() throws Exception {
		TaxAssignmentNumber a = tan("1", "A");
		TaxAssignmentNumber b = tan("2", "B");
		// January and February both carry position 1/A and add up to 350/77/3/12; 2/B has only
		// January's 10; the 2024 return, which uses the same object a, adds nothing.
		VATReturnCE january = vat(2025, 1, false, new Object[] { a, 100, 22, 1, 5 }, new Object[] { b, 10, 0, 0, 0 });
		// the same form position as another object, as in another form version
		VATReturnCE february = vat(2025, 2, false, new Object[] { tan("1", "A"), 250, 55, 2, 7 });
		vat(2024, 3, false, new Object[] { a, 1000, 1000, 1000, 1000 });

		VATReturnCE annual = createAnnual();

		VATReturnCE stored = (VATReturnCE) VATReturnCE.getVATReturnCEReports(Restrictions.eq("objectid",
				annual.getObjectid()))[0];
		assertEquals(1111, stored.getYearPeriod());
		assertTrue(stored.getIsAnnual());
		assertFalse(stored.getIsConsolidated());
		assertFalse(stored.getIsCorrection());
		assertEquals("repay", stored.getRepaymentNote());
		Map<String, VATReturnCEEntry> entries = storedEntries(annual);
		assertEquals(2, entries.size());
		VATReturnCEEntry sumA = entries.get("1/A");
		assertEquals(0, new BigDecimal("350").compareTo(sumA.getNetAmount()));
		assertEquals(0, new BigDecimal("77").compareTo(sumA.getTax()));
		assertEquals(0, new BigDecimal("3").compareTo(sumA.getTaxVariance()));
		assertEquals(0, new BigDecimal("12").compareTo(sumA.getSubtractNetAmount()));
		assertEquals(0, new BigDecimal("10").compareTo(entries.get("2/B").getNetAmount()));
		// Each summed monthly entry gets the annual entry's objectid, February's too, although its
		// TaxAssignmentNumber is another object, so entries are matched by position key.
		assertEquals(sumA.getObjectid(), storedEntries(january).get("1/A").getOidAnnualEntry());
		assertEquals(entries.get("2/B").getObjectid(), storedEntries(january).get("2/B").getOidAnnualEntry());
		assertEquals(sumA.getObjectid(), storedEntries(february).get("1/A").getOidAnnualEntry());
	}

	@Test
	void newestCorrectionReplacesItsPeriodsReturn() throws Exception {
		TaxAssignmentNumber a = tan("1", "A");
		vat(2025, 1, false, new Object[] { a, 100, 0, 0, 0 });
		vat(2025, 1, true, new Object[] { a, 999, 0, 0, 0 });
		// Keeps the two January corrections apart in time; the expected 400 = 150 + 250 shows that
		// only the later correction counts for January, with neither 100 nor 999 added.
		Thread.sleep(5);
		vat(2025, 1, true, new Object[] { a, 150, 0, 0, 0 });
		vat(2025, 2, false, new Object[] { a, 250, 0, 0, 0 });

		VATReturnCE annual = createAnnual();

		assertEquals(0, new BigDecimal("400").compareTo(storedEntries(annual).get("1/A").getNetAmount()));
	}

	@Test
	void entryLinkedToAnotherAnnualEntryKeepsItsLink() throws Exception {
		VATReturnCE january = vat(2025, 1, false, new Object[] { tan("1", "A"), 100, 0, 0, 0 });
		VATReturnCEEntry linked = (VATReturnCEEntry) january.getEntries()[0];
		// The entry is already linked to some other annual entry, and the manager must leave
		// 'OTHER' in place.
		linked.setOidAnnualEntry("OTHER");
		january.makeSaveable();
		flush();

		createAnnual();

		assertEquals("OTHER", storedEntries(january).get("1/A").getOidAnnualEntry());
	}

	@Test
	void noValidReturnForTheYearGivesTheDomainExceptionAndStoresNothing() {
		// Only a 2024 return exists, so 2025 has no valid return at all.
		vat(2024, 1, false, new Object[] { tan("1", "A"), 100, 0, 0, 0 });

		BusinessDomainException e = assertThrows(BusinessDomainException.class, this::createAnnual);

		assertEquals(VATReturnCEExceptionMapper.makeNoValidVATReturnsForYearDomainException().getErrorCode(),
				e.getErrorCode());
		// Flushes before counting so that any stored annual return would show up in the query.
		flush();
		assertEquals(0, annualReturns());
	}

	@Test
	void failureWhileBuildingTheEntriesDestroysTheNewReturn() {
		vat(2025, 1, false, new Object[] { tan("1", "A"), 100, 0, 0, 0 });
		// February's null tax is what makes building the annual entries fail.
		vat(2025, 2, false, new Object[] { tan("1", "A"), 100, null, 0, 0 });

		ApplicationException e = assertThrows(ApplicationException.class, this::createAnnual);

		// wrapped once, though both the builder and the creator wrap
		assertTrue(e.getCause() instanceof NullPointerException);

		flush();
		// Zero shows the new annual return is gone after the failure.
		assertEquals(0, annualReturns());
	}

	private int annualReturns() {
		// Counts this company's stored returns flagged as annual.
		return VATReturnCE.getVATReturnCEReports(Restrictions.and(Restrictions.eq("oidcompany", mCompany.getObjectid()),
				Restrictions.eq("isannual", Boolean.TRUE))).length;
	}
}
