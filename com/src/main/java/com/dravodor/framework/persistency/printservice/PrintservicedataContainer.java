package com.dravodor.framework.persistency.printservice;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * One value of a report written to a print service: row 0 holds the report parameters; a
 * subreport's rows name the row they belong to in parentrownumber.
 */
public class PrintservicedataContainer extends PersistencyContainer {

	public String oidprintservice;

	public String modelkey;

	public int rownumber;

	public int parentrownumber;

	public String name;

	public String datavalue;
}
