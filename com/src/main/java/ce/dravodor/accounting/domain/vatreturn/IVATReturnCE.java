package ce.dravodor.accounting.domain.vatreturn;

import java.util.Date;

/**
 * A VAT return of a company for one period of a year.
 */
public interface IVATReturnCE {

	String getObjectid();

	Date getTimestamp();

	int getYearPeriod();

	boolean getIsCorrection();

	IVATReturnCEEntry[] getEntries();
}
