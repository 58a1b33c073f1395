/*
 * Runs the employee persistency manager from the application context against the database of a
 * session begun as user TEST. Helpers seed companies, plants, employees and dependent rows, either
 * through the DAOs with open periods from 2000 on or by plain SQL on the session's connection.
 * Rows written by row() get random oids, and model, state and group keys are random too, so a
 * finder keyed by such an oid matches only rows of the same test. Each test then calls one finder
 * or writer of the manager. It compares the returned oids, usually sorted, with those it seeded.
 */
package com.dravodor.personnel.domain.employee;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.administration.domain.user.AdminUser;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.JdbcDao;
import com.dravodor.base.persistency.PersistencyContainer;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.persistency.company.companysettings.CompanysettingsContainer;
import com.dravodor.personnel.persistency.company.companysettings.CompanysettingsDao;
import com.dravodor.personnel.persistency.company.compfoundations.CompfoundationsContainer;
import com.dravodor.personnel.persistency.company.compfoundations.CompfoundationsDao;
import com.dravodor.personnel.persistency.company.pcompany.PcompanyContainer;
import com.dravodor.personnel.persistency.company.pcompany.PcompanyDao;
import com.dravodor.personnel.persistency.employee.eedataera.EedataeraContainer;
import com.dravodor.personnel.persistency.employee.eedataera.EedataeraDao;
import com.dravodor.personnel.persistency.employee.eematerialexpenses.EematerialexpensesContainer;
import com.dravodor.personnel.persistency.employee.eematerialexpenses.EematerialexpensesDao;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.EmploymentDao;
import com.dravodor.personnel.persistency.employee.master.MasterContainer;
import com.dravodor.personnel.persistency.employee.master.MasterDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionDao;
import com.dravodor.personnel.persistency.typeofValue.vtcoefficient.VtcoefficientContainer;
import com.dravodor.personnel.persistency.typeofValue.vtcoefficient.VtcoefficientDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.ObjectStruct;

public class EmployeePersistencyManagerTest {

	private IEmployeePersistencyManager mManager;

