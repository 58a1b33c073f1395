/*
 * Declares the employee store that Employee reaches through the employeePersistencyManager bean.
 * Employee.getData calls load, persist calls save and unpersist calls delete, each passing the
 * instance itself. Beside these the interface offers factories matching Employee's three
 * constructors and many finders. These return Employee arrays, EmployeeExtended report rows, raw
 * EmployeeContainer rows, objectid strings or counts, and many take an effectiveTimePoint and
 * validTimePoint pair.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.administration.domain.user.AdminUser;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.employment.EEEmploymentFilterStruct;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.global.fstateregion.calendar.FStateRegionCalendar;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.persistency.employee.EmployeeContainer;
import java.util.Date;
import java.util.List;

/**
 * Creates, stores, loads and finds employees (Spring bean <code>employeePersistencyManager</code>).
 */
public interface IEmployeePersistencyManager {

	Employee[] query(Order[] sortierung, Criterion filters, boolean readOnly);

	EmployeeExtended[] queryEmployeesAfterCalculate(Order[] sortierung, Criterion filter);

	EmployeeExtended[] getEmployeesForDeleteAfterDeadline(String oidPCompany, Date timePoint);

	/**
	 * Called by Employee.getData for a non-new employee with no cached data. That method reads the
	 * data from the employee afterwards, so an implementation has to hand it over through setData.
	 */
	void load(Employee employee);

	/**
	 * Invoked from Employee.persist; delete below is invoked from Employee.unpersist.
	 */
	void save(Employee employee);

	void delete(Employee employee);

	int getNumberOfJournalizedEE(String oidPCompany);

	/**
	 * Two overloads: one narrows by an arbitrary Criterion, the other by a company object.
	 */
	int getMaxPersonnelnumber(Criterion filters);

	int getMaxPersonnelnumber(PCompany pCompany);

	Employee[] getAllEE();

	Employee[] getAllEEPCompany(String oidPCompany);

	Employee[] getAllEEAbsentTime(String oidAbsentTime, Date effectiveTimePoint, Date validTimePoint);

	/**
	 * Returns a List and takes no time points, unlike getAllEEWorkingTime below, which takes both
	 * and returns an array.
	 */
	List<Employee> getAllEEWorkingTimeInternal(String oidWorkingTime);

	Employee[] getAllEEWorkingTime(String oidWorkingTime, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEEAverage(String oidAverage, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEEValueType(String oidValueType, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEEWageFactor(String oidWageFactor, Date effectiveTimePoint, Date validTimePoint);

	/**
	 * Yields objectid strings and takes only a valid time point, while the non-internal variant
	 * below returns Employee objects for both points.
	 */
	List<String> getAllEEFStateRegionContributionInternal(String oidFStateRegion, Date validTimePoint);

	Employee[] getAllEEFStateRegionContribution(String oidFStateRegion, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEmployeeWithChildAllowance(String oidCompany, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEEHealthFund(String oidHealthFund, Date effectiveTimePoint, Date validTimePoint, boolean assessmentChanged);

	Employee[] getAllEEPayScaleGroup(Date validTimePoint, PayScaleGroupTP psgtp);

	Employee[] getAllEEAssignmentHealthFund(PCompany pCompany, Plant plant, String oidHealthFund, Date effectiveTimePoint, Date validTimePoint);

	boolean assesableEEexists(PCompany pCompany, Plant plant, Date effectiveTimePoint, Date validTimePoint);

	boolean assessableEEfromNotAssessablePlants(PCompany pCompany, PlantSettings[] plantSettings, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEEAgePartTimeModell(String oidAgePartTimeModel, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEEPlant(String oidPlant, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEEFStateRegionCalendar(FStateRegionCalendar fStateRegionCalendar, Date validTimePoint);

	/**
	 * Both overloads take the personnel number as a String, while getEmployeeByDomainKey and
	 * exitsPersonnelnumber take an int.
	 */
	Employee getEmployeeByKey(PCompany pCompany, String personnelNumber);

	Employee getEmployeeByKey(String oidPCompany, String personnelNumber);

	Employee[] getAllEEERAModel(String oidERAModel, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEECreditModel(String oidCreditModel, Date effectiveTimePoint, Date validTimePoint);

	EmployeeExtended[] getEmployeeExtendForReport(Order[] sortierung, Criterion filters);

	EmployeeExtended getEmployeeExtended(String oidEmployee);

	/**
	 * Takes the IDL structs that identify waiting employees by one ObjectStruct each.
	 */
	void deselectionOfRetroactiveCalculation(EmployeeWaitForCalculateStruct[] employeeStructs);

	boolean exitsPersonnelnumber(String oidPCompany, int personnelNumber);

	boolean existEmployee(long oidEmployee);

	Employee[] getAllEEhasERAData(Date effectiveTimePoint, Date validTimePoint);

	Date getMaxJournalizedUntil(PCompany pCompany);

	/**
	 * Returns persistency-layer containers instead of domain objects, so callers receive the raw
	 * row values.
	 */
	EmployeeContainer[] queryAll(Order[] sortierung, Criterion filters);

	Employee[] getAllEEAssignmentZVK(PCompany pCompany, Plant plant, String oidRecipient, Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEERecipientZVK(String oidRecipient, Date effectiveTimePoint, Date validTimePoint);

	boolean assessableEE(CompanySettings cSetting, PlantSettings pSetting);

	boolean assessableEEfromNotAssessablePlants(CompanySettings cSetting, PlantSettings[] pSettings);

	/**
	 * Three overloads of getOidEmployees: by company only, by one ReportFirstFilterStruct, or by
	 * an array of ReportSecondFilterStruct.
	 */
	String[] getOidEmployees(String oidPCompany);

	Employee getEmployeeByDomainKey(PCompany pc, int personnelnumber);

	Employee getEmployee(String objectid);

	String[] getOidEmployees(String oidPCompany, ReportFirstFilterStruct firstFilter);

	/**
	 * Each EmployeeFilterStruct names a company and a personnel number range.
	 */
	EmployeeExtended[] getEmployeeExtendForReport(Order[] sortierung, EmployeeFilterStruct[] idlFilter, Date effectiveTimePoint, Date validTimePoint);

	Employment[] getActiveEmployment(EEEmploymentFilterStruct[] filters, Order[] sortierung);

	String[] getOidEmployees(String oidPCompany, ReportSecondFilterStruct[] secondFilter);

	Employee createEmployee();

	Employee createEmployee(String objectid, int version);

	Employee createEmployee(boolean readOnly);

	int getNextNotUnsedPersonnelnumber(String oidPCompany, int startPersonnelNumber);

	/**
	 * The only method here that declares a checked exception, BusinessDomainException, which
	 * callers must handle or declare.
	 */
	Employee getEmployeeForSelfService(AdminUser adminUser) throws BusinessDomainException;

	Employee[] getAllEERelatives(Date effectiveTimePoint, Date validTimePoint);

	Employee[] getAllEEMaterialExpensesModel(String oidModel, Date effectiveTimePoint, Date validTimePoint, boolean valuateCar, boolean valuateBike);

	/**
	 * Counts as a long, while getNumberOfJournalizedEE returns an int.
	 */
	long getRowCount(Criterion filters);
}
