/*
 * Maps AssetaccountingSetup objects to and from AssetaccountingsetupContainer rows through the
 * IAssetaccountingsetupDao bean, and finds the setup of a company that is valid today.
 */
package com.dravodor.assetaccounting.domain.assetaccsetup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.persistency.assetaccountingsetup.AssetaccountingsetupContainer;
import com.dravodor.assetaccounting.persistency.assetaccountingsetup.IAssetaccountingsetupDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads AssetaccountingSetup objects (table assetaccountingsetup_t).
 */
public class AssetaccountingSetupPersistencyManager {

	/**
	 * Fetched by bean name on each call.
	 */
	private static IAssetaccountingsetupDao getDao() {
		return UtilitiesManager.getBean("assetaccountingsetupDao", IAssetaccountingsetupDao.class);
	}

	/**
	 * Only the company is loaded at once; the nominal ledger stays an oid string.
	 */
	static AssetaccountingSetup fill(AssetaccountingsetupContainer container) {
		AssetaccountingSetup object = new AssetaccountingSetup();
		object.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		object.setValidFrom(container.validfrom);
		object.setNote(container.note);
		object.setOidNominalLedger(container.oidnominalledger);
		object.setIsNewAddingOffsetAcc(container.isnewaddingoffsetacc);
		object.setIsDisposalOffsetAcc(container.isdisposaloffsetacc);
		object.setCheckCostCentre(container.checkcostcentre);
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(AssetaccountingSetup object) {
		AssetaccountingsetupContainer container = new AssetaccountingsetupContainer();
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(object.getAccountCompany());
		container.validfrom = object.getValidFrom();
		// getNote gives "" for a null note, so a saved row holds "" rather than null.
		container.note = object.getNote();
		container.oidnominalledger = object.getOidNominalLedger();
		container.isnewaddingoffsetacc = object.getIsNewAddingOffsetAcc();
		container.isdisposaloffsetacc = object.getIsDisposalOffsetAcc();
		container.checkcostcentre = object.getCheckCostCentre();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(AssetaccountingSetup object) {
		PersistentObjectUtils.delete(getDao(), object);
	}

	static AssetaccountingSetup getValidAssetaccountingSetup(AccountingCompany company) {
		// Picks the most recent setup already in force: rows of the company with validfrom on or
		// before today, sorted newest first, so the first row is the one valid today. Example:
		// with setups starting in month 1 and month 7 and today in month 3, only the first
		// matches; once month 7 is reached both match and the later one comes first. Today is
		// compared as the string DateMapper makes of it.
		AssetaccountingsetupContainer[] rows = PersistentObjectUtils.getRows(getDao(), new Order[] { Order.desc("validfrom") },
				Restrictions.conjunction().add(Restrictions.eq("oidcompany", company.getObjectid()))
						.add(Restrictions.le("validfrom", DateMapper.toString(DateHelper.today()))));
		// A company with no setup valid yet gets null.
		return rows.length == 0 ? null : fill(rows[0]);
	}
}
