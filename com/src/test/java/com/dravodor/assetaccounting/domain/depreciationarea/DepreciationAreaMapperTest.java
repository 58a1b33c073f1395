/*
 * Tests DepreciationAreaMapper against the database. It checks mapping a depreciation area to its
 * struct and back, and creating period details and asset-group areas for a new area. It also
 * checks copying fixed-asset areas and their transactions into a new area while a protocol records
 * counts or an error. Finally it checks keeping posting number ranges through struct round trips.
 * Each test begins a session context and stores a language and a company with a random code. It
 * also stores a setup, a non-calculative "BOOK" area and the 2024 financial year. A test then
 * stores what else it needs through save and insert, which flush.
 */
package com.dravodor.assetaccounting.domain.depreciationarea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.dravodor.assetaccounting.domain.AssetAccountingTestData.insert;
import static com.dravodor.assetaccounting.domain.AssetAccountingTestData.save;
import static com.dravodor.assetaccounting.domain.AssetAccountingTestData.year;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.nominalledger.NLItemShortStruct;
import com.dravodor.accounting.persistency.nomledgeritem.NomledgeritemContainer;
import com.dravodor.assetaccounting.calculationmethod.CalculationMethodSelectStruct;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaStruct;
import com.dravodor.assetaccounting.depreciationarea.FASeqNoSetupStruct;
import com.dravodor.assetaccounting.depreciationarea.StatusOfDepreciationEnum;
import com.dravodor.assetaccounting.domain.AssetAccountingTestData;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.report.CreateDeprAreaProtocolReportContainer;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriodDetail;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.fasingleposting.ApplicationEnum;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTypeEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.assetaccounting.persistency.fafinancialperiod.FafinancialperiodContainer;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.company.JurisdictionEnum;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.language.LanguageContainer;

class DepreciationAreaMapperTest {

	/**
	 * These fields are set anew in begin() for every test.
	 */
	private AccountingCompany mCompany;

	private DepreciationArea mArea;

	private FAFinancialYear mYear2024;

	/**
	 * The new area is stored for mCompany with the given flags.
	 */
	private DepreciationArea area(String code, boolean calculative, boolean specialDep, boolean imputedInterest) {
		DepreciationArea area = new DepreciationArea();
		area.setCode(code);
		area.setAccountCompany(mCompany);
		area.setCalculative(calculative);
		area.setSpecialDep(specialDep);
		area.setImputedInterest(imputedInterest);
		save(area);
		return area;
	}

	/**
	 * The asset is stored with acquisition date 2024-01-01.
	 */
	private FixedAssetData asset(String code, FixedAssetTypeEnum type) {
		FixedAssetData asset = new FixedAssetData();
		asset.setCode(code);
		asset.setType(type);
		asset.setAccountCompany(mCompany);
		asset.setAcquisitionDate(DateMapper.toDate("2024-01-01"));
		save(asset);
		return asset;
	}

	/**
	 * Every transaction made here belongs to the 2024 year.
	 */
	private FixedAssetTransaction transaction(FixedAssetArea area, TransactionEnum type, String date, String amount) {
		return AssetAccountingTestData.transaction(area, mYear2024, type, date, amount);
	}

