/*
 * Tests DepreciationCalculationHelper.createAccumulations, together with the helper's ordering and
 * its clone. Rows are built in memory with one shared 2024 financial year, a 60-month useful life
 * and a 2024-01-01 depreciation start. They are then sorted or given in order, accumulated, and
 * their running totals checked against worked sums. Transaction types are given as plain ints
 * through TransactionEnum.from_int. All amounts are compared by value, so scale does not matter.
 */
package com.dravodor.assetaccounting.domain.depreciation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.serverbase.mapper.DateMapper;

class DepreciationCalculationHelperTest {

	/**
	 * One static year is shared by every row, and only its valid-until date is set. Tests must not
	 * change it.
	 */
	private static final FAFinancialYear YEAR_2024 = new FAFinancialYear();

	static {
		YEAR_2024.setValidUntil(DateMapper.toDate("2024-12-31"));
	}

	/**
	 * The rounded and unrounded amounts start equal, so rounding has no effect on the sums checked
	 * here.
	 */
	private static DepreciationCalculationHelper row(String date, int type, String amount) {
		DepreciationCalculationHelper row = new DepreciationCalculationHelper();
		row.setProcessingDate(DateMapper.toDate(date));
		row.setTransactionType(TransactionEnum.from_int(type));
		row.setFinancialYear(YEAR_2024);
		row.setAmount(new BigDecimal(amount));
		row.setAmountNotRounded(new BigDecimal(amount));
		row.setUsefullLifeInMonth(60);
		row.setDeprStartDate(DateMapper.toDate("2024-01-01"));
		row.setDerivation("");
		return row;
	}

