package at.dravodor.accounting.domain.payment.paymul;

/**
 * A segment: its tag, each data element after a {@code +}, and the terminator {@code '}. A null
 * element is written as empty, so the elements after it keep their places.
 */
public class Segment implements SegmentObject {

	private final String mTag;

	private final SegmentElementObject[] mElements;

	public Segment(String tag, SegmentElementObject element) {
		this(tag, new SegmentElementObject[] {element});
	}

	public Segment(String tag, SegmentElementObject[] elements) {
		mTag = tag;
		mElements = elements;
	}

	@Override
	public String toEdifact() {
		StringBuilder result = new StringBuilder(mTag);
		for (SegmentElementObject element : mElements) {
			result.append('+');
			if (element != null) {
				result.append(element.toEdifact());
			}
		}
		return result.append('\'').toString();
	}

	@Override
	public int getSegmentCount() {
		return 1;
	}
}
