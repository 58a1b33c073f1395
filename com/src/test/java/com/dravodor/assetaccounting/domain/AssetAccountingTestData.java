/*
 * Helpers that the asset-accounting tests use to store data. They insert containers through a DAO
 * bean looked up by name, save domain objects with one flush, and count rows over a separate
 * connection. They also build and store FA financial years and fixed-asset transactions. Every
 * helper that saves reaches the persistency session through SessionContext.getInstance(), so the
 * caller must have begun a session context first.
 */
package com.dravodor.assetaccounting.domain;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.DataSource;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.IDao;
import com.dravodor.base.persistency.PersistencyContainer;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Rows and objects that the asset-accounting tests store.
 */
public final class AssetAccountingTestData {

	/**
	 * Only static helpers; no instances.
	 */
	private AssetAccountingTestData() {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <C extends PersistencyContainer> C insert(String dao, C container) throws Exception {
		// The DAO bean is looked up by its name as an IDao and inserts under the user "TEST".
		// Casting the result back to C is unchecked, so a DAO that returns another type only fails
		// where the caller uses it.
		return (C) UtilitiesManager.getBean(dao, IDao.class).insert("TEST", container);
	}

	/**
	 * Each object is marked saveable first, then a single flush writes them all. With no arguments
	 * it only flushes.
	 */
	public static void save(PersistentObject... objects) {
		for (PersistentObject object : objects) {
			object.makeSaveable();
		}
		SessionContext.getInstance().getPersistencySession().flush();
	}

	/**
	 * @return the number that the query counts, read over a connection of its own, so from committed
	 *         rows only
	 */
	public static long committedCount(String sql, Object... parameters) throws Exception {
		// Parameters are bound in order to the 1-based placeholders. The query must return at
		// least one row, and the count comes from the first column of that row.
		try (Connection connection = UtilitiesManager.getBean("dataSource", DataSource.class).getConnection();
				PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i]);
			}
			try (ResultSet result = statement.executeQuery()) {
				result.next();
				return result.getLong(1);
			}
		}
	}

	/**
	 * @return the stored FA financial year of the company for the calendar year of the code
	 */
	public static FAFinancialYear year(AccountingCompany company, String code) {
		FAFinancialYear year = new FAFinancialYear();
		year.setCode(code);
		year.setAccountCompany(company);
		// The code is joined to the month and day, so it must be a year: "2024" gives 2024-01-01
		// to 2024-12-31.
		year.setValidFrom(DateMapper.toDate(code + "-01-01"));
		year.setValidUntil(DateMapper.toDate(code + "-12-31"));
		save(year);
		return year;
	}

	/**
	 * @return a stored transaction of the fixed-asset area in the year, of the year's company
	 */
	public static FixedAssetTransaction transaction(FixedAssetArea area, FAFinancialYear year, TransactionEnum type,
			String date, String amount) {
		FixedAssetTransaction transaction = new FixedAssetTransaction();
		transaction.setTransactionEnum(type);
		// The area's fixed asset must be a FixedAssetData, or this cast throws.
		transaction.setFixedAsset((FixedAssetData) area.getFixedAsset());
		transaction.setDeprArea(area.getDeprArea());
		transaction.setFinancialYear(year);
		// Processing and document date are both set to the same day.
		transaction.setProcessingDate(DateMapper.toDate(date));
		transaction.setDocumentDate(DateMapper.toDate(date));
		transaction.setAmount(new BigDecimal(amount));
		// The company id comes from the year, so the year must have its company set, as year()
		// does.
		transaction.setOidCompany(year.getAccountCompany().getObjectid());
		save(transaction);
		return transaction;
	}
}
