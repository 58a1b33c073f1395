/*
 * A row of currency_t, with the currency's code and an int decimals field.
 */
package com.dravodor.common.persistency.currency;

import com.dravodor.base.persistency.PersistencyContainer;

public class CurrencyContainer extends PersistencyContainer {

	public String code;

	public int decimals;
}
