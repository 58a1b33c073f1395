package com.dravodor.framework.domain.protocolreports;

/**
 * One line of a print protocol: a caption and its value, e.g. a preset setting or a message.
 */
public class PresetProtocolReportContainer {

	private final String mCaption;

	private final String mValue;

	public PresetProtocolReportContainer(String caption, String value) {
		mCaption = caption;
		mValue = value;
	}

	public String getCaption() {
		return mCaption;
	}

	public String getValue() {
		return mValue;
	}
}
