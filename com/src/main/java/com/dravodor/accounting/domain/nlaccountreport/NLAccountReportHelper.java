/*
 * Builds the protocol of a nominal ledger account report run as caption/value lines. The captions
 * come from one translated list, picked by index.
 */
package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.nlaccountreport.NLAccountReportTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the nominal ledger account reports.
 */
public class NLAccountReportHelper {

	/**
	 * The caption indexes used below rely on this order: 0 to 9 are line captions, and 10 and 11
	 * are the two report names.
	 */
	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"NLAccountReportProtocolList", new String[] { "Report", "Preset", "Company", "Financial Year", "Account from",
					"Account to", "Output", "Archive", "File", "Message", "Account Balances", "Balance Export" });

	/**
	 * @return the protocol lines of a report run: the report, the preset and its company, year and account range,
	 *         the output medium, the archive flag, the ASCII file and the messages
	 */
	public static PresetProtocolReportContainer[] buildPresetProtocolContainers(NLAccountReportPresetData preset, Language language,
			String[] moreMessages, ReportMediaType outputFormat, boolean isAdditionalOutputArchive, String urlAsciiFile,
			NLAccountReportTypeEnum reportType) throws BusinessDomainException {
		List<PresetProtocolReportContainer> lines = new ArrayList<PresetProtocolReportContainer>();
		// Export runs through the report factory get "Balance Export" (11); any other type gets
		// "Account Balances" (10).
		lines.add(line(language, 0, TEXTS.getString(language,
				reportType == NLAccountReportTypeEnum.NLATE_EXPORT_REPORTFACTORY ? 11 : 10)));
		lines.add(line(language, 1, preset.getName()));
		lines.add(line(language, 2, preset.getCompany().getCode()));
		lines.add(line(language, 3, preset.getFinancialYear().getCode()));
		// The account range lines appear only for a bound that is set, so a range open at one end
		// prints one line.
		if (preset.getAccountFrom() != null) {
			lines.add(line(language, 4, preset.getAccountFrom().getCode()));
		}
		if (preset.getAccountTo() != null) {
			lines.add(line(language, 5, preset.getAccountTo().getCode()));
		}
		// The enum constant's name is printed as it stands, untranslated.
		lines.add(line(language, 6, outputFormat.name()));
		lines.add(line(language, 7, String.valueOf(isAdditionalOutputArchive)));
		// The file line is left out when the URL is null or empty.
		if (!StringMapper.isNullString(urlAsciiFile)) {
			lines.add(line(language, 8, urlAsciiFile));
		}
		// Each extra message becomes its own line under the "Message" caption; a null array adds
		// none.
		for (int i = 0; moreMessages != null && i < moreMessages.length; i++) {
			lines.add(line(language, 9, moreMessages[i]));
		}
		return lines.toArray(new PresetProtocolReportContainer[lines.size()]);
	}

	private static PresetProtocolReportContainer line(Language language, int caption, String value) {
		return new PresetProtocolReportContainer(TEXTS.getString(language, caption), value);
	}
}
