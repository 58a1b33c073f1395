/*
 * Row holder for table vatreturnentryce_t, read and written by VatreturnentryceDao; amounts are
 * BigDecimal fields, and the references to other rows are String fields.
 */
package ce.dravodor.accounting.persistency.vatreturnentryce;

import java.math.BigDecimal;

import com.dravodor.base.persistency.PersistencyContainer;

public class VatreturnentryceContainer extends PersistencyContainer {

	public String oidvatreturn;

	public String oidtaxassignmentnumber;

	public BigDecimal netamount;

	public BigDecimal tax;

	public BigDecimal taxvariance;

	public BigDecimal subtractnetamount;

	public String oidannualentry;
}
