package com.dravodor.personnel.domain.calculation;

import java.util.Date;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.persistency.calculation.employeecalculate.EmployeecalculateContainer;
import com.dravodor.personnel.persistency.calculation.employeecalculate.IEmployeecalculateDao;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * The calculation state of a stored employee: whether a (retroactive) calculation is necessary,
 * and who deselected it when. Changing it registers it with the session, which writes it at the
 * next flush or commit.
 */
public class EmployeeCalculate extends PersistentObject {

	private boolean mCalculatenecessary;

	private String mDeselectBy;

	private Date mDeselectOn;

	public EmployeeCalculate(String objectid, int version) {
		setObjectid(objectid);
		setVersion(version);
	}

	public void setCalculatenecessary(boolean calculatenecessary) {
		mCalculatenecessary = calculatenecessary;
		makeSaveable();
	}

	public void setDeselectBy(String deselectBy) {
		mDeselectBy = deselectBy;
		makeSaveable();
	}

	public void setDeselectOn(Date deselectOn) {
		mDeselectOn = deselectOn;
		makeSaveable();
	}

	private static IEmployeecalculateDao getDao() {
		return UtilitiesManager.getBean("employeecalculateDao", IEmployeecalculateDao.class);
	}

	@Override
	public void persist() {
		EmployeecalculateContainer container = getDao().getInitializedInstance();
		container.calculatenecessary = mCalculatenecessary;
		container.deselectby = mDeselectBy;
		container.deselecton = mDeselectOn;
		PersistentObjectUtils.save(getDao(), this, container);
	}

	@Override
	public void unpersist() {
		PersistentObjectUtils.delete(getDao(), this);
	}
}
