package com.dravodor.transfer.base;

/**
 * What a transferred record asks for: add the object, change it, or add it when missing and else
 * change it. A record from outside may carry any other value, which the importers refuse.
 */
public final class TransferActionType {

	public static final int _ADD = 0;

	public static final int _CHANGE = 1;

	public static final int _ADD_OR_CHANGE = 2;

	public static final TransferActionType ADD = new TransferActionType(_ADD);

	public static final TransferActionType CHANGE = new TransferActionType(_CHANGE);

	public static final TransferActionType ADD_OR_CHANGE = new TransferActionType(_ADD_OR_CHANGE);

	private final int mValue;

	private TransferActionType(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static TransferActionType from_int(int value) {
		switch (value) {
		case _ADD:
			return ADD;
		case _CHANGE:
			return CHANGE;
		case _ADD_OR_CHANGE:
			return ADD_OR_CHANGE;
		default:
			return new TransferActionType(value);
		}
	}

	@Override
	public String toString() {
		return Integer.toString(mValue);
	}
}
