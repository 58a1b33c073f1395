package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.persistency.calcmethod.CalcmethodContainer;
import com.dravodor.assetaccounting.persistency.calcmethod.ICalcmethodDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads CalcMethod objects (table calcmethod_t).
 */
public class CalcMethodPersistencyManager {

	private static ICalcmethodDao getDao() {
		return UtilitiesManager.getBean("calcmethodDao", ICalcmethodDao.class);
	}

	/**
	 * @return the CalcMethod of the objectid, or null for none
	 */
	public static CalcMethod getCalcMethod(String objectid) {
		if (StringMapper.isNullString(objectid)) {
			return null;
		}
		try {
			CalcmethodContainer container = getDao().getRowByObjectID(objectid);
			return container == null ? null : fill(container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static CalcMethod fill(CalcmethodContainer container) {
		CalcMethod object = new CalcMethod();
		object.setCode(container.code);
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(CalcMethod object) {
		CalcmethodContainer container = new CalcmethodContainer();
		container.code = object.getCode();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(CalcMethod object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
