package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.CreditNoteProcessingTimeEnum;

/**
 * Maps CreditNoteProcessingTimeEnum to and from the int stored in its column.
 */
public class CreditNoteProcessingTimeMapper {

	public static int toInt(CreditNoteProcessingTimeEnum value) {
		return value.value();
	}

	public static CreditNoteProcessingTimeEnum toCreditNoteProcessingTime(int value) {
		return CreditNoteProcessingTimeEnum.from_int(value);
	}
}