	@BeforeEach
	void begin() {
		// The session must exist before any helper runs, since they all reach the connection
		// through SessionContext.getInstance(); its user TEST is later expected as the last user
		// of saved rows.
		SessionContext.begin("TEST");
		mManager = UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	@AfterEach
	void end() {
		// Ends the session begun in begin after every test, failed ones included.
		SessionContext.end();
	}

	private static Date d(String date) {
		// Turns a year-month-day string such as "2024-03-31" into a Date with the application's
		// own mapper, so expected dates compare equal to those the manager returns.
		return DateMapper.toDate(date);
	}

	private static String oid() {
		// A random UUID with its hyphens removed, 32 hex characters, used as objectid by row() and
		// as a model, state or group key that no other test shares.
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * Inserts the row with open effective and valid periods from 2000 on.
	 */
	private static <C extends PersistencyContainer> String insert(JdbcDao<C> dao, C container) throws Exception {
		// Sets the four period fields by reflection: from-dates become 2000-01-01 and until-dates
		// VDate.getDateMax(), overwriting anything the caller put there, so rows needing other
		// periods must be inserted without this helper.
		for (String period : new String[] { "effectivefrom", "validfrom", "effectiveuntil", "validuntil" }) {
			try {
				// getField finds only public fields; a container lacking one of the periods throws
				// NoSuchFieldException, which is skipped so that period-less containers still
				// insert.
				container.getClass().getField(period).set(container,
						period.endsWith("from") ? d("2000-01-01") : VDate.getDateMax());
			} catch (NoSuchFieldException e) {
				// the table has no such period
			}
		}
		// Inserts under user TEST and returns the objectid the DAO assigned, which later rows use
		// as a foreign key.
		return dao.insert("TEST", container).getObjectid();
	}

	/**
	 * Inserts a row of a table that the code only reads; a trailing "*" in the columns adds open
	 * effective and valid periods from 2000 on.
	 */
	private static String row(String table, String columns, Object... values) throws Exception {
		String oid = oid();
		// A trailing "*" asks for the four period columns; it must be the last entry of the column
		// list.
		boolean periods = columns.endsWith("*");
		// Example: "oidplant, oidworkingtime, oidmaterialmodel, *" becomes "objectid, oidplant,
		// oidworkingtime, oidmaterialmodel, effectivefrom, validfrom, effectiveuntil, validuntil".
		String names = "objectid, " + columns.replace("*", "effectivefrom, validfrom, effectiveuntil, validuntil");
		// One placeholder for objectid, one per value and four more with periods; for
		// plantfoundations_t that is 1 + 3 + 4 = 8, matching its eight column names, so callers
		// must pass exactly one value per named column.
		try (PreparedStatement statement = SessionContext.getInstance().getPersistencySession().getConnection()
				.prepareStatement("INSERT INTO " + table + " (" + names + ") VALUES (?" + ", ?".repeat(
						values.length + (periods ? 4 : 0)) + ")")) {
			statement.setString(1, oid);
			for (int i = 0; i < values.length; i++) {
				// Values bind from index 2 in the order of the column list, after the objectid at
				// index 1.
				statement.setObject(i + 2, values[i]);
			}
			if (periods) {
				for (int i = 0; i < 4; i++) {
					// Periods bind after the values in the order of the replacement text: both
					// from-columns get "2000-01-01" and both until-columns "9999-12-31", passed as
					// strings.
					statement.setObject(values.length + 2 + i, i < 2 ? "2000-01-01" : "9999-12-31");
				}
			}
			statement.execute();
		}
		// The generated objectid is returned so that callers can link further rows to it.
		return oid;
	}

	/**
	 * Seeds a company with one foundations row and one settings row, all with open periods:
	 * specific, working time model, material model and months of calculation go to the
	 * foundations, and usePlants to the settings.
	 */
	private String company(boolean usePlants, int specific, String workingTime, String materialModel, int months)
			throws Exception {
		String company = insert(new PcompanyDao(), new PcompanyContainer());
		CompfoundationsContainer foundations = new CompfoundationsContainer();
		foundations.oidpcompany = company;
		foundations.specific = specific;
		foundations.oidworkingtime = workingTime;
		foundations.oidmaterialmodel = materialModel;
		foundations.monthsofcalculation = months;
		insert(new CompfoundationsDao(), foundations);
		CompanysettingsContainer settings = new CompanysettingsContainer();
		settings.oidpcompany = company;
		settings.useplants = usePlants;
		insert(new CompanysettingsDao(), settings);
		return company;
	}

	/**
	 * plant_t holds only the link to the head company; the working time and material model go on
	 * the plant's foundations row, where null leaves the column empty as the inheriting plants of
	 * the tests need.
	 */
	private String plant(String company, String workingTime, String materialModel) throws Exception {
		String oidPlant = row("plant_t", "oidheadcompany", company);
		row("plantfoundations_t", "oidplant, oidworkingtime, oidmaterialmodel, *", oidPlant, workingTime, materialModel);
		return oidPlant;
	}

	/**
	 * Creates and saves the employee through the manager itself, with fixed data apart from
	 * company, personnel number and journalized-until date; the manager assigns the objectid.
	 */
	private String employee(String company, int personnelnumber, String journalizedUntil, String plant)
			throws Exception {
		Employee employee = mManager.createEmployee();
		employee.setData(new EmployeeData(PCompanyPersistencyManager.getPCompany(company), personnelnumber,
				d(journalizedUntil), false, true, "1", null, null, "ok", null, null, "2", false, false, null, 0, 0, null));
		mManager.save(employee);
		if (plant != null) {
			EmploymentContainer employment = new EmploymentContainer();
			employment.oidemployee = employee.getObjectid();
			employment.oidplant = plant;
			// The cost center is "CC" plus the parity of the personnel number, e.g. 7 gives "CC1"
			// and 8 gives "CC0", which the report filter test selects on.
			employment.oidcostcenter = "CC" + personnelnumber % 2;
			insert(new EmploymentDao(), employment);
		}
		return employee.getObjectid();
	}

	/**
	 * Adds master data with entry on 2010-01-01 and the given withdrawal date, or none when
	 * withdrawal is null.
	 */
	private void master(String employee, String surname, String withdrawal) throws Exception {
		MasterContainer master = new MasterContainer();
		master.oidemployee = employee;
		master.surname = surname;
		master.dateofentry = d("2010-01-01");
		master.dateofwithdrawal = withdrawal == null ? null : d(withdrawal);
		insert(new MasterDao(), master);
	}

	/**
	 * Collects and sorts the oids, so comparisons don't depend on the order in which a finder
	 * returns employees.
	 */
	private static String[] oids(Employee[] employees) {
		String[] oids = new String[employees.length];
		for (int i = 0; i < employees.length; i++) {
			oids[i] = employees[i].getObjectid();
		}
		Arrays.sort(oids);
		return oids;
	}

	/**
	 * Sorts the given array in place and returns it, giving the same order that oids() produces.
	 */
	private static String[] sorted(String... oids) {
		Arrays.sort(oids);
		return oids;
	}

	@Test
	void savedEmployeeLoadsBackAndIsFoundByItsKeys() throws Exception {
		String company = company(false, 0, null, null, 3);
		String oid = employee(company, 4711, "2024-03-31", null);

		Employee loaded = mManager.getEmployee(oid);
		assertEquals(4711, loaded.getPersonnelnumber());
		assertEquals(company, loaded.getPCompany().getObjectid());
		assertEquals(d("2024-03-31"), loaded.getJournalizedUntil());
		assertEquals("ok", loaded.getStateOfValMessage());
		assertTrue(loaded.getWaitForValuation());
		assertNull(loaded.getException());
		// The first save sets version 1.
		assertEquals(1, loaded.getVersion());
		assertEquals(oid, mManager.getEmployeeByKey(company, "4711").getObjectid());
		assertEquals(oid, mManager.getEmployeeByDomainKey(loaded.getPCompany(), 4711).getObjectid());
		assertTrue(mManager.exitsPersonnelnumber(company, 4711));
		assertFalse(mManager.exitsPersonnelnumber(company, 4712));
		assertEquals(4711, mManager.getMaxPersonnelnumber(loaded.getPCompany()));
		// existEmployee takes a number, so this relies on the manager's objectids being decimal
		// digits that Long.parseLong accepts; oid + 1 is expected to be unused.
		assertTrue(mManager.existEmployee(Long.parseLong(oid)));
		assertFalse(mManager.existEmployee(Long.parseLong(oid) + 1));

		// A second employee with the same personnel number makes the key ambiguous, and
		// getEmployeeByKey then returns null instead of either of them.
		employee(company, 4711, "2024-03-31", null);
		assertNull(mManager.getEmployeeByKey(company, "4711"));
		// An unknown personnel number makes getEmployeeByDomainKey throw rather than return null.
		assertThrows(ApplicationException.class, () -> mManager.getEmployeeByDomainKey(loaded.getPCompany(), 1));
		// The lambda covers both the lookup and the getter, so the assertion holds whichever of
		// the two throws.
		assertThrows(ApplicationException.class, () -> mManager.getEmployee("none").getPersonnelnumber());
	}

	@Test
	void extractCarriesEveryValueOfEmployeeAndMasterData() throws Exception {
		String company = company(false, 0, null, null, 3);
		Employee employee = mManager.createEmployee();
		// Values checked below come from these positional arguments: number 42, journalized until
		// 2024-03-31, state "3", valuation dates 2024-01-01 and 2024-02-01, message "done", level
		// 5 and last check 2024-04-02.
		employee.setData(new EmployeeData(PCompanyPersistencyManager.getPCompany(company), 42, d("2024-03-31"), true,
				false, "3", d("2024-01-01"), d("2024-02-01"), "done", null, null, "2", true, false, null, 5, 0,
				d("2024-04-02")));
		mManager.save(employee);
		MasterContainer master = new MasterContainer();
		master.oidemployee = employee.getObjectid();
		master.title = "Dr.";
		master.nameprefix = "von";
		master.firstname = "Eva";
		master.surname = "Weber";
		master.sex = "F";
		master.dateofentry = d("2010-01-01");
		master.dateofwithdrawal = d("2024-06-30");
		insert(new MasterDao(), master);

		EmployeeExtended extract = mManager.getEmployeeExtended(employee.getObjectid());
		assertEquals(company, extract.getOidPCompany());
		assertEquals(42, extract.getPersonnelNumber());
		// Concatenated so that one assertion checks all four name parts and their order.
		assertEquals("Dr. von Eva Weber", extract.getTitle() + " " + extract.getNamePrefix() + " "
				+ extract.getFirstname() + " " + extract.getSurname());
		assertEquals(SexEnum.SE_FEMALE, extract.getSex());
		assertTrue(extract.getInValuation() && extract.getSpecialAccess());
		assertEquals("3", extract.getStateOfValuation());
		assertEquals("done", extract.getStateOfValMessage());
		assertEquals(d("2024-01-01"), extract.getValEffectiveFrom());
		assertEquals(d("2024-02-01"), extract.getValValidFrom());
		// The next journalizing is the end of the month after journalized-until: 2024-03-31 gives
		// 2024-04-30.
		assertEquals(d("2024-04-30"), extract.getNextJournalizing());
		assertEquals(d("2010-01-01"), extract.getDateOfEntry());
		assertEquals(d("2024-06-30"), extract.getDateOfWithDrawal());
		assertEquals(5, extract.getSpecialAccessLevel());
		assertEquals(d("2024-04-02"), extract.getLastCheck());
		// The last user is the one the session was begun with.
		assertEquals("TEST", extract.getLastUserID());
		// The extract's timestamp and version equal those of the employee just saved.
		assertEquals(employee.getTimestamp(), extract.getObjectTS());
		assertEquals(1, extract.getVersion());
	}

	@Test
	void workingTimeFinderTakesCompanyOrPlantModel() throws Exception {
		String wtCompany = oid();
		String wtPlant = oid();
		// The company uses plants and has working time model wtCompany; one plant has its own
		// model wtPlant and the other none.
		String company = company(true, 0, wtCompany, null, 3);
		String ownModel = plant(company, wtPlant, null);
		String noModel = plant(company, null, null);
		String e1 = employee(company, 1, "2024-03-31", ownModel);
		String e2 = employee(company, 2, "2024-03-31", ownModel);
		String e3 = employee(company, 3, "2024-03-31", noModel);

		// e3's plant has no model, so e3 falls to the company model, while e1 and e2 are found
		// only under their plant's model and not under the company's.
		assertArrayEquals(sorted(e3), oids(mManager.getAllEEWorkingTime(wtCompany, null, null)));
		assertArrayEquals(sorted(e1, e2), oids(mManager.getAllEEWorkingTime(wtPlant, null, null)));
	}

	@Test
	void workingTimeFinderSkipsSampleCompaniesAndReadsCompaniesWithoutPlants() throws Exception {
		String wt = oid();
		// This company has specific set to 1 and shares the model, but its employee must not
		// appear in the result.
		String sample = company(false, 1, wt, null, 3);
		employee(sample, 1, "2024-03-31", null);
		String company = company(false, 0, wt, null, 3);
		// This company does not use plants, so its employee is found by the company model although
		// its plant carries a different random one.
		String e1 = employee(company, 1, "2024-03-31", plant(company, oid(), null));

		assertArrayEquals(sorted(e1), oids(mManager.getAllEEWorkingTime(wt, null, null)));
	}

	@Test
	void nextUnusedPersonnelnumberIsTheFirstGapAboveTheStart() throws Exception {
		String company = company(false, 0, null, null, 3);
		// Even with no employees the search starts above the given number: start 100 yields 101.
		assertEquals(101, mManager.getNextNotUnsedPersonnelnumber(company, 100));
		for (int number : new int[] { 100, 101, 102, 105 }) {
			// Journalized-until months follow number % 7 + 1: 100 gives 2024-03-28, 101 gives
			// 2024-04-28, 102 gives 2024-05-28 and 105 gives 2024-01-28.
			employee(company, number, "2024-0" + (number % 7 + 1) + "-28", null);
		}
		// With 100, 101, 102 and 105 taken, the first free number from 100 is 103, from 104 it
		// skips 105 to 106, and from 103 it is 104.
		assertEquals(103, mManager.getNextNotUnsedPersonnelnumber(company, 100));
		assertEquals(106, mManager.getNextNotUnsedPersonnelnumber(company, 104));
		assertEquals(104, mManager.getNextNotUnsedPersonnelnumber(company, 103));
		// The latest of the four dates, that of number 102.
		assertEquals(d("2024-05-28"), mManager.getMaxJournalizedUntil(PCompanyPersistencyManager.getPCompany(company)));
	}

	@Test
	void deleteAfterDeadlineKeepsWithdrawalsBeforeTheRecalculationWindow() throws Exception {
		String company = company(false, 0, null, null, 3);
		String early = employee(company, 1, "2024-06-30", null);
		master(early, "Early", "2024-01-31");
		master(employee(company, 2, "2024-04-30", null), "Late", "2024-01-31");
		master(employee(company, 3, "2024-06-30", null), "Stays", null);

		// window of the first: 2024-03-01, of the second: 2024-01-01
		EmployeeExtended[] result = mManager.getEmployeesForDeleteAfterDeadline(company, d("2024-02-15"));
		// Both withdrawals, 2024-01-31, precede the deadline 2024-02-15; the date lies before the
		// first window start but not before the second, so only the first employee is listed and
		// the third, never withdrawn, stays out.
		assertEquals(1, result.length);
		assertEquals(early, result[0].getObjectID());
		assertEquals("Early", result[0].getSurname());
		// One month-end after journalized-until 2024-06-30.
		assertEquals(d("2024-07-31"), result[0].getNextJournalizing());
		// Listing the employee does not delete it; it still loads.
		assertEquals(early, mManager.getEmployeeExtended(early).getObjectID());
	}

	@Test
	void materialExpensesOfCompanyModelComeFromPlantsUsingIt() throws Exception {
		String model = oid();
		// The company uses plants and has material model model; of its plants, one uses the same
		// model, one another and one none.
		String company = company(true, 0, null, model, 3);
		String samePlant = plant(company, null, model);
		String otherPlant = plant(company, null, oid());
		String inherits = plant(company, null, null);
		String e1 = employee(company, 1, "2024-03-31", samePlant);
		String e2 = employee(company, 2, "2024-03-31", otherPlant);
		String e3 = employee(company, 3, "2024-03-31", inherits);
		for (String employee : new String[] { e1, e2, e3 }) {
			EematerialexpensesContainer expenses = new EematerialexpensesContainer();
			expenses.oidemployee = employee;
			// Each employee gets an expenses row and, linked to it, a calculation-type row "1"
			// with open periods.
			row("eematerialexpensestp_t", "oideematerialexpenses, typeofcalculation, *",
					insert(new EematerialexpensesDao(), expenses), "1");
		}

		// e1's plant uses the model and e3's plant has none, so both count; e2's plant has another
		// model and is left out.
		assertArrayEquals(sorted(e1, e3),
				oids(mManager.getAllEEMaterialExpensesModel(model, null, d("2024-03-01"), true, false)));
		// With the two flags reversed, the same data yields no employee.
		assertEquals(0, mManager.getAllEEMaterialExpensesModel(model, null, d("2024-03-01"), false, true).length);
	}

	@Test
	void reportFiltersSelectEmployeeOids() throws Exception {
		String company = company(true, 0, null, null, 3);
		String plant = plant(company, null, null);
		String e1 = employee(company, 7, "2024-03-31", plant);
		String e2 = employee(company, 8, "2024-03-31", plant);

		// A null filter array yields an empty array, not null.
		assertEquals(0, mManager.getOidEmployees(company, (ReportSecondFilterStruct[]) null).length);
		// Compared unsorted: the filters list 8 before 7, yet the result holds e1 (number 7)
		// before e2 (number 8).
		assertArrayEquals(new String[] { e1, e2 }, mManager.getOidEmployees(company,
				new ReportSecondFilterStruct[] { new ReportSecondFilterStruct(8), new ReportSecondFilterStruct(7) }));
		ReportFirstFilterStruct first = new ReportFirstFilterStruct();
		first.oidPCompany = company;
		first.oidPlant = plant;
		assertArrayEquals(sorted(e1, e2), sorted(mManager.getOidEmployees(company, first)));
		// Only e2, number 8, has cost center CC0.
		first.oidCostCenter = "CC0";
		assertArrayEquals(new String[] { e2 }, mManager.getOidEmployees(company, first));
	}

	@Test
	void deselectionIsWrittenWithTheTransaction() throws Exception {
		String oid = employee(company(false, 0, null, null, 3), 1, "2024-03-31", null);
		// The struct carries version 1, the employee's version after its single save.
		ObjectStruct oidTs = new ObjectStruct(oid, null, 0);
		oidTs.version = 1;

		mManager.deselectionOfRetroactiveCalculation(
				new EmployeeWaitForCalculateStruct[] { new EmployeeWaitForCalculateStruct(oidTs) });
		// Flushing writes the pending update to the connection, so the plain SQL read below sees
		// it.
		SessionContext.getInstance().getPersistencySession().flush();

		try (ResultSet row = SessionContext.getInstance().getPersistencySession().getConnection().createStatement()
				.executeQuery("SELECT calculatenecessary, deselectby, deselecton, version FROM employee_t WHERE objectid = '"
						+ oid + "'")) {
			row.next();
			assertFalse(row.getBoolean(1));
			assertEquals("TEST", row.getString(2));
			assertTrue(row.getTimestamp(3) != null);
			// The deselection raised the version from 1 to 2.
			assertEquals(2, row.getInt(4));
		}
	}

	/**
	 * Runs one statement on the session's connection, for columns and tables that no helper
	 * writes.
	 */
	private static void sql(String statement) throws Exception {
		SessionContext.getInstance().getPersistencySession().getConnection().createStatement().execute(statement);
	}

	@Test
	void federalStateFinderTakesPlantsThenFurtherCompanies() throws Exception {
		String state = oid();
		String withPlants = company(true, 0, null, null, 3);
		// The plant-using company carries the state on its foundations.
		sql("UPDATE compfoundations_t SET oidfederalstate = '" + state + "' WHERE oidpcompany = '" + withPlants + "'");
		String inState = plant(withPlants, null, null);
		String elsewhere = plant(withPlants, null, null);
		// Only the first plant carries the state; the second plant's column stays null.
		sql("UPDATE plantfoundations_t SET oidfederalstate = '" + state + "' WHERE oidplant = '" + inState + "'");
		String e1 = employee(withPlants, 1, "2024-03-31", inState);
		employee(withPlants, 2, "2024-03-31", elsewhere);
		String further = company(false, 0, null, null, 3);
		// The second company, which does not use plants, carries the state as its region instead.
		sql("UPDATE compfoundations_t SET oidregionforct = '" + state + "' WHERE oidpcompany = '" + further + "'");
		String e3 = employee(further, 3, "2024-03-31", plant(further, null, null));

		// e2 is left out although its company's foundations carry the state, while a plant of that
		// company matches; e3 comes in through the other company's region.
		assertArrayEquals(sorted(e1, e3), oids(mManager.getAllEEFStateRegionContribution(state, null, d("2024-03-01"))));
		sql("UPDATE plantfoundations_t SET oidfederalstate = NULL WHERE oidplant = '" + inState + "'");
		String[] companiesOnly = oids(mManager.getAllEEFStateRegionContribution(state, null, d("2024-03-01")));
		// With no plant carrying the state, three oids come back, as many as the two companies
		// have employees.
		assertEquals(3, companiesOnly.length);
	}

	@Test
	void payScaleGroupFinderCollectsEachEmployeeOnce() throws Exception {
		String group = oid();
		String company = company(false, 0, null, null, 3);
		String e1 = employee(company, 1, "2024-03-31", null);
		String e2 = employee(company, 2, "2024-03-31", null);
		String e3 = employee(company, 3, "2024-03-31", null);
		String other = employee(company, 4, "2024-03-31", null);
		// Only e1 has a scale payment in the group; this row gets no from-dates.
		row("scalepayment_t", "oidemployee, oidpayscalegroup, effectiveuntil, validuntil", e1, group, "9999-12-31",
				"9999-12-31");
		// An era model row names the group as its first pay scale group.
		row("eramodel_t", "oidpayscalegroup1, effectiveuntil, validuntil", group, "9999-12-31", "9999-12-31");
		// e1 and e2 choose payment "2", other chooses "1".
		for (String[] era : new String[][] { { e1, "2" }, { e2, "2" }, { other, "1" } }) {
			EedataeraContainer data = new EedataeraContainer();
			data.oidemployee = era[0];
			data.choiceofpayment = era[1];
			insert(new EedataeraDao(), data);
		}
		VtcoefficientContainer coefficient = new VtcoefficientContainer();
		coefficient.coefficientkey = "F2";
		coefficient.oidasspayscalgroup = group;
		coefficient.asspayscalelevel = "3";
		// A value type with key 4711 whose time-period row links the coefficient as factor 2; e3's
		// value position of this type is the only row that ties e3 to the group.
		String valueType = row("valuetypes_t", "valuetypekey", 4711);
		row("valuetypestp_t", "oidvaluetype, oidfactor2, validfrom, validuntil", valueType,
				insert(new VtcoefficientDao(), coefficient), "2000-01-01", "9999-12-31");
		for (String employee : new String[] { e3, e1 }) {
			ValuepositionContainer position = new ValuepositionContainer();
			position.oidemployee = employee;
			position.oidvaluetype = valueType;
			insert(new ValuepositionDao(), position);
		}

		Employee[] result = mManager.getAllEEPayScaleGroup(d("2024-03-01"), new PayScaleGroupTP(new PayScaleGroup(group)));
		// other, which chose "1", is missing; e1 matches by scale payment, era data and value
		// position, yet appears once, and first.
		assertEquals(3, result.length);
		assertEquals(e1, result[0].getObjectid());
		assertArrayEquals(sorted(e1, e2, e3), oids(result));
	}

	@Test
	void selfServiceUserFindsTheEmployeeOfItsMasterData() throws Exception {
		String oid = employee(company(false, 0, null, null, 3), 1, "2024-03-31", null);
		MasterContainer master = new MasterContainer();
		master.oidemployee = oid;
		master.additionaloid = "USER-" + oid;
		insert(new MasterDao(), master);

		// The id given to AdminUser is matched against the master's additionaloid.
		assertEquals(oid, mManager.getEmployeeForSelfService(new AdminUser("USER-" + oid)).getObjectid());
		// The bare employee oid matches no master, and the lookup throws instead of returning
		// null.
		assertThrows(BusinessDomainException.class, () -> mManager.getEmployeeForSelfService(new AdminUser(oid)));
	}

	@Test
	void reportRowsCarryTheStoredException() throws Exception {
		String company = company(false, 0, null, null, 3);
		String failed = employee(company, 1, "2024-03-31", null);
		String fine = employee(company, 2, "2024-03-31", null);
		master(failed, "Failed", null);
		master(fine, "Fine", null);
		// The stored exception's objectid is "X" plus the employee oid, and the employee points at
		// it through oidexceptionofval.
		sql("INSERT INTO storedexception_t (objectid, version, message) VALUES ('X" + failed + "', 1, 'failed')");
		sql("UPDATE employee_t SET oidexceptionofval = 'X" + failed + "' WHERE objectid = '" + failed + "'");

		// Loading the extract resolves the stored exception to its message.
		assertEquals("failed", mManager.getEmployeeExtended(failed).getException().getMessage());
		EmployeeExtended[] rows = mManager.getEmployeeExtendForReport(null,
				new EmployeeFilterStruct[] { new EmployeeFilterStruct(company, 1, 2) }, null, d("2024-03-10"));
		assertEquals(2, rows.length);
		// The state of last check is the "2" that employee() passes in EmployeeData.
		assertEquals("2", rows[0].getStateOfLastCheck());
		// rows[0] carries no exception oid, unlike the query below, which fills it.
		assertNull(rows[0].getOidExceptionOfValuation());
		EmployeeExtended[] calculated = mManager.queryEmployeesAfterCalculate(
				new Order[] { Order.asc("personnelnumber") },
				Restrictions.eq("oidpcompany", company));
		// Ordered by personnel number, the failed employee (number 1) comes first with "X" plus
		// its oid; the other gets an empty string, not null.
		assertEquals("X" + failed, calculated[0].getOidExceptionOfValuation());
		assertEquals("", calculated[1].getOidExceptionOfValuation());
	}

	@Test
	void assessmentChecksReadInsurancesOfCompanyOrPlant() throws Exception {
		String company = company(true, 0, null, null, 3);
		String plant = plant(company, null, null);
		String oid = employee(company, 1, "2024-03-31", plant);
		// The employee's insurance has assessment duty '1', effective from 2020 and open-ended.
		sql("INSERT INTO insurance_t (objectid, version, oidemployee, assessmentduty, effectivefrom, effectiveuntil, validuntil) VALUES ('I"
				+ oid + "', 1, '" + oid + "', '1', DATE '2020-01-01', DATE '9999-12-31', DATE '9999-12-31')");
		CompanySettings settings = PCompanyPersistencyManager.getPCompany(company).getActiveCompanySettings();
		PlantSettings plantSettings = new PlantSettings(new Plant(plant, company), d("2000-01-01"), d("2024-01-01"));

		assertTrue(mManager.assessableEE(null, null));
		assertTrue(mManager.assessableEE(settings, null));
		assertTrue(mManager.assessableEE(null, plantSettings));
		// Moving the settings' first date from 2000 to 2021 turns the answer to false.
		assertFalse(mManager.assessableEE(null, new PlantSettings(new Plant(plant, company), d("2021-01-01"), d("2024-01-01"))));
		assertTrue(mManager.assessableEEfromNotAssessablePlants(settings, new PlantSettings[] { plantSettings }));
		// With no plant settings given, the check finds nothing.
		assertFalse(mManager.assessableEEfromNotAssessablePlants(settings, new PlantSettings[0]));
		sql("UPDATE insurance_t SET assessmentduty = '0' WHERE oidemployee = '" + oid + "'");
		// Once the insurance has duty '0', the company-level check fails too.
		assertFalse(mManager.assessableEE(settings, null));
	}
}
