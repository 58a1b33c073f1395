package at.dravodor.accounting.domain.payment.paymul;

/**
 * A simple data element (or a component of a composite). The EDIFACT service characters
 * {@code + : ' ?} in the value are preceded by the release character {@code ?}; null is written
 * as empty.
 */
public class SegmentElement implements SegmentElementObject {

	private final String mValue;

	public SegmentElement(String value) {
		mValue = value;
	}

	@Override
	public String toEdifact() {
		if (mValue == null) {
			return "";
		}
		StringBuilder result = new StringBuilder(mValue.length());
		for (int i = 0; i < mValue.length(); i++) {
			char c = mValue.charAt(i);
			if (c == '+' || c == ':' || c == '\'' || c == '?') {
				result.append('?');
			}
			result.append(c);
		}
		return result.toString();
	}
}
