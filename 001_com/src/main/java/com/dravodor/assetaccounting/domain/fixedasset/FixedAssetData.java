package com.dravodor.assetaccounting.domain.fixedasset;

/**
 * A fixed asset with its data, as opposed to an asset group.
 */
public class FixedAssetData extends FixedAsset {
}
