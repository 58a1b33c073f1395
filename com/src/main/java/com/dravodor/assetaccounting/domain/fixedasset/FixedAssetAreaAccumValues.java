package com.dravodor.assetaccounting.domain.fixedasset;

import java.math.BigDecimal;

import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper;

/**
 * The accumulated values of a fixed asset in a depreciation area after its last transaction of a
 * period; zero when there is none.
 */
public class FixedAssetAreaAccumValues {

	private BigDecimal mAccumAcquisitionValue = BigDecimal.ZERO;

	private BigDecimal mNetBookValue = BigDecimal.ZERO;

	private BigDecimal mDepreciationValueTotal = BigDecimal.ZERO;

	private BigDecimal mGrant = BigDecimal.ZERO;

	/**
	 * The values after the given accumulated row, or zero for null.
	 */
	FixedAssetAreaAccumValues(DepreciationCalculationHelper last) {
		if (last != null) {
			mAccumAcquisitionValue = nonNull(last.getAccumAcquisitionValue());
			mNetBookValue = nonNull(last.getNetBookValue());
			mDepreciationValueTotal = nonNull(last.getAccumDepreciationAmountTotal());
			mGrant = nonNull(last.getAccumGrant());
		}
	}

	private static BigDecimal nonNull(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	public BigDecimal getAccumAcquisitionValue() {
		return mAccumAcquisitionValue;
	}

	public BigDecimal getNetBookValue() {
		return mNetBookValue;
	}

	/**
	 * @return the acquisition value at the end of the period
	 */
	public BigDecimal getAcquisitionValue_End() {
		return mAccumAcquisitionValue;
	}

	/**
	 * @return all depreciations at the end of the period
	 */
	public BigDecimal getDepreciationValueTotal_End() {
		return mDepreciationValueTotal;
	}

	/**
	 * @return the grants at the end of the period
	 */
	public BigDecimal getGrant_End() {
		return mGrant;
	}
}