	/**
	 * compareTo ignores scale, so "1000" matches 1000.00.
	 */
	private static void assertAmount(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), expected + " <> " + actual);
	}

	@Test
	void acquisitionTwoDepreciationsAndPartialDisposalAccumulate() {
		DepreciationCalculationHelper addition = row("2024-01-01", 0, "12000");
		addition.setQuantity("1");
		DepreciationCalculationHelper january = row("2024-01-31", 10, "1000");
		DepreciationCalculationHelper february = row("2024-02-29", 10, "1000");
		DepreciationCalculationHelper disposal = row("2024-03-15", 19, "-3000");
		disposal.setDeterminationDisposalValueType(DeterminationDisposalValueEnum.DDE_VALUE);
		// The rows are given out of date order; the sort must put them in date order before
		// accumulating.
		List<DepreciationCalculationHelper> rows = new ArrayList<>(Arrays.asList(disposal, february, addition, january));
		Collections.sort(rows);

		DepreciationCalculationHelper.createAccumulations(rows, false, false);

		assertEquals(Arrays.asList(addition, january, february, disposal), rows);
		assertAmount("11000", january.getNetBookValue());
		// Residual life is the 60 months less the one month depreciated in January.
		assertEquals(59, january.getResLifeInMonth());
		assertAmount("10000", february.getNetBookValue());
		assertAmount("2000", february.getAccumDepreciationAmountTotal());
		// the disposal takes a quarter of the acquisition value and so a quarter of the depreciation
		assertAmount("-500", disposal.getAutomDeprValueDisposal());
		// The -2500 is the -3000 disposal less its -500 share of depreciation. Afterwards 12000 -
		// 3000 = 9000 acquisition and 2000 - 500 = 1500 depreciation remain, leaving 9000 - 1500 =
		// 7500.
		assertAmount("-2500", disposal.getNetBookValueDisposal());
		assertAmount("9000", disposal.getAccumAcquisitionValue());
		assertAmount("-3000", disposal.getAccumAcquisitionValueDisposal());
		assertAmount("-500", disposal.getAccumAutomDeprValueDisposal());
		assertAmount("1500", disposal.getAccumDepreciationAmountTotal());
		assertAmount("7500", disposal.getNetBookValue());
		// The index is the row's position after sorting, 0 to 3.
		assertEquals(3, disposal.getIndex());
	}

	@Test
	void disposalIntoAdditionTotalsWithoutShareWhenMarkedWithoutDisposalDepreciation() {
		DepreciationCalculationHelper addition = row("2024-01-01", 0, "12000");
		DepreciationCalculationHelper depreciation = row("2024-01-31", 10, "1000");
		DepreciationCalculationHelper disposal = row("2024-02-10", 4, "-3000");
		// This test sets an empty analysis-code array on the type-4 row.
		disposal.setAnalysisCodes(new String[0]);
		List<DepreciationCalculationHelper> rows = Arrays.asList(addition, depreciation, disposal);

		DepreciationCalculationHelper.createAccumulations(rows, false, false);

		// The -3000 lowers the addition total to 9000 instead of going into the disposal total.
		// The 1000 depreciation stays whole, so 9000 - 1000 = 8000.
		assertAmount("9000", disposal.getAccumAcquisitionValueAddition());
		assertAmount("0", disposal.getAccumAcquisitionValueDisposal());
		assertAmount("1000", disposal.getAccumAutomDeprValue());
		assertAmount("8000", disposal.getNetBookValue());
	}

	@Test
	void previewCapsDepreciationAtNetBookValueAndYearEndResetsBase() {
		DepreciationCalculationHelper addition = row("2024-01-01", 0, "1000");
		DepreciationCalculationHelper depreciation = row("2024-12-31", 10, "1500");
		List<DepreciationCalculationHelper> rows = Arrays.asList(addition, depreciation);

		// Only the second argument differs from the other tests. With it true, the 1500
		// depreciation is cut to the 1000 net book value.
		DepreciationCalculationHelper.createAccumulations(rows, true, false);

		assertAmount("1000", depreciation.getAmount());
		assertAmount("0", depreciation.getNetBookValue());
		// The depreciation row falls on 2024-12-31, the year's valid-until date. Its base is 0,
		// while the addition row keeps its 1000.
		assertAmount("0", depreciation.getBaseForReducingBalanceDepreciation());
		assertAmount("1000", addition.getBaseForReducingBalanceDepreciation());
	}

	/** slip: the legal-succession write-up was accumulated but never written to the row */
	@Test
	void receivingLegalSuccessionCarriesWriteUpRepostAdditionTotal() {
		DepreciationCalculationHelper succession = row("2024-01-01", 25, "5000");
		// The row's own asset id equals its transfer-to id.
		succession.setOidFixedAsset("B");
		succession.setOidFixedAssetTransferTo("B");
		succession.setWriteUpRepostAddition(new BigDecimal("200"));

		DepreciationCalculationHelper.createAccumulations(Arrays.asList(succession), false, false);

		assertAmount("200", succession.getAccumWriteUpValueRepostAddition());
	}

	/** slip: the special depreciation of an acquisition with values went into the automatic addition total */
	@Test
	void acquisitionWithValuesBooksSpecialDepreciationIntoSpecialAdditionTotal() {
		DepreciationCalculationHelper addition = row("2024-01-01", 1, "10000");
		addition.setDepreciationAmount(new BigDecimal("3000"));
		addition.setSpecDepreciationAmount(new BigDecimal("1000"));
		addition.setGrant(BigDecimal.ZERO);
		addition.setInterestAmount(BigDecimal.ZERO);

		DepreciationCalculationHelper.createAccumulations(Arrays.asList(addition), false, false);

		// Depreciation and special depreciation each land in their own addition total, and net
		// book value is 10000 - 3000 - 1000 = 6000.
		assertAmount("3000", addition.getAccumAutomDeprValueAddition());
		assertAmount("1000", addition.getAccumAutomSpecDeprValueAddition());
		assertAmount("6000", addition.getNetBookValue());
	}

	/** slip: clone left the document date out */
	@Test
	void cloneCopiesDocumentDate() {
		DepreciationCalculationHelper original = row("2024-01-01", 0, "1000");
		Date documentDate = DateMapper.toDate("2023-12-28");
		original.setDocumentDate(documentDate);

		// assertSame shows the clone shares the same Date instance.
		assertSame(documentDate, original.clone().getDocumentDate());
	}

	/** slip: a depreciation compared with a same-day post-capitalisation also claimed to sort after it */
	@Test
	void postCapitalisationSortsAfterSameDayDepreciationFromBothSides() {
		DepreciationCalculationHelper postCapitalisation = row("2024-06-30", 3, "500");
		DepreciationCalculationHelper depreciation = row("2024-06-30", 10, "100");

		// Both directions must agree for the same date, or sorting would depend on input order.
		assertTrue(postCapitalisation.compareTo(depreciation) > 0);
		assertTrue(depreciation.compareTo(postCapitalisation) < 0);
	}

	@Test
	void givingRepostTakesProportionalOrPresetDepreciationShares() {
		DepreciationCalculationHelper repost = row("2024-03-01", 5, "-3000");
		repost.setOidFixedAsset("A");
		// The row's own asset id equals its transfer-from id.
		repost.setOidFixedAssetTransferFrom("A");
		repost.setWithDisposalDepr(true);
		repost.setNote("");
		// Clones are taken before any run, so all three rows start from the same set-up. Each run
		// also gets fresh addition and depreciation rows.
		DepreciationCalculationHelper preset = repost.clone();
		preset.setNote("KEINE_AFA");
		preset.setAutomDeprValueRepost(new BigDecimal("150"));
		DepreciationCalculationHelper withoutNote = repost.clone();
		withoutNote.setNote(null);

		DepreciationCalculationHelper.createAccumulations(
				Arrays.asList(row("2024-01-01", 0, "12000"), row("2024-01-31", 10, "1000"), repost), false, false);
		DepreciationCalculationHelper.createAccumulations(
				Arrays.asList(row("2024-01-01", 0, "12000"), row("2024-01-31", 10, "1000"), preset), false, false);

		// The -3000 is a quarter of 12000, so the row takes a quarter of the 1000 depreciation:
		// -250. The net book value is then 9000 - (1000 - 250) = 8250, and the reducing-balance
		// base equals it.
		assertAmount("-250", repost.getAccumAutomDeprValueRepost());
		assertAmount("-3000", repost.getAccumAcquisitionValueRepost());
		assertAmount("8250", repost.getNetBookValue());
		assertAmount("8250", repost.getBaseForReducingBalanceDepreciation());
		// With the note set to "KEINE_AFA", the preset 150 is taken instead of the proportional
		// share.
		assertAmount("-150", preset.getAccumAutomDeprValueRepost());
		// a row without a note takes the proportional share
		DepreciationCalculationHelper.createAccumulations(
				Arrays.asList(row("2024-01-01", 0, "12000"), row("2024-01-31", 10, "1000"), withoutNote), false, false);
		assertAmount("-250", withoutNote.getAccumAutomDeprValueRepost());
	}
}
