/*
 * Row type of vtcoefficient_t for VtcoefficientDao: a coefficient key with pay scale group, level
 * and average oids as public String fields, which tests fill directly before inserting.
 */
package com.dravodor.personnel.persistency.typeofValue.vtcoefficient;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of vtcoefficient_t.
 */
public class VtcoefficientContainer extends PersistencyContainer {

	public String coefficientkey;

	public String oidasspayscalgroup;

	public String asspayscalelevel;

	public String oidcomppayscagroup;

	public String comppayscalelevel;

	public String oidassaverage;

	public String oidconvaverage;

	public String oidcompaverage;
}
