/*
 * Loads and stores fixed assets and asset groups, which share one table and are told apart by the
 * type column. Each read path takes a container from the DAO, chooses the object class with
 * newAsset (getFixedAssetData always uses FixedAssetData), and copies the columns in fill. A group
 * receives only code, company and type, while FixedAssetData also receives every asset detail
 * field. save runs the reverse copy and then rewrites the asset's analysis codes, supplier
 * accounts and localized short names in their own tables, each only when that list was loaded. In
 * the int enum columns, Integer.MIN_VALUE marks a null value.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeEnum;
import com.dravodor.assetaccounting.fixedasset.MainSubEnum;
import com.dravodor.assetaccounting.persistency.faanalysiscode.FaanalysiscodeContainer;
import com.dravodor.assetaccounting.persistency.faanalysiscode.IFaanalysiscodeDao;
import com.dravodor.assetaccounting.persistency.fasupplier.FasupplierContainer;
import com.dravodor.assetaccounting.persistency.fasupplier.IFasupplierDao;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedasset.IFixedassetDao;
import com.dravodor.base.CacheUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.Cache;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;

/**
 * Stores and loads fixed assets (table fixedasset_t).
 */
public class FixedAssetPersistencyManager {

	/**
	 * The bean is looked up on every call.
	 */
	private static IFixedassetDao getDao() {
		return UtilitiesManager.getBean("fixedassetDao", IFixedassetDao.class);
	}

	/**
	 * @return the asset of the objectid, or null for none
	 */
	public static FixedAssetData getFixedAssetData(String objectid) {
		FixedassetContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		if (container == null) {
			return null;
		}
		// This always builds a FixedAssetData, even when the row's type is asset group;
		// getFixedAsset instead picks the class by type.
		return fill(container, new FixedAssetData());
	}

	/**
	 * @return the asset group or fixed asset of the objectid, or null for none
	 */
	public static FixedAsset getFixedAsset(String objectid) {
		FixedassetContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		// newAsset picks the class from the row's type, so a group row yields FixedAssetGroupData.
		return container == null ? null : fill(container, newAsset(container));
	}

