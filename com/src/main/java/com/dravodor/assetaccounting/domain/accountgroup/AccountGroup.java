/*
 * Domain object for an account group of one company: a code, the company, a depreciation area,
 * four nominal ledger accounts and localized names. The area and accounts are held as
 * LazyReference, so AccountGroupPersistencyManager.fill can set them by oid through the
 * package-private setOid… methods without loading them, and the target object is fetched when its
 * getter runs. persist and unpersist hand the object to that manager, which writes the oids back
 * through the getOid… methods and saves the names only when they are held in memory.
 */
package com.dravodor.assetaccounting.domain.accountgroup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.persistency.LazyReference;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;

/**
 * An account group: the accounts the postings of fixed assets go to.
 */
public class AccountGroup extends PersistentObject {

	private String mCode;

	private AccountingCompany mAccountCompany;

	/**
	 * Resolves the area by oid through DepreciationAreaPersistencyManager when get is called;
	 * PersistentObjectUtils::saveReference is its save callback.
	 */
	private final LazyReference<DepreciationArea> mDepreciationArea = new LazyReference<>(DepreciationAreaPersistencyManager::getDepreciationArea, PersistentObjectUtils::saveReference);

	/**
	 * The four account references come from
	 * NominalLedgerItemPersistencyManager.newAccountReference, so they load and save the same way
	 * as the account references of a depreciation area.
	 */
	private final LazyReference<NominalLedgerAccount> mAccSpecialDepr = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccOffsetSpecDepr = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccInterest = NominalLedgerItemPersistencyManager.newAccountReference();

	private final LazyReference<NominalLedgerAccount> mAccOffsetInterest = NominalLedgerItemPersistencyManager.newAccountReference();

	/**
	 * Null until names are set or copied; only then does save write them, so a group loaded and
	 * saved without touching its names leaves the stored names as they are.
	 */
	private LocalizedStrings mNames;

	/**
	 * For loading a stored row and for tests.
	 */
	public AccountGroup() {
	}

	/**
	 * A new account group with the code, company, depreciation area, accounts and names of the
	 * source, registered for saving.
	 */
	public AccountGroup(AccountGroup source) {
		// Copies through the public getters, so each reference of the source is read with get()
		// and handed to the copy's setter, and the copy refers to the same company, area and
		// account objects.
		setCode(source.getCode());
		setAccountCompany(source.getAccountCompany());
		setDepreciationArea(source.getDepreciationArea());
		setAccSpecialDepr(source.getAccSpecialDepr());
		setAccOffsetSpecDepr(source.getAccOffsetSpecDepr());
		setAccInterest(source.getAccInterest());
		setAccOffsetInterest(source.getAccOffsetInterest());
		// A new source still holds its names only in memory, so they are taken as they are,
		// possibly null; for a stored source they are read from the store under its objectid and
		// the key "names", so the copy gets them even when the source never loaded them.
		mNames = source.isNew() ? source.mNames : LocalizedStringPersistencyManager.load(source.getObjectid(), "names");
		makeSaveable();
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public AccountingCompany getAccountCompany() {
		return mAccountCompany;
	}

	public void setAccountCompany(AccountingCompany value) {
		mAccountCompany = value;
	}

	public DepreciationArea getDepreciationArea() {
		return mDepreciationArea.get();
	}

	public void setDepreciationArea(DepreciationArea value) {
		mDepreciationArea.set(value);
	}

	/**
	 * Package-private oid access lets AccountGroupPersistencyManager fill and save the reference
	 * as a plain string without loading the area.
	 */
	String getOidDepreciationArea() {
		return mDepreciationArea.getOid();
	}

	void setOidDepreciationArea(String value) {
		mDepreciationArea.setOid(value);
	}

	public NominalLedgerAccount getAccSpecialDepr() {
		return mAccSpecialDepr.get();
	}

	public void setAccSpecialDepr(NominalLedgerAccount value) {
		mAccSpecialDepr.set(value);
	}

	String getOidAccSpecialDepr() {
		return mAccSpecialDepr.getOid();
	}

	void setOidAccSpecialDepr(String value) {
		mAccSpecialDepr.setOid(value);
	}

	public NominalLedgerAccount getAccOffsetSpecDepr() {
		return mAccOffsetSpecDepr.get();
	}

	public void setAccOffsetSpecDepr(NominalLedgerAccount value) {
		mAccOffsetSpecDepr.set(value);
	}

	String getOidAccOffsetSpecDepr() {
		return mAccOffsetSpecDepr.getOid();
	}

	void setOidAccOffsetSpecDepr(String value) {
		mAccOffsetSpecDepr.setOid(value);
	}

	public NominalLedgerAccount getAccInterest() {
		return mAccInterest.get();
	}

	public void setAccInterest(NominalLedgerAccount value) {
		mAccInterest.set(value);
	}

	String getOidAccInterest() {
		return mAccInterest.getOid();
	}

	void setOidAccInterest(String value) {
		mAccInterest.setOid(value);
	}

	public NominalLedgerAccount getAccOffsetInterest() {
		return mAccOffsetInterest.get();
	}

	public void setAccOffsetInterest(NominalLedgerAccount value) {
		mAccOffsetInterest.set(value);
	}

	String getOidAccOffsetInterest() {
		return mAccOffsetInterest.getOid();
	}

	void setOidAccOffsetInterest(String value) {
		mAccOffsetInterest.setOid(value);
	}

	/**
	 * Replaces any names held; the next save writes these.
	 */
	public void setNames(LocalizedStringStruct[] names) {
		mNames = LocalizedStringPersistencyManager.toLocalizedStrings(names);
	}

	/**
	 * @return the names when they were read or set, else null
	 */
	LocalizedStrings getNamesIfLoaded() {
		// There is no lazy getter for names here, so null means they were neither set nor copied.
		return mNames;
	}

	/**
	 * @return the account group of the company with the code, or null for none
	 */
	public static AccountGroup getAccountGroupByCode(AccountingCompany company, String code) {
		// When several groups match, the manager uses the first row the store returns.
		return AccountGroupPersistencyManager.getAccountGroupByCode(company, code);
	}

	@Override
	public void persist() {
		AccountGroupPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		AccountGroupPersistencyManager.delete(this);
	}
}
