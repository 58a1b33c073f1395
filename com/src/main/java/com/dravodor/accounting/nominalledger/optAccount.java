package com.dravodor.accounting.nominalledger;

/**
 * An optional account: an optional value as an IDL union; the discriminator is true only when a value was set.
 */
public final class optAccount {

	private boolean mDiscriminator;

	private NLItemShortStruct mValue;

	public boolean discriminator() {
		return mDiscriminator;
	}

	public void __default() {
		mDiscriminator = false;
		mValue = null;
	}

	public void account(NLItemShortStruct value) {
		mDiscriminator = true;
		mValue = value;
	}

	public NLItemShortStruct account() {
		if (!mDiscriminator) {
			throw new IllegalStateException("account is not set");
		}
		return mValue;
	}
}
