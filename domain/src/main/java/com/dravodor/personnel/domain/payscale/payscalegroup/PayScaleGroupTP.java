package com.dravodor.personnel.domain.payscale.payscalegroup;

/**
 * A time portion of a pay scale group.
 */
public class PayScaleGroupTP {

	private final PayScaleGroup mPayScaleGroup;

	public PayScaleGroupTP(PayScaleGroup payScaleGroup) {
		mPayScaleGroup = payScaleGroup;
	}

	public PayScaleGroup getPayScaleGroup() {
		return mPayScaleGroup;
	}
}
