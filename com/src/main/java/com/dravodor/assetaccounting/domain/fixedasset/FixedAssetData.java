/*
 * Holds the master data of one fixed asset as a FixedAsset subtype: plain values such as dates,
 * numbers and texts, references to other objects, and lists of areas, cost-centre shares,
 * insurances, supplier accounts and analysis codes. References are lazy references, most built
 * here with an oid lookup method and the ledger accounts through
 * NominalLedgerItemPersistencyManager.newAccountReference; each has public accessors for the
 * object and package-private getOid and setOid methods that work with the oid alone. The lists of
 * a stored asset are read from the database on first get and then kept in their fields; setters
 * replace them, and all list setters but the analysis-code one drop null slots.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.domain.falocation.FalocationPersistencyManager;
import com.dravodor.assetaccounting.domain.faperson.FAPerson;
import com.dravodor.assetaccounting.domain.faperson.FAPersonPersistencyManager;
import com.dravodor.assetaccounting.domain.faproject.FAProject;
import com.dravodor.assetaccounting.domain.faproject.FAProjectPersistencyManager;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeEnum;
import com.dravodor.assetaccounting.fixedasset.MainSubEnum;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * A fixed asset with its data, as opposed to an asset group.
 */
public class FixedAssetData extends FixedAsset {

	/**
	 * For these list fields null means not yet read or set, and the getters use that to decide
	 * whether to load.
	 */
	private FixedAssetArea[] mFixedAssetAreas;

	private FACostCentre[] mCostCenters;

	private FAInsurance[] mInsurances;

	private PersonalAccount[] mSupplAccounts;

	private String[] mAnalysisCodes;

	private Date mAcquisitionDate;

	private String mAssetName;

	private String mNote;

	/**
	 * Typed as FixedAsset and resolved by oid through FixedAssetPersistencyManager.getFixedAsset,
	 * the same lookup used for the main asset.
	 */
	private final LazyReference<FixedAsset> mParent = new LazyReference<>(FixedAssetPersistencyManager::getFixedAsset, PersistentObjectUtils::saveReference);

	private int mAssetType;

	private Date mCommissioningDate;

	private Date mDateLabelPrinted;

	private Date mDisposalDate;

	private Date mInventoryDate;

	private String mDerivation;

	/**
	 * Primitive fields such as this flag start as false or zero on a new object.
	 */
	private boolean mInventoryFlag;

	private String mInventoryNumber;

	private int mInventoryState;

	/**
	 * Null until set or filled; no default quantity is assumed.
	 */
	private BigDecimal mQuantity;

	private String mRoomNumber;

	private String mSerialNumber;

	private MainSubEnum mMainSubAsset;

	private final LazyReference<FixedAsset> mMainAsset = new LazyReference<>(FixedAssetPersistencyManager::getFixedAsset, PersistentObjectUtils::saveReference);

	private String mOidQuantityUnit;

	/**
	 * The five ledger account references are all created by
	 * NominalLedgerItemPersistencyManager.newAccountReference rather than with a loader given
	 * here.
	 */
	private final LazyReference<NominalLedgerAccount> mAssetAccount = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mNewAddOffsetAccount = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mDisposalOffsetAccount = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccValuationDepreciation = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccValuationSpecDepreciation = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<FAProject> mProject = new LazyReference<>(FAProjectPersistencyManager::getFAProject, PersistentObjectUtils::saveReference);

	private final LazyReference<FAPerson> mPerson = new LazyReference<>(FAPersonPersistencyManager::getFAPerson, PersistentObjectUtils::saveReference);

	private final LazyReference<Falocation> mLocation = new LazyReference<>(FalocationPersistencyManager::getFalocation, PersistentObjectUtils::saveReference);

	private String mOidCostUnit;

	private Date mValidFromDate;

	private Date mValidToDate;

	private String mOidSupplierAccount;

	private final LazyReference<CostCentreBase> mCostCentreBase = new LazyReference<>(CostCentreBasePersistencyManager::getCostCentreBase, PersistentObjectUtils::saveReference);

	/**
	 * For loading a stored row and for tests.
	 */
	public FixedAssetData() {
	}

