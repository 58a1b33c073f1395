/*
 * Feeds the print protocol report: next() steps through the protocol lines one by one, and
 * getFieldValue() reads F_Caption or F_Value from the current line. getParameters() adds the
 * header values and the translated labels. runReportToPdf() compiles the template and fills it
 * with those parameters and this object as the data source.
 */
package com.dravodor.framework.domain.protocolreports;

import java.io.File;
import java.util.Map;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.DateMapper;

import net.sf.jasperreports.engine.JRField;

/**
 * The data source of the print protocol (template PresetProtocolReport.jrxml): one row per
 * protocol line, fields F_Caption and F_Value.
 */
public class PresetProtocolReportDataSource extends JasperReportDataSourceBase {

	private static final String TEMPLATE = "com/dravodor/framework/jasperreport/protocolreports/PresetProtocolReport.jrxml";

	private static final String PDFFILE_PREFIX = "PPR";

	/**
	 * The label indices 0 to 3 are read by getParameters() as S_Protocol, S_Company, S_PrintDate
	 * and S_User, so the order of this array matters.
	 */
	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"PresetProtocolReportList", new String[] { "Protocol", "Company", "Print Date", "User" });

	private final String mReportName;

	private final String mCompanyShortName;

	private final String mPrintTime;

	private final PresetProtocolReportContainer[] mContainers;

	private int mIndex = -1;

	/**
	 * @param hasDataToPrint not used: the protocol lines say when the report had no data
	 */
	public PresetProtocolReportDataSource(String reportName, String companyShortName, Language language, String printTime,
			PresetProtocolReportContainer[] containers, boolean hasDataToPrint) {
		super(language, null);
		mReportName = reportName;
		mCompanyShortName = companyShortName;
		mPrintTime = printTime;
		// A null array becomes empty, so next() returns false at once and the data check before
		// the run reports false.
		mContainers = containers == null ? new PresetProtocolReportContainer[0] : containers;
	}

	/**
	 * Starts from the base parameters and adds the header values. The print date is today's date
	 * formatted for mGlobalLanguage.
	 */
	public Map<String, Object> getParameters() throws BusinessDomainException {
		Map<String, Object> parameters = getParameters(true);
		parameters.put("P_ReportName", mReportName);
		parameters.put("P_CompanyShort", mCompanyShortName);
		parameters.put("P_PrintDate", DateMapper.toString(mGlobalLanguage, DateHelper.today()));
		parameters.put("P_PrintTime", mPrintTime);
		parameters.put("P_User", SessionContext.getInstance().getSession().getUserCode());
		parameters.put("S_Protocol", TEXTS.getString(mGlobalLanguage, 0));
		parameters.put("S_Company", TEXTS.getString(mGlobalLanguage, 1));
		parameters.put("S_PrintDate", TEXTS.getString(mGlobalLanguage, 2));
		parameters.put("S_User", TEXTS.getString(mGlobalLanguage, 3));
		return parameters;
	}

	/**
	 * Prints the protocol as a PDF.
	 *
	 * @return the PDF file
	 */
	public File runReportToPdf(String userId) throws BusinessDomainException {
		return JasperReportManager.runReportToPdf(userId, JasperReportCompiler.compileReport(TEMPLATE), getParameters(), this,
				PDFFILE_PREFIX);
	}

	/**
	 * With two lines, next() returns true, true and then false, as mIndex moves to 0, 1 and 2. The
	 * flag is set only when a line is actually delivered.
	 */
	public boolean next() {
		mIndex++;
		if (mIndex < mContainers.length) {
			mHasDataToPrint = true;
			return true;
		}
		return false;
	}

	/**
	 * Valid only after next() has returned true; otherwise mIndex is -1 or past the end and the
	 * array access throws. Any field name other than the two returns null.
	 */
	public Object getFieldValue(JRField field) {
		if ("F_Caption".equals(field.getName())) {
			return mContainers[mIndex].getCaption();
		}
		if ("F_Value".equals(field.getName())) {
			return mContainers[mIndex].getValue();
		}
		return null;
	}

	/**
	 * Depends only on whether there are lines, so it can be asked before any fill.
	 */
	@Override
	public boolean getHasDataToPrintBeforeRun() {
		return mContainers.length > 0;
	}

	/**
	 * True once next() has delivered a line in this object; this method never sets the flag.
	 */
	@Override
	public boolean getHasDataToPrintAfterRun() {
		return mHasDataToPrint;
	}
}
