package com.dravodor.costing.base.kostentraeger;

/**
 * How a cost unit is closed: not at all, onto its closing cost centre or cost unit, or capitalised onto its activation cost centre.
 */
public final class KtrClosingTypeEnum {

	public static final int _KCT_NONE = 0;

	public static final int _KCT_COSTCENTRE = 1;

	public static final int _KCT_COSTUNIT = 2;

	public static final int _KCT_CAPITALISATION = 3;

	public static final KtrClosingTypeEnum KCT_NONE = new KtrClosingTypeEnum(_KCT_NONE);

	public static final KtrClosingTypeEnum KCT_COSTCENTRE = new KtrClosingTypeEnum(_KCT_COSTCENTRE);

	public static final KtrClosingTypeEnum KCT_COSTUNIT = new KtrClosingTypeEnum(_KCT_COSTUNIT);

	public static final KtrClosingTypeEnum KCT_CAPITALISATION = new KtrClosingTypeEnum(_KCT_CAPITALISATION);

	private final int mValue;

	private KtrClosingTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static KtrClosingTypeEnum from_int(int value) {
		switch (value) {
		case _KCT_NONE:
			return KCT_NONE;
		case _KCT_COSTCENTRE:
			return KCT_COSTCENTRE;
		case _KCT_COSTUNIT:
			return KCT_COSTUNIT;
		case _KCT_CAPITALISATION:
			return KCT_CAPITALISATION;
		default:
			throw new IllegalArgumentException(Integer.toString(value));
		}
	}
}