	/**
	 * A new fixed asset of the company, registered for saving.
	 */
	public FixedAssetData(AccountingCompany company) {
		// Company and fixed-asset type are set before makeSaveable, so the object is registered
		// with both in place.
		setAccountCompany(company);
		setType(FixedAssetTypeEnum.FATE_FIXED_ASSET);
		makeSaveable();
	}

	/**
	 * Returns null for a null array, otherwise a shorter array of the same runtime type: for [a,
	 * null, b] the generator's Arrays.copyOf(values, size) makes an array of length 2 of the
	 * input's component type, which toArray then fills with a and b.
	 */
	private static <T> T[] withoutNulls(T[] values) {
		return values == null ? null : Arrays.stream(values).filter(Objects::nonNull).toArray(
				size -> Arrays.copyOf(values, size));
	}

	/**
	 * @return the areas of the asset, the same array on every call; those of a stored asset are
	 *         loaded on first use
	 */
	public FixedAssetArea[] getFixedAssetAreas() {
		// A new asset gets an empty array without a database query, so this getter does not return
		// null.
		if (mFixedAssetAreas == null) {
			mFixedAssetAreas = isNew() ? new FixedAssetArea[0] : FixedAssetArea.getFixedAssetAreas(this);
		}
		return mFixedAssetAreas;
	}

	/**
	 * Sets the areas; empty slots are skipped.
	 */
	public void setFixedAssetAreas(FixedAssetArea[] areas) {
		// Replaces any cached areas; passing null clears the field, so the next get loads again
		// for a stored asset or gives an empty array for a new one.
		mFixedAssetAreas = withoutNulls(areas);
	}

	/**
	 * @return the cost centre shares; those of a stored asset are loaded on first use
	 */
	public FACostCentre[] getCostCenters() {
		// Unlike getFixedAssetAreas, a new asset with nothing set gets null here, not an empty
		// array.
		if (mCostCenters == null && !isNew()) {
			mCostCenters = FACostCentre.getFACostCentres(this);
		}
		return mCostCenters;
	}

	/**
	 * Sets the cost centre shares; empty slots are skipped.
	 */
	public void setCostCenters(FACostCentre[] costCenters) {
		// Drops null slots, so [c, null] becomes a one-element array; null clears the field and a
		// stored asset reloads on the next get.
		mCostCenters = withoutNulls(costCenters);
	}

	/**
	 * @return the insurances; those of a stored asset are loaded on first use
	 */
	public FAInsurance[] getInsurances() {
		if (mInsurances == null && !isNew()) {
			mInsurances = FAInsurance.getFAInsurances(this);
		}
		return mInsurances;
	}

	/**
	 * Sets the insurances; empty slots are skipped.
	 */
	public void setInsurances(FAInsurance[] insurances) {
		mInsurances = withoutNulls(insurances);
	}

	/**
	 * @return the additional supplier accounts; those of a stored asset are loaded on first use
	 */
	public PersonalAccount[] getSupplAccounts() {
		// Loads through FixedAssetPersistencyManager only for a stored asset; for a new one it
		// returns whatever was set, possibly null.
		if (mSupplAccounts == null && !isNew()) {
			mSupplAccounts = FixedAssetPersistencyManager.getSupplAccounts(this);
		}
		return mSupplAccounts;
	}

	/**
	 * @return the additional supplier accounts when they were read or set, else null
	 */
	PersonalAccount[] getSupplAccountsIfLoaded() {
		// Reads the field without loading, so a null result means the list was neither read nor
		// set and a caller can skip it without a database query.
		return mSupplAccounts;
	}

	/**
	 * Sets the additional supplier accounts; empty slots are skipped.
	 */
	public void setSupplAccounts(PersonalAccount[] supplAccounts) {
		// Replaces the cached accounts, so getSupplAccountsIfLoaded returns the new array
		// afterwards.
		mSupplAccounts = withoutNulls(supplAccounts);
	}

	/**
	 * @return the analysis codes; those of a stored asset are loaded on first use
	 */
	public String[] getAnalysisCodes() {
		// Same load-once rule as the supplier accounts; the loaded array is kept in the field.
		if (mAnalysisCodes == null && !isNew()) {
			mAnalysisCodes = FixedAssetPersistencyManager.getAnalysisCodes(this);
		}
		return mAnalysisCodes;
	}

