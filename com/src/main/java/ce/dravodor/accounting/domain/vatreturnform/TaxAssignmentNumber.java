/*
 * Holds one position of the VAT return form as line and position texts. persist and unpersist
 * write or remove its row through TaxAssignmentNumberPersistencyManager, and VAT return entries
 * refer to it by objectid.
 */
package ce.dravodor.accounting.domain.vatreturnform;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A position of the VAT return form, stored in table taxassignmentnumber_t.
 */
public class TaxAssignmentNumber extends PersistentObject implements ITaxAssignmentNumber {

	private String mLine;

	private String mPosition;

	public String getLine() {
		return mLine;
	}

	public void setLine(String line) {
		mLine = line;
	}

	public String getPosition() {
		return mPosition;
	}

	public void setPosition(String position) {
		mPosition = position;
	}

	@Override
	public void persist() {
		TaxAssignmentNumberPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		TaxAssignmentNumberPersistencyManager.delete(this);
	}
}
