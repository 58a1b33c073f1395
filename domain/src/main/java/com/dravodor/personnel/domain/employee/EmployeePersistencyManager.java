/*
 * Translates between employee rows held by the DAOs and the Employee and EmployeeExtended business
 * objects, and answers the many lookups that find which employees depend on a given company,
 * plant, model, fund, region or value type. Single-object operations (load, save, delete, query)
 * copy fields through fillEmployee and fillContainer, and after a write they stamp oid, version,
 * user and timestamp back onto the object. Most bulk lookups build a Criterion over rows whose
 * effectiveuntil holds VDate's maximum date string, select employee oids through SelectGenerator
 * or a DAO, and turn each oid into an Employee via getEmployee. Some DAOs and managers are
 * injected and checked in afterPropertiesSet, while others are fetched from the application
 * context when a method runs. Exceptions from the data layer are rethrown as application
 * exceptions through ExceptionMapper.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.administration.domain.user.AdminUser;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.EmployeeCalculate;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.dataera.EEDataERAPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.EEEmploymentFilterStruct;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.EmploymentComparator;
import com.dravodor.personnel.domain.employee.employment.IEmploymentPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.mapper.EmploymentFilterStructMapper;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.mapper.EmployeeFilterStructMapper;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.master.IMasterPersistencyManager;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTPPersistencyManager;
import com.dravodor.personnel.domain.global.fstateregion.calendar.FStateRegionCalendar;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundationsPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.SpecificEnum;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundationsPersistencyManager;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.persistency.company.compfoundations.CompfoundationsContainer;
import com.dravodor.personnel.persistency.company.compfoundations.ICompfoundationsDao;
import com.dravodor.personnel.persistency.employee.EmployeeContainer;
import com.dravodor.personnel.persistency.employee.IEmployeeDao;
import com.dravodor.personnel.persistency.employee.eedataeraall.EedataeraallContainer;
import com.dravodor.personnel.persistency.employee.eedataeraall.IEedataeraallDao;
import com.dravodor.personnel.persistency.employee.employeeall.EmployeeallContainer;
import com.dravodor.personnel.persistency.employee.employeeall.IEmployeeallDao;
import com.dravodor.personnel.persistency.employee.employeereport.EmployeereportContainer;
import com.dravodor.personnel.persistency.employee.employeereport.IEmployeereportDao;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.IEmploymentallDao;
import com.dravodor.personnel.persistency.employee.scalepaymentall.IScalepaymentallDao;
import com.dravodor.personnel.persistency.employee.scalepaymentall.ScalepaymentallContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.eramodelall.EramodelallContainer;
import com.dravodor.personnel.persistency.global.eramodelall.IEramodelallDao;
import com.dravodor.personnel.persistency.plant.plantfoundall.IPlantfoundallDao;
import com.dravodor.personnel.persistency.plant.plantfoundall.PlantfoundallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.personnel.persistency.typeofValue.vtcoefficient.IVtcoefficientDao;
import com.dravodor.personnel.persistency.typeofValue.vtcoefficient.VtcoefficientContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.exception.IStoredExceptionPersistencyManager;
import com.dravodor.serverbase.domain.exception.StoredException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Business object manager for object type <code>Employee</code>. All create, update, delete and load operations are handled here.
 */
public class EmployeePersistencyManager implements IEmployeePersistencyManager, InitializingBean {
	/**
	 * Cacheprovider
	 */
	private CacheProvider cacheManager;
	/**
	 * Access to table <code>employeeall</code>
	 */
	private IEmployeeallDao daoAll;
	/**
	 * Access to table <code>employee</code>.
	 */
	protected IEmployeeDao dao;

	/**
	 * Access to table <code>employeereport</code>
	 */
	private IEmployeereportDao daoEmployeeReport;

	/**
	 * Resolves the oidexceptionofval column into a StoredException in fillEmployee and in
	 * fillEmployeeExtended(EmployeeallContainer); afterPropertiesSet refuses to start without it.
	 */
	protected IStoredExceptionPersistencyManager storedExceptionPersistencyManager;

	/**
	 * Access to table <code>eedataeraall</code>
	 */
	protected IEedataeraallDao daoEeDataEraAll;

	/**
	 * Access to table <code>plantfoundall</code>
	 */
	protected IPlantfoundallDao daoPlantFoundationsAll;

	/**
	 * Access to table <code>employment_t</code>
	 */
	protected IEmploymentDao daoEmployment;

	/**
	 * Access to table <code>employmentall</code>
	 */
	protected IEmploymentallDao daoEmploymentAll;

	/**
	 * Access to table <code>compfoundations_t</code>
	 */
	protected ICompfoundationsDao daoCompanyFoundations;

	/**
	 * Not injected: getAllEEPayScaleGroup fetches this DAO from the application context as
	 * "scalepaymentallDao" on every call and stores it here, which is why afterPropertiesSet does
	 * not check it.
	 */
	private IScalepaymentallDao daoScalePaymentAll;

	/**
	 * Fetched as "valuetypesallDao" by getAllEEPayScaleGroup, and only when at least one
	 * coefficient list is non-empty; the field holds the bean from the last such call.
	 */
	private IValuetypesallDao daoValueTypesAll;

	/**
	 * Fetched as "vtcoefficientDao" by getAllEEPayScaleGroup on every call of that method.
	 */
	private IVtcoefficientDao daoVtCoefficient;

	/**
	 * Fetched as "valuepositionDao" by getAllEEPayScaleGroup, and only when at least one value
	 * type passes the validity check there.
	 */
	private IValuepositionDao daoValuePosition;

	/**
	 * Fetched as "eramodelallDao" by getAllEEPayScaleGroup on every call of that method.
	 */
	private IEramodelallDao daoEraModelall;

	/**
	 * The logger for this class
	 */
	private static Logger LOGGER = LoggerFactory.getLogger(EmployeePersistencyManager.class);

