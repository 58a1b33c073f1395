/*
 * One row of oiallocation_t: an amount allocated against an nl entry, with reference number and
 * document date.
 */
package com.dravodor.accounting.persistency.oiallocation;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class OiallocationContainer extends PersistencyContainer {

	public String oidnlentry;

	public String referencenumber;

	public Date documentdate;

	public BigDecimal amount;
}
