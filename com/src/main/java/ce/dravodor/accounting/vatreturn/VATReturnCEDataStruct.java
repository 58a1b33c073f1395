/*
 * Plain holder of the header values a caller passes in to create a VAT return; the fields are
 * public and never checked, so a null frequency or company objectid passes through as it is.
 */
package ce.dravodor.accounting.vatreturn;

/**
 * The header data of a VAT return to create.
 */
public final class VATReturnCEDataStruct {

	public int calendarYear;

	public VATReturnCEReportFrequencyEnum reportFrequency;

	public String note;

	public boolean isAvoidance;

	public boolean isCharging;

	public String cooperator;

	public String repaymentnote;

	public boolean sendInvoiceCopies;

	public String oidCompany;

	/**
	 * Leaves every field at its Java default (0, null or false), to be filled in field by field.
	 */
	public VATReturnCEDataStruct() {
	}

	/**
	 * Copies each argument into the field of the same name, with no checks.
	 */
	public VATReturnCEDataStruct(int calendarYear, VATReturnCEReportFrequencyEnum reportFrequency, String note,
			boolean isAvoidance, boolean isCharging, String cooperator, String repaymentnote, boolean sendInvoiceCopies,
			String oidCompany) {
		this.calendarYear = calendarYear;
		this.reportFrequency = reportFrequency;
		this.note = note;
		this.isAvoidance = isAvoidance;
		this.isCharging = isCharging;
		this.cooperator = cooperator;
		this.repaymentnote = repaymentnote;
		this.sendInvoiceCopies = sendInvoiceCopies;
		this.oidCompany = oidCompany;
	}
}
