package ce.dravodor.accounting.domain.vatreturnform;

/**
 * A position of the VAT return form: the line and the position within the line.
 */
public interface ITaxAssignmentNumber {

	String getObjectid();

	String getLine();

	String getPosition();
}
