/*
 * Type-safe enum written as a final class: the private constructor limits instances to the two
 * constants, so they can be compared by reference, and from_int maps a stored int code back to its
 * constant.
 */
package ce.dravodor.accounting.vatreturn;

/**
 * How often a company files its VAT returns.
 */
public final class VATReturnCEReportFrequencyEnum {

	public static final int _MONTHLY = 0;

	public static final int _QUARTERLY = 1;

	public static final VATReturnCEReportFrequencyEnum MONTHLY = new VATReturnCEReportFrequencyEnum(_MONTHLY);

	public static final VATReturnCEReportFrequencyEnum QUARTERLY = new VATReturnCEReportFrequencyEnum(_QUARTERLY);

	private final int mValue;

	private VATReturnCEReportFrequencyEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Maps 0 to MONTHLY and 1 to QUARTERLY; any other code, e.g. 2, throws
	 * IllegalArgumentException with the number as its message.
	 */
	public static VATReturnCEReportFrequencyEnum from_int(int value) {
		switch (value) {
		case _MONTHLY:
			return MONTHLY;
		case _QUARTERLY:
			return QUARTERLY;
		default:
			throw new IllegalArgumentException(Integer.toString(value));
		}
	}
}
