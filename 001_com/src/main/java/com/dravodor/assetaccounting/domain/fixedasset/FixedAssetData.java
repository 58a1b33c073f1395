package com.dravodor.assetaccounting.domain.fixedasset;

import java.util.Date;

/**
 * A fixed asset with its data, as opposed to an asset group.
 */
public class FixedAssetData extends FixedAsset {

	private Date mAcquisitionDate;

	public Date getAcquisitionDate() {
		return mAcquisitionDate;
	}

	public void setAcquisitionDate(Date acquisitionDate) {
		mAcquisitionDate = acquisitionDate;
	}
}
