/*
 * lastnumber is a long, so it can hold values beyond the int range.
 */
package com.dravodor.assetaccounting.persistency.fatransseqno;

import com.dravodor.base.persistency.PersistencyContainer;

public class FatransseqnoContainer extends PersistencyContainer {

	public String oidcompany;

	public long lastnumber;
}
