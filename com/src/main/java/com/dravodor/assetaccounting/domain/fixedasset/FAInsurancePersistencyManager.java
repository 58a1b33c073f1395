/*
 * Copies FAInsurance objects to and from FainsuranceContainer rows field by field in both
 * directions, with fill used for reading and save for writing. delete hands the object straight to
 * PersistentObjectUtils. The DAO is looked up by bean name on each call, and find returns one
 * filled object per selected row in the order that the given Order array asks for.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.persistency.fainsurance.FainsuranceContainer;
import com.dravodor.assetaccounting.persistency.fainsurance.IFainsuranceDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FAInsurance objects (table fainsurance_t).
 */
public class FAInsurancePersistencyManager {

	private static IFainsuranceDao getDao() {
		return UtilitiesManager.getBean("fainsuranceDao", IFainsuranceDao.class);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FAInsurance[] find(Criterion filter, Order[] order) {
		// An empty selection yields a zero-length array.
		FainsuranceContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		FAInsurance[] result = new FAInsurance[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FAInsurance fill(FainsuranceContainer container) {
		FAInsurance object = new FAInsurance();
		object.setOidFixedAsset(container.oidfixedasset);
		object.setOidInsurance(container.oidinsurance);
		// The object's index is kept in the insuranceindex column, and save maps it back the same
		// way, so both directions must change together if the column is renamed.
		object.setIndex(container.insuranceindex);
		object.setBaseYear(container.baseyear);
		object.setIncrease(container.increase);
		object.setType(container.type);
		object.setStartDate(container.startdate);
		object.setEndDate(container.enddate);
		object.setInsuranceBaseValue(container.insurancebasevalue);
		object.setInsuranceManualValue(container.insurancemanualvalue);
		object.setInsuranceValue(container.insurancevalue);
		// The object gets all eleven column values before PersistentObjectUtils.load is called,
		// and load's return value is what find collects.
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FAInsurance object) {
		FainsuranceContainer container = new FainsuranceContainer();
		container.oidfixedasset = object.getOidFixedAsset();
		container.oidinsurance = object.getOidInsurance();
		container.insuranceindex = object.getIndex();
		container.baseyear = object.getBaseYear();
		container.increase = object.getIncrease();
		container.type = object.getType();
		container.startdate = object.getStartDate();
		container.enddate = object.getEndDate();
		container.insurancebasevalue = object.getInsuranceBaseValue();
		container.insurancemanualvalue = object.getInsuranceManualValue();
		container.insurancevalue = object.getInsuranceValue();
		// Every field set in fill is written back here from the object's getters into a new
		// container.
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FAInsurance object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
