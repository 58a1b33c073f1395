/*
 * Stand-in: the outside integration service's outbox, kept in memory so that a caller can read
 * every processed document.
 */
package com.infor.igf.core.integration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.infor.igf.core.integration.bod.SyncDocument;

public class OutboxBODService implements BODService {

	private final List<SyncDocument<?>> mDocuments = Collections.synchronizedList(new ArrayList<SyncDocument<?>>());

	public void process(SyncDocument<?> document) {
		mDocuments.add(document);
	}

	/**
	 * @return the processed documents, oldest first
	 */
	public List<SyncDocument<?>> getDocuments() {
		return new ArrayList<SyncDocument<?>>(mDocuments);
	}
}
