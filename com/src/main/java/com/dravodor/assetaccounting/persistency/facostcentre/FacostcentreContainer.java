/*
 * A plain field holder with no checks; share is a BigDecimal, and nothing here bounds its value or
 * scale.
 */
package com.dravodor.assetaccounting.persistency.facostcentre;

import java.math.BigDecimal;

import com.dravodor.base.persistency.PersistencyContainer;

public class FacostcentreContainer extends PersistencyContainer {

	public String oidfixedasset;

	public String oidcostcentrebase;

	public BigDecimal share;
}
