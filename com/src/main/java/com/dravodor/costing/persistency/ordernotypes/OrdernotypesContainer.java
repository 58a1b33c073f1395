/*
 * Data holder for one ordernotypes row, with code as its only field.
 */
package com.dravodor.costing.persistency.ordernotypes;

import com.dravodor.base.persistency.PersistencyContainer;

public class OrdernotypesContainer extends PersistencyContainer {

	public String code;
}
