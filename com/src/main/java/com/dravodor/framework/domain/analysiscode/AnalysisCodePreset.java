package com.dravodor.framework.domain.analysiscode;

import com.dravodor.framework.analysiscode.AnalysisCodePresetStruct;

/**
 * The value preset for an analysis code of an object, active or not.
 */
public class AnalysisCodePreset {

	private final boolean mActive;

	private final String mAnalysisCode;

	private final String mPresetValue;

	public AnalysisCodePreset(boolean active, AnalysisCodePresetStruct preset) {
		mActive = active;
		mAnalysisCode = preset.analysisCode;
		mPresetValue = preset.presetValue;
	}

	public boolean isActive() {
		return mActive;
	}

	public String getAnalysisCode() {
		return mAnalysisCode;
	}

	public String getPresetValue() {
		return mPresetValue;
	}
}
