package com.dravodor.transfer.base;

import java.util.LinkedHashMap;
import java.util.Map;

import com.dravodor.framework.analysiscode.AnalysisCodePresetStruct;
import com.dravodor.framework.domain.analysiscode.AnalysisCodePreset;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Helpers of the transfer. A transfer field that was not sent is null; an empty one was sent empty.
 */
public class TransferHelper {

	/**
	 * @return true when the field was not sent
	 */
	public static boolean isDefault(String value) {
		return value == null;
	}

	/**
	 * @return true when the field was not sent or sent empty
	 */
	public static boolean isDefaultOrEmpty(String value) {
		return StringMapper.isNullString(value);
	}

	/**
	 * Merges the sent analysis code values over the existing ones, number by number: a value not
	 * sent (null) keeps the existing one.
	 */
	public static String[] mapAnalysisCodes(String[] existing, String[] sent) {
		String[] result = new String[Math.max(existing == null ? 0 : existing.length, sent.length)];
		for (int i = 0; i < result.length; i++) {
			result[i] = i < sent.length && sent[i] != null ? sent[i] : StringMapper.extractValue(existing, i);
		}
		return result;
	}

	/**
	 * Merges the sent presets over the existing ones by analysis code; a sent preset is active.
	 */
	public static AnalysisCodePreset[] mapACPresets(AnalysisCodePreset[] existing, AnalysisCodePresetStruct[] sent) {
		Map<String, AnalysisCodePreset> presets = new LinkedHashMap<String, AnalysisCodePreset>();
		for (int i = 0; existing != null && i < existing.length; i++) {
			presets.put(existing[i].getAnalysisCode(), existing[i]);
		}
		for (AnalysisCodePresetStruct preset : sent) {
			presets.put(preset.analysisCode, new AnalysisCodePreset(true, preset));
		}
		return presets.values().toArray(new AnalysisCodePreset[presets.size()]);
	}
}
