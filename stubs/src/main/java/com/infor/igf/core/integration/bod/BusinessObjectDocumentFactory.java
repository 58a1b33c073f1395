/*
 * Stand-in: a small replacement for the outside document factory, written from its callers.
 */
package com.infor.igf.core.integration.bod;

public final class BusinessObjectDocumentFactory {

	private BusinessObjectDocumentFactory() {
	}

	public static <T> SyncDocument<T> createAddDocument(Fortress from, Fortress to, Noun noun, T payload) {
		return new SyncDocument<T>(SyncDocument.ADD, from, to, noun, payload);
	}

	public static <T> SyncDocument<T> createChangeDocument(Fortress from, Fortress to, Noun noun, T payload) {
		return new SyncDocument<T>(SyncDocument.CHANGE, from, to, noun, payload);
	}
}
