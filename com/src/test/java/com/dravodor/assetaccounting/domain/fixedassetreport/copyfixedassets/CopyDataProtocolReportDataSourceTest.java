/*
 * Integration tests for the data source that copies fixed assets from one accounting company into
 * another and yields one protocol row per asset. The begin method builds a source company FROM and
 * a target company IN that share one chart of accounts. Each company gets a balance-sheet area and
 * a 2024 financial year, and account 0700 is enabled in both. Each test saves source assets with
 * transactions, calls run to build the data source over those assets, and reads the protocol
 * through protocol(). It then checks the protocol text, the progress strings the callback received
 * and the target rows loaded back by code.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport.copyfixedassets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static com.dravodor.assetaccounting.domain.AssetAccountingTestData.insert;
import static com.dravodor.assetaccounting.domain.AssetAccountingTestData.save;
import static com.dravodor.assetaccounting.domain.AssetAccountingTestData.year;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.dravodor.shared.Version;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.NlaccountcompanysettingContainer;
import com.dravodor.accounting.persistency.nomledgeritem.NomledgeritemContainer;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.depreciationarea.StatusOfDepreciationEnum;
import com.dravodor.assetaccounting.domain.AssetAccountingTestData;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FACostCentre;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.assetaccounting.fixedassetreport.CopyAssetDataEnum;
import com.dravodor.assetaccounting.fixedassetreport.CopyDataStruct;
import com.dravodor.assetaccounting.fixedassetreport.CopyDepreciationAreaStruct;
import com.dravodor.assetaccounting.fixedassetreport.CopyTypeEnum;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportStruct;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportTypeUnion;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.performanceunits.PerformanceunitsContainer;
import com.dravodor.assetaccounting.persistency.periodunits.PeriodunitsContainer;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.persistency.costingcompany.CostingcompanyContainer;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.extendedquery.AttributeFilterStruct;
import com.dravodor.serverbase.extendedquery.AttributeOperationEnum;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.language.LanguageContainer;

import net.sf.jasperreports.engine.design.JRDesignField;

/**
 * Fields hold the fixture that begin builds for every test; the session opened there is closed in
 * end.
 */
class CopyDataProtocolReportDataSourceTest {

	private Language mLanguage;

	/**
	 * Source company of the copy; every asset and transaction built by the helpers belongs to it.
	 */
	private AccountingCompany mFrom;

	/**
	 * Target company of the copy; copied and targetRows look there for results.
	 */
	private AccountingCompany mIn;

	private DepreciationArea mFromArea;

	private DepreciationArea mInArea;

	private FAFinancialYear mFromYear;

	private FAFinancialYear mInYear;

	/**
	 * Object id of nominal-ledger account 0700, which has a company setting for both companies, so
	 * a copied asset can keep it as asset account.
	 */
	private String mAccount;

	/**
	 * Assets in creation order; run turns each into one input row, so protocol rows follow the
	 * order in which tests create assets.
	 */
	private final List<FixedAssetData> mAssets = new ArrayList<FixedAssetData>();

	/**
	 * First element of each array passed to the progress callback, in call order, such as "1;4".
	 */
	private final List<String> mProgress = new ArrayList<String>();

	/** the progress at which the callback fails */
	private String mFailingProgress;

	/**
	 * The random UUID suffix keeps company codes unique across runs, while the short name stays
	 * plain for the report parameters. The setup is valid from 2000-01-01, so it covers every 2024
	 * and 2025 date used here, and both companies get the same ledger.
	 */
	private AccountingCompany company(String prefix, String ledger) {
		AccountingCompany company = new AccountingCompany();
		company.setCode(prefix + UUID.randomUUID());
		company.setShortName(prefix);
		save(company);
		AssetaccountingSetup setup = new AssetaccountingSetup();
		setup.setAccountCompany(company);
		setup.setValidFrom(DateMapper.toDate("2000-01-01"));
		setup.setNote("SORT_NEW");
		setup.setOidNominalLedger(ledger);
		save(setup);
		return company;
	}

