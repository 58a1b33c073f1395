/*
 * A row of analysiscodepreset_t: an owner's preset value for one analysis code, with its active
 * flag.
 */
package com.dravodor.costing.persistency.analysiscodepreset;

import com.dravodor.base.persistency.PersistencyContainer;

public class AnalysiscodepresetContainer extends PersistencyContainer {

	public String oidowner;

	public String analysiscode;

	public String presetvalue;

	public boolean active;
}
