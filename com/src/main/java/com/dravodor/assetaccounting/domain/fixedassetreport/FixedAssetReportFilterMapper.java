package com.dravodor.assetaccounting.domain.fixedassetreport;

/**
 * The attribute codes of the fields of the fixed-asset report filter, by field index, as the
 * client sends them in the attribute filters.
 */
public class FixedAssetReportFilterMapper {

	/**
	 * @return the attribute code of the field: 23 the accumulated acquisition value, 24 the net
	 *         book value (both of the balance-sheet area)
	 */
	public static String getField(int index) {
		switch (index) {
		case 23:
			return "accumacquisitionvalue";
		case 24:
			return "netbookvalue";
		default:
			throw new IllegalArgumentException("no filter field " + index);
		}
	}
}
