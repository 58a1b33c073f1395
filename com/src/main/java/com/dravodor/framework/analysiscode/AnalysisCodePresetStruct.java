package com.dravodor.framework.analysiscode;

/**
 * IDL struct: the value preset for an analysis code.
 */
public final class AnalysisCodePresetStruct {

	public String analysisCode;

	public String presetValue;

	public AnalysisCodePresetStruct() {
	}

	public AnalysisCodePresetStruct(String analysisCode, String presetValue) {
		this.analysisCode = analysisCode;
		this.presetValue = presetValue;
	}
}
