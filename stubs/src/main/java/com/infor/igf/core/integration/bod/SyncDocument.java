/*
 * Stand-in: a small replacement for the outside business object document, written from its callers.
 */
package com.infor.igf.core.integration.bod;

/**
 * A document that tells the receiver to add or change an object of the noun's kind.
 */
public class SyncDocument<T> {

	public static final String ADD = "Add";

	public static final String CHANGE = "Change";

	private final String mVerb;

	private final Fortress mSender;

	private final Fortress mReceiver;

	private final Noun mNoun;

	private final T mPayload;

	SyncDocument(String verb, Fortress sender, Fortress receiver, Noun noun, T payload) {
		mVerb = verb;
		mSender = sender;
		mReceiver = receiver;
		mNoun = noun;
		mPayload = payload;
	}

	public String getVerb() {
		return mVerb;
	}

	public Fortress getSender() {
		return mSender;
	}

	public Fortress getReceiver() {
		return mReceiver;
	}

	public Noun getNoun() {
		return mNoun;
	}

	public T getPayload() {
		return mPayload;
	}
}
