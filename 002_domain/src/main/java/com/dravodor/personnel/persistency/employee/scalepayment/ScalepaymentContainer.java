package com.dravodor.personnel.persistency.employee.scalepayment;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of scalepayment_t.
 */
public class ScalepaymentContainer extends PersistencyContainer {

	public String oidemployee;

	public String oidpayscalegroup;

	public Date effectiveuntil;

	public Date validuntil;
}
