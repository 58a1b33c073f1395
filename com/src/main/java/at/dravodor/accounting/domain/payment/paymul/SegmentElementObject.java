package at.dravodor.accounting.domain.payment.paymul;

/**
 * A data element of a segment: a simple element or a composite of components.
 */
public interface SegmentElementObject {

	/**
	 * @return the EDIFACT text of this element
	 */
	String toEdifact();
}
