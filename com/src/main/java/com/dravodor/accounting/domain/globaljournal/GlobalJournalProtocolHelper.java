/*
 * Builds the settings protocol of a global journal print as caption/value lines, and builds the
 * print's title. Every caption is read in the requested language from one translatable list. The
 * int constants are indices into that list, so each must match the position of its English text in
 * TEXTS. buildJournalProtocolContainers appends lines in a fixed order: year, period, sort type,
 * output, archive, a no-data line when nothing was printed, and then one line per error message.
 */
package com.dravodor.accounting.domain.globaljournal;

import java.util.ArrayList;
import java.util.List;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * The protocol of a global journal print: its settings, and why nothing was printed.
 */
public class GlobalJournalProtocolHelper {

	/**
	 * Each index equals the position of its English text in TEXTS, so inserting a text shifts
	 * every later caption.
	 */
	private static final int PROVISIONAL = 0;
	private static final int FINAL = 1;
	private static final int POSTINGCONTROL = 2;
	private static final int AUDITTRAIL = 3;
	private static final int YEAR = 4;
	private static final int PERIOD = 5;
	private static final int SORTTYPE = 6;
	private static final int OUTPUT = 7;
	private static final int ARCHIVE = 8;
	private static final int YES = 9;
	private static final int NO = 10;
	private static final int NODATA = 11;
	private static final int MESSAGE = 12;

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"GlobalJournalProtocolList", new String[] { "Global Journal (provisional)", "Global Journal (final)", "Posting Control",
					"Audit Trail", "Financial Year", "Period", "Sort Type", "Output", "Archive", "Yes", "No", "No data to print", "Message" });

	public static PresetProtocolReportContainer[] buildJournalProtocolContainers(GlobalJournalPresetData preset, FinancialYear year,
			FinancialPeriod period, Language language, List<String> errorMessages, ReportMediaType mediaType,
			boolean isAdditionalOutputArchive, boolean hasDataToPrint) throws BusinessDomainException {
		List<PresetProtocolReportContainer> lines = new ArrayList<PresetProtocolReportContainer>();
		// year must not be null, and its code is always the first line.
		lines.add(line(language, YEAR, year.getCode()));
		// A given financial period wins over the preset's dates. The preset dates are printed only
		// when no period is given and at least one date is set; for example, from set and until
		// null still gives a line.
		if (period != null) {
			lines.add(line(language, PERIOD, DateMapper.toString(language, period.getValidFrom()) + " - "
					+ DateMapper.toString(language, period.getValidUntil())));
		} else if (preset.getPeriodFrom() != null || preset.getPeriodUntil() != null) {
			lines.add(line(language, PERIOD, DateMapper.toString(language, preset.getPeriodFrom()) + " - "
					+ DateMapper.toString(language, preset.getPeriodUntil())));
		}
		lines.add(line(language, SORTTYPE, GlobalJournalSortTypeMapper.toString(language, preset.getGlobalJournalSortType())));
		lines.add(line(language, OUTPUT, mediaType.name()));
		lines.add(line(language, ARCHIVE, TEXTS.getString(language, isAdditionalOutputArchive ? YES : NO)));
		if (!hasDataToPrint) {
			// Unlike the other lines, the no-data line has its text as the caption and an empty
			// value.
			lines.add(new PresetProtocolReportContainer(TEXTS.getString(language, NODATA), ""));
		}
		// errorMessages must not be null, and an empty list adds no lines.
		for (String message : errorMessages) {
			lines.add(line(language, MESSAGE, message));
		}
		return lines.toArray(new PresetProtocolReportContainer[lines.size()]);
	}

	private static PresetProtocolReportContainer line(Language language, int caption, String value) {
		return new PresetProtocolReportContainer(TEXTS.getString(language, caption), value);
	}

	/**
	 * @return the name of the print: audit trail, posting control, final or provisional journal
	 */
	public static String getReportName(Language language, boolean isForAuditTrail, GlobalJournalType journalType) {
		// The audit trail flag takes precedence over any journal type. Otherwise a null or
		// PROVISIONAL type falls through to the provisional name.
		if (isForAuditTrail) {
			return TEXTS.getString(language, AUDITTRAIL);
		}
		if (journalType == GlobalJournalType.POSTINGCONTROL) {
			return TEXTS.getString(language, POSTINGCONTROL);
		}
		return TEXTS.getString(language, journalType == GlobalJournalType.FINAL ? FINAL : PROVISIONAL);
	}
}
