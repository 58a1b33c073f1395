package com.dravodor.personnel.domain.evaluation.library;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;

/**
 * The shared calculations, over the value positions of the employee calculated.
 */
public class MultipleUsedMethods implements IMultipleUsedMethods {

	/**
	 * The value type of the comparison net wage that the § 23c SGB IV check records.
	 */
	private static final int VERGLEICHSNETTO = 129515;

	private final ValuePositionLibrary mWplib;

	public MultipleUsedMethods(ValuePositionLibrary wplib) {
		mWplib = wplib;
	}

	/**
	 * @return the comparison net recorded for the month before the date, or zero when none was
	 */
	public BigDecimal vergleichsnettoAufBasisVormonat(Date date) throws BusinessDomainException {
		Date vormonat = new VDate(date).addMonths(-1).getDate();
		BigDecimal result = BigDecimal.ZERO;
		for (ValuePosition vp : mWplib.wpAusWPListeOderDB(DateHelper.getFirstDayOfMonth(vormonat),
				VDate.getDateMax(), DateHelper.getFirstDayOfMonth(vormonat), DateHelper.getLastDayOfMonth(vormonat),
				ValueTypeHelper.getValueTypes(new int[] { VERGLEICHSNETTO }))) {
			result = result.add(vp.getResult());
		}
		return result;
	}
}
