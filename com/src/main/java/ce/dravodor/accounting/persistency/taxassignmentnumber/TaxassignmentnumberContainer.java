/*
 * Row of taxassignmentnumber_t, whose public fields carry the line and position columns.
 */
package ce.dravodor.accounting.persistency.taxassignmentnumber;

import com.dravodor.base.persistency.PersistencyContainer;

public class TaxassignmentnumberContainer extends PersistencyContainer {

	public String line;

	public String position;
}