	/**
	 * @return the analysis codes when they were read or set, else null
	 */
	String[] getAnalysisCodesIfLoaded() {
		// Like getSupplAccountsIfLoaded, this never triggers a load.
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] analysisCodes) {
		// Stored as given: unlike the other list setters, null entries are kept.
		mAnalysisCodes = analysisCodes;
	}

	public Date getAcquisitionDate() {
		return mAcquisitionDate;
	}

	public void setAcquisitionDate(Date acquisitionDate) {
		mAcquisitionDate = acquisitionDate;
	}

	public String getAssetName() {
		return mAssetName;
	}

	public void setAssetName(String value) {
		mAssetName = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	/**
	 * Resolves the parent through its lazy reference, from either an oid set by setOidParent or
	 * the object set here.
	 */
	public FixedAsset getParent() {
		return mParent.get();
	}

	public void setParent(FixedAsset value) {
		mParent.set(value);
	}

	String getOidParent() {
		return mParent.getOid();
	}

	void setOidParent(String value) {
		mParent.setOid(value);
	}

	/**
	 * A plain int, separate from the FixedAssetTypeEnum type that the company constructor sets.
	 */
	public int getAssetType() {
		return mAssetType;
	}

	public void setAssetType(int value) {
		mAssetType = value;
	}

	public Date getCommissioningDate() {
		return mCommissioningDate;
	}

	public void setCommissioningDate(Date value) {
		mCommissioningDate = value;
	}

	public Date getDateLabelPrinted() {
		return mDateLabelPrinted;
	}

	public void setDateLabelPrinted(Date value) {
		mDateLabelPrinted = value;
	}

	public Date getDisposalDate() {
		return mDisposalDate;
	}

	public void setDisposalDate(Date value) {
		mDisposalDate = value;
	}

	public Date getInventoryDate() {
		return mInventoryDate;
	}

	public void setInventoryDate(Date value) {
		mInventoryDate = value;
	}

	public String getDerivation() {
		return mDerivation;
	}

	public void setDerivation(String value) {
		mDerivation = value;
	}

	public boolean getInventoryFlag() {
		return mInventoryFlag;
	}

	public void setInventoryFlag(boolean value) {
		mInventoryFlag = value;
	}

	public String getInventoryNumber() {
		return mInventoryNumber;
	}

	public void setInventoryNumber(String value) {
		mInventoryNumber = value;
	}

	public int getInventoryState() {
		return mInventoryState;
	}

	public void setInventoryState(int value) {
		mInventoryState = value;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

	public void setQuantity(BigDecimal value) {
		mQuantity = value;
	}

	public String getRoomNumber() {
		return mRoomNumber;
	}

	public void setRoomNumber(String value) {
		mRoomNumber = value;
	}

	public String getSerialNumber() {
		return mSerialNumber;
	}

	public void setSerialNumber(String value) {
		mSerialNumber = value;
	}

	public MainSubEnum getMainSubAsset() {
		return mMainSubAsset;
	}

	public void setMainSubAsset(MainSubEnum value) {
		mMainSubAsset = value;
	}

	public void setMainAsset(FixedAsset value) {
		mMainAsset.set(value);
	}

	String getOidMainAsset() {
		return mMainAsset.getOid();
	}

	void setOidMainAsset(String value) {
		mMainAsset.setOid(value);
	}

	/**
	 * Kept as a bare oid string, unlike the references above, so no object is resolved for it.
	 */
	public String getOidQuantityUnit() {
		return mOidQuantityUnit;
	}

	public void setOidQuantityUnit(String value) {
		mOidQuantityUnit = value;
	}

	/**
	 * Resolves the asset account through its lazy reference; the getOid and setOid pair below work
	 * on the same reference.
	 */
	public NominalLedgerAccount getAssetAccount() {
		return mAssetAccount.get();
	}

	public void setAssetAccount(NominalLedgerAccount value) {
		mAssetAccount.set(value);
	}

	String getOidAssetAccount() {
		return mAssetAccount.getOid();
	}

	void setOidAssetAccount(String value) {
		mAssetAccount.setOid(value);
	}

	public NominalLedgerAccount getNewAddOffsetAccount() {
		return mNewAddOffsetAccount.get();
	}

	public void setNewAddOffsetAccount(NominalLedgerAccount value) {
		mNewAddOffsetAccount.set(value);
	}

	String getOidNewAddOffsetAccount() {
		return mNewAddOffsetAccount.getOid();
	}

	void setOidNewAddOffsetAccount(String value) {
		mNewAddOffsetAccount.setOid(value);
	}

	public NominalLedgerAccount getDisposalOffsetAccount() {
		return mDisposalOffsetAccount.get();
	}

	public void setDisposalOffsetAccount(NominalLedgerAccount value) {
		mDisposalOffsetAccount.set(value);
	}

	String getOidDisposalOffsetAccount() {
		return mDisposalOffsetAccount.getOid();
	}

	void setOidDisposalOffsetAccount(String value) {
		mDisposalOffsetAccount.setOid(value);
	}

	public NominalLedgerAccount getAccValuationDepreciation() {
		return mAccValuationDepreciation.get();
	}

	public void setAccValuationDepreciation(NominalLedgerAccount value) {
		mAccValuationDepreciation.set(value);
	}

	String getOidAccValuationDepreciation() {
		return mAccValuationDepreciation.getOid();
	}

	void setOidAccValuationDepreciation(String value) {
		mAccValuationDepreciation.setOid(value);
	}

	public NominalLedgerAccount getAccValuationSpecDepreciation() {
		return mAccValuationSpecDepreciation.get();
	}

	public void setAccValuationSpecDepreciation(NominalLedgerAccount value) {
		mAccValuationSpecDepreciation.set(value);
	}

	String getOidAccValuationSpecDepreciation() {
		return mAccValuationSpecDepreciation.getOid();
	}

	void setOidAccValuationSpecDepreciation(String value) {
		mAccValuationSpecDepreciation.setOid(value);
	}

	/**
	 * Project, person and location each resolve through their own persistency manager's lookup by
	 * oid.
	 */
	public FAProject getProject() {
		return mProject.get();
	}

	public void setProject(FAProject value) {
		mProject.set(value);
	}

	String getOidProject() {
		return mProject.getOid();
	}

	void setOidProject(String value) {
		mProject.setOid(value);
	}

	public FAPerson getPerson() {
		return mPerson.get();
	}

	public void setPerson(FAPerson value) {
		mPerson.set(value);
	}

	String getOidPerson() {
		return mPerson.getOid();
	}

	void setOidPerson(String value) {
		mPerson.setOid(value);
	}

	public Falocation getLocation() {
		return mLocation.get();
	}

	public void setLocation(Falocation value) {
		mLocation.set(value);
	}

	String getOidLocation() {
		return mLocation.getOid();
	}

	void setOidLocation(String value) {
		mLocation.setOid(value);
	}

	/**
	 * Cost unit and supplier account are plain oid strings with no lazy reference, like the
	 * quantity unit.
	 */
	public String getOidCostUnit() {
		return mOidCostUnit;
	}

	public void setOidCostUnit(String value) {
		mOidCostUnit = value;
	}

	public Date getValidFromDate() {
		return mValidFromDate;
	}

	public void setValidFromDate(Date value) {
		mValidFromDate = value;
	}

	public Date getValidToDate() {
		return mValidToDate;
	}

	public void setValidToDate(Date value) {
		mValidToDate = value;
	}

	public String getOidSupplierAccount() {
		return mOidSupplierAccount;
	}

	public void setOidSupplierAccount(String value) {
		mOidSupplierAccount = value;
	}

	/**
	 * The cost centre base resolves through CostCentreBasePersistencyManager.getCostCentreBase;
	 * its oid pair follows.
	 */
	public CostCentreBase getCostCentreBase() {
		return mCostCentreBase.get();
	}

	public void setCostCentreBase(CostCentreBase value) {
		mCostCentreBase.set(value);
	}

	String getOidCostCentreBase() {
		return mCostCentreBase.getOid();
	}

	void setOidCostCentreBase(String value) {
		mCostCentreBase.setOid(value);
	}
}
