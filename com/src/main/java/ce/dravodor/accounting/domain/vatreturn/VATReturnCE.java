/*
 * Holds one VAT return of a company with its header fields and its form entries, and hands storing
 * and loading to VATReturnCEPersistencyManager. The company is kept as an objectid and fetched
 * only when asked for. The entries are loaded on the first call of getEntries unless they were set
 * before. persist writes the return and then its entries, and unpersist removes the entries and
 * then the return.
 */
package ce.dravodor.accounting.domain.vatreturn;

import ce.dravodor.accounting.vatreturn.VATReturnCEReportFrequencyEnum;

import java.util.List;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A VAT return of a company (table vatreturnce_t) with its entries (table vatreturnentryce_t). The
 * entries are saved and deleted with the return.
 */
public class VATReturnCE extends PersistentObject implements IVATReturnCE {

	/**
	 * Stays null for a return built from a stored row until getAccountingCompany loads it from
	 * mOidCompany.
	 */
	private AccountingCompany mAccountingCompany;

	private String mOidCompany;

	private int mCalendarYear;

	private int mYearPeriod;

	private VATReturnCEReportFrequencyEnum mReportFrequency;

	private String mNote;

	private boolean mIsCorrection;

	/**
	 * The from and until dates of the period, and save writes null for both when this is null.
	 */
	private SimplePeriod mPeriodDates;

	private String mCooperator;

	private boolean mIsAvoidance;

	private boolean mIsCharging;

	private String mRepaymentNote;

	private boolean mSendInvoiceCopies;

	private boolean mIsConsolidated;

	private boolean mIsAnnual;

	/**
	 * Null until it is loaded or set; once filled, save and delete walk this list for the entries.
	 */
	private List<IVATReturnCEEntry> mEntries;

	/**
	 * Used for a new return: the company is kept at once, and its objectid is what save writes to
	 * the oidcompany column.
	 */
	public VATReturnCE(AccountingCompany company) {
		mAccountingCompany = company;
		mOidCompany = company.getObjectid();
	}

	/**
	 * Used by the persistency manager when it loads rows: only the objectid is known, and
	 * getAccountingCompany fetches the company on its first call.
	 */
	VATReturnCE(String oidCompany) {
		mOidCompany = oidCompany;
	}

	/**
	 * @return the returns that the criterion selects, by period and age
	 */
	public static IVATReturnCE[] getVATReturnCEReports(Criterion criterion) {
		return VATReturnCEPersistencyManager.getVATReturnCEReports(criterion);
	}

	public AccountingCompany getAccountingCompany() {
		if (mAccountingCompany == null) {
			mAccountingCompany = AccountingCompanyPersistencyManager.getAccountingCompany(mOidCompany);
		}
		return mAccountingCompany;
	}

	String getOidCompany() {
		return mOidCompany;
	}

	public int getCalendarYear() {
		return mCalendarYear;
	}

	public void setCalendarYear(int calendarYear) {
		mCalendarYear = calendarYear;
	}

	public int getYearPeriod() {
		return mYearPeriod;
	}

	public void setYearPeriod(int yearPeriod) {
		mYearPeriod = yearPeriod;
	}

	public VATReturnCEReportFrequencyEnum getReportFrequency() {
		return mReportFrequency;
	}

	public void setReportFrequency(VATReturnCEReportFrequencyEnum reportFrequency) {
		mReportFrequency = reportFrequency;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String note) {
		mNote = note;
	}

	public boolean getIsCorrection() {
		return mIsCorrection;
	}

	public void setIsCorrection(boolean isCorrection) {
		mIsCorrection = isCorrection;
	}

	public SimplePeriod getPeriodDates() {
		return mPeriodDates;
	}

	public void setPeriodDates(SimplePeriod periodDates) {
		mPeriodDates = periodDates;
	}

	public String getCooperator() {
		return mCooperator;
	}

	public void setCooperator(String cooperator) {
		mCooperator = cooperator;
	}

	public boolean getIsAvoidance() {
		return mIsAvoidance;
	}

	public void setIsAvoidance(boolean isAvoidance) {
		mIsAvoidance = isAvoidance;
	}

	public boolean getIsCharging() {
		return mIsCharging;
	}

	public void setIsCharging(boolean isCharging) {
		mIsCharging = isCharging;
	}

	public String getRepaymentNote() {
		return mRepaymentNote;
	}

	public void setRepaymentNote(String repaymentNote) {
		mRepaymentNote = repaymentNote;
	}

	public boolean getSendInvoiceCopies() {
		return mSendInvoiceCopies;
	}

	public void setSendInvoiceCopies(boolean sendInvoiceCopies) {
		mSendInvoiceCopies = sendInvoiceCopies;
	}

	public boolean getIsConsolidated() {
		return mIsConsolidated;
	}

	public void setIsConsolidated(boolean isConsolidated) {
		mIsConsolidated = isConsolidated;
	}

	public boolean getIsAnnual() {
		return mIsAnnual;
	}

	public void setIsAnnual(boolean isAnnual) {
		mIsAnnual = isAnnual;
	}

	/**
	 * @return the entries; those of a stored return are loaded on first use
	 */
	public IVATReturnCEEntry[] getEntries() {
		// For a return that is not stored yet the manager gives an empty list without a query, and
		// that list stays cached until setEntries replaces it.
		if (mEntries == null) {
			mEntries = VATReturnCEPersistencyManager.getEntries(this);
		}
		// Gives a new array on each call, so changing the array does not change the kept list.
		return mEntries.toArray(new IVATReturnCEEntry[mEntries.size()]);
	}

	/**
	 * Attaches the entries, which are saved with the return.
	 */
	public void setEntries(List<IVATReturnCEEntry> entries) {
		// The list is kept as given, not copied, and each member must be a VATReturnCEEntry
		// because save and delete cast to it.
		mEntries = entries;
	}

	@Override
	public void persist() {
		VATReturnCEPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		VATReturnCEPersistencyManager.delete(this);
	}
}
