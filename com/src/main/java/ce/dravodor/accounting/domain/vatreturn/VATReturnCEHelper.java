package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.domain.vatreturnform.ITaxAssignmentNumber;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.basictypes.SimplePeriod;

/**
 * Filters and keys of the VAT returns.
 */
public class VATReturnCEHelper {

	/**
	 * Selects the company's periodic (not annual) returns of the year and frequency that lie inside
	 * the period; an open end of the period does not restrict.
	 */
	public static Criterion getReportsForAnnualFilter(String oidCompany, SimplePeriod period,
			VATReturnCEReportFrequencyEnum frequency, String calendarYear) {
		return Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidcompany", oidCompany),
				Restrictions.eq("calendaryear", Integer.valueOf(calendarYear)),
				Restrictions.eq("reportfrequency", frequency.value()), Restrictions.eq("isannual", Boolean.FALSE),
				period.getFrom() == null ? null : Restrictions.ge("periodfrom", period.getFrom()),
				period.getUntil() == null ? null : Restrictions.le("perioduntil", period.getUntil()) });
	}

	/**
	 * Keeps one return per period of the year: the newest correction of the period when there is
	 * one, else the period's return.
	 */
	public static List<IVATReturnCE> getVATAndNewestCorrectionsList(IVATReturnCE[] vats) {
		Map<Integer, IVATReturnCE> byPeriod = new LinkedHashMap<Integer, IVATReturnCE>();
		for (IVATReturnCE vat : vats) {
			IVATReturnCE kept = byPeriod.get(vat.getYearPeriod());
			if (kept == null || vat.getIsCorrection() && (!kept.getIsCorrection()
					|| vat.getTimestamp().after(kept.getTimestamp()))) {
				byPeriod.put(vat.getYearPeriod(), vat);
			}
		}
		return new ArrayList<IVATReturnCE>(byPeriod.values());
	}

	/**
	 * @return the key line/position of the form position, equal for the same position in every
	 *         return
	 */
	public static String getPositionKey(ITaxAssignmentNumber taxAssignmentNumber) {
		return taxAssignmentNumber.getLine() + "/" + taxAssignmentNumber.getPosition();
	}
}
