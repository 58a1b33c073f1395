package com.dravodor.personnel.domain.employee;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * An employee waiting for a (retroactive) calculation (IDL struct).
 */
public final class EmployeeWaitForCalculateStruct {

	public ObjectStruct oidTs;

	public EmployeeWaitForCalculateStruct() {
	}

	public EmployeeWaitForCalculateStruct(ObjectStruct oidTs) {
		this.oidTs = oidTs;
	}
}
