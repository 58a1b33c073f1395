/*
 * Looks up an order number type by code alone, with no company restriction, and keeps the found
 * row's objectid for CostUnit.setCostOrderNoType to store.
 */
package com.dravodor.costing.base.domain.ordernotypes;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.persistency.ordernotypes.OrdernotypesContainer;
import com.dravodor.costing.persistency.ordernotypes.IOrdernotypesDao;
import com.dravodor.serverbase.persistency.IPersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * A type of order number (table ordernotypes_t), shared by all companies.
 */
public class OrderNoTypes implements IPersistentObject {

	private final String mObjectid;

	private OrderNoTypes(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}

	/**
	 * @return the order number type with the code, or null
	 */
	public static OrderNoTypes getOrderNoTypeByCodeRetNull(String code) {
		// Only the first matching row is used.
		OrdernotypesContainer row = PersistentObjectUtils.getFirstRow(getDao(), Restrictions.eq("code", code));
		return row == null ? null : new OrderNoTypes(row.getObjectid());
	}

	private static IOrdernotypesDao getDao() {
		return UtilitiesManager.getBean("ordernotypesDao", IOrdernotypesDao.class);
	}
}