	/**
	 * @return the assets of the rows that the filter selects, ordered by code
	 */
	static FixedAsset[] find(Criterion filter) {
		// Every find sorts by code ascending; the filter only selects the rows.
		FixedassetContainer[] rows = PersistentObjectUtils.getRows(getDao(), new Order[] { Order.asc("code") }, filter);
		FixedAsset[] result = new FixedAsset[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i], newAsset(rows[i]));
		}
		return result;
	}

	private static FixedAsset newAsset(FixedassetContainer container) {
		// Only the asset-group type gives the group class; any other value, including the
		// Integer.MIN_VALUE null marker, gives FixedAssetData.
		return container.type == FixedAssetTypeEnum._FATE_ASSET_GROUP ? new FixedAssetGroupData() : new FixedAssetData();
	}

	/**
	 * The type parameter lets callers keep the concrete class they passed in through
	 * PersistentObjectUtils.load.
	 */
	private static <T extends FixedAsset> T fill(FixedassetContainer container, T asset) {
		asset.setCode(container.code);
		// The company is looked up by oidcompany for each row, so find does one lookup per row.
		asset.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		// Integer.MIN_VALUE in the type column means no type and maps back to null; save writes
		// the same marker for a null type.
		asset.setType(container.type == Integer.MIN_VALUE ? null : FixedAssetTypeEnum.from_int(container.type));
		// An asset group stops here and reads only the common code, company and type columns.
		if (asset instanceof FixedAssetData) {
			FixedAssetData data = (FixedAssetData) asset;
			data.setAcquisitionDate(container.acquisitiondate);
			data.setAssetName(container.assetname);
			data.setNote(container.note);
			data.setOidParent(container.oidparent);
			data.setAssetType(container.assettype);
			data.setCommissioningDate(container.commissioningdate);
			data.setDateLabelPrinted(container.datelabelprinted);
			data.setDisposalDate(container.disposaldate);
			data.setInventoryDate(container.inventorydate);
			data.setDerivation(container.derivation);
			data.setInventoryFlag(container.inventoryflag);
			data.setInventoryNumber(container.inventorynumber);
			data.setInventoryState(container.inventorystate);
			data.setQuantity(container.quantity);
			data.setRoomNumber(container.roomnumber);
			data.setSerialNumber(container.serialnumber);
			// Same marker rule as for type: Integer.MIN_VALUE becomes null, and any other value is
			// converted with MainSubEnum.from_int.
			data.setMainSubAsset(container.mainsubasset == Integer.MIN_VALUE ? null : MainSubEnum.from_int(container.mainsubasset));
			data.setOidMainAsset(container.oidmainasset);
			data.setOidQuantityUnit(container.oidquantityunit);
			data.setOidAssetAccount(container.oidassetaccount);
			data.setOidNewAddOffsetAccount(container.oidnewaddoffsetaccount);
			data.setOidDisposalOffsetAccount(container.oiddisposaloffsetaccount);
			data.setOidAccValuationDepreciation(container.oidaccvaluationdepreciation);
			data.setOidAccValuationSpecDepreciation(container.oidaccvaluationspecdepreciation);
			data.setOidProject(container.oidproject);
			data.setOidPerson(container.oidperson);
			data.setOidLocation(container.oidlocation);
			data.setOidCostUnit(container.oidcostunit);
			data.setValidFromDate(container.validfromdate);
			data.setValidToDate(container.validtodate);
			data.setOidSupplierAccount(container.oidsupplieraccount);
			data.setOidCostCentreBase(container.oidcostcentrebase);
		}
		// load runs after every field is set, and its return value is what the caller gets.
		return PersistentObjectUtils.load(container, asset);
	}

	/**
	 * @return the one instance of the asset kept in the local cache; it is loaded on first use
	 */
	public static FixedAsset getFixedAssetWithCache(String objectid) {
		// The cache is named after FixedAsset's class name and comes from the localCacheManager
		// bean, so every caller of this method uses the same cache.
		Cache cache = UtilitiesManager.getBean("localCacheManager", CacheProvider.class).getCache(FixedAsset.class.getName());
		FixedAsset asset = (FixedAsset) CacheUtil.value(cache.get(objectid));
		// A null value counts as a miss and leads to a load from the table.
		if (asset == null) {
			// Loading goes through getFixedAssetData, so entries put here are FixedAssetData even
			// for a group row.
			asset = getFixedAssetData(objectid);
			// An objectid with no row caches nothing, so each later call for it queries the table
			// again.
			if (asset != null) {
				cache.put(CacheUtil.element(asset));
			}
		}
		return asset;
	}

	/**
	 * Reached through the asset's persist. For a group only code, company and type are set, and
	 * the detail fields of the new container are left unset.
	 */
	static void save(FixedAsset asset) {
		FixedassetContainer container = new FixedassetContainer();
		container.code = asset.getCode();
		// getObjectidForContainer turns the company object into the value stored in oidcompany.
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(asset.getAccountCompany());
		// A null type is stored as Integer.MIN_VALUE, which fill turns back into null.
		container.type = asset.getType() == null ? Integer.MIN_VALUE : asset.getType().value();
		if (asset instanceof FixedAssetData) {
			FixedAssetData data = (FixedAssetData) asset;
			container.acquisitiondate = data.getAcquisitionDate();
			container.assetname = data.getAssetName();
			container.note = data.getNote();
			container.oidparent = data.getOidParent();
			container.assettype = data.getAssetType();
			container.commissioningdate = data.getCommissioningDate();
			container.datelabelprinted = data.getDateLabelPrinted();
			container.disposaldate = data.getDisposalDate();
			container.inventorydate = data.getInventoryDate();
			container.derivation = data.getDerivation();
			container.inventoryflag = data.getInventoryFlag();
			container.inventorynumber = data.getInventoryNumber();
			container.inventorystate = data.getInventoryState();
			container.quantity = data.getQuantity();
			container.roomnumber = data.getRoomNumber();
			container.serialnumber = data.getSerialNumber();
			// The main/sub value uses the same Integer.MIN_VALUE null marker as type.
			container.mainsubasset = data.getMainSubAsset() == null ? Integer.MIN_VALUE : data.getMainSubAsset().value();
			container.oidmainasset = data.getOidMainAsset();
			container.oidquantityunit = data.getOidQuantityUnit();
			container.oidassetaccount = data.getOidAssetAccount();
			container.oidnewaddoffsetaccount = data.getOidNewAddOffsetAccount();
			container.oiddisposaloffsetaccount = data.getOidDisposalOffsetAccount();
			container.oidaccvaluationdepreciation = data.getOidAccValuationDepreciation();
			container.oidaccvaluationspecdepreciation = data.getOidAccValuationSpecDepreciation();
			container.oidproject = data.getOidProject();
			container.oidperson = data.getOidPerson();
			container.oidlocation = data.getOidLocation();
			container.oidcostunit = data.getOidCostUnit();
			container.validfromdate = data.getValidFromDate();
			container.validtodate = data.getValidToDate();
			container.oidsupplieraccount = data.getOidSupplierAccount();
			container.oidcostcentrebase = data.getOidCostCentreBase();
		}
		// The child rows below are written after the main row and are keyed by
		// asset.getObjectid().
		PersistentObjectUtils.save(getDao(), asset, container);
		// Only FixedAssetData has analysis codes and supplier accounts, so groups skip this step.
		if (asset instanceof FixedAssetData) {
			saveCodesAndSuppliers((FixedAssetData) asset);
		}
		// A null here means the short names were never loaded, so the stored short names are left
		// as they are.
		if (asset.getShortNamesIfLoaded() != null) {
			LocalizedStringPersistencyManager.save(asset.getShortNamesIfLoaded(), asset.getObjectid(), "shortnames");
		}
	}

	static void delete(FixedAsset asset) {
		PersistentObjectUtils.delete(getDao(), asset);
	}

	private static IFaanalysiscodeDao getAnalysisCodeDao() {
		return UtilitiesManager.getBean("faanalysiscodeDao", IFaanalysiscodeDao.class);
	}

	private static IFasupplierDao getSupplierDao() {
		return UtilitiesManager.getBean("fasupplierDao", IFasupplierDao.class);
	}

	/**
	 * Each list is rewritten only when it was loaded; replaceRows receives the complete new list
	 * for the asset's oidfixedasset key, and an empty loaded array passes an empty list.
	 */
	private static void saveCodesAndSuppliers(FixedAssetData asset) {
		if (asset.getAnalysisCodesIfLoaded() != null) {
			List<FaanalysiscodeContainer> rows = new ArrayList<FaanalysiscodeContainer>();
			for (int i = 0; i < asset.getAnalysisCodesIfLoaded().length; i++) {
				FaanalysiscodeContainer row = new FaanalysiscodeContainer();
				row.oidfixedasset = asset.getObjectid();
				// codeindex stores the array position. For example, codes {A, B} give the rows (0,
				// A) and (1, B), and getAnalysisCodes sorts on codeindex to restore that order.
				row.codeindex = i;
				row.code = asset.getAnalysisCodesIfLoaded()[i];
				rows.add(row);
			}
			PersistentObjectUtils.replaceRows(getAnalysisCodeDao(), "oidfixedasset", asset.getObjectid(), rows);
		}
		if (asset.getSupplAccountsIfLoaded() != null) {
			List<FasupplierContainer> rows = new ArrayList<FasupplierContainer>();
			for (PersonalAccount account : asset.getSupplAccountsIfLoaded()) {
				FasupplierContainer row = new FasupplierContainer();
				row.oidfixedasset = asset.getObjectid();
				// position is the number of rows already built, so the first supplier gets 0 and
				// the second gets 1; getSupplAccounts sorts on it.
				row.position = rows.size();
				// A null entry in the supplier array throws a NullPointerException here.
				row.oidpersonalaccount = account.getObjectid();
				rows.add(row);
			}
			PersistentObjectUtils.replaceRows(getSupplierDao(), "oidfixedasset", asset.getObjectid(), rows);
		}
	}

	static String[] getAnalysisCodes(FixedAssetData asset) {
		// Reading in codeindex order returns the codes in the order save wrote them.
		FaanalysiscodeContainer[] rows = PersistentObjectUtils.getRows(getAnalysisCodeDao(), new Order[] { Order.asc("codeindex") },
				Restrictions.eq("oidfixedasset", asset.getObjectid()));
		String[] codes = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			codes[i] = rows[i].code;
		}
		return codes;
	}

	static PersonalAccount[] getSupplAccounts(FixedAssetData asset) {
		FasupplierContainer[] rows = PersistentObjectUtils.getRows(getSupplierDao(), new Order[] { Order.asc("position") },
				Restrictions.eq("oidfixedasset", asset.getObjectid()));
		PersonalAccount[] accounts = new PersonalAccount[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each account is loaded separately by its objectid, which means one lookup per
			// supplier row.
			accounts[i] = PersonalAccountPersistencyManager.getPersonalAccount(rows[i].oidpersonalaccount);
		}
		return accounts;
	}
}
