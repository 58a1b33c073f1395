package com.dravodor.assetaccounting.persistency.faanalysiscode;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of faanalysiscode_t: an analysis code of a fixed asset.
 */
public class FaanalysiscodeContainer extends PersistencyContainer {

	public String oidfixedasset;

	public int codeindex;

	public String code;
}
