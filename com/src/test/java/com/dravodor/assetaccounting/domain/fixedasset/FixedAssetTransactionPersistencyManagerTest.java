/*
 * Integration tests that store fixed-asset transactions through the domain objects in a live
 * session, then read them back through FixedAssetTransactionPersistencyManager queries, loads and
 * existence checks. Each test gets a fresh session and a company with a random code. The company
 * owns an asset, a balance-sheet depreciation area "BOOK", the financial year 2024 and an
 * asset-accounting setup whose note "SORT_NEW" makes same-day transactions sort by document date.
 * A FixedAssetArea pairing the asset with the area is the scope for most queries. The helpers data
 * and saved build and persist transactions that default to these fixtures.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.dravodor.assetaccounting.domain.AssetAccountingTestData.save;

import java.math.BigDecimal;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.INlaccountcompanysettingDao;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.NlaccountcompanysettingContainer;
import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.fafinancialyear.FAFinancialYearShortStruct;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.FixedAssetTransactionStruct;
import com.dravodor.assetaccounting.fixedasset.IncreaseLifeEnum;
import com.dravodor.assetaccounting.fixedasset.ReserveCreationEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.assetaccounting.persistency.transfatransact.ITransfatransactDao;
import com.dravodor.assetaccounting.persistency.transfatransact.TransfatransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * Tests share no state: every fixture below is rebuilt before each test and the session is closed
 * after it.
 */
class FixedAssetTransactionPersistencyManagerTest {

	private AccountingCompany mCompany;

	private FixedAssetData mAsset;

	private DepreciationArea mArea;

	/**
	 * Built in memory from the saved asset and area and never saved itself; the manager's
	 * area-scoped queries take it as their filter.
	 */
	private FixedAssetArea mFaArea;

	private FAFinancialYear mYear;

	/**
	 * Kept as a field because the sorting test rewrites its note and saves it again in the middle
	 * of the test.
	 */
	private AssetaccountingSetup mSetup;

	@BeforeEach
	void begin() {
		// The session has to be open before the first save, because every persist and query below
		// runs inside it.
		SessionContext.begin("TEST");
		mCompany = new AccountingCompany();
		// A random code gives each run its own company, so rows left by earlier runs are never
		// counted in the lengths the tests assert.
		mCompany.setCode("FAT-" + UUID.randomUUID());
		mCompany.setJurisdictionType(JurisdictionType.IT);
		save(mCompany);
		mAsset = new FixedAssetData();
		mAsset.setCode("A1");
		mAsset.setAccountCompany(mCompany);
		mArea = new DepreciationArea();
		mArea.setCode("BOOK");
		mArea.setAccountCompany(mCompany);
		// The balance-sheet flag is what makes checkFullDisposalsNotBooked report this area's full
		// disposals, unlike the TAX area created later.
		mArea.setBelongsToBalanceSheet(true);
		mYear = new FAFinancialYear();
		mYear.setCode("2024");
		mYear.setAccountCompany(mCompany);
		// The year spans every processing date used by the tests (2024-01-01 to 2024-10-31), so
		// each row falls inside it.
		mYear.setValidFrom(DateMapper.toDate("2024-01-01"));
		mYear.setValidUntil(DateMapper.toDate("2024-12-31"));
		mSetup = new AssetaccountingSetup();
		mSetup.setAccountCompany(mCompany);
		// Valid from 2000, the setup applies to all the 2024 dates, and its note selects the
		// document-date ordering.
		mSetup.setValidFrom(DateMapper.toDate("2000-01-01"));
		mSetup.setNote("SORT_NEW");
		save(mAsset, mArea, mYear, mSetup);
		// Created only after the asset and area are saved, so it holds references to stored
		// objects with object ids.
		mFaArea = new FixedAssetArea(mAsset);
		mFaArea.setDeprArea(mArea);
	}

	@AfterEach
	void end() {
		SessionContext.end();
	}

