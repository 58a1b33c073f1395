package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.assetaccounting.depreciationarea.FASeqNoSetupStruct;
import com.dravodor.assetaccounting.fasingleposting.ApplicationEnum;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Maps the posting number setups of a depreciation area to and from their IDL form.
 */
public class FASeqNoSetupMapper {

	/**
	 * @return the structs of the setups; an empty array for null
	 */
	public static FASeqNoSetupStruct[] toIdl(FASeqNoSetup[] setups) {
		if (setups == null) {
			return new FASeqNoSetupStruct[0];
		}
		FASeqNoSetupStruct[] result = new FASeqNoSetupStruct[setups.length];
		for (int i = 0; i < setups.length; i++) {
			result[i] = new FASeqNoSetupStruct(ObjectMapper.toIdl(setups[i]), StringMapper.toString(setups[i].getOidFAFinancialYear()),
					StringMapper.toString(setups[i].getFromNumber()), StringMapper.toString(setups[i].getToNumber()));
		}
		return result;
	}

	/**
	 * Fills the setup of the area and application from the struct; an entry with an objectid
	 * changes that stored setup.
	 */
	public static void fillFASeqNoSetup(FASeqNoSetup setup, DepreciationArea deprArea, FASeqNoSetupStruct struct,
			ApplicationEnum application) {
		setup.setObjectid(struct.oidTs.objectid);
		setup.setVersion(struct.oidTs.version);
		setup.setDeprArea(deprArea);
		setup.setApplication(application.value());
		setup.setOidFAFinancialYear(struct.oidFAFinancialYear);
		setup.setFromNumber(struct.fromNumber);
		setup.setToNumber(struct.toNumber);
	}
}
