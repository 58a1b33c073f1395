/*
 * Turns the dao rows chosen by an order and a filter into EEAbsentTimeTP objects through one
 * static query.
 */
package com.dravodor.personnel.domain.employee.absenttime;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.persistency.employee.eeabsenttimetp.EeabsenttimetpContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimetp.IEeabsenttimetpDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads absence time portions from <code>eeabsenttimetp_t</code>.
 */
public final class EEAbsentTimeTPPersistencyManager {

	/**
	 * Private; the class has only static members.
	 */
	private EEAbsentTimeTPPersistencyManager() {
	}

	public static EEAbsentTimeTP[] query(Order[] order, Criterion filter, boolean readOnly) {
		EeabsenttimetpContainer[] containers = PersistentObjectUtils.getRows(
				UtilitiesManager.getBean("eeabsenttimetpDao", IEeabsenttimetpDao.class), order, filter);
		EEAbsentTimeTP[] result = new EEAbsentTimeTP[containers.length];
		// The result keeps the dao's row order and length, so no rows gives an empty array. Each
		// portion copies the objectid, sick pay, comparison net and valid period.
		for (int i = 0; i < containers.length; i++) {
			result[i] = new EEAbsentTimeTP(containers[i].getObjectid(), containers[i].stickpay,
					containers[i].comparisonnet, containers[i].validfrom, containers[i].validuntil);
		}
		return result;
	}
}
