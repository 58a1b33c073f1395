/*
 * Persistent container that carries a single public code value.
 */
package com.dravodor.framework.persistency.analysiscodetable;

import com.dravodor.base.persistency.PersistencyContainer;

public class AnalysiscodetableContainer extends PersistencyContainer {

	public String code;
}
