package com.dravodor.accounting.domain.personalaccountreport.protocol;

import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the protocol lines of a balance report print: the preset, the company, the output medium, the ASCII
 * file and the messages of the print.
 */
public class PresetProtocolHelperBalanceReport {

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"PresetProtocolBalanceReportList", new String[] { "Preset", "Company", "Output", "File", "Message" });

	private final List<PresetProtocolReportContainer> mContainers = new ArrayList<PresetProtocolReportContainer>();

	/**
	 * @param messages the messages of the print, or null for none
	 */
	public PresetProtocolHelperBalanceReport(ReportPresetInterface preset, Language language, String[] messages,
			ReportMediaType outputFormat, String urlAsciiFile) {
		add(language, 0, preset.getName());
		add(language, 1, preset.getCompany().getCode());
		add(language, 2, outputFormat.name());
		if (!StringMapper.isNullString(urlAsciiFile)) {
			add(language, 3, urlAsciiFile);
		}
		for (int i = 0; messages != null && i < messages.length; i++) {
			add(language, 4, messages[i]);
		}
	}

	private void add(Language language, int caption, String value) {
		mContainers.add(new PresetProtocolReportContainer(TEXTS.getString(language, caption), value));
	}

	public PresetProtocolReportContainer[] getContainersArray() {
		return mContainers.toArray(new PresetProtocolReportContainer[mContainers.size()]);
	}
}
