package com.dravodor.framework.basictypes;

/**
 * An optional objectid: an optional value as an IDL union; the discriminator is true only when a value was set.
 */
public final class optObjectId {

	private boolean mDiscriminator;

	private String mValue;

	public boolean discriminator() {
		return mDiscriminator;
	}

	public void __default() {
		mDiscriminator = false;
		mValue = null;
	}

	public void objectId(String value) {
		mDiscriminator = true;
		mValue = value;
	}

	public String objectId() {
		if (!mDiscriminator) {
			throw new IllegalStateException("objectId is not set");
		}
		return mValue;
	}
}