	@BeforeEach
	void begin() throws Exception {
		SessionContext.begin("TEST");
		// The language is inserted first because the company stores its id as default language.
		// The rollback test removes that id to make the copy fail.
		LanguageContainer language = new LanguageContainer();
		insert("languageDao", language);
		mCompany = new AccountingCompany();
		// The random part keeps codes unique per run. Codes built from it, such as calculation
		// method codes, stay unique too.
		mCompany.setCode("DAM-" + UUID.randomUUID());
		mCompany.setJurisdictionType(JurisdictionType.DE);
		mCompany.setOidDefaultLanguage(language.getObjectid());
		save(mCompany);
		AssetaccountingSetup setup = new AssetaccountingSetup();
		setup.setAccountCompany(mCompany);
		setup.setValidFrom(DateMapper.toDate("2000-01-01"));
		setup.setNote("SORT_NEW");
		save(setup);
		mArea = area("BOOK", false, false, false);
		mYear2024 = year(mCompany, "2024");
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	@Test
	void areaMapsToItsIdlFormAndBack() throws Exception {
		NomledgeritemContainer account = new NomledgeritemContainer();
		account.code = "0700";
		insert("nomledgeritemDao", account);
		CalcMethod linear = new CalcMethod();
		linear.setCode("LIN-" + mCompany.getCode());
		CalcMethod other = new CalcMethod();
		other.setCode("OTH-" + mCompany.getCode());
		save(linear, other);
		mArea.setAccDepreciation(NominalLedgerItemPersistencyManager.getNominalLedgerAccount(account.getObjectid()));
		mArea.setLandOfDepreciation(JurisdictionType.DE);
		mArea.setSortNumber(7);
		mArea.setLimit(new BigDecimal("800"));
		mArea.setValidFrom(DateMapper.toDate("2024-01-01"));
		mArea.setCalcMethods(new CalcMethod[] { linear });
		// A posting number setup with the accounting application and no range. The struct must
		// carry it as the one financial entry and no costing entry.
		new FASeqNoSetup(mArea).setApplication(ApplicationEnum.APT_ACCOUNTING.value());
		save(mArea);

		DepreciationAreaStruct struct = DepreciationAreaMapper.toIdl(DepreciationAreaPersistencyManager.getDepreciationArea(mArea.getObjectid()));

		assertEquals("BOOK", struct.depreciationAreaShort.code);
		assertEquals("7", struct.depreciationAreaShort.sortNumber);
		assertEquals("2024-01-01", struct.depreciationAreaShort.validFrom);
		// The limit of 800 comes out with six decimals.
		assertEquals("800.000000", struct.limit);
		assertTrue(struct.depreciationAreaShort.depreciationCountry.discriminator());
		assertSame(JurisdictionEnum.DE, struct.depreciationAreaShort.depreciationCountry.deprCountry());
		assertEquals("0700", struct.accDepreciation.account().code);
		assertFalse(struct.accInterest.discriminator());
		assertFalse(struct.oidAnalysisCodeTransactionTable.discriminator());
		assertEquals(1, struct.postingNumberFinancialSeq.length);
		assertEquals(0, struct.postingNumberCostingSeq.length);
		// The struct lists every calculation method with a selection flag; only the assigned one
		// is selected.
		assertEquals(CalcMethod.getCalcMethods().length, struct.calculationMethodsSeq.length);
		List<String> selected = new ArrayList<String>();
		for (CalculationMethodSelectStruct method : struct.calculationMethodsSeq) {
			if (method.isSelected) {
				selected.add(method.calculationMethod.code);
			}
		}
		assertEquals(List.of(linear.getCode()), selected);
		assertEquals(0, DepreciationAreaMapper.toIdl((DepreciationArea[]) null).length);

		// back: the empty sort number becomes the company's biggest plus one, the selection is taken
		struct.depreciationAreaShort.sortNumber = "";
		struct.depreciationAreaShort.code = "COPY";
		// The account moves from the depreciation union to the interest union, and the
		// depreciation union is reset to its default.
		NLItemShortStruct depreciationAccount = struct.accDepreciation.account();
		struct.accDepreciation.__default();
		struct.accInterest.account(depreciationAccount);
		for (CalculationMethodSelectStruct method : struct.calculationMethodsSeq) {
			method.isSelected = method.calculationMethod.code.equals(other.getCode());
		}
		DepreciationArea filled = new DepreciationArea();
		filled.setAccountCompany(mCompany);
		DepreciationAreaMapper.fillDepreciationArea(filled, struct);

		assertEquals("COPY", filled.getCode());
		// BOOK holds the biggest sort number, 7, so the empty one becomes 8.
		assertEquals(8, filled.getSortNumber());
		assertSame(JurisdictionType.DE, filled.getLandOfDepreciation());
		assertNull(filled.getAccDepreciation());
		assertEquals("0700", filled.getAccInterest().getCode());
		assertEquals(1, filled.getAssignedCalcMethods().length);
		assertEquals(other.getObjectid(), filled.getAssignedCalcMethods()[0].getObjectid());
		// The limit comes back as 800 by value, whatever its scale.
		assertEquals(0, new BigDecimal("800").compareTo(filled.getLimit()));
	}

	@Test
	void newAreaGetsOpenPeriodDetailsAndAnAreaPerAssetGroup() throws Exception {
		FAFinancialYear year2025 = year(mCompany, "2025");
		// Two years with two periods each give four period rows.
		for (FAFinancialYear year : new FAFinancialYear[] { mYear2024, year2025 }) {
			for (int period = 1; period <= 2; period++) {
				FafinancialperiodContainer row = new FafinancialperiodContainer();
				row.oidfinancialyear = year.getObjectid();
				row.periodnumber = period;
				insert("fafinancialperiodDao", row);
			}
		}
		FixedAsset group = asset("G1", FixedAssetTypeEnum.FATE_ASSET_GROUP);
		asset("A1", FixedAssetTypeEnum.FATE_FIXED_ASSET);

		DepreciationAreaMapper.createDeprAreasForFinYearsAndAssetGroups(mArea);
		// The flush lets the queries below see the created rows.
		SessionContext.getInstance().getPersistencySession().flush();

		FAFinancialPeriodDetail[] details = FAFinancialPeriodDetail.getFinancialPeriodDetailsForDeprArea(mArea);
		// Each of the four period rows gets an open, not yet depreciated detail for the area.
		assertEquals(4, details.length);
		for (FAFinancialPeriodDetail detail : details) {
			assertFalse(detail.getDeprAreaClosed());
			assertFalse(detail.getDeprAreaDepreciated());
		}
		FixedAssetArea[] areas = FixedAssetArea.getFixedAssetAreas(null, null, mArea);
		// Only the asset group gets an area; the fixed asset A1 does not.
		assertEquals(1, areas.length);
		assertEquals(group.getObjectid(), areas[0].getFixedAsset().getObjectid());
		assertSame(StatusEnum.STE_ACTIVATED, areas[0].getStatus());
		assertSame(DepreciationStartEnum.DSE_ACQ_MONTH, areas[0].getDepreciationStart());
	}

	/**
	 * An asset with an addition of 12000 and a depreciation of 1000, in an area with an account
	 * group and a depreciation method.
	 */
	private FixedAssetArea assetWithTransactions() {
		DepreciationMethodData method = new DepreciationMethodData();
		method.setCode("M-" + mCompany.getCode());
		method.setDepreciationType(DepreciationTypeEnum.DTE_STRAIGHT_LINE);
		AccountGroup group = new AccountGroup();
		group.setCode("AG");
		group.setAccountCompany(mCompany);
		AccountGroup taken = new AccountGroup();
		taken.setCode("AG2");
		taken.setAccountCompany(mCompany);
		// AG and AG2 are both stored. The copy test then expects the account group copy to be
		// named AG3.
		save(method, group, taken);
		FixedAssetArea area = new FixedAssetArea(asset("A1", FixedAssetTypeEnum.FATE_FIXED_ASSET));
		area.setDeprArea(mArea);
		area.setAccountGroup(group);
		area.setOidDepreciationMethod(method.getObjectid());
		area.setStatus(StatusEnum.STE_ACTIVATED);
		area.setDepreciationStart(DepreciationStartEnum.DSE_ACQ_MONTH);
		area.setDeprStartDate(DateMapper.toDate("2024-01-01"));
		area.setPeriodInYears(5);
		area.setSpecDeprStartDate(DateMapper.toDate("2024-02-01"));
		area.setSpecDepreciationPercent(BigDecimal.TEN);
		// These dates and the 10 percent let the copy tests see which settings are kept, cut or
		// dropped.
		area.setLastDeprDate(DateMapper.toDate("2025-03-31"));
		area.setProcessingDate(DateMapper.toDate("2024-06-30"));
		save(area);
		transaction(area, TransactionEnum.TRE_NEW_ADDITION, "2024-01-01", "12000");
		transaction(area, TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-01-31", "1000");
		return area;
	}

	private List<CreateDeprAreaProtocolReportContainer> extend(DepreciationArea newArea, int status, boolean historic,
			FAFinancialYear year) {
		List<CreateDeprAreaProtocolReportContainer> protocol = new ArrayList<CreateDeprAreaProtocolReportContainer>();
		// Status 1 selects SODE_END_OF_LAST_YEAR, and any other value SODE_CURRENT. The source
		// area is always mArea.
		DepreciationAreaMapper.extendetActivitiesForNewDeprAreas(null, null, mArea, newArea, protocol,
				status == 1 ? StatusOfDepreciationEnum.SODE_END_OF_LAST_YEAR : StatusOfDepreciationEnum.SODE_CURRENT, historic, year);
		return protocol;
	}

	@Test
	void newAreaGetsTheAssetsWithOneExistingAdditionAndAnAccountGroupCopy() {
		FixedAssetArea source = assetWithTransactions();
		DepreciationArea newArea = area("TAX", false, true, false);

		List<CreateDeprAreaProtocolReportContainer> protocol = extend(newArea, 0, false, null);

		List<String> rows = new ArrayList<String>();
		for (CreateDeprAreaProtocolReportContainer row : protocol) {
			rows.add(row.mCode + " " + row.mValue + " " + row.mText2);
		}
		// The protocol has three rows: one with code 0 and two with code 1, each counting 1.
		assertEquals(List.of("0 1 Anlagegüter", "1 1 Kontengruppen", "1 1 Bewegungen"), rows);
		FixedAssetArea copy = FixedAssetArea.getFixedAssetArea(source.getFixedAsset(), newArea);
		assertEquals("AG3", copy.getAccountGroup().getCode());
		assertEquals(source.getOidDepreciationMethod(), copy.getOidDepreciationMethod());
		CalcMethod[] assigned = DepreciationAreaPersistencyManager.getDepreciationArea(newArea.getObjectid()).getAssignedCalcMethods();
		assertEquals(1, assigned.length);
		// The new area gets the source's depreciation method assigned.
		assertEquals(source.getOidDepreciationMethod(), assigned[0].getObjectid());
		FixedAssetTransaction[] transactions = FixedAssetTransaction.getFixedAssetTransactions(copy, null, false);
		assertEquals(1, transactions.length);
		// Addition and depreciation fold into one existing addition of 12000 that carries the 1000
		// depreciation.
		assertSame(TransactionEnum.TRE_EXISTING_ADDITION, transactions[0].getTransactionEnum());
		assertEquals(0, new BigDecimal("12000").compareTo(transactions[0].getAmount()));
		assertEquals(0, new BigDecimal("1000").compareTo(transactions[0].getDepreciationAmount()));
		assertEquals("Kopie Altzugang aus Bereich BOOK", transactions[0].getPostingText());
		// a non-calculative area with special depreciation keeps the special depreciation settings
		assertEquals(DateMapper.toDate("2024-02-01"), copy.getSpecDeprStartDate());
		assertEquals(0, BigDecimal.TEN.compareTo(copy.getSpecDepreciationPercent()));

		// the copied area is copied in turn, its existing addition accumulated
		DepreciationArea next = area("NEXT", false, false, false);
		protocol.clear();
		DepreciationAreaMapper.extendetActivitiesForNewDeprAreas(null, null, newArea, next, protocol,
				StatusOfDepreciationEnum.SODE_CURRENT, false, null);
		// Code 9 is the error row, as the rollback test shows. On failure the message prints the
		// first row's text.
		assertTrue(protocol.stream().noneMatch(row -> row.mCode == 9), protocol.get(0).mText);
		FixedAssetTransaction[] again = FixedAssetTransaction.getFixedAssetTransactions(
				FixedAssetArea.getFixedAssetArea(source.getFixedAsset(), next), null, false);
		// The second copy keeps both the 12000 and its 1000 depreciation.
		assertEquals(0, new BigDecimal("12000").compareTo(again[0].getAmount()));
		assertEquals(0, new BigDecimal("1000").compareTo(again[0].getDepreciationAmount()));
	}

	/**
	 * @return the accounting posting number setups after the stored area was filled from its
	 *         struct with the change and saved
	 */
	private FASeqNoSetup[] savedWith(Consumer<DepreciationAreaStruct> change) throws Exception {
		// Each call reloads the area, maps it to a struct, applies the change, fills the area back
		// and saves it.
		DepreciationArea stored = DepreciationAreaPersistencyManager.getDepreciationArea(mArea.getObjectid());
		DepreciationAreaStruct struct = DepreciationAreaMapper.toIdl(stored);
		change.accept(struct);
		DepreciationAreaMapper.fillDepreciationArea(stored, struct);
		save(stored);
		return stored.getFASeqNoFA();
	}

	@Test
	void anAreaKeepsExactlyThePostingNumberRangesOfItsStruct() throws Exception {
		FASeqNoSetup range = new FASeqNoSetup(mArea);
		range.setApplication(ApplicationEnum.APT_ACCOUNTING.value());
		range.setFromNumber("1000");
		range.setToNumber("1999");
		save(mArea);

		// The first unchanged round trip runs before the one checked. The repeat must still find
		// exactly the one setup, with its object id kept.
		savedWith(struct -> { });
		FASeqNoSetup[] unchanged = savedWith(struct -> { });
		FASeqNoSetup[] changed = savedWith(struct -> struct.postingNumberFinancialSeq[0].toNumber = "2999");

		assertEquals(1, unchanged.length);
		assertEquals(range.getObjectid(), unchanged[0].getObjectid());
		assertEquals(1, changed.length);
		assertEquals(range.getObjectid(), changed[0].getObjectid());
		assertEquals("2999", changed[0].getToNumber());
		// An empty financial sequence removes the setup.
		assertEquals(0, savedWith(struct -> struct.postingNumberFinancialSeq = new FASeqNoSetupStruct[0]).length);
	}

	@Test
	void historicCopyWithStatusOneStopsAtTheEndOfTheLastYear() {
		FixedAssetArea source = assetWithTransactions();
		// A 2025 depreciation is added that the status-1 copy must leave out.
		transaction(source, TransactionEnum.TRE_AUTOMATIC_DEPR, "2025-01-31", "1000");
		FAFinancialYear year2025 = year(mCompany, "2025");
		DepreciationArea newArea = area("IMP", true, false, true);

		extend(newArea, 1, true, year2025);

		FixedAssetArea copy = FixedAssetArea.getFixedAssetArea(source.getFixedAsset(), newArea);
		// Last depreciation date stops at the end of 2024, while the 2024-06-30 processing date is
		// kept.
		assertEquals(DateMapper.toDate("2024-12-31"), copy.getLastDeprDate());
		assertEquals(DateMapper.toDate("2024-06-30"), copy.getProcessingDate());
		// 60 months (5 years) less the 12 months of 2024 give 48.
		assertEquals(48, copy.getResidualLifeInMonth());
		// the calculative area drops the special depreciation settings
		assertNull(copy.getSpecDeprStartDate());
		FixedAssetTransaction[] transactions = FixedAssetTransaction.getFixedAssetTransactions(copy, null, false);
		assertEquals(2, transactions.length);
		// Only the addition and the 2024-01-31 depreciation are copied.
		assertEquals(DateMapper.toDate("2024-01-31"), transactions[1].getProcessingDate());
	}

	@Test
	void anErrorRollsTheCopyBackAndLeavesOneErrorRow() {
		FixedAssetArea source = assetWithTransactions();
		// without a default language the account group copy cannot be named
		mCompany.setOidDefaultLanguage(null);
		save(mCompany);
		DepreciationArea newArea = area("TAX", false, true, false);
		// The commit keeps the area, asset and company changes when the failed copy is rolled
		// back.
		SessionContext.getInstance().getPersistencySession().commit();

		List<CreateDeprAreaProtocolReportContainer> protocol = extend(newArea, 0, false, null);

		// One error row with code 9 is left, its text starting with the exception name, and no
		// copied area remains.
		assertEquals(1, protocol.size());
		assertEquals(9, protocol.get(0).mCode);
		assertTrue(protocol.get(0).mText.startsWith("NullPointerException"), protocol.get(0).mText);
		assertNull(FixedAssetArea.getFixedAssetArea(source.getFixedAsset(), newArea));
	}
}
