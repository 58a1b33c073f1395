/*
 * Maps eeabsenttimetp_t rows. Each row links an employee to an absent time, with two decimal
 * amounts and effective and valid period bounds.
 */
package com.dravodor.personnel.persistency.employee.eeabsenttimetp;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of eeabsenttimetp_t.
 */
public class EeabsenttimetpContainer extends PersistencyContainer {

	public String oidemployee;

	public String oidabsenttime;

	public String deleted;

	public BigDecimal stickpay;

	public BigDecimal comparisonnet;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
