/*
 * One row of batch_t: a named batch with its creator code and creation date.
 */
package com.dravodor.accounting.persistency.batch;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class BatchContainer extends PersistencyContainer {

	public String name;

	public String creatorcode;

	public Date creationdate;
}
