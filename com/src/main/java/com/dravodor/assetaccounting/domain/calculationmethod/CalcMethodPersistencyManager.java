/*
 * Stores and loads calculation methods in one table through the ICalcmethodDao bean, where the
 * depreciationtype column decides the class: Integer.MIN_VALUE marks a plain CalcMethod, any other
 * value a DepreciationMethodData carrying that type. fill and save keep this convention in both
 * directions.
 */
package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.persistency.calcmethod.CalcmethodContainer;
import com.dravodor.assetaccounting.persistency.calcmethod.ICalcmethodDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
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
		CalcmethodContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return every calculation method, ordered by code
	 */
	static CalcMethod[] getCalcMethods() {
		// No restriction, so every row is read, ordered by code ascending; an empty table gives an
		// empty array.
		CalcmethodContainer[] rows = PersistentObjectUtils.getRows(getDao(), new Order[] { Order.asc("code") }, null);
		CalcMethod[] result = new CalcMethod[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	/**
	 * A method with a depreciation type is a depreciation method.
	 */
	static CalcMethod fill(CalcmethodContainer container) {
		CalcMethod object;
		// Example: a row whose depreciationtype is Integer.MIN_VALUE loads as a plain CalcMethod;
		// a row with 0 loads as a DepreciationMethodData whose type is
		// DepreciationTypeEnum.from_int(0).
		if (container.depreciationtype == Integer.MIN_VALUE) {
			object = new CalcMethod();
		} else {
			object = new DepreciationMethodData();
			((DepreciationMethodData) object).setDepreciationType(DepreciationTypeEnum.from_int(container.depreciationtype));
		}
		object.setCode(container.code);
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(CalcMethod object) {
		CalcmethodContainer container = new CalcmethodContainer();
		container.code = object.getCode();
		// The reverse of fill: a DepreciationMethodData writes its type code, any other CalcMethod
		// writes Integer.MIN_VALUE so that it loads back as a plain CalcMethod. A
		// DepreciationMethodData with no type set throws NullPointerException here.
		container.depreciationtype = object instanceof DepreciationMethodData
				? ((DepreciationMethodData) object).getDepreciationType().value() : Integer.MIN_VALUE;
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(CalcMethod object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
