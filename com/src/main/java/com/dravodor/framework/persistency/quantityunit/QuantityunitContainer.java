package com.dravodor.framework.persistency.quantityunit;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of quantityunit_t: a unit of quantities.
 */
public class QuantityunitContainer extends PersistencyContainer {

	public String code;
}
