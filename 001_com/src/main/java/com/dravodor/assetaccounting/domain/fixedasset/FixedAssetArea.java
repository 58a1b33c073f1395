package com.dravodor.assetaccounting.domain.fixedasset;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;

/**
 * A fixed asset in one depreciation area.
 */
public class FixedAssetArea {

	private final FixedAsset mFixedAsset;

	private DepreciationArea mDeprArea;

	public FixedAssetArea(FixedAsset fixedAsset) {
		mFixedAsset = fixedAsset;
	}

	public FixedAsset getFixedAsset() {
		return mFixedAsset;
	}

	public DepreciationArea getDeprArea() {
		return mDeprArea;
	}

	public void setDeprArea(DepreciationArea deprArea) {
		mDeprArea = deprArea;
	}

	private static LocalDate toLocalDate(Date date) {
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/**
	 * The residual useful life in months at the end of the until date: the useful life less the
	 * whole months from the start of depreciation to the day after the until date, never below 0.
	 * Without a date, or with an until date before the start, the whole useful life remains.
	 */
	public static int calculateResidualLifeInMonth(int usefullLifeInMonth, Date deprStartDate, Date untilDate) {
		if (deprStartDate == null || untilDate == null || untilDate.before(deprStartDate)) {
			return usefullLifeInMonth;
		}
		long used = ChronoUnit.MONTHS.between(toLocalDate(deprStartDate), toLocalDate(untilDate).plusDays(1));
		return (int) Math.max(0, usefullLifeInMonth - used);
	}

	/**
	 * The residual useful life in days: the useful life less the calendar days from the start of
	 * depreciation to the until date, the until date itself counted as used when inclusive; never
	 * below 0. Without a date, or with an until date before the start, the whole useful life
	 * remains.
	 */
	public static int calculateResLifeInDays(int usefullLifeInDays, Date deprStartDate, Date untilDate, boolean inclusive) {
		if (deprStartDate == null || untilDate == null || untilDate.before(deprStartDate)) {
			return usefullLifeInDays;
		}
		long used = ChronoUnit.DAYS.between(toLocalDate(deprStartDate), toLocalDate(untilDate)) + (inclusive ? 1 : 0);
		return (int) Math.max(0, usefullLifeInDays - used);
	}
}
