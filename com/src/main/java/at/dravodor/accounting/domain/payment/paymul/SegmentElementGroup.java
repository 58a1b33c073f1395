/*
 * Joins the components of a composite element with colons, and a null component leaves an empty
 * place: {A, null, C} gives A::C, and an empty array gives an empty text.
 */
package at.dravodor.accounting.domain.payment.paymul;

/**
 * A composite data element: its components separated by {@code :}.
 */
public class SegmentElementGroup implements SegmentElementObject {

	private final SegmentElementObject[] mElements;

	public SegmentElementGroup(SegmentElementObject[] elements) {
		mElements = elements;
	}

	@Override
	public String toEdifact() {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < mElements.length; i++) {
			if (i > 0) {
				result.append(':');
			}
			if (mElements[i] != null) {
				result.append(mElements[i].toEdifact());
			}
		}
		return result.toString();
	}
}
