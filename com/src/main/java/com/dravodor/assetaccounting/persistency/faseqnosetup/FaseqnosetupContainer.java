/*
 * Plain public fields. Because fromnumber and tonumber are Strings, comparing them directly sorts
 * "9" after "10".
 */
package com.dravodor.assetaccounting.persistency.faseqnosetup;

import com.dravodor.base.persistency.PersistencyContainer;

public class FaseqnosetupContainer extends PersistencyContainer {

	public String oiddeprarea;

	public int application;

	public String oidfafinancialyear;

	public String fromnumber;

	public String tonumber;
}
