package at.dravodor.accounting.domain.payment.paymul;

/**
 * A group of segments (and groups), written in order; null members are left out.
 */
public class SegmentGroup implements SegmentObject {

	private final SegmentObject[] mMembers;

	public SegmentGroup(SegmentObject[] members) {
		mMembers = members;
	}

	@Override
	public String toEdifact() {
		StringBuilder result = new StringBuilder();
		for (SegmentObject member : mMembers) {
			if (member != null) {
				result.append(member.toEdifact());
			}
		}
		return result.toString();
	}

	@Override
	public int getSegmentCount() {
		int count = 0;
		for (SegmentObject member : mMembers) {
			if (member != null) {
				count += member.getSegmentCount();
			}
		}
		return count;
	}
}
