package com.dravodor.personnel.persistency.global.eramodel;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of eramodel_t.
 */
public class EramodelContainer extends PersistencyContainer {

	public String oidpayscalegroup1;

	public String oidpayscalegroup2;

	public String oidpayscalegroup3;

	public String oidpayscalegroup4;

	public String oidpayscalegroup5;

	public String oidpayscalegroup6;

	public Date effectiveuntil;

	public Date validuntil;
}