	/**
	 * Called by Spring after all setters have run. Throws IllegalArgumentException naming the
	 * first required dependency that is still null, so a misconfigured context fails at startup
	 * instead of at the first query. The order of the checks decides only which name is reported.
	 * daoEeDataEraAll and the DAO fields assigned inside getAllEEPayScaleGroup are not checked
	 * here, because that method resolves them itself.
	 */
	public void afterPropertiesSet() {
		if (dao == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("dao"));
		}
		if (daoAll == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("daoAll"));
		}
		if (daoEmployeeReport == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("daoEmployeeReport"));
		}
		if (storedExceptionPersistencyManager == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("storedExceptionPersistencyManager"));
		}
		if (daoPlantFoundationsAll == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("daoPlantFoundationsAll"));
		}
		if (daoEmployment == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("daoEmployment"));
		}
		if (daoEmploymentAll == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("daoEmploymentAll"));
		}
		if (daoCompanyFoundations == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("daoCompanyFoundations"));
		}
		if (this.cacheManager == null) {
			throw new IllegalArgumentException(TextFactory.makeArgumentNotSet("cacheManager"));
		}
	}

	/**
	 * @param daoEmployeeReport The daoEmployeeReport to set.
	 */
	public void setDaoEmployeeReport(IEmployeereportDao daoEmployeeReport) {
		// Required by afterPropertiesSet. queryEmployeesAfterCalculate and
		// getEmployeeExtendForReport read the report rows through this DAO.
		this.daoEmployeeReport = daoEmployeeReport;
	}

	/**
	 * @param daoPlantFoundationsAll The daoPlantFoundationsAll to set.
	 */
	public void setDaoPlantFoundationsAll(IPlantfoundallDao daoPlantFoundationsAll) {
		// Required by afterPropertiesSet. The federal-state and region lookups use it to find the
		// plants whose foundations match.
		this.daoPlantFoundationsAll = daoPlantFoundationsAll;
	}

	/**
	 * @param daoEmployment The daoEmployment to set.
	 */
	public void setDaoEmployment(IEmploymentDao daoEmployment) {
		// Required by afterPropertiesSet. The region lookups read plant-bound employment rows
		// through it.
		this.daoEmployment = daoEmployment;
	}

	/**
	 * @param daoEmploymentAll The daoEmploymentAll to set.
	 */
	public void setDaoEmploymentAll(IEmploymentallDao daoEmploymentAll) {
		// Required by afterPropertiesSet. The region lookups and the report oid filter read
		// company-wide employment rows through it.
		this.daoEmploymentAll = daoEmploymentAll;
	}

	/**
	 * @param daoCompanyFoundations The daoCompanyFoundations to set.
	 */
	public void setDaoCompanyFoundations(ICompfoundationsDao daoCompanyFoundations) {
		// Required by afterPropertiesSet. The region lookups use it to find companies whose own
		// foundations match.
		this.daoCompanyFoundations = daoCompanyFoundations;
	}

	/**
	 * @param storedExceptionPersistencyManager The storedExceptionPersistencyManager to set.
	 */
	public void setStoredExceptionPersistencyManager(IStoredExceptionPersistencyManager storedExceptionPersistencyManager) {
		this.storedExceptionPersistencyManager = storedExceptionPersistencyManager;
	}

	/**
	 * Sets the dao that defines the DBMS access.
	 * 
	 * @param daoAll
	 *            The Dao that defines the DBMS
	 */
	public void setDaoAll(IEmployeeallDao daoAll) {
		// Required: getEmployeesExtend and getEmployeeExtended read the employeeall view through
		// this DAO.
		this.daoAll = daoAll;
	}

	/**
	 * Sets the dao that defines the DBMS access.
	 * 
	 * @param dao
	 *            The Dao that defines the DBMS
	 */
	public void setDao(IEmployeeDao dao) {
		// Required: load, save, delete, query, the counting methods and the personnel-number
		// checks all go through this DAO.
		this.dao = dao;
	}

	/**
	 * set the CacheManager
	 * 
	 * @param cacheManager
	 */
	public void setCacheManager(CacheProvider cacheManager) {
		this.cacheManager = cacheManager;
	}

	/**
	 * Queries the employees matching the given filter.
	 * 
	 * @param sortierung
	 *            argument for sorting the result (may be <code>null</code>)
	 * @param filters
	 *            argument for filtering the result (may be <code>null</code>)
	 * @param readOnly
	 *            whether the created employees are read only
	 * @return the employees
	 * @see EmployeePersistencyManager#queryAll(Order[], Criterion)
	 */
	public Employee[] query(Order[] sortierung, Criterion filters, boolean readOnly) {
		// Each row becomes a new Employee with the given read-only flag and is filled by
		// fillEmployee. For every row, that fill may also run a company lookup and a
		// stored-exception lookup. Any failure, including one in those lookups, is turned into an
		// application exception. The result follows the order that the DAO applies from
		// sortierung.
		try {
			EmployeeContainer[] containers = dao.getRows(sortierung, filters);
			int count = containers.length;
			Employee[] result = new Employee[count];
			for (int i = 0; i < count; i++) {
				result[i] = new Employee(readOnly);
				fillEmployee(result[i], containers[i]);
			}
			return (result);
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 */
	public EmployeeExtended[] queryEmployeesAfterCalculate(Order[] sortierung, Criterion filter) {

		// Restricts the result to report rows whose effectiveuntil and validuntil both still hold
		// VDate's maximum date string.
		Criterion extentedFilter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
				Restrictions.eq("validuntil", VDate.getDateMaxAsString()) });
		// The caller's filter is kept and combined with AND, so the date conditions can only
		// narrow it.
		filter = Restrictions.and(filter, extentedFilter);
		try {
			EmployeereportContainer[] containers = daoEmployeeReport.getRows(sortierung, filter);
			int count = containers.length;
			EmployeeExtended[] result = new EmployeeExtended[count];
			for (int i = 0; i < count; i++) {
				result[i] = new EmployeeExtended();
				// Rows are filled by fillEmployeeExtendedTemporarily. Unlike
				// fillEmployeeExtended(EmployeereportContainer), it also attaches a stored
				// exception to each row.
				fillEmployeeExtendedTemporarily(result[i], containers[i]);
			}
			return (result);
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies the report row into the extended object. The stored exception is not taken from a
	 * column of the row; it comes from an Employee built for the row's oid.
	 */
	private void fillEmployeeExtendedTemporarily(EmployeeExtended eeExtended, EmployeereportContainer container) {
		eeExtended.setOidPCompany(container.oidpcompany);
		eeExtended.setPersonnelNumber(container.personnelnumber);
		eeExtended.setTitle(container.title);
		eeExtended.setSurname(container.surname);
		eeExtended.setNamePrefix(container.nameprefix);
		eeExtended.setFirstname(container.firstname);
		eeExtended.setSex(SexEnumMapper.toSexEnum(container.sex));
		eeExtended.setJournalizedUntil(container.journalizeduntil);
		eeExtended.setInValuation(container.invaluation);
		eeExtended.setStateOfValuation(container.stateofvaluation);
		eeExtended.setValEffectiveFrom(container.valeffectivefrom);
		eeExtended.setValValidFrom(container.valvalidfrom);
		eeExtended.setStateOfValMessage(container.stateofvalmessage);
		eeExtended.setSpecialAccess(container.specialaccess);
		eeExtended.setSpecialAccessLevel(container.specialaccesslevel);
		eeExtended.setDateOfEntry(container.dateofentry);
		eeExtended.setDateOfWithDrawal(container.dateofwithdrawal);
		// nextJournalizing is the last day of the month after journalizedUntil, read back from
		// eeExtended, so it must follow setJournalizedUntil. Example: a row journalized until any
		// day of month M gets the last day of month M+1.
		eeExtended.setNextJournalizing(DateHelper.getLastDayOfMonth((new VDate(eeExtended.getJournalizedUntil()))
				.addMonths(1).getDate()));
		// getEmployee only wraps the oid in an Employee; the exception is whatever that object
		// returns from getException.
		Employee employee = getEmployee(container.getObjectid());
		StoredException exception = employee.getException();
		if (exception != null) {
			eeExtended.setOidExceptionOfValuation(exception.getObjectid());
			eeExtended.setException(exception);
		}
		else {
			// With no exception, the oid is set to an empty string here, while
			// fillEmployeeExtended(EmployeereportContainer) sets null. Callers testing for null
			// therefore see different values depending on which fill ran.
			eeExtended.setOidExceptionOfValuation("");
			eeExtended.setException(null);
		}
		eeExtended.setLastCheck(container.lastcheck);
		eeExtended.setLastUserID(container.getLastUserid());
		eeExtended.setObjectTS(container.getObjectTS());
		eeExtended.setObjectID(container.getObjectid());
		eeExtended.setVersion(container.getVersion());
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 */
	public EmployeeExtended[] getEmployeesForDeleteAfterDeadline(String oidPCompany, Date timePoint) {
		// Candidates are the company's employees that have a withdrawal date on or before
		// timePoint, ordered by personnel number. They are loaded through the employeeall view by
		// getEmployeesExtend.
		Order[] sortierung = new Order[] { Order.asc("personnelnumber") };
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidpcompany", oidPCompany), Restrictions.isNotNull("dateofwithdrawal"),
				Restrictions.le("dateofwithdrawal", DateMapper.toString(timePoint)) });
		EmployeeExtended[] employees = getEmployeesExtend(sortierung, filter);
		PCompany pCompany = PCompanyPersistencyManager.getPCompany(oidPCompany);
		// Number of months for recalculation taken from the company's active foundation. The
		// company and its active foundation must both be present, or this call fails.
		int activeRecalculationDepth = pCompany.getActiveCompanyFoundation().getMonthsOfCalculation();
		List<EmployeeExtended> employeesForDelete = new ArrayList<EmployeeExtended>();
		for (EmployeeExtended each : employees) {
			// The boundary is the first day of the month that lies activeRecalculationDepth months
			// before journalizedUntil. Example: with depth 3 and journalizedUntil in month M, the
			// boundary is the first day of month M-3. An employee is kept only when timePoint is
			// on or before that day. With depth 0 the boundary is the first day of the journalized
			// month itself.
			Date activeRecalculationDate = DateHelper.getFirstDayOfMonth((new VDate(each.getJournalizedUntil()))
					.addMonths(activeRecalculationDepth * (-1)).getDate());
			if (DateHelper.beforeOrEqual(timePoint, activeRecalculationDate)) {

				employeesForDelete.add(each);
			}
		}
		return employeesForDelete.toArray(new EmployeeExtended[employeesForDelete.size()]);
	}

	/**
	 * Same pattern as query, but it reads the employeeall view and fills EmployeeExtended through
	 * fillEmployeeExtended(EmployeeallContainer). That fill runs a stored-exception lookup for
	 * every row that carries an exception oid.
	 */
	private EmployeeExtended[] getEmployeesExtend(Order[] sortierung, Criterion filter) {
		try {
			EmployeeallContainer[] containers = daoAll.getRows(sortierung, filter);
			int count = containers.length;
			EmployeeExtended[] result = new EmployeeExtended[count];
			for (int i = 0; i < count; i++) {
				result[i] = new EmployeeExtended();
				fillEmployeeExtended(result[i], containers[i]);
			}
			return (result);
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void load(Employee employee) {
		EmployeeContainer container = null;
		try {
			// The DAO call has its own try block, so only data-layer failures are mapped to
			// application exceptions; a missing row is reported separately below.
			container = dao.getRowByObjectID(employee.getObjectid());
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container != null) {
			fillEmployee(employee, container);
			return;
		}
		// A missing row raises a data-not-found exception carrying the requested oid, so the
		// passed object is never left half filled.
		throw ExceptionMapper.makeDataNotFoundPersistencyException(employee.getObjectid());
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void save(Employee employee) {
		// A freshly initialized container is filled from the object on every save. All mapped
		// columns therefore come from the Employee, including objectid and version for an update.
		EmployeeContainer container = dao.getInitializedInstance();
		fillContainer(container, employee);
		try {
			// isNew chooses between insert and update, and both record the current session's user
			// code. The container returned by the DAO supplies the oid, version, user and
			// timestamp copied back below, so the object can be saved or deleted again with its
			// new version.
			if (employee.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			}
			else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		employee.setObjectid(container.getObjectid());
		employee.setVersion(container.getVersion());
		employee.setLastuser(container.getLastUserid());
		employee.setTimestamp(container.getObjectTS());
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void delete(Employee employee) {
		try {
			// Sends the object's oid and the version it currently holds, together with the session
			// user code. An Employee that has not been loaded or saved passes whatever version it
			// was constructed with.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), employee.getObjectid(),
					employee.getVersion());
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Fill the properties of the business object with data from the container
	 * 
	 * @param ee
	 * @param container
	 */
	protected void fillEmployee(Employee ee, EmployeeContainer container) {

		// The company and the stored exception are looked up only when StringMapper.isNullString
		// reports their oid columns as filled. Rows without them give null references in
		// EmployeeData instead of a failed lookup.
		PCompany pCompany = null;
		if (!StringMapper.isNullString(container.oidpcompany)) {
			pCompany = PCompanyPersistencyManager.getPCompany(container.oidpcompany);
		}
		StoredException exception = null;
		if (!StringMapper.isNullString(container.oidexceptionofval)) {
			exception = storedExceptionPersistencyManager.getStoredException(container.oidexceptionofval);
		}
		// EmployeeData is built in one step from the row. Only the order of the constructor
		// arguments ties each column to its slot, so reordering the arguments silently swaps
		// values.
		ee.setData(new EmployeeData(pCompany, container.personnelnumber, container.journalizeduntil,
				container.invaluation, container.waitforvaluation, container.stateofvaluation, container.valeffectivefrom,
				container.valvalidfrom, container.stateofvalmessage, exception, container.dateofban,
				container.masterdatachecked, container.specialaccess, container.retroactiveentry,
				container.starteffectivefrom, container.specialaccesslevel, container.licencecounter, container.lastcheck));

		// oidemplmemberofdbt nicht lesen
		ee.setObjectid(container.getObjectid());
		// Copying the bookkeeping fields gives the object the row's version for a later save or
		// delete.
		ee.setVersion(container.getVersion());
		ee.setLastuser(container.getLastUserid());
		ee.setTimestamp(container.getObjectTS());
	}

	/**
	 * Fill the container with data from the business object
	 * 
	 * @param container
	 * @param ee
	 */
	protected void fillContainer(EmployeeContainer container, Employee ee) {
		// A missing company is written as an empty oid string, not null.
		if (ee.getPCompany() == null) {
			container.oidpcompany = "";
		}
		else {
			container.oidpcompany = ee.getPCompany().getObjectid();
		}
		container.personnelnumber = ee.getPersonnelnumber();
		container.journalizeduntil = ee.getJournalizedUntil();
		container.invaluation = ee.getInValuation();
		container.waitforvaluation = ee.getWaitForValuation();
		container.stateofvaluation = ee.getStateOfValuation();
		container.valeffectivefrom = ee.getValuateEffectiveFrom();
		container.valvalidfrom = ee.getValuateValidFrom();
		container.stateofvalmessage = ee.getStateOfValMessage();
		// PersistentObjectUtils turns the attached StoredException into the oid kept in the
		// column; fillEmployee reverses this with its lookup.
		container.oidexceptionofval = PersistentObjectUtils.getObjectidForContainer(ee.getException());
		container.dateofban = ee.getDateOfBanRetroactiveCalculation();
		container.masterdatachecked = ee.getMasterdatachecked();
		container.specialaccess = ee.getSpecialAccess();
		container.retroactiveentry = ee.getRetroactiveEntry();
		container.starteffectivefrom = ee.getStartEffectiveFrom();
		container.specialaccesslevel = ee.getSpecialAccessLevel();
		// oidemplmemberofdbt wird nicht gefüllt
		container.oidemplmemberofdbt = "";
		container.licencecounter = ee.getLicenceCounter();
		container.lastcheck = ee.getLastCheck();

		// The bookkeeping fields let the DAO's update find the row and its version. save
		// overwrites them on the object with the DAO's answer afterwards.
		container.setObjectid(ee.getObjectid());
		container.setObjectTS(ee.getTimestamp());
		container.setLastUserid(ee.getLastuser());
		container.setVersion(ee.getVersion());
	}

	/**
	 * nur die wichtigsten Attribute füllen
	 * 
	 * @param eeExtended
	 * @param container
	 */
	private void fillEmployeeExtended(EmployeeExtended eeExtended, EmployeeallContainer container) {
		// Used for rows of the employeeall view. Unlike the report variant, it keeps the row's
		// exception oid and resolves it to a StoredException, and it leaves stateOfLastCheck
		// unset.
		eeExtended.setOidPCompany(container.oidpcompany);
		eeExtended.setPersonnelNumber(container.personnelnumber);
		eeExtended.setTitle(container.title);
		eeExtended.setSurname(container.surname);
		eeExtended.setNamePrefix(container.nameprefix);
		eeExtended.setFirstname(container.firstname);
		eeExtended.setSex(SexEnumMapper.toSexEnum(container.sex));
		eeExtended.setJournalizedUntil(container.journalizeduntil);
		eeExtended.setInValuation(container.invaluation);
		eeExtended.setStateOfValuation(container.stateofvaluation);
		eeExtended.setValEffectiveFrom(container.valeffectivefrom);
		eeExtended.setValValidFrom(container.valvalidfrom);
		eeExtended.setStateOfValMessage(container.stateofvalmessage);
		eeExtended.setOidExceptionOfValuation(container.oidexceptionofval);
		eeExtended.setSpecialAccess(container.specialaccess);
		StoredException exception = null;
		if (!StringMapper.isNullString(container.oidexceptionofval)) {
			exception = storedExceptionPersistencyManager.getStoredException(container.oidexceptionofval);
		}
		eeExtended.setException(exception);
		// Same rule as in fillEmployeeExtendedTemporarily: the last day of the month after
		// journalizedUntil. It depends on journalizedUntil having been set above.
		eeExtended.setNextJournalizing(DateHelper.getLastDayOfMonth((new VDate(eeExtended.getJournalizedUntil()))
				.addMonths(1).getDate()));
		eeExtended.setDateOfEntry(container.dateofentry);
		eeExtended.setDateOfWithDrawal(container.dateofwithdrawal);
		eeExtended.setSpecialAccessLevel(container.specialaccesslevel);
		eeExtended.setLastCheck(container.lastcheck);
		eeExtended.setLastUserID(container.getLastUserid());
		eeExtended.setObjectTS(container.getObjectTS());
		eeExtended.setObjectID(container.getObjectid());
		eeExtended.setVersion(container.getVersion());
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public int getNumberOfJournalizedEE(String oidPCompany) {
		try {
			// Counts the company's employees whose journalizeduntil is later than their
			// dateofentry, comparing the two columns within each row of employeeall_v. An employee
			// journalized only up to the entry date is not counted.
			Criterion filters = Restrictions.and(Restrictions.eq("oidpcompany", oidPCompany),
					Restrictions.gtProperty("journalizeduntil", "dateofentry"));
			SelectGenerator selector = new SelectGenerator("employeeall_v", new String[] { "count(objectid)" }, null,
					filters, null, false, int.class, new String[] { "" });
			// With int.class and a single aggregate column, the generator returns an int array,
			// and the count is its first element.
			int[] result = (int[]) selector.select();
			return result[0];
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public int getMaxPersonnelnumber(Criterion filters) {
		try {
			// The row count is checked first, so that an empty match returns 0 instead of reading
			// a max over no rows. Example: a filter matching no employee yields 0.
			long count = dao.getRowCount(filters);
			if (count == 0) {
				return 0;
			}
			else {
				SelectGenerator selector = new SelectGenerator("employee_t", new String[] { "max(personnelnumber)" },
						null, filters, null, false, int.class, new String[] { "" });
				int[] result = (int[]) selector.select();
				return result[0];
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 */
	public int getMaxPersonnelnumber(PCompany pCompany) {
		// pCompany must be non-null; its oid becomes the only condition.
		return getMaxPersonnelnumber(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEE() {
		try {
			// Selects every objectid of employee_t without any filter and wraps each one through
			// getEmployee, keeping the order that the select returns.
			SelectGenerator selector = new SelectGenerator("employee_t", new String[] { "objectid" }, null,
					null, null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEPCompany(String oidPCompany) {
		try {
			// Same as getAllEE, but limited to one company's oid.
			SelectGenerator selector = new SelectGenerator("employee_t", new String[] { "objectid" }, null, Restrictions
					.eq("oidpcompany", oidPCompany), null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();

			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEAbsentTime(String oidAbsentTime, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Reads eeabsenttimeall_v rows for the absence time whose effectiveuntil holds the
			// maximum date and whose validuntil is on or after validTimePoint. Each returned oid
			// becomes one Employee.
			SelectGenerator selector = new SelectGenerator("eeabsenttimeall_v", new String[] { "oidemployee" }, null,
					Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidabsenttime", oidAbsentTime),
							Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
							Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)) }), null, true,
					String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Collects the employees using the given working time via company foundations, plant foundations or their
	 * own working time data.
	 */
	public List<Employee> getAllEEWorkingTimeInternal(String oidWorkingTime) {
		// Gathers employees from three sources in turn. First come companies whose current
		// foundations use the working time. Next come plants whose current foundations name it and
		// whose head company was not handled in the first pass. Last come employees whose own
		// eework_t row names it. The list is not deduplicated, so an employee reached by two
		// sources appears twice.
		try {
			CompanyFoundations[] cfs = CompanyFoundationsPersistencyManager.query(null, Restrictions.conjunction().add(
					Restrictions.eq("oidworkingtime", oidWorkingTime)).add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.eq("validuntil", VDate.getDateMaxAsString())));
			List<String> companyOids = new ArrayList<String>();
			List<Employee> emplsList = new LinkedList<Employee>();
			Employee[] empls;
			if (cfs.length > 0) {
				for (CompanyFoundations cf : cfs) {
					// Companies with SpecificEnum.SE_Musterfirma, multiple companies and companies
					// superior for consolidation are skipped before being recorded in companyOids.
					// Plants belonging to them can therefore still be picked up by the plant pass
					// below.
					if (cf.getSpecific() == SpecificEnum.SE_Musterfirma || cf.getPCompany().getIsMultiple()
							|| cf.getPCompany().getIsSuperiorForConsolidation()) {
						continue;
					}
					// Recording the company here stops the plant pass from reading this company's
					// plants a second time.
					companyOids.add(cf.getPCompany().getObjectid());
					CompanySettings cs = cf.getPCompany().getActiveCompanySettings();
					// When plants are used, only employees employed at plants whose current
					// foundations either leave the working time empty or name this one are taken.
					// Example: the company uses W, plant P1 has no working time and plant P2 has
					// W2, so only P1's employees are added.
					if (cs.getUsePlants()) {

						PlantFoundations[] pfs = PlantFoundationsPersistencyManager.queryAll(null, Restrictions
								.conjunction().add(Restrictions.eq("oidheadcompany", cf.getPCompany().getObjectid()))
								.add(Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
										Restrictions.eq("validuntil", VDate.getDateMaxAsString())), true);

						for (PlantFoundations pf : pfs) {
							if (pf.getFoundations().getWorkingTime() == null
									|| StringMapper.equal(pf.getFoundations().getWorkingTime().getObjectid(), oidWorkingTime)) {
								// Employment rows are matched by plant, with both effectiveuntil
								// and validuntil at the maximum date.
								Criterion filters = Restrictions.conjunction().add(
										Restrictions.eq("oidplant", pf.getPlant().getObjectid())).add(
										Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
										Restrictions.eq("validuntil", VDate.getDateMaxAsString()));
								SelectGenerator selector = new SelectGenerator("employment_t",
										new String[] { "oidemployee" }, null, filters, null, true, String.class,
										new String[] { "" });
								String[] result = (String[]) selector.select();
								if (result.length == 0) {
									empls = new Employee[0];
								}
								else {
									empls = new Employee[result.length];
									for (int i = 0; i < result.length; i++) {
										empls[i] = getEmployee(result[i]);
									}

									for (int i = 0; i < empls.length; i++) {
										emplsList.add(empls[i]);
									}
								}
							}
						}
					}
					else {
						// Without plants, every employee row of the company is taken, whatever its
						// employment.
						SelectGenerator selector = new SelectGenerator("employee_t",
								new String[] { "objectid" }, null, Restrictions.eq("oidpcompany", cf.getPCompany()
										.getObjectid()), null, true, String.class, new String[] { "" });
						String[] result = (String[]) selector.select();
						if (result.length == 0) {
							empls = new Employee[0];
						}
						else {
							empls = new Employee[result.length];
							for (int i = 0; i < result.length; i++) {
								empls[i] = getEmployee(result[i]);
							}
							for (int i = 0; i < empls.length; i++) {
								emplsList.add(empls[i]);
							}
						}
					}
				}
			}

			// Second source: plant foundations that name the working time directly, with both end
			// dates at the maximum date.
			PlantFoundations[] pfs = PlantFoundationsPersistencyManager.queryAll(null, Restrictions.conjunction().add(
					Restrictions.eq("oidworkingtime", oidWorkingTime)).add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.eq("validuntil", VDate.getDateMaxAsString())), true);

			if (pfs.length > 0) {
				for (PlantFoundations pf : pfs) {
					// Plants whose head company was recorded in the company pass are skipped.
					// Example: company C uses W and has plant P with W. P's employees are added
					// once, in the company pass, and not again here.
					if (!companyOids.contains(pf.getPlant().getHeadCompany().getObjectid())) {
						Criterion filters = Restrictions.conjunction().add(
								Restrictions.eq("oidplant", pf.getPlant().getObjectid())).add(
								Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
								Restrictions.eq("validuntil", VDate.getDateMaxAsString()));
						SelectGenerator selector = new SelectGenerator("employment_t", new String[] { "oidemployee" },
								null, filters, null, true, String.class, new String[] { "" });
						String[] result = (String[]) selector.select();
						if (result.length == 0) {
							empls = new Employee[0];
						}
						else {
							empls = new Employee[result.length];
							for (int i = 0; i < result.length; i++) {
								empls[i] = getEmployee(result[i]);
							}
							for (int i = 0; i < empls.length; i++) {
								emplsList.add(empls[i]);
							}
						}
					}
				}

			}

			// Third source: employees whose own working-time row names the id either as working
			// time or as differing working time, with both end dates at the maximum date.
			Criterion filters = Restrictions.conjunction(new Criterion[] {
					Restrictions.or(Restrictions.eq("oidworkingtime", oidWorkingTime), Restrictions.eq(
							"oiddiffworkingtime", oidWorkingTime)),
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
					Restrictions.eq("validuntil", VDate.getDateMaxAsString()) });
			SelectGenerator selector = new SelectGenerator("eework_t", new String[] { "oidemployee" }, null, filters,
					null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				empls = new Employee[0];
			}
			else {
				empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}

				for (int i = 0; i < empls.length; i++) {
					emplsList.add(empls[i]);
				}
			}
			return emplsList;
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEWorkingTime(String oidWorkingTime, Date effectiveTimePoint, Date validTimePoint) {
		// Converts the internal list into an array in the same order, repeats included.
		List<Employee> emplsList = getAllEEWorkingTimeInternal(oidWorkingTime);

		return emplsList.toArray(new Employee[emplsList.size()]);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEAverage(String oidAverage, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Joins a value position (a) to its value type (b), the valuetypestp row (c), and the
			// coefficients used as factor 1 (e), factor 2 (f) and result (g). An employee
			// qualifies when any of the three coefficients names the average in any of its three
			// average columns, nine combinations in all. Only the position's own date columns are
			// restricted.
			Criterion filters = Restrictions.conjunction().add(Restrictions.eqProperty("a.oidvaluetype", "b.objectid"))
					.add(Restrictions.eqProperty("b.objectid", "c.oidvaluetype")).add(
							Restrictions.eqProperty("c.oidfactor1", "e.objectid")).add(
							Restrictions.eqProperty("c.oidfactor2", "f.objectid")).add(
							Restrictions.eqProperty("c.oidresult", "g.objectid")).add(
							Restrictions.disjunction(new Criterion[] {
									Restrictions.eq("e.oidassaverage", oidAverage),
									Restrictions.eq("f.oidassaverage", oidAverage),
									Restrictions.eq("g.oidassaverage", oidAverage),
									Restrictions.eq("e.oidconvaverage", oidAverage),
									Restrictions.eq("f.oidconvaverage", oidAverage),
									Restrictions.eq("g.oidconvaverage", oidAverage),
									Restrictions.eq("e.oidcompaverage", oidAverage),
									Restrictions.eq("f.oidcompaverage", oidAverage),
									Restrictions.eq("g.oidcompaverage", oidAverage) })).add(
							Restrictions.eq("a.effectiveuntil", VDate.getDateMaxAsString())).add(
							Restrictions.ge("a.validuntil", DateMapper.toString(validTimePoint)));

			// Only the first view contributes a column, so each row holds oidemployee at index 0.
			// With several views, select yields Object[][] rather than String[].
			SelectGenerator selector = new SelectGenerator(
					new SelectGeneratorViewDescription[] {
							new SelectGeneratorViewDescription("valueposition_T", "a", new String[] { "oidemployee" },
									String.class, new String[] { "" }),
							new SelectGeneratorViewDescription("valuetypes_T", "b", new String[] {}, null,
									new String[] {}),
							new SelectGeneratorViewDescription("valuetypestp_T", "c", new String[] {}, null,
									new String[] {}),
							new SelectGeneratorViewDescription("vtcoefficient_T", "e", new String[] {}, null,
									new String[] {}),
							new SelectGeneratorViewDescription("vtcoefficient_T", "f", new String[] {}, null,
									new String[] {}),
							new SelectGeneratorViewDescription("vtcoefficient_T", "g", new String[] {}, null,
									new String[] {}) }, null, filters, null, true);
			Object[][] rows = (Object[][]) selector.select();

			if (rows.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[rows.length];
				for (int i = 0; i < rows.length; i++) {
					empls[i] = getEmployee((String) rows[i][0]);
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEValueType(String oidValueType, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Value positions of the value type with effectiveuntil at the maximum date and
			// validity on or after validTimePoint, one Employee per returned oid.
			Criterion filters = Restrictions.conjunction().add(Restrictions.eq("oidvaluetype", oidValueType)).add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("validUntil", DateMapper.toString(validTimePoint)));
			SelectGenerator selector = new SelectGenerator("valueposition_t", new String[] { "oidemployee" }, null,
					filters, null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEWageFactor(String oidWageFactor, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Same pattern as the value-type lookup, reading eewagefactorall_v by wage factor.
			Criterion filters = Restrictions.conjunction().add(Restrictions.eq("oidwagefactor", oidWageFactor)).add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));
			SelectGenerator selector = new SelectGenerator("eewagefactorall_v", new String[] { "oidemployee" }, null,
					filters, null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Collects the oids of the employees whose plant or company uses the given federal state or contribution
	 * region at the given time point.
	 */
	public List<String> getAllEEFStateRegionContributionInternal(String oidFStateRegion, Date validTimePoint) {
		// Finds the oids of employees whose employer uses the federal state or contribution region
		// at validTimePoint, either through a plant or through the company itself. Matching plant
		// foundations give both the plants and their head companies. Employees employed at those
		// plants are taken directly, and the head companies are then excluded from the company
		// search. Example: plant P1 of company C1 matches, and company C2 matches without a
		// matching plant. The result holds P1's employees and all of C2's employees, but not C1's
		// employees at other plants.
		try {

			String dateMaxAsString = VDate.getDateMaxAsString();
			List<String> oidEmplsList = new LinkedList<String>();
			// A row matches when effectiveuntil equals the maximum date, validTimePoint lies
			// inclusively between validfrom and validuntil, and either the federal-state column or
			// the contribution-region column holds the given id.
			Criterion filters = Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("effectiveuntil", dateMaxAsString),
					Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)),
					Restrictions.or(Restrictions.eq("oidfederalstate", oidFStateRegion), Restrictions.eq(
							"oidregionforct", oidFStateRegion)) });
			List<String> oidCompanyList = new LinkedList<String>();
			List<String> oidPlantList = new LinkedList<String>();

			PlantfoundallContainer container;
			PersistencyDataSet plantFoundationsAllDataSet = daoPlantFoundationsAll.getDataSet(null, filters);
			while (plantFoundationsAllDataSet.hasNext()) {
				container = (PlantfoundallContainer) plantFoundationsAllDataSet.getNext();
				oidCompanyList.add(container.oidheadcompany);
				oidPlantList.add(container.oidplant);
			}
			// Liste von Mitarbeitern erstellen
			if (!oidPlantList.isEmpty()) {
				// wenn Niederlassungsmodus
				Criterion filters1 = Restrictions.conjunction(new Criterion[] {
						Restrictions.in("oidplant", oidPlantList), Restrictions.eq("effectiveuntil", dateMaxAsString),
						Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
						Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)) });

				EmploymentContainer employmentContainer;
				EmploymentallContainer employmentallContainer;

				// Employment rows at the matched plants that are valid at validTimePoint give the
				// first set of oids.
				PersistencyDataSet employmentDataSet = daoEmployment.getDataSet(null, filters1);
				while (employmentDataSet.hasNext()) {
					employmentContainer = (EmploymentContainer) employmentDataSet.getNext();
					oidEmplsList.add(employmentContainer.oidemployee);
				}
				// weitere Unternehmen mit diesem Bundesland bzw. dieser Region, die nicht über Niederlassungen gefunden wurden
				Criterion filters2 = Restrictions.conjunction(new Criterion[] {
						Restrictions.not(Restrictions.in("oidpcompany", oidCompanyList)),
						Restrictions.eq("effectiveuntil", dateMaxAsString),
						Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
						Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)),
						Restrictions.or(Restrictions.eq("oidfederalstate", oidFStateRegion), Restrictions.eq(
								"oidregionforct", oidFStateRegion)) });
				CompfoundationsContainer compfoundationsContainer;
				PersistencyDataSet companyFoundationsDataSet = daoCompanyFoundations.getDataSet(null, filters2);
				// The head-company list is cleared only after the company query has been issued
				// with the exclusion built from it. It is then refilled with the companies that
				// query returns.
				oidCompanyList.clear();
				while (companyFoundationsDataSet.hasNext()) {
					compfoundationsContainer = (CompfoundationsContainer) companyFoundationsDataSet.getNext();
					oidCompanyList.add(compfoundationsContainer.oidpcompany);
				}
				if (!oidCompanyList.isEmpty()) {
					// Mitarbeiter dieser Unternehmen hinzufügen
					Criterion filters3 = Restrictions.in("oidpcompany", oidCompanyList);
					// Employees of the remaining companies are read from employmentall by company
					// only, without the date conditions used for the plant employments.
					employmentDataSet = daoEmploymentAll.getDataSet(null, filters3);
					while (employmentDataSet.hasNext()) {
						employmentallContainer = (EmploymentallContainer) employmentDataSet.getNext();
						oidEmplsList.add(employmentallContainer.oidemployee);
					}
				}
			}
			else {
				// Wenn kein Niederlassungsmodus
				Criterion filters2 = Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("effectiveuntil", dateMaxAsString),
						Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
						Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)),
						Restrictions.or(Restrictions.eq("oidfederalstate", oidFStateRegion), Restrictions.eq(
								"oidregionforct", oidFStateRegion)) });
				CompfoundationsContainer compfoundationsContainer;
				// Without matching plants, every company whose own foundations match contributes
				// all its employmentall rows.
				PersistencyDataSet companyFoundationsDataSet = daoCompanyFoundations.getDataSet(null, filters2);
				oidCompanyList.clear();
				while (companyFoundationsDataSet.hasNext()) {
					compfoundationsContainer = (CompfoundationsContainer) companyFoundationsDataSet.getNext();
					oidCompanyList.add(compfoundationsContainer.oidpcompany);
				}
				if (!oidCompanyList.isEmpty()) {
					// Mitarbeiter dieser Unternehmen hinzufügen
					Criterion filters3 = Restrictions.in("oidpcompany", oidCompanyList);
					EmploymentallContainer employmentallContainer;
					PersistencyDataSet employmentDataSet = daoEmploymentAll.getDataSet(null, filters3);
					while (employmentDataSet.hasNext()) {
						employmentallContainer = (EmploymentallContainer) employmentDataSet.getNext();
						oidEmplsList.add(employmentallContainer.oidemployee);
					}
				}
			}
			return oidEmplsList;
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEFStateRegionContribution(String oidFStateRegion, Date effectiveTimePoint,
			Date validTimePoint) {
		// Each oid becomes an Employee handle in list order; repeated oids give repeated entries.
		List<String> oidEmplsList = getAllEEFStateRegionContributionInternal(oidFStateRegion, validTimePoint);
		int count = oidEmplsList.size();
		Employee[] result = new Employee[count];
		for (int i = 0; i < count; i++) {
			result[i] = getEmployee(oidEmplsList.get(i));
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEmployeeWithChildAllowance(String oidCompany, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Relative rows of the company where CACALCULATION is "2" or CAPAYMENT is "true", with
			// effectiveuntil and validuntil on or after the given points.
			Criterion filters = Restrictions.conjunction().add(Restrictions.eq("oidpcompany", oidCompany)).add(
					Restrictions.or(Restrictions.eq("CACALCULATION", Integer.toString(2)), Restrictions.eq(
							"CAPAYMENT", "true"))).add(
					Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint))).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));
			SelectGenerator selector = new SelectGenerator("EERELATIVEALL_V", new String[] { "" }, null, filters,
					new String[] { "OIDEMPLOYEE" }, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			Employee[] empls;
			if (result.length == 0) {
				empls = new Employee[0];
			}
			else {
				empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}
			}

			// The array is copied into a list and back, so the returned array holds the same
			// elements in the same order.
			List<Employee> emplsList = new LinkedList<Employee>();
			for (int i = 0; i < empls.length; i++) {
				emplsList.add(empls[i]);
			}

			return emplsList.toArray(new Employee[emplsList.size()]);

		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEHealthFund(String oidHealthFund, Date effectiveTimePoint, Date validTimePoint,
			boolean assessmentChanged) {
		try {
			// When assessmentChanged is true, no query runs and an empty array is returned.
			if (!assessmentChanged) {

				// An employee qualifies when the fund appears in oidhealthfund, oidhealthfundkvdr
				// or oidhfassessment of an insurance row whose effectiveuntil is at the maximum
				// date and whose validuntil is on or after validTimePoint.
				Criterion filters = Restrictions.conjunction().add(
						Restrictions.disjunction(new Criterion[] {
								Restrictions.eq("oidhealthfund", oidHealthFund),
								Restrictions.eq("oidhealthfundkvdr", oidHealthFund),
								Restrictions.eq("oidhfassessment", oidHealthFund) })).add(
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
						Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));
				SelectGenerator selector = new SelectGenerator("insurance_t", new String[] { "oidemployee" }, null,
						filters, null, true, String.class, new String[] { "" });
				String[] result = (String[]) selector.select();
				if (result.length == 0) {
					return new Employee[0];
				}
				else {
					Employee[] empls = new Employee[result.length];
					for (int i = 0; i < result.length; i++) {
						empls[i] = getEmployee(result[i]);
					}
					return empls;
				}
			}
			else {
				return new Employee[0];
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEPayScaleGroup(Date validTimePoint, PayScaleGroupTP psgtp) {
		// Collects employees tied to the pay scale group through three routes in turn: scale
		// payments, ERA data whose choice of payment fits the position the group holds in an ERA
		// model, and value positions whose value types use coefficients with the group as
		// assessment or comparison group. psgtp and its pay scale group must be non-null. Each
		// employee is added once, judged by Employee.equals through List.contains.
		try {

			Criterion filters = Restrictions.conjunction().add(
					Restrictions.eq("oidpayscalegroup", psgtp.getPayScaleGroup().getObjectid())).add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));

			// The DAO is taken from the application context on every call and then stored in the
			// field.
			daoScalePaymentAll = (IScalepaymentallDao) UtilitiesManager.getApplicationContext().getBean(
					"scalepaymentallDao");
			ScalepaymentallContainer[] lSPContainers = daoScalePaymentAll.getRows(null, filters);
			List<Employee> employees = new LinkedList<Employee>();
			Employee empl;
			// contains on a LinkedList is linear, so the cost of this duplicate check grows with
			// the square of the number of employees found.
			for (ScalepaymentallContainer spContainer : lSPContainers) {
				empl = getEmployee(spContainer.oidemployee);
				if (!employees.contains(empl)) {
					employees.add(empl);
				}
			}
			// ERA models that place the group in any of the six pay-scale-group columns, current
			// and valid at validTimePoint.
			filters = Restrictions.conjunction().add(
					Restrictions.disjunction(new Criterion[] {
							Restrictions.eq("oidpayscalegroup1", psgtp.getPayScaleGroup().getObjectid()),
							Restrictions.eq("oidpayscalegroup2", psgtp.getPayScaleGroup().getObjectid()),
							Restrictions.eq("oidpayscalegroup3", psgtp.getPayScaleGroup().getObjectid()),
							Restrictions.eq("oidpayscalegroup4", psgtp.getPayScaleGroup().getObjectid()),
							Restrictions.eq("oidpayscalegroup5", psgtp.getPayScaleGroup().getObjectid()),
							Restrictions.eq("oidpayscalegroup6", psgtp.getPayScaleGroup().getObjectid()) })).add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));

			daoEraModelall = (IEramodelallDao) UtilitiesManager.getApplicationContext().getBean("eramodelallDao");
			EramodelallContainer[] eraModelContainers = daoEraModelall.getRows(null, filters);

			Junction junction = Restrictions.conjunction().add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));
			// The three criteria are created once and reused, so the contains checks below match
			// by identity and each choice enters the disjunction at most once.
			Criterion crit1 = Restrictions.eq("CHOICEOFPAYMENT", "1");
			Criterion crit2 = Restrictions.eq("CHOICEOFPAYMENT", "2");
			Criterion crit3 = Restrictions.eq("CHOICEOFPAYMENT", "3");

			List<Criterion> restrList = new LinkedList<Criterion>();

			// Column positions translate to payment choices. Column 1 adds CHOICEOFPAYMENT "2",
			// column 3 adds "1", and column 4 adds "3". Columns 2, 5 and 6 select models but add
			// no choice. Example: a model with the group in columns 1 and 4 yields CHOICEOFPAYMENT
			// = "2" or "3".
			for (EramodelallContainer eramodelallContainer : eraModelContainers) {
				if (StringMapper.equal(eramodelallContainer.oidpayscalegroup1, psgtp.getPayScaleGroup().getObjectid())) {
					if (!restrList.contains(crit2)) {
						restrList.add(crit2);
					}
				}
				if (StringMapper.equal(eramodelallContainer.oidpayscalegroup3, psgtp.getPayScaleGroup().getObjectid())) {
					if (!restrList.contains(crit1)) {
						restrList.add(crit1);
					}
				}
				if (StringMapper.equal(eramodelallContainer.oidpayscalegroup4, psgtp.getPayScaleGroup().getObjectid())) {
					if (!restrList.contains(crit3)) {
						restrList.add(crit3);
					}
				}
			}

			// ERA data is queried only when some choice was found. The disjunction is added to a
			// junction that holds only the date conditions, with no company or model condition.
			if (!restrList.isEmpty()) {
				junction.add(Restrictions.disjunction(restrList.toArray(new Criterion[restrList.size()])));
				filters = junction;
				daoEeDataEraAll = (IEedataeraallDao) UtilitiesManager.getApplicationContext().getBean("eedataeraallDao");
				EedataeraallContainer[] eeDataEraAllContainer = daoEeDataEraAll.getRows(null, filters);
				for (EedataeraallContainer eraContainer : eeDataEraAllContainer) {
					empl = getEmployee(eraContainer.oidemployee);
					if (!employees.contains(empl)) {
						employees.add(empl);
					}
				}
			}

			// A coefficient qualifies when it names the group as assessment group with a level
			// other than "0", or as comparison group with a level other than "0".
			filters = Restrictions.disjunction(new Criterion[] {
					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidasspayscalgroup", psgtp.getPayScaleGroup().getObjectid()),
							Restrictions.ne("asspayscalelevel", "0") }),
					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidcomppayscagroup", psgtp.getPayScaleGroup().getObjectid()),
							Restrictions.ne("comppayscalelevel", "0") }) });

			daoVtCoefficient = (IVtcoefficientDao) UtilitiesManager.getApplicationContext()
					.getBean("vtcoefficientDao");
			VtcoefficientContainer[] coefficetnContainers = daoVtCoefficient.getRows(null, filters);

			List<String> factor1List = new LinkedList<String>();
			List<String> factor2List = new LinkedList<String>();
			List<String> resultList = new LinkedList<String>();
			// Each coefficient is sorted by its key into the factor-1, factor-2 or result list;
			// rows with any other key are ignored.
			for (VtcoefficientContainer coeffContainer : coefficetnContainers) {
				if (StringMapper.equal(coeffContainer.coefficientkey, "F1")) {
					factor1List.add(coeffContainer.getObjectid());
				}
				if (StringMapper.equal(coeffContainer.coefficientkey, "F2")) {
					factor2List.add(coeffContainer.getObjectid());
				}
				if (StringMapper.equal(coeffContainer.coefficientkey, "R")) {
					resultList.add(coeffContainer.getObjectid());
				}
			}

			// An IN condition is built only for each non-empty list, so no empty IN list is sent.
			// One non-empty list gives a single-entry conjunction, and two or three give a
			// disjunction. Example: factor1 empty, factor2 {x} and result {y} give oidfactor2 in
			// (x) or oidresult in (y). When all three lists are empty, no value types are
			// searched.
			boolean hasValuetypes = true;
			if (factor1List.isEmpty()) {
				if (factor2List.isEmpty()) {
					if (resultList.isEmpty()) {
						hasValuetypes = false;
					}
					else {
						filters = Restrictions.conjunction(new Criterion[] { Restrictions.in("oidresult", resultList) });
					}
				}
				else {
					if (resultList.isEmpty()) {
						filters = Restrictions
								.conjunction(new Criterion[] { Restrictions.in("oidfactor2", factor2List) });
					}
					else {
						filters = Restrictions.disjunction(new Criterion[] {
								Restrictions.in("oidfactor2", factor2List), Restrictions.in("oidresult", resultList) });
					}
				}
			}
			else {
				if (factor2List.isEmpty()) {
					if (resultList.isEmpty()) {
						filters = Restrictions.conjunction(new Criterion[] { Restrictions.in("oidfactor1", factor1List) });
					}
					else {
						filters = Restrictions.disjunction(new Criterion[] {
								Restrictions.in("oidfactor1", factor1List), Restrictions.in("oidresult", resultList) });
					}
				}
				else {
					if (resultList.isEmpty()) {
						filters = Restrictions.disjunction(new Criterion[] {
								Restrictions.in("oidfactor1", factor1List), Restrictions.in("oidfactor2", factor2List) });
					}
					else {
						filters = Restrictions.disjunction(new Criterion[] {
								Restrictions.in("oidfactor1", factor1List), Restrictions.in("oidfactor2", factor2List),
								Restrictions.in("oidresult", resultList) });
					}
				}

			}

			if (hasValuetypes) {
				daoValueTypesAll = (IValuetypesallDao) UtilitiesManager.getApplicationContext().getBean(
						"valuetypesallDao");
				List<String> vtList = new LinkedList<String>();
				ValuetypesallContainer[] vtContainers = daoValueTypesAll.getRows(null, filters);

				for (ValuetypesallContainer vtAllContainer : vtContainers) {
					// Value types are kept only when their validuntil is on or after
					// validTimePoint. This is checked in memory rather than in the query, and each
					// oid is kept once.
					if (DateHelper.afterOrEqual(vtAllContainer.validuntil, validTimePoint)) {
						if (!vtList.contains(vtAllContainer.oidvaluetype)) {
							vtList.add(vtAllContainer.oidvaluetype);
						}
					}
				}

				if (!vtList.isEmpty()) {
					// Positions of those value types with effectiveuntil at or after the maximum
					// date and validuntil on or after validTimePoint.
					filters = Restrictions.conjunction(new Criterion[] { Restrictions.in("oidvaluetype", vtList),
							Restrictions.ge("effectiveuntil", VDate.getDateMaxAsString()),
							Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)) });

					daoValuePosition = (IValuepositionDao) UtilitiesManager.getApplicationContext().getBean(
							"valuepositionDao");
					ValuepositionContainer[] vpContainers = daoValuePosition.getRows(null, filters);
					for (ValuepositionContainer vpContainer : vpContainers) {
						empl = getEmployee(vpContainer.oidemployee);
						if (!employees.contains(empl)) {
							employees.add(empl);
						}
					}
				}
			}

			// The order follows discovery: scale payments first, then ERA data, then value
			// positions.
			return employees.toArray(new Employee[employees.size()]);
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * With a plant, joins insurance_T to employment_T on the employee and requires the plant.
	 * Without one, reads insuranceall_V by company, so pCompany must then be non-null. In both
	 * cases the fund must be the assessment fund of an insurance row with effectiveuntil at the
	 * maximum date and validuntil on or after validTimePoint.
	 */
	public Employee[] getAllEEAssignmentHealthFund(PCompany pCompany, Plant plant, String oidHealthFund,
			Date effectiveTimePoint, Date validTimePoint) {
		try {
			if (plant != null) {
				Criterion filters = Restrictions.conjunction().add(
						Restrictions.eqProperty("a.oidemployee", "b.oidemployee")).add(
						Restrictions.eq("a.oidhfassessment", oidHealthFund)).add(
						Restrictions.eq("b.oidplant", plant.getObjectid())).add(
						Restrictions.eq("a.effectiveuntil", VDate.getDateMaxAsString())).add(
						Restrictions.ge("a.validuntil", DateMapper.toString(validTimePoint)));
				SelectGenerator selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
						new SelectGeneratorViewDescription("insurance_T", "a", new String[] { "oidemployee" },
								String.class, new String[] { "" }),
						new SelectGeneratorViewDescription("employment_T", "b", new String[] {}, null, new String[] {}) },
						null, filters, null, true);
				// Two view descriptions make select return Object[][], with the oid at index 0;
				// the single-view branch below gets a String[].
				Object[][] rows = (Object[][]) selector.select();
				if (rows.length == 0) {
					return new Employee[0];
				}
				else {
					Employee[] empls = new Employee[rows.length];
					for (int i = 0; i < rows.length; i++) {
						empls[i] = getEmployee((String) rows[i][0]);
					}
					return empls;
				}
			}
			else {

				Criterion filters = Restrictions.conjunction().add(
						Restrictions.eq("a.oidPCompany", pCompany.getObjectid())).add(
						Restrictions.eq("a.oidhfassessment", oidHealthFund)).add(
						Restrictions.eq("a.effectiveuntil", VDate.getDateMaxAsString())).add(
						Restrictions.ge("a.validuntil", DateMapper.toString(validTimePoint)));
				SelectGenerator selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
						new SelectGeneratorViewDescription("insuranceall_V", "a", new String[] { "oidemployee" },
								String.class, new String[] { "" }) }, null, filters, null, true);
				String[] result = (String[]) selector.select();

				if (result.length == 0) {
					return new Employee[0];
				}
				else {
					Employee[] empls = new Employee[result.length];
					for (int i = 0; i < result.length; i++) {
						empls[i] = getEmployee(result[i]);
					}
					return empls;
				}
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Answers whether any insurance row with an assessmentduty other than "0" exists, restricted
	 * by plant when one is given and otherwise by company. In the plant branch, both the insurance
	 * and employment rows need effectivefrom on or after effectiveTimePoint and validuntil on or
	 * after validTimePoint. The company branch instead needs effectiveuntil at the maximum date.
	 * pCompany is read only when plant is null.
	 */
	public boolean assesableEEexists(PCompany pCompany, Plant plant, Date effectiveTimePoint, Date validTimePoint)
	{

		try {
			boolean assessableEE = false;

			if (plant != null) {

				Criterion filters = Restrictions.conjunction().add(
						Restrictions.eqProperty("a.oidemployee", "b.oidemployee")).add(
						Restrictions.eq("b.oidplant", plant.getObjectid())).add(
						Restrictions.ne("a.assessmentduty", Integer.toString(0))).add(
						Restrictions.ge("a.effectivefrom", DateMapper.toString(effectiveTimePoint))).add(
						Restrictions.ge("a.validuntil", DateMapper.toString(validTimePoint))).add(
						Restrictions.ge("b.effectivefrom", DateMapper.toString(effectiveTimePoint))).add(
						Restrictions.ge("b.validuntil", DateMapper.toString(validTimePoint)));

				SelectGenerator selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
						new SelectGeneratorViewDescription("insurance_T", "a", new String[] { "oidemployee" },
								String.class, new String[] { "" }),
						new SelectGeneratorViewDescription("employment_T", "b", new String[] {}, null, new String[] {}) },
						null, filters, null, true);
				Object[][] rows = (Object[][]) selector.select();

				// Only whether the result is empty matters; the oids themselves are discarded.
				if (rows.length == 0) {
					assessableEE = false;
				}
				else {
					assessableEE = true;
				}
			}
			else {

				Criterion filters = Restrictions.conjunction().add(
						Restrictions.eq("a.oidPCompany", pCompany.getObjectid())).add(
						Restrictions.ne("a.assessmentduty", Integer.toString(0))).add(
						Restrictions.eq("a.effectiveuntil", VDate.getDateMaxAsString())).add(
						Restrictions.ge("a.validuntil", DateMapper.toString(validTimePoint)));

				SelectGenerator selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
						new SelectGeneratorViewDescription("insuranceall_V", "a", new String[] { "oidemployee" },
								String.class, new String[] { "" }) }, null, filters, null, true);
				String[] result = (String[]) selector.select();

				if (result.length == 0) {
					assessableEE = false;
				}
				else {
					assessableEE = true;
				}
			}

			return assessableEE;
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Collects the plant oids of the settings and checks for an employee with assessment duty
	 * employed at any of them, under the same date conditions as the plant branch of
	 * assesableEEexists. A null company or an empty settings array returns false without a query,
	 * and the company itself is not part of the filter. plantSettings must be non-null, because
	 * its length is read first.
	 */
	public boolean assessableEEfromNotAssessablePlants(PCompany pCompany, PlantSettings[] plantSettings,
			Date effectiveTimePoint, Date validTimePoint)
	{

		try {
			boolean assessableEE = false;

			String[] oids = new String[plantSettings.length];

			for (int i = 0; i < plantSettings.length; i++) {
				oids[i] = plantSettings[i].getPlant().getObjectid();
			}
			Criterion filters = Restrictions.conjunction(new Criterion[] {
					Restrictions.eqProperty("a.oidemployee", "b.oidemployee"),
					Restrictions.ne("a.assessmentduty", Integer.toString(0)),
					Restrictions.ge("a.effectivefrom", DateMapper.toString(effectiveTimePoint)),
					Restrictions.ge("a.validuntil", DateMapper.toString(validTimePoint)),
					Restrictions.ge("b.effectivefrom", DateMapper.toString(effectiveTimePoint)),
					Restrictions.ge("b.validuntil", DateMapper.toString(validTimePoint)),
					Restrictions.in("b.oidplant", oids) });

			if (pCompany == null || plantSettings.length <= 0) {
				assessableEE = false;
			}
			else {
				SelectGenerator selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
						new SelectGeneratorViewDescription("insurance_T", "a", new String[] { "oidemployee" },
								String.class, new String[] { "" }),
						new SelectGeneratorViewDescription("employment_T", "b", new String[] {}, null, new String[] {}) },
						null, filters, null, true);
				Object[][] rows = (Object[][]) selector.select();

				if (rows.length == 0) {
					assessableEE = false;
				}
				else {
					assessableEE = true;
				}
			}
			return assessableEE;
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	public Employee[] getAllEEAgePartTimeModell(String oidAgePartTimeModel, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Insurance rows for the part-time model with persongroup "103" and useparttimeage
			// "T", with effectiveuntil at the maximum date and validuntil on or after
			// validTimePoint.
			Criterion filters = Restrictions.conjunction().add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint))).add(
					Restrictions.eq("OIDPARTTIMEMODEL", oidAgePartTimeModel)).add(
					Restrictions.eq("persongroup", "103")).add(Restrictions.eq("useparttimeage", "T"));

			SelectGenerator selector = new SelectGenerator("insurance_t", new String[] { "oidemployee" }, null, filters,
					null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = this.getEmployee(result[i]);
				}
				return empls;
			}

		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	public Employee[] getAllEEPlant(String oidPlant, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Employment rows at the plant with effectiveuntil at the maximum date and validuntil
			// on or after validTimePoint, one Employee per oid.
			Criterion filters = Restrictions.conjunction().add(Restrictions.eq("oidplant", oidPlant)).add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));

			SelectGenerator selector = new SelectGenerator("employment_t", new String[] { "oidemployee" }, null,
					filters, null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = this.getEmployee(result[i]);
				}
				return empls;
			}
		}

		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Collects the oids of the employees whose plant or company uses the federal state or calendar region of the
	 * given calendar at the given time point.
	 */
	protected List<String> getAllEEFStateRegionCalendarInternal(FStateRegionCalendar fStateRegionCalendar,
			Date validTimePoint) {
		try {
			// Same flow as getAllEEFStateRegionContributionInternal, except that the region comes
			// from the calendar and is matched against oidregionforcal instead of oidregionforct.
			// fStateRegionCalendar and its region must be non-null.
			String dateMax = VDate.getDateMaxAsString();
			String oidFStateRegion = fStateRegionCalendar.getFStateRegion().getObjectid();
			List<String> oidEmplsList = new LinkedList<String>();
			Criterion filters = Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("effectiveuntil", dateMax),
					Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)),
					Restrictions.or(Restrictions.eq("oidfederalstate", oidFStateRegion), Restrictions.eq(
							"oidregionforcal", oidFStateRegion)) });
			List<String> oidCompanyList = new LinkedList<String>();
			List<String> oidPlantList = new LinkedList<String>();
			PlantfoundallContainer container;
			PersistencyDataSet plantFoundationsAllDataSet = daoPlantFoundationsAll.getDataSet(null, filters);
			while (plantFoundationsAllDataSet.hasNext()) {
				container = (PlantfoundallContainer) plantFoundationsAllDataSet.getNext();
				oidCompanyList.add(container.oidheadcompany);
				oidPlantList.add(container.oidplant);
			}
			if (!oidPlantList.isEmpty()) {

				// wenn Niederlassungsmodus
				Criterion filters1 = Restrictions.conjunction(new Criterion[] {
						Restrictions.in("oidplant", oidPlantList), Restrictions.eq("effectiveuntil", dateMax),
						Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
						Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)) });

				EmploymentContainer employmentContainer;
				EmploymentallContainer employmentallContainer;
				// Employees employed at the matched plants at validTimePoint form the first set of
				// oids.
				PersistencyDataSet employmentDataSet = daoEmployment.getDataSet(null, filters1);
				while (employmentDataSet.hasNext()) {
					employmentContainer = (EmploymentContainer) employmentDataSet.getNext();
					oidEmplsList.add(employmentContainer.oidemployee);
				}
				// weitere Unternehmen mit diesem Bundesland bzw. dieser Region, die nicht über Niederlassungen gefunden wurden
				Criterion filters2 = Restrictions.conjunction(new Criterion[] {
						Restrictions.not(Restrictions.in("oidpcompany", oidCompanyList)),
						Restrictions.eq("effectiveuntil", dateMax),
						Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
						Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)),
						Restrictions.or(Restrictions.eq("oidfederalstate", oidFStateRegion), Restrictions.eq(
								"oidregionforcal", oidFStateRegion)) });
				CompfoundationsContainer compfoundationsContainer;
				PersistencyDataSet companyFoundationsDataSet = daoCompanyFoundations.getDataSet(null, filters2);
				// Clearing happens only after the company query has been issued with the exclusion
				// built from this list; the list is then refilled with that query's companies.
				oidCompanyList.clear();
				while (companyFoundationsDataSet.hasNext()) {
					compfoundationsContainer = (CompfoundationsContainer) companyFoundationsDataSet.getNext();
					oidCompanyList.add(compfoundationsContainer.oidpcompany);
				}
				if (!oidCompanyList.isEmpty()) {
					// Mitarbeiter dieser Unternehmen hinzufügen
					Criterion filters3 = Restrictions.in("oidpcompany", oidCompanyList);
					employmentDataSet = daoEmploymentAll.getDataSet(null, filters3);
					while (employmentDataSet.hasNext()) {
						employmentallContainer = (EmploymentallContainer) employmentDataSet.getNext();
						oidEmplsList.add(employmentallContainer.oidemployee);
					}
				}
			}
			else {
				// Wenn kein Niederlassungsmodus
				Criterion filters2 = Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("effectiveuntil", dateMax),
						Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
						Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)),
						Restrictions.or(Restrictions.eq("oidfederalstate", oidFStateRegion), Restrictions.eq(
								"oidregionforcal", oidFStateRegion)) });
				CompfoundationsContainer compfoundationsContainer;
				// Without matching plants, every company whose own foundations match contributes
				// all its employmentall rows.
				PersistencyDataSet companyFoundationsDataSet = daoCompanyFoundations.getDataSet(null, filters2);
				oidCompanyList.clear();
				while (companyFoundationsDataSet.hasNext()) {
					compfoundationsContainer = (CompfoundationsContainer) companyFoundationsDataSet.getNext();
					oidCompanyList.add(compfoundationsContainer.oidpcompany);
				}

				if (!oidCompanyList.isEmpty()) {
					// Mitarbeiter dieser Unternehmen hinzufügen
					Criterion filters3 = Restrictions.in("oidpcompany", oidCompanyList);
					EmploymentallContainer employmentallContainer;
					PersistencyDataSet employmentDataSet = daoEmploymentAll.getDataSet(null, filters3);
					while (employmentDataSet.hasNext()) {
						employmentallContainer = (EmploymentallContainer) employmentDataSet.getNext();
						oidEmplsList.add(employmentallContainer.oidemployee);
					}
				}
			}
			return oidEmplsList;
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEFStateRegionCalendar(FStateRegionCalendar fStateRegionCalendar, Date validTimePoint) {
		// Each oid becomes an Employee handle in list order, repeats included.
		List<String> oidEmplsList = getAllEEFStateRegionCalendarInternal(fStateRegionCalendar, validTimePoint);
		int count = oidEmplsList.size();
		Employee[] result = new Employee[count];
		for (int i = 0; i < count; i++) {
			result[i] = getEmployee(oidEmplsList.get(i));
		}
		return result;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 */
	public Employee getEmployeeByKey(PCompany pCompany, String personnelNumber) {
		// pCompany must be non-null; the lookup continues by its oid.
		return getEmployeeByKey(pCompany.getObjectid(), personnelNumber);
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 */
	public Employee getEmployeeByKey(String oidPCompany, String personnelNumber) {
		// Runs a read-only query by company and personnel number. Exactly one match is returned.
		// Zero or several matches log a warning with the count and return null, so callers must
		// handle null. Example: two rows with the same number give null and a warning reporting 2.
		Criterion filters = Restrictions.and(Restrictions.eq("oidpcompany", oidPCompany), Restrictions.eq(
				"personnelnumber", personnelNumber));
		Employee[] employees = this.query(null, filters, true);

		if (employees.length == 1) {
			return employees[0];
		}
		else {
			LOGGER.warn("Not unique <{}> key value <{}> oidpcompany <{}>", new Object[] { personnelNumber,
					Integer.toString(employees.length), oidPCompany });
			return null;
		}
	}

	/**
	 * Finds employees whose company foundations or plant foundations name the ERA model, then
	 * returns the employee of every EEDataERA row that belongs to them. Employees without ERA data
	 * drop out, and an employee with several ERA rows appears once per row. Example: two employees
	 * are found, one with three ERA rows and one with none, giving three entries for the same
	 * employee.
	 */
	public Employee[] getAllEEERAModel(String oidERAModel, Date effectiveTimePoint, Date validTimePoint) {

		try {

			// Company route: employee_T joined to compfoundations_T on the company oid, with the
			// model's foundation row at the maximum effectiveuntil and valid on or after
			// validTimePoint.
			Criterion filters = Restrictions.conjunction().add(
					Restrictions.eqProperty("a.oidpcompany", " b.oidpcompany")).add(
					Restrictions.eq("b.oideramodel", oidERAModel)).add(
					Restrictions.eq("b.effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("b.validuntil", DateMapper.toString(validTimePoint)));
			SelectGenerator selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
					new SelectGeneratorViewDescription("employee_T", "a", new String[] { "objectid" }, String.class,
							new String[] { "" }),
					new SelectGeneratorViewDescription("compfoundations_T", "b", new String[] {}, null, new String[] {}) },
					null, filters, null, true);
			Object[][] rows = (Object[][]) selector.select();
			Employee[] empls;
			if (rows.length == 0) {
				empls = new Employee[0];
			}
			else {
				empls = new Employee[rows.length];
				for (int i = 0; i < rows.length; i++) {
					empls[i] = getEmployee((String) rows[i][0]);
				}
			}

			List<Employee> emplsList = new LinkedList<Employee>();
			for (int i = 0; i < empls.length; i++) {
				emplsList.add(empls[i]);
			}

			// Plant route: employment_T joined to plantfoundations_T on the plant. The date
			// conditions apply to the foundation row only.
			filters = Restrictions.conjunction().add(Restrictions.eqProperty("a.oidplant", "b.oidplant")).add(
					Restrictions.eq("b.oideramodel", oidERAModel)).add(
					Restrictions.eq("b.effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("b.validuntil", DateMapper.toString(validTimePoint)));
			selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
					new SelectGeneratorViewDescription("employment_T", "a", new String[] { "oidemployee" },
							String.class, new String[] { "" }),
					new SelectGeneratorViewDescription("plantfoundations_T", "b", new String[] {}, null, new String[] {}) },
					null, filters, null, true);
			rows = (Object[][]) selector.select();
			if (rows.length == 0) {
				empls = new Employee[0];
			}
			else {
				empls = new Employee[rows.length];
				for (int i = 0; i < rows.length; i++) {
					empls[i] = getEmployee((String) rows[i][0]);
				}
			}
			for (int i = 0; i < empls.length; i++) {
				emplsList.add(empls[i]);
			}

			Employee[] array = new Employee[emplsList.size()];
			array = emplsList.toArray(array);

			// The oids from both routes, repeats included, form the IN list for the ERA query.
			String[] oids = new String[array.length];

			for (int i = 0; i < array.length; i++) {
				oids[i] = array[i].getObjectid();
			}

			// The ERA query has no date condition; every ERA row of those employees counts.
			EEDataERA[] eeDataERA = EEDataERAPersistencyManager.query(null, Restrictions.in("oidemployee", oids), true);

			int length = eeDataERA.length;
			if (length == 0) {
				return new Employee[0];
			}
			else {
				empls = new Employee[length];
				for (int i = 0; i < length; i++) {
					empls[i] = eeDataERA[i].getEmployee();
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEECreditModel(String oidCreditModel, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Same pattern as the other single-view lookups, reading eedatacreditall_v by credit
			// model.
			Criterion filters = Restrictions.conjunction().add(Restrictions.eq("oidcreditmodel", oidCreditModel)).add(
					Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));
			SelectGenerator selector = new SelectGenerator("eedatacreditall_v", new String[] { "oidemployee" }, null,
					filters, null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public EmployeeExtended[] getEmployeeExtendForReport(Order[] sortierung, Criterion filters) {
		try {
			// Rows are filled by fillEmployeeExtended(EmployeereportContainer), which attaches no
			// exception; the filter is passed to the DAO unchanged.
			EmployeereportContainer[] containers = daoEmployeeReport.getRows(sortierung, filters);
			int count = containers.length;
			EmployeeExtended[] result = new EmployeeExtended[count];
			for (int i = 0; i < count; i++) {
				result[i] = new EmployeeExtended();
				fillEmployeeExtended(result[i], containers[i]);
			}
			return (result);
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public EmployeeExtended getEmployeeExtended(String oidEmployee) {

		EmployeeallContainer allContainer = null;
		try {
			// A missing row raises a data-not-found exception carrying the requested oid; the
			// freshly created object is returned only when the row exists.
			allContainer = daoAll.getRowByObjectID(oidEmployee);

		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

		EmployeeExtended eee = new EmployeeExtended();
		if (allContainer != null) {
			fillEmployeeExtended(eee, allContainer);
			return eee;
		}
		throw ExceptionMapper.makeDataNotFoundPersistencyException(oidEmployee);
	}

	/**
	 * nur die wichtigsten Attribute füllen
	 * 
	 * @param eeExtended
	 * @param container
	 */
	private void fillEmployeeExtended(EmployeeExtended eeExtended, EmployeereportContainer container) {
		// Report variant: the exception oid and the exception are set to null, and
		// stateOfLastCheck takes masterdatachecked. The other fields are copied as in the
		// employeeall variant.
		eeExtended.setOidPCompany(container.oidpcompany);
		eeExtended.setPersonnelNumber(container.personnelnumber);
		eeExtended.setTitle(container.title);
		eeExtended.setSurname(container.surname);
		eeExtended.setNamePrefix(container.nameprefix);
		eeExtended.setFirstname(container.firstname);
		eeExtended.setSex(SexEnumMapper.toSexEnum(container.sex));
		eeExtended.setJournalizedUntil(container.journalizeduntil);
		eeExtended.setInValuation(container.invaluation);
		eeExtended.setStateOfValuation(container.stateofvaluation);
		eeExtended.setValEffectiveFrom(container.valeffectivefrom);
		eeExtended.setValValidFrom(container.valvalidfrom);
		eeExtended.setStateOfValMessage(container.stateofvalmessage);
		eeExtended.setOidExceptionOfValuation(null);
		eeExtended.setSpecialAccess(container.specialaccess);
		eeExtended.setException(null);
		eeExtended.setNextJournalizing(DateHelper.getLastDayOfMonth((new VDate(eeExtended.getJournalizedUntil()))
				.addMonths(1).getDate()));
		eeExtended.setDateOfEntry(container.dateofentry);
		eeExtended.setDateOfWithDrawal(container.dateofwithdrawal);
		eeExtended.setSpecialAccessLevel(container.specialaccesslevel);
		eeExtended.setLastCheck(container.lastcheck);
		eeExtended.setStateOfLastCheck(container.masterdatachecked);
		eeExtended.setLastUserID(container.getLastUserid());
		eeExtended.setObjectTS(container.getObjectTS());
		eeExtended.setObjectID(container.getObjectid());
		eeExtended.setVersion(container.getVersion());
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void deselectionOfRetroactiveCalculation(EmployeeWaitForCalculateStruct[] employeeStructs) {
		// For each struct, an EmployeeCalculate is created from its oid and version, marked as not
		// needing calculation, and given the current time as deselection time. Nothing is
		// returned.
		int length = employeeStructs.length;
		for (int i = 0; i < length; i++) {

			EmployeeCalculate emplCalculate = new EmployeeCalculate(employeeStructs[i].oidTs.objectid,
					employeeStructs[i].oidTs.version);
			emplCalculate.setCalculatenecessary(false);
			// A blank user code is not written, so deselectBy keeps whatever value
			// EmployeeCalculate holds by itself.
			if (SessionContext.getInstance().getSession().getUserCode().trim().length() > 0) {
				emplCalculate.setDeselectBy(SessionContext.getInstance().getSession().getUserCode().trim());
			}
			emplCalculate.setDeselectOn(new Date());

		}

	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean exitsPersonnelnumber(String oidPCompany, int personnelNumber) {
		// The number is compared as its decimal string, so 42 becomes "42"; any count above zero
		// means the number is taken in that company.
		long count = dao.getRowCount(Restrictions.and(Restrictions.eq("oidpcompany", oidPCompany), Restrictions.eq(
				"personnelnumber", Integer.toString(personnelNumber))));
		if (count > 0) {
			// Personalnummer ist in dieser Datenbank schon vorhanden
			return true;
		}
		// Personalnummer ist nicht vorhanden
		return false;
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 */
	public boolean existEmployee(long oidEmployee) {
		// The long oid is converted to its decimal string before comparing it with objectid.
		return dao.exists(Restrictions.eq("objectid", String.valueOf(oidEmployee)));
	}

	/**
	 * 
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEhasERAData(Date effectiveTimePoint, Date validTimePoint) {

		// ERA rows whose effectiveuntil and validuntil are on or after the given points. Each row
		// gives one entry, so an employee can repeat.
		Criterion filters = Restrictions.conjunction().add(
				Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint))).add(
				Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));
		EEDataERA[] eeDataERA = EEDataERAPersistencyManager.query(null, filters, true);
		int length = eeDataERA.length;
		if (length == 0) {
			return new Employee[0];
		}
		else {
			Employee[] empls = new Employee[length];

			for (int i = 0; i < length; i++) {
				empls[i] = eeDataERA[i].getEmployee();
			}
			return empls;
		}
	}

	/**
	 * Returns null when the company has no employees; otherwise returns the latest
	 * journalizedUntil among them. The count check avoids reading a max over no rows. pCompany
	 * must be non-null.
	 */
	public Date getMaxJournalizedUntil(PCompany pCompany) {
		Criterion filters = Restrictions.eq("oidpcompany", pCompany.getObjectid());
		long count = dao.getRowCount(filters);
		if (count == 0) {
			return null;
		}
		else {
			SelectGenerator selector = new SelectGenerator("employee_t", new String[] { "max(journalizedUntil)" },
					null, filters, null, false, Date.class, new String[] { "" });
			Date[] result = (Date[]) selector.select();
			return result[0];
		}

	}

	/**
	 * Returns the raw containers of table <code>employee</code>.
	 * @param sortierung
	 *            argument for sorting the result (may be <code>null</code>)
	 * @param filters
	 *            argument for filtering the result (may be <code>null</code>)
	 * @return the containers
	 */

	public EmployeeContainer[] queryAll(Order[] sortierung, Criterion filters) {
		try {
			// Returns the raw containers without building business objects.
			return dao.getRows(sortierung, filters);
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEEAssignmentZVK(PCompany pCompany, Plant plant, String oidRecipient,
			Date effectiveTimePoint, Date validTimePoint)
	{
		// With a plant, joins eezvk_T to employment_T on the employee and matches recipient and
		// plant, with effectiveuntil and validuntil on or after the given points. Without a plant,
		// reads eezvkall_V by company and recipient, requiring effectivefrom on or after
		// effectiveTimePoint. pCompany is read only in that second branch.
		try {
			Employee[] empls;

			if (plant != null)
			{
				Criterion filters = Restrictions.conjunction().add(
						Restrictions.eqProperty("a.oidemployee", "b.oidemployee")).add(
						Restrictions.eq("a.oidrecipient", oidRecipient)).add(
						Restrictions.eq("b.oidplant", plant.getObjectid())).add(
						Restrictions.ge("a.effectiveuntil", DateMapper.toString(effectiveTimePoint))).add(
						Restrictions.ge("a.validuntil", DateMapper.toString(validTimePoint)));
				SelectGenerator selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
						new SelectGeneratorViewDescription("eezvk_T", "a", new String[] { "oidemployee" }, String.class,
								new String[] { "" }),
						new SelectGeneratorViewDescription("employment_T", "b", new String[] {}, null, new String[] {}) },
						null, filters, null, true);
				Object[][] rows = (Object[][]) selector.select();

				if (rows.length == 0) {
					return new Employee[0];
				}
				else {
					empls = new Employee[rows.length];
					for (int i = 0; i < rows.length; i++) {
						empls[i] = getEmployee((String) rows[i][0]);
					}
					return empls;
				}
			}
			else {

				Criterion filters = Restrictions.conjunction().add(
						Restrictions.eq("a.oidPCompany", pCompany.getObjectid())).add(
						Restrictions.eq("a.oidrecipient", oidRecipient)).add(
						Restrictions.ge("a.effectivefrom", DateMapper.toString(effectiveTimePoint))).add(
						Restrictions.ge("a.validuntil", DateMapper.toString(validTimePoint)));
				SelectGenerator selector = new SelectGenerator(new SelectGeneratorViewDescription[] {
						new SelectGeneratorViewDescription("eezvkall_V", "a", new String[] { "oidemployee" },
								String.class, new String[] { "" }) }, null, filters, null, true);
				String[] result = (String[]) selector.select();

				if (result.length == 0) {
					empls = new Employee[0];
				}
				else {
					empls = new Employee[result.length];
					for (int i = 0; i < result.length; i++) {
						empls[i] = getEmployee(result[i]);
					}
				}
				return empls;
			}

		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Employee[] getAllEERecipientZVK(String oidRecipient, Date effectiveTimePoint, Date validTimePoint) {

		try {
			// Recipient rows from eezvkall_v across all companies, with both end dates on or after
			// the given points.
			Criterion filters = Restrictions.conjunction().add(Restrictions.eq("oidrecipient", oidRecipient)).add(
					Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint))).add(
					Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));
			SelectGenerator selector = new SelectGenerator("eezvkall_v", new String[] { "oidemployee" }, null, filters,
					null, true, String.class, new String[] { "" });
			String[] result = (String[]) selector.select();
			if (result.length == 0) {
				return new Employee[0];
			}
			else {
				Employee[] empls = new Employee[result.length];
				for (int i = 0; i < result.length; i++) {
					empls[i] = getEmployee(result[i]);
				}
				return empls;
			}
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean assessableEE(CompanySettings cSetting, PlantSettings pSetting) {
		// The result starts as true, so with both settings null the answer is true without a
		// query. Company settings win when both are given. Each branch passes the settings'
		// effectiveFrom and validFrom as time points. Example: cSetting null and pSetting for
		// plant P call assesableEEexists(null, P, …).
		boolean assessableEE = true;
		if (cSetting != null) {
			// falls CompanySettings vorhanden
			assessableEE = assesableEEexists(cSetting.getPCompany(), null, cSetting.getEffectiveFrom(), cSetting
					.getValidFrom());
		}
		else if (pSetting != null) {
			// falls PlantSettings vorhanden
			assessableEE = assesableEEexists(null, pSetting.getPlant(), pSetting.getEffectiveFrom(), pSetting
					.getValidFrom());
		}
		return assessableEE;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean assessableEEfromNotAssessablePlants(CompanySettings cSetting, PlantSettings[] pSettings) {
		// PlantsSettings in der Collection sind alle nicht assesable

		return assessableEEfromNotAssessablePlants(cSetting.getPCompany(), pSettings, cSetting.getEffectiveFrom(),
				cSetting.getValidFrom());
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getOidEmployees(String oidPCompany) {
		// Same select as getAllEEPCompany, but returns the oids without creating Employee objects.
		SelectGenerator selector = new SelectGenerator("employee_t", new String[] { "objectid" }, null, Restrictions
				.eq("oidpcompany", oidPCompany), null, true, String.class, new String[] { "" });
		return (String[]) selector.select();
	}

	/** 
	 * {@inheritDoc}
	 */
	public Employee getEmployeeByDomainKey(PCompany pc, int personnelnumber) {
		// Unlike getEmployeeByKey, no match throws a data-not-found exception naming the company
		// oid and the number, and several matches return the first one in DAO order.
		Employee[] employee = query(null, Restrictions.and(Restrictions.eq("oidpcompany", pc.getObjectid()), Restrictions.eq("personnelnumber", Integer.toString(personnelnumber))), true);
		if (employee.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException("PCompanyOID, Personnelnumber = " + pc.getObjectid() + ", " + personnelnumber);
		}
		return employee[0];
	}

   /** 
	 * {@inheritDoc}
	 */
	public Employee getEmployee(String objectid) {
		// Only constructs an Employee around the oid; this method reads no DAO. Most bulk lookups
		// build their results through it.
		return new Employee(objectid);
   }
   
    /**
     * Builds a conjunction from the report filter, where each non-empty field adds an equality on
     * its column. effectiveUntil and validUntil must be at the maximum date. Returns one employee
     * oid per matching employmentall row, so an employee with several matching employments
     * repeats. With every field empty, only the two date conditions remain.
     */
    public String[] getOidEmployees(String oidPCompany, ReportFirstFilterStruct firstFilter) {
	   Junction filter = Restrictions.conjunction();

	   Criterion restriction;
	   if (!StringMapper.isNullString(firstFilter.oidPCompany)) {
		   restriction = Restrictions.eq("oidPCompany", oidPCompany);
		   filter.add(restriction);
	   }

	   if (!StringMapper.isNullString(firstFilter.oidPlant)) {
		   restriction = Restrictions.eq("oidPlant", firstFilter.oidPlant);
		   filter.add(restriction);
	   }

	   if (!StringMapper.isNullString(firstFilter.oidEmployeeCircle)) {
		   restriction = Restrictions.eq("oidEmployeeCircle", firstFilter.oidEmployeeCircle);
			filter.add(restriction);
		}

		if (!StringMapper.isNullString(firstFilter.oidEmployeeGroup)) {
			restriction = Restrictions.eq("oidEmployeeGroup", firstFilter.oidEmployeeGroup);
			filter.add(restriction);
		}

		if (!StringMapper.isNullString(firstFilter.oidEmployeeFunction)) {
			// The employee-function field is matched against column oidemploymentgroup.
			restriction = Restrictions.eq("oidemploymentgroup", firstFilter.oidEmployeeFunction);
			filter.add(restriction);
		}

		if (!StringMapper.isNullString(firstFilter.oidCostCenter)) {
			restriction = Restrictions.eq("oidCostCenter", firstFilter.oidCostCenter);
			filter.add(restriction);
		}

		if (!StringMapper.isNullString(firstFilter.oidCostUnit)) {
			restriction = Restrictions.eq("oidCostUnit", firstFilter.oidCostUnit);
			filter.add(restriction);
		}

		if (!StringMapper.isNullString(firstFilter.oidDepartment)) {
			restriction = Restrictions.eq("oidDepartment", firstFilter.oidDepartment);
			filter.add(restriction);
		}

		if (!StringMapper.isNullString(firstFilter.oidOrgUnit)) {
			restriction = Restrictions.eq("oidOrgUnit", firstFilter.oidOrgUnit);
			filter.add(restriction);
		}

		if (!StringMapper.isNullString(firstFilter.oidPersonInCharge1)) {
			restriction = Restrictions.eq("oidPersonInCharge1", firstFilter.oidPersonInCharge1);
			filter.add(restriction);
		}
		
		if (!StringMapper.isNullString(firstFilter.oidPersonInCharge2)) {
			restriction = Restrictions.eq("oidPersonInCharge2", firstFilter.oidPersonInCharge2);
			filter.add(restriction);
		}

		
		restriction = Restrictions.eq("effectiveUntil", VDate.getDateMaxAsString());
		filter.add(restriction);

		restriction = Restrictions.eq("validUntil", VDate.getDateMaxAsString());
		filter.add(restriction);

		EmploymentallContainer[] employees;
		try {
			employees = daoEmploymentAll.getRows(null, filter);
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

		String[] oidEmployees = new String[employees.length];

		for (int i = 0; i < employees.length; i++) {
			oidEmployees[i] = employees[i].oidemployee;
		}

		return oidEmployees;

	}

	public EmployeeExtended[] getEmployeeExtendForReport(Order[] sortierung, EmployeeFilterStruct[] idlFilter,
			Date effectiveTimePoint, Date validTimePoint) {
		// Missing time points default to the maximum date. Both points are then moved to the last
		// day of their month before filtering. Example: a valid point in mid-month is used as that
		// month's last day, so a row starting later in that month still qualifies, while one
		// ending before month end does not.
		if (effectiveTimePoint == null) {
			effectiveTimePoint = VDate.getDateMax();
		}
		if (validTimePoint == null) {
			validTimePoint = VDate.getDateMax();
		}
		// EmployeeFilterStructMapper turns the client filter structs into the base Criterion.
		Criterion filter = EmployeeFilterStructMapper.toFilterForPreReport(idlFilter);
		effectiveTimePoint = DateHelper.getLastDayOfMonth(effectiveTimePoint);
		validTimePoint = DateHelper.getLastDayOfMonth(validTimePoint);

		Criterion extendFilter = Restrictions.conjunction(new Criterion[] { filter }).add(
				Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint))).add(
				Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint))).add(
				Restrictions.le("validfrom", DateMapper.toString(validTimePoint))).add(
				Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)));

		return getEmployeeExtendForReport(sortierung, extendFilter);

	}

	public Employment[] getActiveEmployment(EEEmploymentFilterStruct[] filters, Order[] sortierung) {
   	// Employments come from the employment persistency manager, which is looked up on every call;
   	// the filter structs are mapped by EmploymentFilterStructMapper.
   	Employment[] employments = getEmploymentPM().queryAll(sortierung, EmploymentFilterStructMapper.toFilter(filters), true);

		// wenn keine Sortierung vorgegeben wurde, wird sie Implizit gemacht.
		if (sortierung == null || sortierung.length == 0) {
			// Sorting in memory with EmploymentComparator happens only when the caller gave no
			// order.
			Arrays.sort(employments, new EmploymentComparator());
		}

		return employments;
   }
   
    public String[] getOidEmployees(String oidPCompany, ReportSecondFilterStruct[] secondFilter) {
	   // A null or empty filter returns an empty array without a query.
	   if ((secondFilter == null) || (secondFilter.length == 0)) {
		   return new String[0];
	   }

		Criterion filter = Restrictions.eq("oidPCompany", oidPCompany);

		// Personnel numbers are converted to strings for the IN criteria.
		List<String> personnelnumbers = Arrays.stream(secondFilter).map(n -> String.valueOf(n.personnelnumber)).collect(Collectors.toList());
		List<String> employees = new ArrayList<String>();

		// PRestrictions.in yields a sequence of criteria over the numbers, and each one runs its
		// own query sorted by personnel number. Results are appended batch by batch, so ordering
		// holds within each batch only.
		for (Criterion pnrfilter : PRestrictions.in("personnelnumber", personnelnumbers)) {

			try {
				EmployeeContainer[] rows = dao.getRows(new Order[] { Order.asc("personnelnumber") }, Restrictions.and(
						filter, pnrfilter));
				employees.addAll(Arrays.stream(rows).map(EmployeeContainer::getObjectid).collect(
						Collectors.toList()));
			}
			catch (Exception e) {
				throw ExceptionMapper.makeApplicationException(e);
			}


		}
		return employees.toArray(new String[employees.size()]);
   }

	/**
	 * {@inheritDoc}
	 */
	public Employee createEmployee() {
		// Creates an Employee without reading the database.
		return new Employee();
	}

	/**
	 * {@inheritDoc}
	 */
	public Employee createEmployee(String objectid, int version) {
		// Creates an Employee handle for a known oid and version, without reading the database.
		return new Employee(objectid, version);
	}

	/**
	 * {@inheritDoc}
	 */
	public Employee createEmployee(boolean readOnly) {
		// Creates an empty Employee with the given read-only flag, without reading the database.
		return new Employee(readOnly);
	}

	public int getNextNotUnsedPersonnelnumber(String oidPCompany, int startPersonnelNumber) {
		try {
			// Finds the first free personnel number above startPersonnelNumber in the company. The
			// numbers above the start are read in ascending order. Position i is expected to hold
			// start+i+1, and the first position holding more reveals a gap. Example: start 100
			// with existing 101, 102 and 105 returns 102+1 = 103. If 103 is the first existing
			// number, 101 is returned. With 101 and 102 only, 103 is returned.
			Criterion filters = Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("oidpcompany", oidPCompany),
					// suche alle PNr > gesuchte PNr
					Restrictions.gt("personnelnumber", String.valueOf(startPersonnelNumber)) });
			long count = dao.getRowCount(filters);
			if (count == 0) {
				// gesuchte PNr noch nicht genutzt
				return startPersonnelNumber + 1;
			}
			// gesuchte PNr wird schon genutzt
			SelectGenerator selector = new SelectGenerator("employee_t", new String[] { "personnelnumber" },
					new Order[] { Order.asc("personnelnumber") }, filters, null, false, int.class, new String[] { "" });
			// With int.class the select yields an int array of the numbers in ascending order.
			int[] result = (int[]) selector.select();
			for (int i = 0; i < result.length; i++) {
				if (result[i] > startPersonnelNumber + i + 1) {
					// Lücke gefunden
					if (i == 0) {
						return startPersonnelNumber + 1;
					}
					else {
						return result[i - 1] + 1;
					}
				}
			}
			// Keiner gefunden, gebe Ende + 1 zurück
			return result[result.length - 1] + 1;
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
   public Employee getEmployeeForSelfService(AdminUser adminUser) throws BusinessDomainException {
	   // Looks for Master rows linked to the admin user through additionaloid, with effectiveuntil
	   // at the maximum date and validuntil at or after it. The first master's employee is
	   // returned. If none is found, the self-service user-not-found domain exception is thrown.
	   Master[] masters = getMasterPM().queryAll(null,
			   Restrictions.conjunction(new Criterion[] {
					   Restrictions.eq("additionaloid", adminUser.getObjectid()),
					   Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
					   Restrictions.ge("validuntil", VDate.getDateMaxAsString())
			   }),
			   true);
	   if (masters.length > 0) {
		   return masters[0].getEmployee();
	   }
	   throw EmployeeExceptionMapper.makeSelfServiceUserNotFoundDomainException();
   }

	   /**
	    * {@inheritDoc}
	    * 
	    */
	public Employee[] getAllEERelatives(Date effectiveTimePoint, Date validTimePoint)
		{
			try
			{
				// Relative rows with cacalculation "1" to "4" whose capaymentuntil is empty or on
				// or after validTimePoint, with effectiveuntil at the maximum date and validuntil
				// on or after validTimePoint. Each returned oid becomes one Employee.
				SelectGenerator selector = new SelectGenerator("eerelativeall_v", new String[] { "oidemployee" }, null,
					Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
					    Restrictions.ge("validuntil", DateMapper.toString(validTimePoint))
				}).add(
				Restrictions.disjunction(new Criterion[] {
					   Restrictions.eq("cacalculation", "1"),
				        Restrictions.eq("cacalculation", "2"),
				        Restrictions.eq("cacalculation", "3"),
				        Restrictions.eq("cacalculation", "4")
			    })
				).add(
				Restrictions.disjunction(new Criterion[] {
					   Restrictions.isNull("capaymentuntil"),
					   Restrictions.ge("capaymentuntil", DateMapper.toString(validTimePoint))
				})
				), 
				null, true, String.class, new String[] { "" });
				String[] result = (String[]) selector.select();

				 if (result.length == 0) {
					 return new Employee[0];
				 }
				 else {
					 Employee[] empls = new Employee[result.length];
					 for (int i = 0; i < result.length; i++) {
						 empls[i] = getEmployee(result[i]);
					 }
					 return empls;
				 }
					
			
			}
			catch (Exception e)
			{
				throw ExceptionMapper.makeApplicationException(e);
			}
		}

   private IEmploymentPersistencyManager getEmploymentPM() {
	   // Looked up by bean name through the generic accessor on every call, so it is neither
	   // injected nor checked by afterPropertiesSet.
	   return UtilitiesManager.getGenericAccessor().getBean("employmentPersistencyManager",
			   IEmploymentPersistencyManager.class);
   }
   private IMasterPersistencyManager getMasterPM() {
	   // Looked up the same way as the employment manager, by bean name on every call.
	   return UtilitiesManager.getGenericAccessor().getBean("masterPersistencyManager",
			   IMasterPersistencyManager.class);
   }

   @Override
   public Employee[] getAllEEMaterialExpensesModel(String oidModel, Date effectiveTimePoint, Date validTimePoint, boolean valuateCar, boolean valuateBike) {
	   try {

		   Criterion additionalFilter;

		   // Chooses the calculation type by comparing strings. Both flags give any value greater
		   // than "0", car alone gives "1", and otherwise "2" is used, which also covers the case
		   // where neither flag is set.
		   if (valuateCar && valuateBike) {
			   additionalFilter = Restrictions.gt("typeofcalculation", "0");
		   }
		   else if (valuateCar) {
			   additionalFilter = Restrictions.eq("typeofcalculation", "1");
		   }
		   else {
			   additionalFilter = Restrictions.eq("typeofcalculation", "2");
		   }

		   EEMaterialExpensesTP[] eeMaterialExpensesTP = new EEMaterialExpensesTP[0];
		   // Companies whose current foundations use the model take priority; plant foundations
		   // are consulted first only when no company uses it.
		   CompanyFoundations[] companyFoundations = CompanyFoundationsPersistencyManager.query(null,
				   Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidmaterialmodel", oidModel),
						   Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						   Restrictions.ge("validuntil", DateMapper.toString(validTimePoint))

				   }));
		   if (companyFoundations.length == 0) {

			   PlantFoundations[] plantFoundations = PlantFoundationsPersistencyManager.queryAll(null,
					   Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidmaterialmodel", oidModel),
							   Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
							   Restrictions.ge("validuntil", DateMapper.toString(validTimePoint))

					   }), true);

			   if (plantFoundations.length == 0) {
				   // es gibt KEIN Modell
				   return new Employee[0];
			   }
			   // das Modell wird nur von Niederlassungen verwendet
			   List<String> oidPlants = new LinkedList<String>();
			   // Only plants whose foundations use the model contribute, through the current
			   // material-expense rows of those plants.
			   for (int i = 0; i < plantFoundations.length; i++) {
				   oidPlants.add(plantFoundations[i].getPlant().getObjectid());
			   }

			   Junction filter = Restrictions.conjunction(new Criterion[] {
					   Restrictions.in("oidplant", oidPlants), Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
					   Restrictions.eq("validuntil", VDate.getDateMaxAsString()) });
			   filter = filter.add(additionalFilter);
			   eeMaterialExpensesTP = EEMaterialExpensesTPPersistencyManager.queryAll(null, filter, true);

		   }
		   else {

			   // es wurde ein Unternehmen gefunden, welches dieses Modell verwendet
			   List<String> oidCompanys = new LinkedList<String>();
			   for (int i = 0; i < companyFoundations.length; i++) {
				   oidCompanys.add(companyFoundations[i].getPCompany().getObjectid());
			   }

			   // Plants of the found companies whose current foundations name a different model.
			   PlantFoundations[] plantFoundationsWithOtherModell = PlantFoundationsPersistencyManager.queryAll(null,
					   Restrictions.conjunction(new Criterion[] { Restrictions.in("oidheadcompany", oidCompanys),
							   Restrictions.ne("oidmaterialmodel", oidModel), Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
							   Restrictions.ge("validuntil", DateMapper.toString(validTimePoint))

					   }), true);

			   if (plantFoundationsWithOtherModell.length == 0) {
				   // keine Niederlassung mit anderem Modell: alle Mitarbeiter der Unternehmen
				   Junction filter = Restrictions.conjunction(new Criterion[] {
						   Restrictions.in("oidpcompany", oidCompanys), Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						   Restrictions.eq("validuntil", VDate.getDateMaxAsString()) });
				   filter = filter.add(additionalFilter);
				   eeMaterialExpensesTP = EEMaterialExpensesTPPersistencyManager.queryAll(null, filter, true);

			   }
			   else {

				   // Niederlassungen mit anderen Modellen als dem gewünschten gefunden
				   PlantFoundations[] plantFoundations = PlantFoundationsPersistencyManager.queryAll(null,
						   Restrictions
								   .conjunction(new Criterion[] {
										   Restrictions.in("oidheadcompany", oidCompanys),
										   Restrictions
												   .or(Restrictions.eq("oidmaterialmodel", oidModel), Restrictions.isNull("oidmaterialmodel")),
										   Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
										   Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)) }), true);

				   // Once some plants use another model, only plants with this model or with none
				   // are taken. Example: company C uses model M, plant P1 has M2 and plant P2 has
				   // none, so only P2's material-expense rows count.
				   if (plantFoundations.length >= 0) {
					   List<String> oidPlants = new LinkedList<String>();
					   for (int i = 0; i < plantFoundations.length; i++) {
						   oidPlants.add(plantFoundations[i].getPlant().getObjectid());
					   }
					   Junction filter = Restrictions.conjunction(new Criterion[] {
							   Restrictions.in("oidplant", oidPlants), Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
							   Restrictions.eq("validuntil", VDate.getDateMaxAsString()) });
					   filter = filter.add(additionalFilter);
					   eeMaterialExpensesTP = EEMaterialExpensesTPPersistencyManager.queryAll(null, filter, true);
				   }
			   }
		   }

		   // Die Mitarbeiter bestimmen, die die eeMaterialExpensesTP besitzen
		   if (eeMaterialExpensesTP.length == 0) {
			   return new Employee[0];
		   }
		   List<Employee> employeeList = new ArrayList<Employee>();

		   // Each material-expense row gives one Employee through its EEMaterialExpenses, so an
		   // employee with several rows appears several times.
		   for (int i = 0; i < eeMaterialExpensesTP.length; i++) {
			   employeeList.add(eeMaterialExpensesTP[i].getEEMaterialExpenses().getEmployee());
		   }

		   return employeeList.toArray(new Employee[employeeList.size()]);
	   }
	   catch (Exception e) {
		   throw ExceptionMapper.makeApplicationException(e);
	   }

   }

	@Override
	public long getRowCount(Criterion filters) {
		// Counts employee_t rows matching the filter through the DAO; failures become application
		// exceptions.
		try {
			return dao.getRowCount(filters);
		}
		catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

}
