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
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * A fixed asset with its data, as opposed to an asset group.
 */
public class FixedAssetData extends FixedAsset {

	private FixedAssetArea[] mFixedAssetAreas;

	private FACostCentre[] mCostCenters;

	private FAInsurance[] mInsurances;

	private PersonalAccount[] mSupplAccounts;

	private String[] mAnalysisCodes;

	private Date mAcquisitionDate;

	private String mAssetName;

	private String mNote;

	private String mOidParent;

	private FixedAsset mParent;

	private int mAssetType;

	private Date mCommissioningDate;

	private Date mDateLabelPrinted;

	private Date mDisposalDate;

	private Date mInventoryDate;

	private String mDerivation;

	private boolean mInventoryFlag;

	private String mInventoryNumber;

	private int mInventoryState;

	private BigDecimal mQuantity;

	private String mRoomNumber;

	private String mSerialNumber;

	private MainSubEnum mMainSubAsset;

	private String mOidMainAsset;

	private FixedAsset mMainAsset;

	private String mOidQuantityUnit;

	private String mOidAssetAccount;

	private NominalLedgerAccount mAssetAccount;

	private String mOidNewAddOffsetAccount;

	private NominalLedgerAccount mNewAddOffsetAccount;

	private String mOidDisposalOffsetAccount;

	private NominalLedgerAccount mDisposalOffsetAccount;

	private String mOidAccValuationDepreciation;

	private NominalLedgerAccount mAccValuationDepreciation;

	private String mOidAccValuationSpecDepreciation;

	private NominalLedgerAccount mAccValuationSpecDepreciation;

	private String mOidProject;

	private FAProject mProject;

	private String mOidPerson;

	private FAPerson mPerson;

	private String mOidLocation;

	private Falocation mLocation;

	private String mOidCostUnit;

	private Date mValidFromDate;

	private Date mValidToDate;

	private String mOidSupplierAccount;

	private String mOidCostCentreBase;

	private CostCentreBase mCostCentreBase;

	/**
	 * For loading a stored row and for tests.
	 */
	public FixedAssetData() {
	}

	/**
	 * A new fixed asset of the company, registered for saving.
	 */
	public FixedAssetData(AccountingCompany company) {
		setAccountCompany(company);
		setType(FixedAssetTypeEnum.FATE_FIXED_ASSET);
		makeSaveable();
	}

	private static <T> T[] withoutNulls(T[] values) {
		return values == null ? null : Arrays.stream(values).filter(Objects::nonNull).toArray(
				size -> Arrays.copyOf(values, size));
	}

	/**
	 * @return the areas of the asset, the same array on every call; those of a stored asset are
	 *         loaded on first use
	 */
	public FixedAssetArea[] getFixedAssetAreas() {
		if (mFixedAssetAreas == null) {
			mFixedAssetAreas = isNew() ? new FixedAssetArea[0] : FixedAssetArea.getFixedAssetAreas(this);
		}
		return mFixedAssetAreas;
	}

	/**
	 * Sets the areas; empty slots are skipped.
	 */
	public void setFixedAssetAreas(FixedAssetArea[] areas) {
		mFixedAssetAreas = withoutNulls(areas);
	}

	/**
	 * @return the cost centre shares; those of a stored asset are loaded on first use
	 */
	public FACostCentre[] getCostCenters() {
		if (mCostCenters == null && !isNew()) {
			mCostCenters = FACostCentre.getFACostCentres(this);
		}
		return mCostCenters;
	}

	/**
	 * Sets the cost centre shares; empty slots are skipped.
	 */
	public void setCostCenters(FACostCentre[] costCenters) {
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
		if (mSupplAccounts == null && !isNew()) {
			mSupplAccounts = FixedAssetPersistencyManager.getSupplAccounts(this);
		}
		return mSupplAccounts;
	}

	/**
	 * @return the additional supplier accounts when they were read or set, else null
	 */
	PersonalAccount[] getSupplAccountsIfLoaded() {
		return mSupplAccounts;
	}

	/**
	 * Sets the additional supplier accounts; empty slots are skipped.
	 */
	public void setSupplAccounts(PersonalAccount[] supplAccounts) {
		mSupplAccounts = withoutNulls(supplAccounts);
	}

