package at.dravodor.accounting.domain.payment.paymul;

/**
 * A part of a PAYMUL message: a segment or a group of segments.
 */
public interface SegmentObject {

	/**
	 * @return the EDIFACT text of this part
	 */
	String toEdifact();

	/**
	 * @return the number of segments in this part
	 */
	int getSegmentCount();
}
