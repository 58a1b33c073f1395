/*
 * Drives Steuerung23cSGBIVFormula for one employee's employer subsidy during a sickness absence
 * and checks three things: the positions it appends to the run's list, the flags and amounts it
 * leaves on the calculation case, and its result. Each test writes absence rows with daily sick
 * pay and comparison net under a session begun as TEST, builds the subsidy as a child of a gross
 * wage position and calls run() with the SV day counts. Expected amounts rest on a 30-day month:
 * 33.33333 a day makes 1,000.00, so a comparison net of 1,600 leaves 600 to prorate over the days
 * of sickness.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationCase;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.MultipleUsedMethods;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.employee.eeabsenttimetp.EeabsenttimetpContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimetp.EeabsenttimetpDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

public class Steuerung23cSGBIVFormulaTest {

	/** Daily sick pay whose 30-day average is 1,000.00. */
	private static final String SICK_PAY = "33.33333";

	/**
	 * Random 32-character id shared by the absences and positions, so the absence rows for this
	 * employee are those of the current test.
	 */
	private final String mEmployee = UUID.randomUUID().toString().replace("-", "");

	/**
	 * The run's positions: subsidies are put here, and the formula appends its own positions,
	 * which added() looks up.
	 */
	private final List<ValuePosition> mList = new ArrayList<ValuePosition>();

	/**
	 * Collects the flags and amounts the formula sets; a test with two runs shares it and resets
	 * it between them.
	 */
	private final CalculationCase mCase = new CalculationCase();

	/**
	 * Gross wage position, key 100000 and result 0, parent of the subsidies; it is declared after
	 * mEmployee because its initializer calls position(), which reads mEmployee and would see null
	 * if the order were swapped.
	 */
	private final ValuePosition mGross = position(100000, "0", null, "2024-03-01");

	/**
	 * Replaced by every run, so it holds the follow-ups recorded by the last one.
	 */
	private GlobalLibrary mGlobal;

	@BeforeEach
	void begin() {
		SessionContext.begin("TEST");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	private static Date d(String date) {
		return DateMapper.toDate(date);
	}

	private ValuePosition position(int key, String result, ValuePosition parent, String month) {
		// The four dates are the month's first day, the maximum date, the first day again and the
		// month's last day, e.g. "2024-03-01" gives 2024-03-01 and 2024-03-31.
		ValuePosition position = new ValuePosition(null, mEmployee, new ValueType(key), new BigDecimal(result),
				null, d(month), VDate.getDateMax(), d(month), DateHelper.getLastDayOfMonth(d(month)));
		position.setParent(parent);
		return position;
	}

	/** A subsidy of the employer (129512) in the run. */
	private ValuePosition subsidy(String result, String month) {
		ValuePosition subsidy = position(129512, result, mGross, month);
		mList.add(subsidy);
		return subsidy;
	}

	private void absence(String from, String until, String sickPay, String comparisonNet) throws Exception {
		EeabsenttimetpContainer absence = new EeabsenttimetpContainer();
		absence.oidemployee = mEmployee;
		// Absences are written with deleted "F", open effective dates and the sickness period as
		// validity; a null sick pay or comparison net is stored as null, which the last two tests
		// rely on.
		absence.deleted = "F";
		absence.stickpay = sickPay == null ? null : new BigDecimal(sickPay);
		absence.comparisonnet = comparisonNet == null ? null : new BigDecimal(comparisonNet);
		absence.effectivefrom = d("2000-01-01");
		absence.effectiveuntil = VDate.getDateMax();
		absence.validfrom = d(from);
		absence.validuntil = d(until);
		new EeabsenttimetpDao().insert("TEST", absence);
	}

	private CalculationLibrary run(ValuePosition current, String svTage, String svTageLfd)
			throws BusinessDomainException {
		// The calculation library is dated by the current position, and the two SV day strings
		// become the counts carried by the value-position library.
		CalculationLibrary callib = new CalculationLibrary(mCase, current.getEffectiveFrom(), current.getValidFrom());
		ValuePositionLibrary wplib = new ValuePositionLibrary(current, mList, new BigDecimal(svTage),
				new BigDecimal(svTageLfd));
		mGlobal = new GlobalLibrary(current.getValidFrom());
		// The same value-position library reaches the formula directly and through
		// MultipleUsedMethods.
		new Steuerung23cSGBIVFormula(callib, new EmployeeLibrary(new Employee(mEmployee), true), mGlobal,
				new MultipleUsedMethods(wplib), wplib).steuerung();
		return callib;
	}

	/** The result of the position of the type that the formula added, or null. */
	private BigDecimal added(int key) {
		for (ValuePosition position : mList) {
			// Positions built by position() carry no SV days, so a set value marks those the
			// formula added; the first match of the key wins.
			if (position.getValueType().getValueTypeKey() == key && position.getSvTage() != null) {
				return position.getResult();
			}
		}
		return null;
	}

	private static void assertAmount(String expected, BigDecimal actual) {
		// compareTo ignores scale, so "440" matches 440.00; where a test uses assertEquals on a
		// BigDecimal, the scale is checked too.
		assertEquals(0, new BigDecimal(expected).compareTo(actual), expected + " <> " + actual);
	}

	@Test
	void sickFromTheTenthSplitsTheSubsidyIntoFreeAndLiable() throws Exception {
		// Sickness from 2024-03-10 covers the 22 days March 10 to 31, after 9 days that match the
		// SV days passed to run; the allowance is 600 × 22 / 30 = 440.
		absence("2024-03-10", "2024-04-15", SICK_PAY, "1600");
		ValuePosition subsidy = subsidy("700", "2024-03-01");

		CalculationLibrary callib = run(subsidy, "9", "9");

		// The comparison net 1600, the sick pay 1000 and their difference 600.
		assertAmount("1600", added(129515));
		assertAmount("1000", added(129520));
		assertAmount("600", added(129525));
		assertAmount("700", added(129530));
		assertAmount("0", added(129531));
		assertAmount("700", added(129532));
		// allowance 600 prorated over the 22 days of sickness
		assertAmount("440", added(129610));
		// The liable part is the subsidy less the free part: 700 − 440 = 260.
		assertAmount("260", added(130510));
		assertAmount("260", added(135200));
		// The formula's result is the whole subsidy of 700.
		assertEquals(new BigDecimal("700"), callib.getResult());
		assertTrue(mCase.isSignedAs23cSGBIV() && mCase.is23cSGBIVchecked() && !mCase.is23cVollerMonat());
		// No free remainder is left, as the 700 subsidy exceeds the prorated allowance.
		assertEquals(0, BigDecimal.ZERO.compareTo(mCase.getSVFrei23cSGBIV()));
		// Buffer 5 of the subsidy keeps the comparison net.
		assertAmount("1600", subsidy.getBuffer5());
		assertTrue(mGross.isGrossWageFor23c() && mGross.is23cPflichtig());
	}

	@Test
	void smallSubsidyIsNotSignedAndStaysFree() throws Exception {
		absence("2024-03-10", "2024-04-15", SICK_PAY, "1600");

		run(subsidy("300", "2024-03-01"), "9", "9");

		// A subsidy of 300 stays below 440 plus the prorated threshold, so it is not signed and
		// all 300 is free.
		assertFalse(mCase.isSignedAs23cSGBIV());
		assertNull(added(129530));
		assertNull(added(130510));
		assertAmount("300", added(129610));
		// allowance 440.00 plus the threshold of 50 prorated to 36.67, less the 300 booked
		assertEquals(new BigDecimal("176.67"), mCase.getSVFrei23cSGBIV());
	}

	@Test
	void subsidyFormulaAmountIsTheFloorOfTheAllowance() throws Exception {
		absence("2024-03-10", "2024-04-15", SICK_PAY, "1000");
		// A formula position of key 129000 with result 700 sits between the gross wage and the
		// subsidy.
		ValuePosition formula = new ValuePosition(null, mEmployee, new ValueType(129000), new BigDecimal("700"),
				new BigDecimal("700"), d("2024-03-01"), VDate.getDateMax(), d("2024-03-01"), d("2024-03-31"));
		formula.setParent(mGross);
		ValuePosition subsidy = position(129512, "700", formula, "2024-03-01");
		mList.add(subsidy);

		run(subsidy, "9", "9");

		assertTrue(mCase.isSignedAs23cSGBIV());
		// Comparison net equals sick pay here, so the difference is 0, yet the free part follows
		// from the formula position's 700.
		assertAmount("0", added(129525));
		// floor 700 prorated over 22 days
		assertAmount("513.33", added(129610));
		// 700 − 513.33 = 186.67 liable.
		assertAmount("186.67", added(130510));
	}

	@Test
	void fullMonthIsNotProrated() throws Exception {
		// The absence from 2024-02-20 covers all of March, and run gets 0 SV days.
		absence("2024-02-20", "2024-04-15", SICK_PAY, "1600");

		run(subsidy("700", "2024-03-01"), "0", "0");

		assertTrue(mCase.is23cVollerMonat() && mCase.isSignedAs23cSGBIV());
		assertAmount("1000", added(129520));
		// Not prorated: the whole difference 1600 − 1000 = 600 is free, leaving 700 − 600 = 100
		// liable.
		assertAmount("600", added(129610));
		assertAmount("100", added(130510));
		// The case's SV days become the 30 days of a full month, with scale 0.
		assertEquals(new BigDecimal("30"), mCase.getSVTage());
	}

	@Test
	void ceilingOfTheTablesLastYearHoldsAfterIt() throws Exception {
		// The same full-month inputs as above, moved to January 2027.
		absence("2026-12-20", "2027-02-15", SICK_PAY, "1600");

		run(subsidy("700", "2027-01-01"), "0", "0");

		assertTrue(mCase.isSignedAs23cSGBIV());
		// The liable amount equals that of the 2024 full-month case.
		assertAmount("100", added(130510));
	}

	@Test
	void earningsPositionsFromJuly2017Only() throws Exception {
		absence("2017-06-10", "2017-07-15", SICK_PAY, "1600");

		run(subsidy("700", "2017-06-01"), "9", "9");

		// A June 2017 run adds 129530 but neither of the other two positions.
		assertAmount("700", added(129530));
		assertNull(added(129531));
		assertNull(added(129532));
	}

	@Test
	void valueType129505PassesItsResultThrough() throws Exception {
		absence("2024-03-10", "2024-04-15", SICK_PAY, "1600");
		// Key 129505, a sibling under mGross that is not put in the list.
		ValuePosition free = position(129505, "50", mGross, "2024-03-01");

		CalculationLibrary callib = run(free, "9", "9");

		// Its result 50 passes through, and nothing is appended to the list.
		assertEquals(new BigDecimal("50"), callib.getResult());
		assertTrue(mList.isEmpty());
		assertFalse(mCase.is23cSGBIVchecked() || mGross.is23cPflichtig());
		// The gross wage is still marked as gross wage for the check, but not as liable.
		assertTrue(mGross.isGrossWageFor23c());
	}

	@Test
	void comparisonNetComesFromThePreviousMonthOrIsMissing() throws Exception {
		absence("2024-03-10", "2024-04-15", SICK_PAY, null);
		ValuePosition subsidy = subsidy("700", "2024-03-01");

		// Neither the absence nor a previous month supplies a comparison net, so the run throws.
		assertThrows(BusinessDomainException.class, () -> run(subsidy, "9", "9"));

		String valueType = UUID.randomUUID().toString().replace("-", "");
		// A value type 129515 and a February position of 1600 of that type make a previous month's
		// comparison net available.
		SessionContext.getInstance().getPersistencySession().getConnection().createStatement().execute(
				"INSERT INTO valuetypes_t (objectid, version, valuetypekey) VALUES ('" + valueType + "', 1, 129515)");
		ValuepositionContainer previous = new ValuepositionContainer();
		previous.oidemployee = mEmployee;
		previous.oidvaluetype = valueType;
		previous.result = new BigDecimal("1600");
		previous.effectivefrom = d("2024-02-01");
		previous.effectiveuntil = VDate.getDateMax();
		previous.validfrom = d("2024-02-01");
		previous.validuntil = d("2024-02-29");
		new ValuepositionDao().insert("TEST", previous);
		// Resets the checked flag on the shared case before running again.
		mCase.set23cSGBIVchecked(false);

		run(subsidy, "9", "9");

		// The previous month's 1600 yields the same 440 as the first test.
		assertAmount("1600", added(129515));
		assertAmount("440", added(129610));
	}

	@Test
	void comparisonNetWithoutSickPayCreatesAFollowUp() throws Exception {
		// Comparison net without sick pay.
		absence("2024-03-10", "2024-04-15", null, "1600");

		run(subsidy("700", "2024-03-01"), "9", "9");

		// Exactly one follow-up is recorded and the subsidy is not signed.
		assertEquals(1, mGlobal.getWiedervorlagen23c().size());
		assertFalse(mCase.isSignedAs23cSGBIV());
	}
}
