package com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStructPackage;

import com.dravodor.framework.company.JurisdictionEnum;

/**
 * The optional country of depreciation: an optional value as an IDL union; the discriminator is true only when a value was set.
 */
public final class optDepreciationCountry {

	private boolean mDiscriminator;

	private JurisdictionEnum mValue;

	public boolean discriminator() {
		return mDiscriminator;
	}

	public void __default() {
		mDiscriminator = false;
		mValue = null;
	}

	public void deprCountry(JurisdictionEnum value) {
		mDiscriminator = true;
		mValue = value;
	}

	public JurisdictionEnum deprCountry() {
		if (!mDiscriminator) {
			throw new IllegalStateException("deprCountry is not set");
		}
		return mValue;
	}
}
