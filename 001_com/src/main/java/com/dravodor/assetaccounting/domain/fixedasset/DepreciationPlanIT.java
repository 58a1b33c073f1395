package com.dravodor.assetaccounting.domain.fixedasset;

/**
 * The Italian depreciation plan of a fixed asset in a depreciation area.
 */
public class DepreciationPlanIT {
}