	/**
	 * @return the analysis codes; those of a stored asset are loaded on first use
	 */
	public String[] getAnalysisCodes() {
		if (mAnalysisCodes == null && !isNew()) {
			mAnalysisCodes = FixedAssetPersistencyManager.getAnalysisCodes(this);
		}
		return mAnalysisCodes;
	}

	/**
	 * @return the analysis codes when they were read or set, else null
	 */
	String[] getAnalysisCodesIfLoaded() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] analysisCodes) {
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

	public FixedAsset getParent() {
		if (mParent == null && !StringMapper.isNullString(mOidParent)) {
			mParent = FixedAssetPersistencyManager.getFixedAsset(mOidParent);
		}
		return mParent;
	}

	public void setParent(FixedAsset value) {
		mParent = value;
		mOidParent = null;
	}

	String getOidParent() {
		return mParent != null ? PersistentObjectUtils.saveReference(mParent) : mOidParent;
	}

	void setOidParent(String value) {
		mOidParent = value;
		mParent = null;
	}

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

	public FixedAsset getMainAsset() {
		if (mMainAsset == null && !StringMapper.isNullString(mOidMainAsset)) {
			mMainAsset = FixedAssetPersistencyManager.getFixedAsset(mOidMainAsset);
		}
		return mMainAsset;
	}

	public void setMainAsset(FixedAsset value) {
		mMainAsset = value;
		mOidMainAsset = null;
	}

	String getOidMainAsset() {
		return mMainAsset != null ? PersistentObjectUtils.saveReference(mMainAsset) : mOidMainAsset;
	}

	void setOidMainAsset(String value) {
		mOidMainAsset = value;
		mMainAsset = null;
	}

	public String getOidQuantityUnit() {
		return mOidQuantityUnit;
	}

	public void setOidQuantityUnit(String value) {
		mOidQuantityUnit = value;
	}

	public NominalLedgerAccount getAssetAccount() {
		if (mAssetAccount == null && !StringMapper.isNullString(mOidAssetAccount)) {
			mAssetAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAssetAccount);
		}
		return mAssetAccount;
	}

	public void setAssetAccount(NominalLedgerAccount value) {
		mAssetAccount = value;
		mOidAssetAccount = null;
	}

	String getOidAssetAccount() {
		return mAssetAccount != null ? mAssetAccount.getObjectid() : mOidAssetAccount;
	}

	void setOidAssetAccount(String value) {
		mOidAssetAccount = value;
		mAssetAccount = null;
	}

	public NominalLedgerAccount getNewAddOffsetAccount() {
		if (mNewAddOffsetAccount == null && !StringMapper.isNullString(mOidNewAddOffsetAccount)) {
			mNewAddOffsetAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidNewAddOffsetAccount);
		}
		return mNewAddOffsetAccount;
	}

	public void setNewAddOffsetAccount(NominalLedgerAccount value) {
		mNewAddOffsetAccount = value;
		mOidNewAddOffsetAccount = null;
	}

	String getOidNewAddOffsetAccount() {
		return mNewAddOffsetAccount != null ? mNewAddOffsetAccount.getObjectid() : mOidNewAddOffsetAccount;
	}

	void setOidNewAddOffsetAccount(String value) {
		mOidNewAddOffsetAccount = value;
		mNewAddOffsetAccount = null;
	}

	public NominalLedgerAccount getDisposalOffsetAccount() {
		if (mDisposalOffsetAccount == null && !StringMapper.isNullString(mOidDisposalOffsetAccount)) {
			mDisposalOffsetAccount = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidDisposalOffsetAccount);
		}
		return mDisposalOffsetAccount;
	}

	public void setDisposalOffsetAccount(NominalLedgerAccount value) {
		mDisposalOffsetAccount = value;
		mOidDisposalOffsetAccount = null;
	}

	String getOidDisposalOffsetAccount() {
		return mDisposalOffsetAccount != null ? mDisposalOffsetAccount.getObjectid() : mOidDisposalOffsetAccount;
	}

	void setOidDisposalOffsetAccount(String value) {
		mOidDisposalOffsetAccount = value;
		mDisposalOffsetAccount = null;
	}

	public NominalLedgerAccount getAccValuationDepreciation() {
		if (mAccValuationDepreciation == null && !StringMapper.isNullString(mOidAccValuationDepreciation)) {
			mAccValuationDepreciation = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccValuationDepreciation);
		}
		return mAccValuationDepreciation;
	}

	public void setAccValuationDepreciation(NominalLedgerAccount value) {
		mAccValuationDepreciation = value;
		mOidAccValuationDepreciation = null;
	}

	String getOidAccValuationDepreciation() {
		return mAccValuationDepreciation != null ? mAccValuationDepreciation.getObjectid() : mOidAccValuationDepreciation;
	}

	void setOidAccValuationDepreciation(String value) {
		mOidAccValuationDepreciation = value;
		mAccValuationDepreciation = null;
	}

	public NominalLedgerAccount getAccValuationSpecDepreciation() {
		if (mAccValuationSpecDepreciation == null && !StringMapper.isNullString(mOidAccValuationSpecDepreciation)) {
			mAccValuationSpecDepreciation = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mOidAccValuationSpecDepreciation);
		}
		return mAccValuationSpecDepreciation;
	}

	public void setAccValuationSpecDepreciation(NominalLedgerAccount value) {
		mAccValuationSpecDepreciation = value;
		mOidAccValuationSpecDepreciation = null;
	}

	String getOidAccValuationSpecDepreciation() {
		return mAccValuationSpecDepreciation != null ? mAccValuationSpecDepreciation.getObjectid() : mOidAccValuationSpecDepreciation;
	}

	void setOidAccValuationSpecDepreciation(String value) {
		mOidAccValuationSpecDepreciation = value;
		mAccValuationSpecDepreciation = null;
	}

	public FAProject getProject() {
		if (mProject == null && !StringMapper.isNullString(mOidProject)) {
			mProject = FAProjectPersistencyManager.getFAProject(mOidProject);
		}
		return mProject;
	}

	public void setProject(FAProject value) {
		mProject = value;
		mOidProject = null;
	}

	String getOidProject() {
		return mProject != null ? PersistentObjectUtils.saveReference(mProject) : mOidProject;
	}

	void setOidProject(String value) {
		mOidProject = value;
		mProject = null;
	}

	public FAPerson getPerson() {
		if (mPerson == null && !StringMapper.isNullString(mOidPerson)) {
			mPerson = FAPersonPersistencyManager.getFAPerson(mOidPerson);
		}
		return mPerson;
	}

	public void setPerson(FAPerson value) {
		mPerson = value;
		mOidPerson = null;
	}

	String getOidPerson() {
		return mPerson != null ? PersistentObjectUtils.saveReference(mPerson) : mOidPerson;
	}

	void setOidPerson(String value) {
		mOidPerson = value;
		mPerson = null;
	}

	public Falocation getLocation() {
		if (mLocation == null && !StringMapper.isNullString(mOidLocation)) {
			mLocation = FalocationPersistencyManager.getFalocation(mOidLocation);
		}
		return mLocation;
	}

	public void setLocation(Falocation value) {
		mLocation = value;
		mOidLocation = null;
	}

	String getOidLocation() {
		return mLocation != null ? PersistentObjectUtils.saveReference(mLocation) : mOidLocation;
	}

	void setOidLocation(String value) {
		mOidLocation = value;
		mLocation = null;
	}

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

	public CostCentreBase getCostCentreBase() {
		if (mCostCentreBase == null && !StringMapper.isNullString(mOidCostCentreBase)) {
			mCostCentreBase = CostCentreBasePersistencyManager.getCostCentreBase(mOidCostCentreBase);
		}
		return mCostCentreBase;
	}

	public void setCostCentreBase(CostCentreBase value) {
		mCostCentreBase = value;
		mOidCostCentreBase = null;
	}

	String getOidCostCentreBase() {
		return mCostCentreBase != null ? PersistentObjectUtils.saveReference(mCostCentreBase) : mOidCostCentreBase;
	}

	void setOidCostCentreBase(String value) {
		mOidCostCentreBase = value;
		mCostCentreBase = null;
	}
}
