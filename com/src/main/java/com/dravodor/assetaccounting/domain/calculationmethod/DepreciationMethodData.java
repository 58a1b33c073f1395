package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;

/**
 * A calculation method of depreciations, with its kind of depreciation.
 */
public class DepreciationMethodData extends CalcMethod {

	private DepreciationTypeEnum mDepreciationType;

	public DepreciationTypeEnum getDepreciationType() {
		return mDepreciationType;
	}

	public void setDepreciationType(DepreciationTypeEnum value) {
		mDepreciationType = value;
	}
}
