/*
 * Stand-in: a small replacement for the outside integration service, written from its callers.
 */
package com.infor.igf.core.integration;

import com.infor.igf.core.integration.bod.SyncDocument;

/**
 * Hands business object documents to the integration outbox.
 */
public interface BODService {

	void process(SyncDocument<?> document);
}
