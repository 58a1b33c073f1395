/*
 * Row holder for table vatreturnce_t, used as the type parameter of VatreturnceDao; its public
 * fields carry the header columns of a VAT return, from company and year to period span, notes and
 * flags.
 */
package ce.dravodor.accounting.persistency.vatreturnce;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class VatreturnceContainer extends PersistencyContainer {

	public String oidcompany;

	public int calendaryear;

	public int yearperiod;

	public int reportfrequency;

	public String note;

	public boolean iscorrection;

	public Date periodfrom;

	public Date perioduntil;

	public String cooperator;

	public boolean isavoidance;

	public boolean ischarging;

	public String repaymentnote;

	public boolean sendinvoicecopies;

	public boolean isconsolidated;

	public boolean isannual;
}
