package com.dravodor.personnel.domain.calculation;

import java.util.Date;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.calculation.employeecalculate.EmployeecalculateContainer;
import com.dravodor.personnel.persistency.calculation.employeecalculate.IEmployeecalculateDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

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
		container.setObjectid(getObjectid());
		container.setVersion(getVersion());
		container.calculatenecessary = mCalculatenecessary;
		container.deselectby = mDeselectBy;
		container.deselecton = mDeselectOn;
		try {
			container = getDao().update(SessionContext.getInstance().getSession().getUserCode(), container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		setVersion(container.getVersion());
		setTimestamp(container.getObjectTS());
		setLastuser(container.getLastUserid());
	}

	@Override
	public void unpersist() {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), getObjectid(), getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
