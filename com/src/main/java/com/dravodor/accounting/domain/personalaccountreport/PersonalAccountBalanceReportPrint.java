/*
 * Builds the personal account balance report through the Jasper pipeline of ReportPrintBase, which
 * drives the run and calls the methods here. getDataSource filters a data selector by the preset
 * and wraps its rows in a data source. getReportDefinition compiles the main .jrxml and the
 * subreports; which ones depends on output format, paper orientation, preset options and one
 * ISoftware installation check. The subreports are stored in the shared parameter map under names
 * the main report reads. The remaining methods supply the PDF prefix, description, protocol
 * containers, DCP model and the preset list for further companies.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.personalaccountreport.protocol.PresetProtocolHelperBalanceReport;
import com.dravodor.accounting.model.personalaccountreport.PersonalAccountBalanceReportDCPModel;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.framework.domain.reports.ReportPrintBase;
import com.dravodor.serverbase.query.PutDataException;

import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalAccountBalanceReportPrint extends ReportPrintBase<PersonalAccountReportPresetData> {

	protected static final Logger LOGGER = LoggerFactory.getLogger(PersonalAccountBalanceReportPrint.class.getName());
	protected static final String PDFFILE_PROTOCOL_PREFIX = "PPR";
	/**
	 * Classpath folder of every report definition compiled here; getReportDefinition appends a
	 * file name and ".jrxml".
	 */
	private static final String XML_PATH = "com/dravodor/accounting/jasperreport/personalaccountreport/";

	public PersonalAccountBalanceReportPrint(AuthorizationToken authToken, String employeeRight, PersonalAccountReportPresetData preset,
			String outputLanguageOID, ReportMediaType outputFormat, String currentUser, TransactionMode transactionMode, List<String> subCompanyOids,
			ReportType reportType, PrintJob.PrintJobType printJobType, String oidReportingService, boolean isAdditionalOutputArchive,
			boolean includeHeaderInCSV) throws BusinessDomainException {
		super(authToken, employeeRight, preset, outputLanguageOID, outputFormat, currentUser, "", transactionMode, null, subCompanyOids, reportType,
				printJobType, null, oidReportingService, isAdditionalOutputArchive, includeHeaderInCSV);
		super.setReportType(reportType);
	}

	// RUNS
	@Override
	protected void runOutputCreation(ReportPresetInterface preset, TransactionStatusHolder statusHolder) throws BusinessDomainException {
		super.runOutputCreation(preset, statusHolder);
	}

	/**
	 * The selector is built from the preset's company and print association, and the filter is set
	 * before getDataSet and getRowCount are read. Regional settings are passed only for CSV output
	 * and are null for all other formats.
	 */
	public JasperReportDataSourceBase getDataSource(ReportPresetInterface preset, TransactionStatusHolder statusHolder) throws PutDataException, BusinessDomainException {
		PersonalAccountReportPresetData personalAccountPresetData = (PersonalAccountReportPresetData) preset;
		PersonalAccountBalanceReportDataSelector dataSelector = new PersonalAccountBalanceReportDataSelector(personalAccountPresetData.getCompany(), personalAccountPresetData.getPrintAssociation());
		dataSelector.setFilter(personalAccountPresetData);

		return new PersonalAccountBalanceReportDataSource(personalAccountPresetData.getCompany(), dataSelector.getDataSet(),
				personalAccountPresetData, mGlobalLanguage, mSelectedLanguage, dataSelector.getRowCount(), mPrintTime, dataSelector,
				mOutputFormat == ReportMediaType.CSV ? RegionalSettingManager.getRegionalSettings() : null, mIsAdditionalOutputArchive, mOutputFormat);
	}

	// SUBREPORTS
	public JasperReport getReportDefinition(Map<String, Object> reportParameters, ReportPresetInterface preset) {
		PersonalAccountReportPresetData personalAccountPresetData = (PersonalAccountReportPresetData) preset;
		String xmlFile = "PersonalAccountBalanceReport";

		// This branch runs only when the ISoftware check holds, the company jurisdiction is PL and
		// the preset note is not "STANDARD". It always adds the foreign currency subreport,
		// whatever getPrintAmountsInForeignCurr says, and it skips the statistic and period
		// options of the other branch.
		if (ISoftware.isKronospan() && personalAccountPresetData.getCompany().getJurisdictionType() == JurisdictionType.PL
				&& !personalAccountPresetData.getNote().equals("STANDARD")) {
			JasperReport subReportForeignCurrencies;
			String subReportForeignCurrDef = null;
			if (mOutputFormat.equals(ReportMediaType.CSV)) {
				subReportForeignCurrDef = XML_PATH + "PersonalAccountBalanceSubReportForeignCurr_grid.jrxml";
			} else {
				subReportForeignCurrDef = XML_PATH + "PersonalAccountBalanceSubReportForeignCurr_Kronospan.jrxml";
			}
			subReportForeignCurrencies = JasperReportCompiler.compileReport(subReportForeignCurrDef);
			reportParameters.put("P_SubReportForeignCurrencies", subReportForeignCurrencies);

			// For non-CSV output the main report is this variant; the next check replaces it with
			// the grid layout for CSV.
			xmlFile = "PersonalAccountBalanceReport_Kronospan";

			if (mOutputFormat.equals(ReportMediaType.CSV)) {
				xmlFile = "PersonalAccountBalanceReport_grid";
			}

		} else {
			// The subreport layout is the grid variant for CSV; otherwise portrait uses the plain
			// file and any other paper format uses the landscape file.
			if (personalAccountPresetData.getPrintAmountsInForeignCurr()) {
				JasperReport subReportForeignCurrencies;
				String subReportForeignCurrDef = null;
				if (mOutputFormat.equals(ReportMediaType.CSV)) {
					subReportForeignCurrDef = XML_PATH + "PersonalAccountBalanceSubReportForeignCurr_grid.jrxml";
				} else {
					subReportForeignCurrDef = personalAccountPresetData.getPaperFormatEnum() == PaperFormatEnum.PFE_PORTRAIT
							? XML_PATH + "PersonalAccountBalanceSubReportForeignCurr.jrxml"
							: XML_PATH + "PersonalAccountBalanceSubReportForeignCurr_Landscape.jrxml";
				}
				subReportForeignCurrencies = JasperReportCompiler.compileReport(subReportForeignCurrDef);
				reportParameters.put("P_SubReportForeignCurrencies", subReportForeignCurrencies);
			}

			// Adds the statistic subreport plus one comparison subreport. Landscape stores it
			// under P_SubreportStatisticComp_Landscape; every other paper format stores it under
			// P_SubreportStatisticComp, so only one of the two parameters is ever set.
			if (personalAccountPresetData.getShowSubReportStatistic() != ShowSubReportStatisticEnum.NO) {
				JasperReport subReportStatistic = JasperReportCompiler.compileReport(XML_PATH + "PersonalAccountBalanceStatisticSubReport.jrxml");
				reportParameters.put("P_SubreportStatistic", subReportStatistic);

				if (personalAccountPresetData.getPaperFormatEnum() == PaperFormatEnum.PFE_LANDSCAPE) {
					JasperReport subReportStatisticComp_Landscape = JasperReportCompiler.compileReport(XML_PATH + "PersonalAccountBalanceStatisticCompSubReport_Landscape.jrxml");
					reportParameters.put("P_SubreportStatisticComp_Landscape", subReportStatisticComp_Landscape);
				} else {
					JasperReport subReportStatisticComp = JasperReportCompiler.compileReport(XML_PATH + "PersonalAccountBalanceStatisticCompSubReport.jrxml");
					reportParameters.put("P_SubreportStatisticComp", subReportStatisticComp);
				}

			}

			// Switches the main report to the period distribution layout, but the format checks
			// below can still override it.
			if (personalAccountPresetData.getPeriodDistribution() != PeriodDistributionEnum.NO) {
				JasperReport subReportPeriods = JasperReportCompiler.compileReport(XML_PATH + "PersonalAccountBalancePeriodDistributionSubReportPeriods.jrxml");
				reportParameters.put("P_SubreportPeriods", subReportPeriods);
				xmlFile = "PersonalAccountBalancePeriodDistributionReport";
			}

			// CSV always ends with the grid main report, even after period distribution was
			// chosen. Only in portrait is the periods subreport replaced by its grid variant, so
			// CSV landscape with periods keeps the non-grid periods subreport under
			// P_SubreportPeriods.
			if (mOutputFormat.equals(ReportMediaType.CSV)) {
				if (personalAccountPresetData.getPeriodDistribution() != PeriodDistributionEnum.NO && personalAccountPresetData.getPaperFormatEnum() == PaperFormatEnum.PFE_PORTRAIT) {
					JasperReport subReportPeriods = JasperReportCompiler.compileReport(XML_PATH + "PersonalAccountBalanceReportPeriodDistributionSub_grid.jrxml");
					reportParameters.put("P_SubreportPeriods", subReportPeriods);
				}
				xmlFile = "PersonalAccountBalanceReport_grid";
			} else if (personalAccountPresetData.getPaperFormatEnum() == PaperFormatEnum.PFE_LANDSCAPE) {
				xmlFile = "PersonalAccountBalanceReport_Landscape";
			}
		}
		// Every call compiles the chosen definition and each selected subreport again; nothing is
		// cached here.
		return JasperReportCompiler.compileReport(XML_PATH + xmlFile + ".jrxml");
	}

	public String getPdfPrefix() {
		String result = "TBR_SUPP";

		// Only the customer account type gives TBR_CUST; every other type gets TBR_SUPP.
		if (mPreset.getAccountType().value() == PersonalAccountTypeEnum._PATE_CUSTOMER) {
			result = "TBR_CUST";
		}
		return result;
	}

	public String getDescription() {
		return mPreset.getReportName(mGlobalLanguage);
	}

	public PresetProtocolReportContainer[] getPresetProtocolReportConainers(ReportPresetInterface preset, String[] protocolMessages) throws BusinessDomainException {

		// When the data source had rows before the run but none printable after it, the helper
		// receives null instead of the passed messages. Reassigning the parameter changes only the
		// local value, not the caller's array.
		if (mDataSource.getHasDataToPrintBeforeRun() && !mDataSource.getHasDataToPrintAfterRun()) {

			protocolMessages = null;

		}

		PresetProtocolHelperBalanceReport helper = new PresetProtocolHelperBalanceReport(preset, mGlobalLanguage, protocolMessages, mOutputFormat, mUrlAsciiFile);
		return helper.getContainersArray();
	}
	
	public DCPModel getDCPModel() {
		return PersonalAccountBalanceReportDCPModel.getInstance();
	}

	/**
	 * Delegates to the preset helper and passes the protocol messages and the OIDs of further
	 * companies already checked that the base class holds.
	 */
	@Override
	public PersonalAccountReportPresetData[] getReportPresets(PersonalAccountReportPresetData preset) throws BusinessDomainException {
		return PersonalAccountReportPresetHelper.getPresetsForFurtherCompaniesScheduler(preset, mProtocolMessages, mGlobalLanguage,
				mOidsCheckedFurtherCompanies);
	}
	
}
