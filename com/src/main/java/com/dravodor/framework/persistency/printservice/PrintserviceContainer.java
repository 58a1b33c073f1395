/*
 * Print service container that declares no fields beyond PersistencyContainer.
 */
package com.dravodor.framework.persistency.printservice;

import com.dravodor.base.persistency.PersistencyContainer;

public class PrintserviceContainer extends PersistencyContainer {
}