	/**
	 * Both companies get an area with the same code; the copy pairs source and target areas
	 * through CopyDepreciationAreaStruct, not through this code.
	 */
	private DepreciationArea area(AccountingCompany company) {
		DepreciationArea area = new DepreciationArea();
		area.setCode("BOOK");
		area.setAccountCompany(company);
		area.setBelongsToBalanceSheet(true);
		save(area);
		return area;
	}

	/**
	 * Inserts an account in the given chart plus one company-setting row per listed company and
	 * returns the account's object id. Only the listed companies get a setting, so an account made
	 * for FROM alone is unknown in IN.
	 */
	private String account(String ledger, String code, AccountingCompany... companies) throws Exception {
		NomledgeritemContainer account = new NomledgeritemContainer();
		account.code = code;
		account.oidchartofaccounts = ledger;
		insert("nomledgeritemDao", account);
		for (AccountingCompany company : companies) {
			NlaccountcompanysettingContainer setting = new NlaccountcompanysettingContainer();
			setting.oidcompany = company.getObjectid();
			setting.oidnomledgeritem = account.getObjectid();
			insert("nlaccountcompanysettingDao", setting);
		}
		return account.getObjectid();
	}

	@BeforeEach
	void begin() throws Exception {
		// The session must be open before any insert, because every helper saves through it.
		SessionContext.begin("TEST");
		LanguageContainer language = new LanguageContainer();
		insert("languageDao", language);
		mLanguage = LanguageManager.getInstance().getLanguage(language.getObjectid());
		String ledger = UUID.randomUUID().toString();
		mFrom = company("FROM", ledger);
		mIn = company("IN", ledger);
		mFromArea = area(mFrom);
		mInArea = area(mIn);
		mFromYear = year(mFrom, "2024");
		mInYear = year(mIn, "2024");
		// One account in the shared ledger, set up for both companies.
		mAccount = account(ledger, "0700", mFrom, mIn);
		// Registers the target also as a costing company, with mIn's object id and code.
		CostingcompanyContainer costing = new CostingcompanyContainer();
		costing.setObjectid(mIn.getObjectid());
		costing.code = mIn.getCode();
		insert("costingcompanyDao", costing);
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/**
	 * A fixed asset of the source company with an addition of 12000 and a depreciation of 1000 in
	 * its balance-sheet area.
	 */
	private FixedAssetArea asset(String code) {
		FixedAssetArea area = assetWithoutTransactions(code);
		transaction(area, TransactionEnum.TRE_NEW_ADDITION, "2024-01-01", "12000");
		transaction(area, TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-01-31", "1000");
		return area;
	}

	/**
	 * Builds an activated asset of FROM, acquired 2024-01-01, with a five-year period, processing
	 * date 2024-06-30 and last depreciation 2024-05-31 in the source area. Adding it to mAssets is
	 * what makes run pass it to the data source.
	 */
	private FixedAssetArea assetWithoutTransactions(String code) {
		FixedAssetData asset = new FixedAssetData(mFrom);
		asset.setCode(code);
		asset.setAcquisitionDate(DateMapper.toDate("2024-01-01"));
		asset.setNames(new LocalizedStringStruct[] { new LocalizedStringStruct(mLanguage.getObjectid(), "Name " + code) });
		asset.setAssetAccount(NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mAccount));
		FixedAssetArea area = new FixedAssetArea(asset);
		area.setDeprArea(mFromArea);
		area.setStatus(StatusEnum.STE_ACTIVATED);
		area.setDeprStartDate(DateMapper.toDate("2024-01-01"));
		area.setPeriodInYears(5);
		area.setProcessingDate(DateMapper.toDate("2024-06-30"));
		area.setLastDeprDate(DateMapper.toDate("2024-05-31"));
		save(asset, area);
		mAssets.add(asset);
		return area;
	}

	private FixedAssetTransaction transaction(FixedAssetArea area, TransactionEnum type, String date, String amount) {
		// Every transaction is booked in the source year mFromYear, whatever its date; a 2025 date
		// still lands in the 2024 year.
		return AssetAccountingTestData.transaction(area, mFromYear, type, date, amount);
	}

	private CopyDataStruct copyData(boolean historic) {
		// Current-status copy of fixed-asset data that maps the source area to the target area.
		// Tests change status, oidFAFinancialYear, withFullDisposals, copyAreasSeq and copyType on
		// the returned struct.
		return new CopyDataStruct(StatusOfDepreciationEnum.SODE_CURRENT, historic, "", CopyTypeEnum.CTE_ASSETDATA,
				CopyAssetDataEnum.CADE_FIXEDASSETS, false, new CopyDepreciationAreaStruct[] {
						new CopyDepreciationAreaStruct(mFromArea.getObjectid(), mInArea.getObjectid()) });
	}

	private CopyDataProtocolReportDataSource run(CopyDataStruct copyData, AttributeFilterStruct... filters) throws Exception {
		// Pending saves are flushed first, so that the data source, which gets only object ids,
		// reads the assets as the test left them.
		SessionContext.getInstance().getPersistencySession().flush();
		List<Object[]> rows = new ArrayList<Object[]>();
		for (FixedAssetData asset : mAssets) {
			// Each input row carries only the asset's object id, wrapped as a one-column Object[]
			// for SelectGeneratorDataSet.
			FixedassetContainer row = new FixedassetContainer();
			row.setObjectid(asset.getObjectid());
			rows.add(new Object[] { row });
		}
		FixedAssetReportTypeUnion type = new FixedAssetReportTypeUnion();
		type.copyData(copyData);
		// The callback throws once it meets mFailingProgress, before recording it, which lets a
		// test break the run at a chosen step.
		ReportFileStructCallback callback = data -> {
			if (data[0].equals(mFailingProgress)) {
				throw new IllegalStateException("progress lost");
			}
			mProgress.add(data[0]);
		};
		// The first two arguments stay null in the asset-copy path; rows.size() goes in as the row
		// count, and "12:00" comes back as Parameter_Time.
		return new CopyDataProtocolReportDataSource(null, null, new SelectGeneratorDataSet(rows),
				new FixedAssetReportStruct(new FixedAssetReportFilterStruct(filters, type)), mFrom, mIn, mLanguage, callback,
				rows.size(), "12:00");
	}

	/**
	 * @return the rows of the protocol as "code: copy text"
	 */
	private static List<String> protocol(CopyDataProtocolReportDataSource source) throws Exception {
		// Fields are looked up by name only, so bare JRDesignField instances are enough. Reading
		// advances the source with next(), so a protocol can be read only once.
		JRDesignField code = new JRDesignField();
		code.setName("Field_Code");
		JRDesignField text = new JRDesignField();
		text.setName("Field_CopyText");
		List<String> rows = new ArrayList<String>();
		while (source.next()) {
			rows.add(source.getFieldValue(code) + ": " + source.getFieldValue(text));
		}
		return rows;
	}

	private FixedAssetArea copied(String code) {
		FixedAsset asset = FixedAsset.getFixedAssetByCode(mIn, code, FolderEnum.FOE_FIXEDASSET);
		// Null when no asset with that code was copied into the target; otherwise its area in the
		// target area.
		return asset == null ? null : FixedAssetArea.getFixedAssetArea(asset, mInArea);
	}

	/**
	 * @return the committed rows of the target's company and area, with period units whose
	 *         performance units are missing
	 */
	private long targetRows() throws Exception {
		// Counts committed rows only, so a rolled-back copy gives 0. The last term counts period
		// units anywhere whose performance units are gone, so leftover children of a removed units
		// row are caught. For example, one copied asset with one area and one transaction counts 1
		// + 1 + 1 = 3.
		return AssetAccountingTestData.committedCount("SELECT (SELECT COUNT(*) FROM fixedasset_t WHERE oidcompany = ?)"
				+ " + (SELECT COUNT(*) FROM fixedassetarea_t WHERE oiddeprarea = ?) + (SELECT COUNT(*) FROM fatransaction_t WHERE oidcompany = ?)"
				+ " + (SELECT COUNT(*) FROM performanceunits_t WHERE oiddeprarea = ?) + (SELECT COUNT(*) FROM periodunits_t u"
				+ " WHERE NOT EXISTS (SELECT 1 FROM performanceunits_t p WHERE p.objectid = u.oidperformanceunits))",
				mIn.getObjectid(), mInArea.getObjectid(), mIn.getObjectid(), mInArea.getObjectid());
	}

	private PersonalAccount supplier(AccountingCompany company, String code) {
		PersonalAccount account = new PersonalAccount();
		account.setCode(code);
		account.setAccountCompany(company);
		save(account);
		return account;
	}

	@Test
	void copiesTheNewAssetWithOneExistingAdditionAndReportsTheExistingOne() throws Exception {
		// A1's supplier S1 and supplementary accounts S1 and S2 all belong to FROM.
		FixedAssetData a1 = (FixedAssetData) asset("A1").getFixedAsset();
		a1.setOidSupplierAccount(supplier(mFrom, "S1").getObjectid());
		a1.setSupplAccounts(new PersonalAccount[] { supplier(mFrom, "S1"), supplier(mFrom, "S2") });
		a1.setAnalysisCodes(new String[] { "X", "Y" });
		save(a1);
		// Only S1 exists in the target, so the copy maps both supplier references to it and drops
		// S2.
		PersonalAccount targetSupplier = supplier(mIn, "S1");
		asset("A2");
		// A2 already exists in the target, so the copy reports it and leaves it alone; only A1
		// counts as changed.
		FixedAssetData existing = new FixedAssetData(mIn);
		existing.setCode("A2");
		save(existing);

		CopyDataProtocolReportDataSource source = run(copyData(false));

		assertEquals(List.of("A1: wurde kopiert!", "A2: Anlagegut ist in der Zielfirma bereits vorhanden!"), protocol(source));
		assertEquals(1, source.getCountFAChanged());
		// Two rows give four progress calls in this non-historic run.
		assertEquals(List.of("1;4", "2;4", "3;4", "4;4"), mProgress);
		FixedAssetArea area = copied("A1");
		assertEquals("Name A1", area.getFixedAsset().getShortNames().getLocalizedString(mLanguage).getText());
		FixedAssetData copy = FixedAssetPersistencyManager.getFixedAssetData(area.getFixedAsset().getObjectid());
		assertEquals(targetSupplier.getObjectid(), copy.getOidSupplierAccount());
		assertEquals(1, copy.getSupplAccounts().length);
		assertEquals(targetSupplier.getObjectid(), copy.getSupplAccounts()[0].getObjectid());
		assertEquals(List.of("X", "Y"), List.of(copy.getAnalysisCodes()));
		assertEquals("0700", copy.getAssetAccount().getCode());
		// The non-historic copy folds the 12000 addition and the 1000 depreciation into one
		// existing addition: amount 12000, depreciation amount 1000, posted in the target with the
		// source code in its text.
		FixedAssetTransaction[] transactions = FixedAssetTransaction.getFixedAssetTransactions(area, null, false);
		assertEquals(1, transactions.length);
		assertSame(TransactionEnum.TRE_EXISTING_ADDITION, transactions[0].getTransactionEnum());
		assertEquals(0, new BigDecimal("12000").compareTo(transactions[0].getAmount()));
		assertEquals(0, new BigDecimal("1000").compareTo(transactions[0].getDepreciationAmount()));
		assertEquals("\u00dcbernahme aus anderer Firma " + mFrom.getCode(), transactions[0].getPostingText());
		assertEquals(mIn.getObjectid(), transactions[0].getOidCompany());
		// The report parameters carry both short names, the time passed to run and the running
		// version.
		assertEquals("FROM", source.getParameters().get("Parameter_CompanyShort"));
		assertEquals("IN", source.getParameters().get("Parameter_InCompanyShort"));
		assertEquals("12:00", source.getParameters().get("Parameter_Time"));
		assertEquals(Version.getVersion(), source.getParameters().get("Parameter_Release"));
	}

	@ParameterizedTest
	@ValueSource(booleans = { false, true })
	void nonHistoricCopyTakesTheAdditionsWhileDepreciationHasNotStarted(boolean statusOneWith2025) throws Exception {
		// A1 is acquired in December 2024, and its depreciation starts only in 2025, with no last
		// depreciation.
		FixedAssetArea area = assetWithoutTransactions("A1");
		((FixedAssetData) area.getFixedAsset()).setAcquisitionDate(DateMapper.toDate("2024-12-15"));
		area.setDeprStartDate(DateMapper.toDate("2025-01-01"));
		area.setProcessingDate(DateMapper.toDate("2024-12-31"));
		area.setLastDeprDate(null);
		save(area.getFixedAsset(), area);
		// Both additions are expected back one by one, 7000 then 500, each moved into the target's
		// 2024 year, in both the current and the end-of-last-year variant.
		transaction(area, TransactionEnum.TRE_NEW_ADDITION, "2024-12-15", "7000");
		transaction(area, TransactionEnum.TRE_NEW_ADDITION, "2024-12-20", "500");
		// A2 has already started depreciating, so it is folded into a single existing addition.
		asset("A2");
		CopyDataStruct copyData = copyData(false);
		if (statusOneWith2025) {
			copyData.status = StatusOfDepreciationEnum.SODE_END_OF_LAST_YEAR;
			copyData.oidFAFinancialYear = year(mFrom, "2025").getObjectid();
		}

		assertEquals(List.of("A1: wurde kopiert!", "A2: wurde kopiert!"), protocol(run(copyData)));

		FixedAssetTransaction[] additions = FixedAssetTransaction.getFixedAssetTransactions(copied("A1"), null, false);
		assertEquals(2, additions.length);
		assertEquals(0, new BigDecimal("7000").compareTo(additions[0].getAmount()));
		assertEquals(0, new BigDecimal("500").compareTo(additions[1].getAmount()));
		for (FixedAssetTransaction addition : additions) {
			assertEquals(mInYear.getObjectid(), addition.getFinancialYear().getObjectid());
		}
		FixedAssetTransaction[] started = FixedAssetTransaction.getFixedAssetTransactions(copied("A2"), null, false);
		assertEquals(1, started.length);
		assertSame(TransactionEnum.TRE_EXISTING_ADDITION, started[0].getTransactionEnum());
	}

	@Test
	void historicCopyTakesEveryUncancelledTransactionWithNewNumbers() throws Exception {
		FixedAssetArea source = asset("A1");
		// The cancelled depreciation is left out of the historic copy, so only the addition and
		// the first depreciation remain.
		FixedAssetTransaction cancelled = transaction(source, TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-02-29", "1000");
		cancelled.getData().setCanceled(true);
		save(cancelled);

		assertEquals(List.of("A1: wurde kopiert!"), protocol(run(copyData(true))));

		FixedAssetTransaction[] transactions = FixedAssetTransaction.getFixedAssetTransactions(copied("A1"), null, false);
		assertEquals(2, transactions.length);
		assertSame(TransactionEnum.TRE_NEW_ADDITION, transactions[0].getTransactionEnum());
		// The copies are numbered afresh from 1 in the target.
		assertEquals(1, transactions[0].getTransactionSeqNumber());
		assertEquals(2, transactions[1].getTransactionSeqNumber());
	}

	@Test
	void valueFiltersSkipAssetsOutsideTheirBounds() throws Exception {
		asset("A1");
		FixedAssetArea small = asset("A2");
		// A2's extra 9000 depreciation brings its net book value to 12000 - 1000 - 9000 = 2000,
		// below the 3000 bound, while A1 keeps 11000.
		transaction(small, TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-02-29", "9000");

		List<String> rows = protocol(run(copyData(false),
				new AttributeFilterStruct("accumacquisitionvalue", AttributeOperationEnum.AOE_GREATEREQUAL, "12000"),
				new AttributeFilterStruct("netbookvalue", AttributeOperationEnum.AOE_GREATEREQUAL, "3000")));

		assertEquals(List.of("A1: wurde kopiert!"), rows);
		// The filtered-out A2 gets no protocol row and causes no progress calls.
		assertEquals(List.of("1;4", "2;4"), mProgress);
	}

	@Test
	void fullyDisposedAssetsAreCopiedOnlyWhenAsked() throws Exception {
		FixedAssetArea disposed = asset("A1");
		disposed.setIsFullDisposed(true);
		save(disposed);

		// Without withFullDisposals the asset is reported with the reason and not copied; with it,
		// the copy is made and the new area is not marked fully disposed.
		assertEquals(List.of("A1: wurde nicht kopiert! VOLLABGANG"), protocol(run(copyData(false))));
		CopyDataStruct withDisposals = copyData(false);
		withDisposals.withFullDisposals = true;
		assertEquals(List.of("A1: wurde kopiert!"), protocol(run(withDisposals)));
		assertFalse(copied("A1").getIsFullDisposed());
	}

	@Test
	void costCentresAreTakenFromTheTargetWhereAnOpenEndIsValid() throws Exception {
		FixedAssetArea area = asset("A1");
		CostCentreBase costCentre = new CostCentreBase();
		costCentre.setCode("CC1");
		// The cost centre belongs to a random company, so the target has no CC1, and the asset is
		// rejected with nothing written.
		costCentre.setOidCompany(UUID.randomUUID().toString());
		costCentre.setValidFrom(DateMapper.toDate("2000-01-01"));
		costCentre.setValidUntil(DateMapper.toDate("2099-12-31"));
		save(costCentre);
		FixedAssetData asset = (FixedAssetData) area.getFixedAsset();
		asset.setCostCentreBase(costCentre);
		new FACostCentre(asset).setCostCentreBase(costCentre);
		save(asset);

		assertEquals(List.of("A1: Anlagegut wurde nicht kopiert. In der Zielfirma ist die Kostenstelle nicht vorhanden: CC1"),
				protocol(run(copyData(false))));
		assertNull(copied("A1"));

		// A CC1 of the target without validUntil is accepted as valid, and the same asset is then
		// copied.
		CostCentreBase openEnded = new CostCentreBase();
		openEnded.setCode("CC1");
		openEnded.setOidCompany(mIn.getObjectid());
		openEnded.setValidFrom(DateMapper.toDate("2000-01-01"));
		save(openEnded);
		assertEquals(List.of("A1: wurde kopiert!"), protocol(run(copyData(false))));
	}

	@Test
	void anExceptionRollsBackTheWholeRunAndLeavesOnlyTheErrorRow() throws Exception {
		asset("A1");
		// the progress callback fails after the copied asset is flushed
		mFailingProgress = "1;2";

		CopyDataProtocolReportDataSource source = run(copyData(true));

		// The whole run is undone: the only row left is the exception's simple name and message,
		// nothing counts as changed and A1 is absent from the target.
		assertEquals(List.of("IllegalStateException: progress lost: "), protocol(source));
		assertEquals(0, source.getCountFAChanged());
		assertNull(FixedAsset.getFixedAssetByCode(mIn, "A1", FolderEnum.FOE_FIXEDASSET));
	}

	@Test
	void repostsKeepAnEmptyLinkAndDropTheLinkToASourceAsset() throws Exception {
		// A1 receives a repost addition from A2, and A2 holds the matching partial repost to A1.
		FixedAssetArea a1 = asset("A1");
		FixedAssetArea a2 = asset("A2");
		FixedAssetTransaction addition = transaction(a1, TransactionEnum.TRE_REPOST_ADDITION, "2024-03-31", "2000");
		addition.setFixedAssetTransferFrom((FixedAssetData) a2.getFixedAsset());
		FixedAssetTransaction repost = transaction(a2, TransactionEnum.TRE_PARTIAL_REPOST, "2024-03-31", "-1000");
		repost.setFixedAssetTransferTo((FixedAssetData) a1.getFixedAsset());
		save(addition, repost);

		CopyDataProtocolReportDataSource source = run(copyData(true));

		assertEquals(List.of("A1: wurde kopiert!", "A2: wurde kopiert!"), protocol(source));
		assertEquals(2, source.getCountFAChanged());
		// Index 2 is the third transaction of each asset, after the addition and the depreciation
		// built by asset().
		FixedAssetTransaction[] copies = { FixedAssetTransaction.getFixedAssetTransactions(copied("A1"), null, false)[2],
				FixedAssetTransaction.getFixedAssetTransactions(copied("A2"), null, false)[2] };
		assertSame(TransactionEnum.TRE_REPOST_ADDITION, copies[0].getTransactionEnum());
		assertSame(TransactionEnum.TRE_PARTIAL_REPOST, copies[1].getTransactionEnum());
		// The types survive the historic copy, but both transfer links end up empty on both
		// copies.
		for (FixedAssetTransaction copy : copies) {
			assertNull(copy.getFixedAssetTransferFrom());
			assertNull(copy.getFixedAssetTransferTo());
		}
	}

	/**
	 * An asset A1 with a unit depreciation method and 500 performance units in the year.
	 */
	private PerformanceunitsContainer unitMethodAssetWithUnits(FAFinancialYear year) throws Exception {
		// The method code includes FROM's unique code, so methods of different runs don't clash.
		DepreciationMethodData method = new DepreciationMethodData();
		method.setCode("UNITS-" + mFrom.getCode());
		method.setDepreciationType(DepreciationTypeEnum.DTE_PERFORMANCE_UNITS);
		save(method);
		FixedAssetArea area = asset("A1");
		area.setOidDepreciationMethod(method.getObjectid());
		save(area);
		PerformanceunitsContainer units = new PerformanceunitsContainer();
		// 500 units for A1 in the source area and the given year; the container is returned so
		// tests can attach period units to it.
		units.oidfixedasset = area.getFixedAsset().getObjectid();
		units.oiddeprarea = mFromArea.getObjectid();
		units.oidfinancialyear = year.getObjectid();
		units.units = new BigDecimal("500");
		insert("performanceunitsDao", units);
		return units;
	}

	@Test
	void performanceUnitsOfAUnitMethodGoToTheNewAsset() throws Exception {
		unitMethodAssetWithUnits(mFromYear);

		assertEquals(List.of("A1: wurde kopiert!"), protocol(run(copyData(true))));

		PerformanceUnits[] copies = PerformanceUnits.getPerformanceUnits(copied("A1"));
		// One units row is expected in the copy, moved to the target area.
		assertEquals(1, copies.length);
		assertEquals(mInArea.getObjectid(), copies[0].getDeprArea().getObjectid());
	}

	@Test
	void anAssetRejectedForItsPerformanceUnitsLeavesNoRowsBehind() throws Exception {
		// a year that the target company lacks
		PerformanceunitsContainer units = unitMethodAssetWithUnits(year(mFrom, "2023"));
		// A period-units row hangs off the performance units, so rejecting the asset must also
		// leave no orphaned period units, which the last term of targetRows would count.
		PeriodunitsContainer period = new PeriodunitsContainer();
		period.oidperformanceunits = units.getObjectid();
		period.periodnumber = 1;
		insert("periodunitsDao", period);

		// The target has only a 2024 year, so the 2023 units cannot move; the run yields one
		// protocol row and no target rows.
		assertEquals(1, protocol(run(copyData(true))).size());

		assertEquals(0, targetRows());
	}

	@Test
	void statusOneStopsAtTheEndOfTheLastYear() throws Exception {
		FixedAssetArea area = assetWithoutTransactions("A1");
		area.setLastDeprDate(DateMapper.toDate("2025-03-31"));
		area.setRetirementDate(DateMapper.toDate("2025-06-30"));
		save(area);
		// The addition is dated 2025-02-01 but booked in the 2024 source year, like every
		// transaction made through transaction().
		transaction(area, TransactionEnum.TRE_EXISTING_ADDITION, "2025-02-01", "500");
		CopyDataStruct copyData = copyData(true);
		// End-of-last-year status with the 2025 year as the cut-off.
		copyData.status = StatusOfDepreciationEnum.SODE_END_OF_LAST_YEAR;
		copyData.oidFAFinancialYear = year(mFrom, "2025").getObjectid();

		assertEquals(List.of("A1: wurde kopiert!"), protocol(run(copyData)));

		FixedAssetArea copy = copied("A1");
		// an addition after the cut-off leaves the new area without a last depreciation
		assertNull(copy.getLastDeprDate());
		// a retirement after the cut-off is not taken over
		assertNull(copy.getRetirementDate());
	}

	@Test
	void rejectedTransactionsNameTheSourceNumberAndLeaveMissingAreasAlone() throws Exception {
		FixedAssetArea area = asset("A1");
		// Account 0999 lives in another chart and has a setting only for FROM, so the target
		// cannot resolve it.
		String other = account(UUID.randomUUID().toString(), "0999", mFrom);
		FixedAssetTransaction transaction = transaction(area, TransactionEnum.from_int(21), "2024-03-31", "0");
		transaction.setAssetAccountOld(NominalLedgerItemPersistencyManager.getNominalLedgerAccount(other).getNLAccountCompanySetting(mFrom));
		// The source sequence number 4711 is what the rejection message names.
		transaction.setTransactionSeqNumber(4711);
		save(transaction);
		CopyDataStruct copyData = copyData(true);
		DepreciationArea tax = area(mFrom);
		// A second mapping adds a FROM area in which A1 has no fixed-asset area; the run is
		// expected to pass over it without its own protocol row.
		copyData.copyAreasSeq = new CopyDepreciationAreaStruct[] { copyData.copyAreasSeq[0],
				new CopyDepreciationAreaStruct(tax.getObjectid(), mInArea.getObjectid()) };

		assertEquals(List.of("A1: Bewegungsnummer: 4711 Bewegung wurde nicht kopiert. Anlagenkonto existiert nicht!"),
				protocol(run(copyData)));
		// nor the transactions copied before the rejected one
		assertEquals(0, targetRows());
	}

	@Test
	void otherCopyTypesServeTheRowsPassedIn() throws Exception {
		CopyDataStruct copyData = copyData(false);
		// Any copy type other than asset data serves the container list passed as the first
		// constructor argument; no input rows and no callback are needed.
		copyData.copyType = CopyTypeEnum.CTE_MASTERDATA;
		FixedAssetReportTypeUnion type = new FixedAssetReportTypeUnion();
		type.copyData(copyData);
		List<CopyDataProtocolReportContainer> rows = List.of(new CopyDataProtocolReportContainer(
				CopyDataProtocolReportDataSource.TOM_NEWCREATION, "Standort", "L1", "Lager", "wurde kopiert", ""));

		CopyDataProtocolReportDataSource source = new CopyDataProtocolReportDataSource(rows, null, null,
				new FixedAssetReportStruct(new FixedAssetReportFilterStruct(new AttributeFilterStruct[0], type)), mFrom, mIn,
				mLanguage, null, 1, "12:00");

		assertEquals(List.of("L1: wurde kopiert"), protocol(source));
		// Reading the protocol to its end leaves the static flag false.
		assertFalse(CopyDataProtocolReportDataSource.hasNext);
	}
}
