/*
 * Reads, writes and deletes form positions, copying line and position between the object and a
 * container row of taxassignmentnumber_t.
 */
package ce.dravodor.accounting.domain.vatreturnform;

import ce.dravodor.accounting.persistency.taxassignmentnumber.ITaxassignmentnumberDao;
import ce.dravodor.accounting.persistency.taxassignmentnumber.TaxassignmentnumberContainer;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads the positions of the VAT return form (table taxassignmentnumber_t).
 */
public class TaxAssignmentNumberPersistencyManager {

	/**
	 * Looked up by bean name on every call instead of being kept in a field.
	 */
	private static ITaxassignmentnumberDao getDao() {
		return UtilitiesManager.getBean("taxassignmentnumberDao", ITaxassignmentnumberDao.class);
	}

	/**
	 * @return the position, or null when there is none with this objectid
	 */
	public static TaxAssignmentNumber getTaxAssignmentNumber(String objectid) {
		// A missing row gives null, and VAT return entries then carry null as their position.
		TaxassignmentnumberContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		if (container == null) {
			return null;
		}
		TaxAssignmentNumber number = PersistentObjectUtils.load(container, new TaxAssignmentNumber());
		// The row's own columns, line and position, are copied by hand after load.
		number.setLine(container.line);
		number.setPosition(container.position);
		return number;
	}

	static void save(TaxAssignmentNumber number) {
		// Saving always builds a new container filled from the getters.
		TaxassignmentnumberContainer container = new TaxassignmentnumberContainer();
		container.line = number.getLine();
		container.position = number.getPosition();
		PersistentObjectUtils.save(getDao(), number, container);
	}

	static void delete(TaxAssignmentNumber number) {
		PersistentObjectUtils.delete(getDao(), number);
	}
}
