package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeEnum;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A fixed asset or an asset group of a company.
 */
public class FixedAsset extends PersistentObject {

	private String mCode;

	private AccountingCompany mAccountCompany;

	private FixedAssetTypeEnum mType;

	private LocalizedStrings mShortNames;

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public AccountingCompany getAccountCompany() {
		return mAccountCompany;
	}

	public void setAccountCompany(AccountingCompany accountCompany) {
		mAccountCompany = accountCompany;
	}

	public FixedAssetTypeEnum getType() {
		return mType;
	}

	public void setType(FixedAssetTypeEnum type) {
		mType = type;
	}

	/**
	 * @return the short names; those of a stored asset are loaded on first use
	 */
	public LocalizedStrings getShortNames() {
		if (mShortNames == null) {
			mShortNames = isNew() ? new LocalizedStrings() : LocalizedStringPersistencyManager.load(getObjectid(), "shortnames");
		}
		return mShortNames;
	}

	public void setNames(LocalizedStringStruct[] names) {
		mShortNames = LocalizedStringPersistencyManager.toLocalizedStrings(names);
	}

	/**
	 * @return the short names when they were read or set, else null
	 */
	LocalizedStrings getShortNamesIfLoaded() {
		return mShortNames;
	}

	/**
	 * @return the asset of the company with the code in the folder (asset groups or fixed assets),
	 *         or null for none
	 */
	public static FixedAsset getFixedAssetByCode(AccountingCompany company, String code, FolderEnum folder) {
		FixedAsset[] found = FixedAssetPersistencyManager.find(Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code),
				folder == FolderEnum.FOE_FIXEDASSET ? Restrictions.ne("type", FixedAssetTypeEnum._FATE_ASSET_GROUP)
						: Restrictions.eq("type", FixedAssetTypeEnum._FATE_ASSET_GROUP) }));
		return found.length == 0 ? null : found[0];
	}

	/**
	 * @return the asset group or fixed asset of the company with the code, or null for none
	 */
	public static FixedAsset getFixedAssetByCode(AccountingCompany company, String code) {
		FixedAsset[] found = FixedAssetPersistencyManager.find(Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()),
				Restrictions.eq("code", code)));
		return found.length == 0 ? null : found[0];
	}

	@Override
	public void persist() {
		FixedAssetPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FixedAssetPersistencyManager.delete(this);
	}
}
