/*
 * Row type for EramodelallDao: three pay scale group oids as public String fields, added to those
 * of PersistencyContainer.
 */
package com.dravodor.personnel.persistency.global.eramodelall;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of eramodelall_v.
 */
public class EramodelallContainer extends PersistencyContainer {

	public String oidpayscalegroup1;

	public String oidpayscalegroup3;

	public String oidpayscalegroup4;
}