	/**
	 * Builds an unsaved transaction for the shared asset, area, year and company. The document
	 * date equals the processing date unless a test overrides it, and the amount is parsed from a
	 * string so its scale is exact.
	 */
	private FixedAssetTransactionData data(TransactionEnum type, String processingDate, String amount) {
		FixedAssetTransactionData data = new FixedAssetTransactionData();
		data.setTransactionType(type);
		data.setFixedAsset(mAsset);
		data.setDeprArea(mArea);
		data.setFinancialYear(mYear);
		data.setProcessingDate(DateMapper.toDate(processingDate));
		data.setDocumentDate(DateMapper.toDate(processingDate));
		data.setAmount(new BigDecimal(amount));
		data.setOidCompany(mCompany.getObjectid());
		return data;
	}

	/**
	 * Persists the data through a new transaction object and returns that same instance; tests
	 * that need stored values build a fresh instance from its object id instead.
	 */
	private FixedAssetTransaction saved(FixedAssetTransactionData data) {
		FixedAssetTransaction transaction = new FixedAssetTransaction();
		transaction.setData(data);
		save(transaction);
		return transaction;
	}

	/**
	 * compareTo ignores scale, so "2" matches 2.00 from the database where equals would fail; the
	 * message shows both values.
	 */
	private static void assertAmount(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), expected + " <> " + actual);
	}

	/**
	 * Checks that one fully populated row comes back the same way through the area query and
	 * through an explicit load.
	 */
	@Test
	void partialDisposalSavedLoadsBackAndIsFoundForItsArea() {
		CalcMethod method = new CalcMethod();
		method.setCode("LIN");
		save(method);
		FixedAssetTransactionData data = data(TransactionEnum.TRE_PARTIAL_DISPOSAL, "2024-05-31", "-1000");
		data.setTransactionSeqNumber(42);
		data.setQuantity("2");
		data.setPartDisposalNetBookValue(new BigDecimal("700"));
		data.setDeterminationDisposalValueType(DeterminationDisposalValueEnum.DDE_NETBOOKVALUE);
		data.setDepreciationMethod(method);
		// Eleven analysis codes are set here, but the assertions below expect only the first ten
		// back.
		data.setAnalcodes(new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" });
		data.setAmountNotUsedDeprIT(new BigDecimal("12.5"));
		data.setReferenceNumber("R-1");
		data.setCanceled(true);
		FixedAssetTransaction transaction = saved(data);

		// Unbounded area query without the document-date flag; the row is found even though it is
		// cancelled.
		FixedAssetTransaction[] found = FixedAssetTransactionPersistencyManager.getTransactions(mFaArea, null, false);
		assertEquals(1, found.length);
		FixedAssetTransaction loaded = new FixedAssetTransaction(transaction.getObjectid());
		FixedAssetTransactionPersistencyManager.load(loaded);
		// The same assertions run over the query result and the loaded instance, so any difference
		// between the two read paths fails here.
		for (FixedAssetTransaction back : new FixedAssetTransaction[] { found[0], loaded }) {
			assertSame(TransactionEnum.TRE_PARTIAL_DISPOSAL, back.getTransactionEnum());
			assertEquals(42, back.getTransactionSeqNumber());
			assertEquals(mAsset.getObjectid(), back.getFixedAsset().getObjectid());
			assertEquals("2024", back.getFinancialYear().getCode());
			assertEquals("LIN", back.getCalcMethod().getCode());
			assertAmount("-1000", back.getAmount());
			// The quantity is kept as a string, so it is compared numerically to accept a stored
			// form such as "2.0".
			assertAmount("2", new BigDecimal(back.getQuantity()));
			assertAmount("700", back.getPartDisposalNetBookValue());
			assertAmount("12.5", back.getAmountNotUsedDeprIT());
			assertSame(DeterminationDisposalValueEnum.DDE_NETBOOKVALUE, back.getDeterminationDisposalValueType());
			assertArrayEquals(new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" }, back.getAnalysisCodes());
			assertEquals("R-1", back.getReferenceNumber());
			assertTrue(back.getIsCanceled());
			assertEquals(DateMapper.toDate("2024-05-31"), back.getProcessingDate());
		}
	}

	/** slip: fillContainer overwrote the reserve creation type with the not-set marker */
	@Test
	void reserveCreationTypeIsStored() {
		FixedAssetTransactionData data = data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-01-31", "100");
		data.setReserveCreationType(ReserveCreationEnum.from_int(2));
		FixedAssetTransaction transaction = saved(data);

		// Building the instance from the object id alone is enough for its getter to return the
		// stored reserve creation type.
		FixedAssetTransaction loaded = new FixedAssetTransaction(transaction.getObjectid());

		assertSame(ReserveCreationEnum.from_int(2), loaded.getReserveCreationType());
	}

	/**
	 * Which optional columns survive a round trip depends on the transaction type; the expected
	 * values below are what each type reads back.
	 */
	@Test
	void typeDependentColumns() {
		AccountGroup group = new AccountGroup();
		group.setCode("AG");
		Falocation location = new Falocation();
		location.setCode("HALL");
		save(group, location);
		// Type 21 keeps the asset-number change and the new account group.
		FixedAssetTransactionData change = data(TransactionEnum.from_int(21), "2024-02-01", "0");
		change.setChangeAssetNumber(true);
		change.setNewAssetNumber("A2");
		change.setAccountGroupNew(group);
		// Type 9 keeps the new location, but the account group set on it is expected to read back
		// as null.
		FixedAssetTransactionData move = data(TransactionEnum.from_int(9), "2024-02-01", "0");
		move.setLocationNew(location);
		move.setAccountGroupNew(group);
		FixedAssetTransactionData writeDown = data(TransactionEnum.from_int(14), "2024-02-01", "50");
		FixedAssetTransactionData writeUp = data(TransactionEnum.from_int(15), "2024-02-01", "50");
		FixedAssetTransactionData depreciation = data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-02-01", "50");
		// Set to 3 on this depreciation, yet the stored row is expected to read back 0.
		depreciation.setTransactionTypeAcc(com.dravodor.assetaccounting.accountingtransaction.TransactionTypeEnum.from_int(3));

		FixedAssetTransaction changed = new FixedAssetTransaction(saved(change).getObjectid());
		FixedAssetTransaction moved = new FixedAssetTransaction(saved(move).getObjectid());

		assertTrue(changed.getChangeAssetNumber());
		assertEquals("A2", changed.getNewAssetNumber());
		assertEquals(group.getObjectid(), changed.getAccountGroupNew().getObjectid());
		assertEquals(location.getObjectid(), moved.getLocationNew().getObjectid());
		assertNull(moved.getAccountGroupNew());
		// Types 14 and 15 carry no credit-note processing time of their own, yet they read back
		// the fixed values 5 and 2.
		assertEquals(5, new FixedAssetTransaction(saved(writeDown).getObjectid()).getCreditNoteProcessingTime().value());
		assertEquals(2, new FixedAssetTransaction(saved(writeUp).getObjectid()).getCreditNoteProcessingTime().value());
		assertEquals(0, new FixedAssetTransaction(saved(depreciation).getObjectid()).getTransactionType().value());
	}

	@Test
	void sameDayTransactionsSortByDocumentDateOnlyWithSortNewNote() {
		// Both rows share the processing date 2024-03-31. The depreciation is saved first but has
		// the earlier document date, 2024-03-01, while the post-capitalisation keeps 2024-03-31.
		FixedAssetTransactionData depreciation = data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-03-31", "100");
		depreciation.setDocumentDate(DateMapper.toDate("2024-03-01"));
		FixedAssetTransaction first = saved(depreciation);
		FixedAssetTransaction second = saved(data(TransactionEnum.TRE_POST_CAPITALIZATION, "2024-03-31", "500"));

		FixedAssetTransaction[] newSort = FixedAssetTransactionPersistencyManager.getTransactions(mFaArea, null, false);
		// Saving the setup again between queries shows that each getTransactions call reads the
		// current note instead of one cached earlier.
		mSetup.setNote("OLD");
		save(mSetup);
		FixedAssetTransaction[] oldSort = FixedAssetTransactionPersistencyManager.getTransactions(mFaArea, null, false);
		// a setup saved without a note sorts the old way too
		mSetup.setNote(null);
		save(mSetup);
		FixedAssetTransaction[] withoutNote = FixedAssetTransactionPersistencyManager.getTransactions(mFaArea, null, false);

		// With "SORT_NEW" the earlier document date wins; with "OLD" or no note the
		// post-capitalisation comes first although it was saved second.
		assertEquals(first.getObjectid(), newSort[0].getObjectid());
		assertEquals(second.getObjectid(), oldSort[0].getObjectid());
		assertEquals(second.getObjectid(), withoutNote[0].getObjectid());
	}

	@Test
	void accumulatedValuesOfStoredTransactions() {
		// The existing addition brings 10000 of acquisition value, 2000 of depreciation and a
		// grant of 500; the new addition raises acquisition to 12000.
		FixedAssetTransactionData existing = data(TransactionEnum.TRE_EXISTING_ADDITION, "2024-01-01", "10000");
		existing.setDepreciationAmount(new BigDecimal("2000"));
		existing.setSpecDepreciationAmount(BigDecimal.ZERO);
		existing.setGrant(new BigDecimal("500"));
		saved(existing);
		saved(data(TransactionEnum.TRE_NEW_ADDITION, "2024-02-01", "2000"));
		saved(data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-02-29", "600"));
		saved(data(TransactionEnum.from_int(14), "2024-03-31", "400"));
		// -3000 out of 12000 is a quarter. DDE_VALUE takes that share by value, removing 650 of
		// the 2600 depreciation, 100 of the 400 write-down and 125 of the 500 grant.
		FixedAssetTransactionData disposal = data(TransactionEnum.TRE_PARTIAL_DISPOSAL, "2024-04-30", "-3000");
		disposal.setDeterminationDisposalValueType(DeterminationDisposalValueEnum.DDE_VALUE);
		saved(disposal);
		// a disposal without analysis codes and without disposal depreciation takes no shares
		saved(data(TransactionEnum.from_int(4), "2024-05-15", "-900"));
		saved(data(TransactionEnum.TRE_FULL_DISPOSAL, "2024-06-30", "-8100"));

		// Bounded at 2024-05-31, so the 05-15 disposal counts and the 06-30 full disposal does
		// not.
		FixedAssetAreaAccumValues beforeFullDisposal = mFaArea.getAccumulatedValues(null, DateMapper.toDate("2024-05-31"));
		FixedAssetAreaAccumValues all = mFaArea.getAccumulatedValues();

		// 12000 acquired; the disposal of a quarter takes a quarter of the depreciation 2600, the
		// write-down 400 and the grant 500; the second disposal takes 900 off the book value alone
		assertAmount("8100", beforeFullDisposal.getAcquisitionValue_End());
		// 12000 - 3000 - 900 = 8100 of acquisition value. Depreciation total is 2600 + 400 - 750 =
		// 2250, and the grant is 500 - 125 = 375.
		assertAmount("2250", beforeFullDisposal.getDepreciationValueTotal_End());
		assertAmount("375", beforeFullDisposal.getGrant_End());
		// Net book value is acquisition less depreciation total less grant: 8100 - 2250 - 375 =
		// 5475.
		assertAmount("5475", beforeFullDisposal.getNetBookValue());
		// The full disposal of -8100 removes the remaining acquisition value, so both totals fall
		// to zero.
		assertAmount("0", all.getAccumAcquisitionValue());
		assertAmount("0", all.getNetBookValue());
	}

	@Test
	void existenceChecksTellCancelledFromUncancelledRows() {
		saved(data(TransactionEnum.TRE_NEW_ADDITION, "2024-01-01", "1000"));
		// Cancelled, so it should not count as an automatic special depreciation for the asset and
		// area.
		FixedAssetTransactionData cancelled = data(TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR, "2024-01-31", "10");
		cancelled.setCanceled(true);
		saved(cancelled);

		// While only the addition and the cancelled row exist, this check is false; it turns true
		// once a full disposal is stored.
		assertFalse(FixedAssetTransactionPersistencyManager.checkTransactionExistence(mAsset));
		assertFalse(FixedAssetTransactionPersistencyManager.getExistsAutomSpecDepreciations(mAsset, mArea));
		assertTrue(FixedAssetTransactionPersistencyManager.getExistsDepreciations(mArea));
		assertTrue(FixedAssetTransactionPersistencyManager.getNewAddition(mFaArea) != null);

		saved(data(TransactionEnum.TRE_FULL_DISPOSAL, "2024-06-30", "-1000"));
		assertTrue(FixedAssetTransactionPersistencyManager.checkTransactionExistence(mAsset));
		// Finds the disposal in the 2024 financial year and returns it rather than a flag.
		assertTrue(FixedAssetTransactionPersistencyManager.checkExistenceOfDisposal(mFaArea, mYear) != null);
		// A single disposal dated before 2024-12-31 gives false. With a second disposal on
		// 2024-07-31, the check from 2024-07-01 gives true.
		assertFalse(FixedAssetTransactionPersistencyManager.checkExistenceOfFurtherDisposal(mFaArea, DateMapper.toDate("2024-12-31")));
		saved(data(TransactionEnum.TRE_FULL_DISPOSAL, "2024-07-31", "-1000"));
		assertTrue(FixedAssetTransactionPersistencyManager.checkExistenceOfFurtherDisposal(mFaArea, DateMapper.toDate("2024-07-01")));
	}

	@Test
	void linksToTransactionsAreCleared() throws Exception {
		// Both later rows point at target and target points back at source, so links run in both
		// directions.
		FixedAssetTransaction target = saved(data(TransactionEnum.TRE_NEW_ADDITION, "2024-01-01", "1000"));
		FixedAssetTransactionData sourceData = data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-01-31", "10");
		sourceData.setCorrespondingTransaction(target);
		FixedAssetTransaction source = saved(sourceData);
		FixedAssetTransactionData otherData = data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-02-29", "10");
		otherData.setCorrespondingTransaction(target);
		FixedAssetTransaction other = saved(otherData);
		FixedAssetTransaction reloadedTarget = new FixedAssetTransaction(target.getObjectid());
		reloadedTarget.getData().setCorrespondingTransaction(source);
		save(reloadedTarget);
		// The transfer row is inserted straight through the DAO so that it references source
		// without going through the domain layer.
		ITransfatransactDao transferDao = UtilitiesManager.getBean("transfatransactDao", ITransfatransactDao.class);
		TransfatransactContainer transfer = new TransfatransactContainer();
		transfer.oidfatransaction = source.getObjectid();
		transfer = transferDao.insert("TEST", transfer);

		FixedAssetTransactionPersistencyManager.removeOIDInCorrespondingTransaction(source);
		FixedAssetTransactionPersistencyManager.removeOIDInTransferFATransaction(source);

		// After both calls, target and other no longer have a corresponding transaction, while
		// source keeps its own link to target.
		assertNull(new FixedAssetTransaction(target.getObjectid()).getCorrespondingTransaction());
		assertNull(new FixedAssetTransaction(other.getObjectid()).getCorrespondingTransaction());
		assertEquals(target.getObjectid(), new FixedAssetTransaction(source.getObjectid()).getCorrespondingTransaction().getObjectid());
		// The cleared transfer reference is expected to read back as an empty string, not null.
		assertEquals("", transferDao.getRowByObjectID(transfer.getObjectid()).oidfatransaction);
	}

	@Test
	void correspondingTransactionsAreTheStoredMatchesOrTheCachedFilledInstance() throws Exception {
		FixedAssetTransactionData stored = data(TransactionEnum.TRE_MANUAL_DEPR, "2024-04-30", "20");
		stored.setReferenceNumber("REF");
		stored.setBarcodeNumber("B7");
		FixedAssetTransaction match = saved(stored);
		DepreciationAreaShortStruct area = new DepreciationAreaShortStruct();
		area.code = "BOOK";
		FAFinancialYearShortStruct year = new FAFinancialYearShortStruct(new ObjectStruct(mYear.getObjectid(), null, 1));
		String newOid = UUID.randomUUID().toString();
		// The first struct has no object id and has to be matched against storage by area code,
		// year, type, date, reference and barcode. The second carries an id that is not stored.
		FixedAssetTransactionStruct[] structs = {
				new FixedAssetTransactionStruct(new ObjectStruct(), area, year, TransactionEnum.TRE_MANUAL_DEPR, "2024-04-30", "REF", "B7"),
				new FixedAssetTransactionStruct(new ObjectStruct(newOid, null, 0), area, year, TransactionEnum.TRE_MANUAL_DEPR, "2024-05-31", "NEW", "B8") };

		FixedAssetTransaction[] found = FixedAssetTransactionPersistencyManager.getCorrespondingTransactions(structs, mAsset);

		assertEquals(match.getObjectid(), found[0].getObjectid());
		// For the unstored id, the manager hands back the same instance it keeps for that id,
		// filled from the struct.
		assertSame(FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(newOid), found[1]);
		assertEquals("NEW", found[1].getReferenceNumber());
		// The area code "BOOK" from the struct resolves to the stored area of the shared company.
		assertEquals(mArea.getObjectid(), found[1].getDeprArea().getObjectid());
	}

	@Test
	void eachTypeLoadsBackAndPostCapitalisationReadsTheReserveColumnAsIncreaseLife() {
		// Each amount such as "3.5" is unique to its type, so a row read back under the wrong type
		// would fail the amount check.
		for (int type : new int[] { 0, 3, 5, 6, 7, 10, 14, 15, 18, 19, 20, 25 }) {
			FixedAssetTransactionData data = data(TransactionEnum.from_int(type), "2024-08-31", type + ".5");
			data.setReserveCreationType(ReserveCreationEnum.from_int(1));
			FixedAssetTransaction loaded = new FixedAssetTransaction(saved(data).getObjectid());

			assertSame(TransactionEnum.from_int(type), loaded.getTransactionEnum());
			assertAmount(type + ".5", loaded.getAmount());
			// Every row stores reserve creation type 1, but only type 3 reads it back as
			// increase-life type 1; all others read 0.
			assertSame(IncreaseLifeEnum.from_int(type == 3 ? 1 : 0), loaded.getIncreaseLifeType());
		}
	}

	@Test
	void transactionsOfOtherAreasAndUnbookedFullDisposals() throws Exception {
		DepreciationArea tax = new DepreciationArea();
		tax.setCode("TAX");
		tax.setAccountCompany(mCompany);
		tax.setLandOfDepreciation(JurisdictionType.DE);
		save(tax);
		// The book and tax full disposals share reference "D1" and barcode "7", which is how rows
		// in the other area are matched.
		FixedAssetTransactionData bookData = data(TransactionEnum.TRE_FULL_DISPOSAL, "2024-09-30", "-1000");
		bookData.setReferenceNumber("D1");
		bookData.setBarcodeNumber("7");
		bookData.setAmountNotUsedDeprIT(BigDecimal.TEN);
		FixedAssetTransaction book = saved(bookData);
		FixedAssetTransactionData taxData = data(TransactionEnum.TRE_FULL_DISPOSAL, "2024-09-30", "-1000");
		taxData.setDeprArea(tax);
		taxData.setReferenceNumber("D1");
		taxData.setBarcodeNumber("7");
		taxData.setAmountNotUsedDeprIT(BigDecimal.TEN);
		FixedAssetTransaction taxRow = saved(taxData);
		FixedAssetTransactionStruct bookStruct = new FixedAssetTransactionStruct(new ObjectStruct(book.getObjectid(), null, 1),
				new DepreciationAreaShortStruct(), new FAFinancialYearShortStruct(new ObjectStruct(mYear.getObjectid(), null, 1)),
				TransactionEnum.TRE_FULL_DISPOSAL, "2024-09-30", "D1", "7");
		// The struct describes the book row but carries the area code "TAX"; the checks below
		// depend on that code and not on the row's own area.
		bookStruct.area.code = "TAX";

		// Matching by asset, area id, reference and barcode returns the tax row, whose amount not
		// used is expected to read 0 although 10 was stored.
		FixedAssetTransaction same = FixedAssetTransactionPersistencyManager.getSameTransactionFromOtherArea(mAsset,
				tax.getObjectid(), "D1", "7");
		FixedAssetTransaction[] others = FixedAssetTransactionPersistencyManager
				.getCorrespondingTransactionsFromOtherAreas(bookStruct, mAsset);

		assertEquals(taxRow.getObjectid(), same.getObjectid());
		assertAmount("0", same.getAmountNotUsedDeprIT());
		assertEquals(1, others.length);
		assertEquals(taxRow.getObjectid(), others[0].getObjectid());
		// The asset query spans both areas and returns two rows; the tax-area query returns only
		// its own row.
		assertEquals(2, FixedAssetTransactionPersistencyManager.getTransactions(mAsset).length);
		assertEquals(1, FixedAssetTransactionPersistencyManager.getTransactions(tax).length);
		// the tax area neither belongs to the balance sheet nor transfers to finance
		assertFalse(FixedAssetTransactionPersistencyManager.checkFullDisposalsNotBooked(
				new FixedAssetTransactionStruct[] { bookStruct }, mAsset));
		// Once the struct names the balance-sheet area, its unbooked full disposal is reported.
		bookStruct.area.code = "BOOK";
		assertTrue(FixedAssetTransactionPersistencyManager.checkFullDisposalsNotBooked(
				new FixedAssetTransactionStruct[] { bookStruct }, mAsset));
	}

	@Test
	void deletedTransactionIsGoneAndDocumentDateBoundsTheDocumentDateQuery() {
		// Same processing date for both rows, but only this one has its document date (2024-10-01)
		// before 2024-10-15.
		FixedAssetTransactionData early = data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-10-31", "10");
		early.setDocumentDate(DateMapper.toDate("2024-10-01"));
		saved(early);
		FixedAssetTransaction late = saved(data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-10-31", "10"));

		// With the flag set, the date bounds the document date and only the early row is counted.
		// Without it, both rows fall within 2024-10-31.
		assertEquals(1, FixedAssetTransactionPersistencyManager.getTransactions(mFaArea, DateMapper.toDate("2024-10-15"), true).length);
		assertEquals(2, FixedAssetTransactionPersistencyManager.getTransactions(mFaArea, DateMapper.toDate("2024-10-31"), false).length);
		late.destroy();
		// The flush pushes the delete to storage before the next query, so the count drops to one.
		SessionContext.getInstance().getPersistencySession().flush();
		assertEquals(1, FixedAssetTransactionPersistencyManager.getTransactions(mFaArea, null, false).length);
	}

	@Test
	void migratedDepreciationsPostCapitalisationsAndThePeriodEndDepreciation() {
		FixedAssetTransactionData imported = data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-01-31", "10");
		// The "Import" derivation marks this depreciation as migrated, which
		// checkDepreciationsExistenceFromMigration detects below.
		imported.setDerivation("Import");
		saved(imported);
		FixedAssetTransaction february = saved(data(TransactionEnum.TRE_AUTOMATIC_DEPR, "2024-02-29", "10"));

		// With only depreciations in the year this check is false; it turns true once the
		// post-capitalisation is stored.
		assertFalse(FixedAssetTransactionPersistencyManager.checkTransactionExistence(mFaArea, mYear));
		saved(data(TransactionEnum.TRE_POST_CAPITALIZATION, "2024-02-29", "300"));
		assertTrue(FixedAssetTransactionPersistencyManager.checkTransactionExistence(mFaArea, mYear));
		assertTrue(FixedAssetTransactionPersistencyManager.checkDepreciationsExistenceFromMigration(mAsset, mArea));
		assertTrue(FixedAssetTransactionPersistencyManager.checkDeprAreaTransactionExistence(mAsset, mArea));
		// Only a depreciation dated exactly on the given date qualifies, so 2024-02-29 finds
		// february and 2024-02-28 finds nothing.
		assertEquals(february.getObjectid(), FixedAssetTransactionPersistencyManager
				.getDepreciationForToPeriod(mFaArea, DateMapper.toDate("2024-02-29")).getObjectid());
		assertNull(FixedAssetTransactionPersistencyManager.getDepreciationForToPeriod(mFaArea, DateMapper.toDate("2024-02-28")));
		// A criterion that matches no asset yields null rather than an empty array.
		assertNull(FixedAssetTransactionPersistencyManager.getFAContainersForArea(
				Restrictions.eq("oidfixedasset", "none"), mFaArea));
		// A setup-scoped query with a raw processing-date criterion; of the rows on 2024-02-29,
		// the post-capitalisation is expected first.
		FixedAssetTransaction[] sameDay = FixedAssetTransactionPersistencyManager.getTransactions(mSetup,
				Restrictions.eq("processingdate", "2024-02-29"));
		assertSame(TransactionEnum.TRE_POST_CAPITALIZATION, sameDay[0].getTransactionEnum());
	}

	/**
	 * Inserts an empty account-setting row and loads it as a domain object, so each call yields a
	 * distinct setting with its own object id.
	 */
	private static NLAccountCompanySetting accountSetting() throws Exception {
		NlaccountcompanysettingContainer container = UtilitiesManager
				.getBean("nlaccountcompanysettingDao", INlaccountcompanysettingDao.class).insert("TEST", new NlaccountcompanysettingContainer());
		return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(container.getObjectid());
	}

	@Test
	void referencesResolveAndValuationAccountsAreKeptOnlyForTheirTypes() throws Exception {
		PersonalAccount supplier = new PersonalAccount();
		supplier.setCode("S1");
		QuantityUnit unit = new QuantityUnit();
		unit.setCode("PCS");
		CostCentreBase costCentre = new CostCentreBase();
		costCentre.setCode("CC1");
		save(supplier, unit, costCentre);
		NLAccountCompanySetting account = accountSetting();
		NLAccountCompanySetting valuation = accountSetting();
		FixedAssetTransactionData addition = data(TransactionEnum.TRE_NEW_ADDITION, "2024-01-01", "1000");
		// The nominal account reads back through getAssetAccountSetting and the supplier through
		// getPersonalAccount_2.
		addition.setNominalAccount(account);
		addition.setSupplierAccount(supplier);
		addition.setQuantityUnit(unit);
		// Set on the addition, but expected to read back null there; only the partial repost keeps
		// the valuation account.
		addition.setAccValuationDeprOld(valuation);
		FixedAssetTransactionData repost = data(TransactionEnum.TRE_PARTIAL_REPOST, "2024-02-01", "-100");
		repost.setAccValuationDeprOld(valuation);
		FixedAssetTransactionData move = data(TransactionEnum.from_int(9), "2024-02-01", "0");
		// The old cost centre is stored on a type 9 transaction and resolves back to the saved
		// centre by its code.
		move.setCostCentreOld(costCentre);

		FixedAssetTransaction added = new FixedAssetTransaction(saved(addition).getObjectid());
		FixedAssetTransaction reposted = new FixedAssetTransaction(saved(repost).getObjectid());
		FixedAssetTransaction moved = new FixedAssetTransaction(saved(move).getObjectid());

		assertEquals(account.getObjectid(), added.getAssetAccountSetting().getObjectid());
		assertEquals("S1", added.getPersonalAccount_2().getCode());
		assertEquals("PCS", added.getQuantityUnit().getCode());
		assertNull(added.getAccValuationDeprOldSetting());
		assertEquals(valuation.getObjectid(), reposted.getAccValuationDeprOldSetting().getObjectid());
		assertEquals("CC1", moved.getCostCentreOld().getCode());
	}
}
