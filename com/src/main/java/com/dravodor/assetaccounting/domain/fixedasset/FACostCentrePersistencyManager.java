/*
 * Maps FACostCentre objects to and from FacostcentreContainer rows. find selects rows by a
 * criterion and fills one object per row. save copies the asset oid, the cost centre oid and the
 * share into a new container, and delete passes the object on. Each operation looks up the DAO
 * bean by name.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.persistency.facostcentre.FacostcentreContainer;
import com.dravodor.assetaccounting.persistency.facostcentre.IFacostcentreDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FACostCentre objects (table facostcentre_t).
 */
public class FACostCentrePersistencyManager {

	private static IFacostcentreDao getDao() {
		return UtilitiesManager.getBean("facostcentreDao", IFacostcentreDao.class);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FACostCentre[] find(Criterion filter, Order[] order) {
		FacostcentreContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		// A zero-length row array gives a zero-length result.
		FACostCentre[] result = new FACostCentre[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FACostCentre fill(FacostcentreContainer container) {
		FACostCentre object = new FACostCentre();
		object.setOidFixedAsset(container.oidfixedasset);
		object.setOidCostCentreBase(container.oidcostcentrebase);
		object.setShare(container.share);
		// The oids and the share are set before PersistentObjectUtils.load is called, and its
		// return value is what find collects.
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FACostCentre object) {
		FacostcentreContainer container = new FacostcentreContainer();
		// Oids are read from the references, so the container holds keys and not the linked
		// objects.
		container.oidfixedasset = object.getOidFixedAsset();
		container.oidcostcentrebase = object.getOidCostCentreBase();
		container.share = object.getShare();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FACostCentre object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
