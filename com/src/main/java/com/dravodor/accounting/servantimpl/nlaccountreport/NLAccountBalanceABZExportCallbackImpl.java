/*
 * Produces the nominal ledger account balance export, as a PDF transfer protocol or a CSV grid
 * depending on the output format. getDataSource turns the preset's filters into a balance data
 * selector, reports the first progress step and wraps the selected rows in a report data source.
 * runReportCreation then compiles the definition chosen by getReportDefinition, fills it while
 * swapping pages to disk and collects file URLs. Its finally block optionally adds a protocol
 * report, passes the results to the client callback or keeps them for a merged printout, and
 * signals when nothing was printed.
 */
package com.dravodor.accounting.servantimpl.nlaccountreport;

import com.dravodor.accounting.domain.nlaccountreport.NLAccountBalanceDataSelector;
import com.dravodor.accounting.domain.nlaccountreport.NLAccountBalanceReportCBDataSource;
import com.dravodor.accounting.domain.nlaccountreport.NLAccountReportHelper;
import com.dravodor.accounting.domain.nlaccountreport.NLAccountReportPresetData;
import com.dravodor.accounting.domain.nlaccountreport.NLAccountReportPresetHelper;
import com.dravodor.accounting.nlaccountreport.NLAccountReportTypeEnum;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.MergePrintoutToOneFileEnum;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.domain.reports.ReportBasePrintCallbackImpl;
import com.dravodor.framework.domain.reports.ReportExceptionMapper;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NLAccountBalanceABZExportCallbackImpl extends ReportBasePrintCallbackImpl<NLAccountReportPresetData>{
	/**
	 * Returned by getPdfPrefix and used as the file name prefix when the PDF is written.
	 */
	private static final String PDFFILE_PREFIX = "ERF";
	private static Logger LOGGER = LoggerFactory.getLogger(NLAccountBalanceABZExportCallbackImpl.class.getName());
	
	/**
	 * Assigned at the start of runReportCreation and read again in its finally block, which checks
	 * it for null because getDataSource may fail before it is assigned.
	 */
	@SuppressWarnings("rawtypes")
	private NLAccountBalanceReportCBDataSource mDataSource;
	
	/**
	 * Every argument goes to the base class unchanged, except that the transaction mode is fixed
	 * to READONLY and an empty string is added as the last argument.
	 */
	public NLAccountBalanceABZExportCallbackImpl(AllCallback callback, 
			AuthorizationToken token, 
			String right, 
			NLAccountReportPresetData preset, 
			String oidGlobalLanguage,
			ReportExportFormatEnum format, 
			String printTime, 
			String urlAsciiFile, 
			ServiceTypeEnum serviceType) {
		
		super(callback, 
			token, 
			right, 
			preset, 
			oidGlobalLanguage, 
			format, 
			printTime, 
			urlAsciiFile, 
			TransactionMode.READONLY, 
			serviceType,
			"");		
	}
	
	/**
	 * Two flags on the data source gate the output: getHasDataToPrintBeforeRun decides whether a
	 * report is filled at all, and getHasDataToPrintAfterRun whether the written PDF is reported.
	 * Results, and a protocol if requested, are delivered in the finally block even when filling
	 * fails.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void runReportCreation(ReportPresetInterface preset, TransactionStatusHolder txHolder) throws BusinessDomainException, PutDataException {
		
		JasperReport jasperReport;

		JRSwapFileVirtualizer virtualizer = null;
		// Reset on each run so that results from an earlier call are not delivered again.
		mResultList = new ArrayList<String>();
		try {
			mDataSource = getDataSource(preset, txHolder);
			
			// Without data before the run, nothing is compiled or filled. The finally block then
			// raises the no-data exception unless this run is part of a multi-company printout.
			if(mDataSource.getHasDataToPrintBeforeRun()) {
				Map<String, Object> parameters = mDataSource.getParameters(true);
				// At most 200 report pages are held in memory. Further pages go to a swap file in
				// the configured work directory, which uses 100-byte blocks and grows by at least
				// 100 blocks at a time.
				virtualizer = new JRSwapFileVirtualizer(200, new JRSwapFile(configuration.getVirtualizerWorkDir(), 100, 100));
				// Registering the virtualizer under REPORT_VIRTUALIZER is what makes the report
				// filler use it.
				parameters.put(JRParameter.REPORT_VIRTUALIZER, virtualizer);
				jasperReport = getReportDefinition(parameters, preset);
				
				// Only PDF and CSV produce a result; any other format leaves the result list
				// empty.
				if( mOutputFormat.value() == ReportExportFormatEnum._REFE_PDF ) {
					File file = JasperReportManager.runReportToPdfWithStdProtection(getToken().getUserId(), jasperReport, parameters, mDataSource, 
							getPdfPrefix(), "", PrintJob.PrintJobType.STANDARD, false);
					// The PDF is always written. Its URL is returned only if rows were actually
					// printed.
					if(mDataSource.getHasDataToPrintAfterRun()) {
						String result = JasperReportManager.getUrl(file);
						mResultList.add( result );
						
						if(LOGGER.isDebugEnabled()) {
							LOGGER.debug("File name: {}", result);
						}
					}
				} 
				else if(mOutputFormat.value() == ReportExportFormatEnum._REFE_CSV) {
					// The CSV result is added without the after-run check used for PDF.
					mResultList.add(JasperReportManager.runReportToAscii(jasperReport, parameters, mDataSource));
				}
			} 

		} catch(RuntimeException | BusinessDomainException | PutDataException e) {
			// The error text goes into the protocol before the exception is rethrown. The flag
			// stops the finally block from throwing the no-data exception on top of this one.
			mProtocolMessages.add( ExceptionMapper.toString(e));
			mExceptionIsThrown = true;
			throw e;
		} finally {
			if(virtualizer != null) {
				// Releases the swap file whether or not filling succeeded.
				virtualizer.cleanup();
			}
			
			// True only if the data source exists and had data both before and after filling; a
			// run that had data before filling but none after counts as empty.
			boolean hasDataToPrint = mDataSource != null && mDataSource.getHasDataToPrintBeforeRun() && mDataSource.getHasDataToPrintAfterRun();
			
			// The protocol receives all collected messages and its URL joins the results. The list
			// is cleared afterwards so the same messages are not printed again.
			if(preset.getPrintProtocol()) {
				String[] moreProtocolMessages = new String[mProtocolMessages.size()];
				mProtocolMessages.toArray(moreProtocolMessages);
				String result = printProtocolReport(hasDataToPrint, preset, moreProtocolMessages);
				mProtocolMessages.clear();
				mResultList.add(result);
			}
			try {			
				if (this.getCallback() != null) {					
					String[] resultArray = new String[mResultList.size()];
					// For ALWAYS, or for IF_MULTI_COMPANY_PRINTOUT during a multi-company
					// printout, results go to the merged list instead of the client; otherwise
					// they are sent at once through putData.
					if (mMergePrintoutToOneFile == MergePrintoutToOneFileEnum.ALWAYS || (mMergePrintoutToOneFile == MergePrintoutToOneFileEnum.IF_MULTI_COMPANY_PRINTOUT && mIsMultiCompanyPrintout == true)) {
						mMergedResultList.addAll(mResultList);
					} else {
						mResultList.toArray(resultArray);
						((ReportFileStructCallback)this.getCallback()).putData(resultArray);
					}
				}
			}catch(Exception e) {
				// Delivery errors are only printed, so they cannot replace an exception already
				// propagating from the try block.
				ExceptionMapper.printException(e);
			}
	
			// throws an exception if there is nothing to print, except for a multiple companies printout
			if(!hasDataToPrint && !mIsMultiCompanyPrintout && !mExceptionIsThrown) {
				throw ReportExceptionMapper.makeNoDataDomainException();
			}
		}
	}
	
	@Override
	public NLAccountBalanceReportCBDataSource getDataSource(ReportPresetInterface presetI, TransactionStatusHolder txHolder) throws PutDataException, BusinessDomainException {
		
		// A preset of any other type fails here with a ClassCastException.
		NLAccountReportPresetData preset = (NLAccountReportPresetData)presetI;

		NLAccountBalanceDataSelector balanceDataSelector = new NLAccountBalanceDataSelector(preset.getCompany(), preset.getChartOfAccLink());
		// get filter data from preset for NLA
			
		setFilter(balanceDataSelector, preset);
	
		// The row count sets the range of the first of two progress steps and is also handed to
		// the data source.
		int rowCount = balanceDataSelector.getRowCount();
		{
			String messageForClient = NLAccountBalanceReportCBDataSource.getProgressbarMessageFirstStep(mGlobalLanguage);
			mProgressInterface.updateProgress(1, rowCount, messageForClient, 1, 2, true);
		}
		SelectGeneratorDataSet dataset = balanceDataSelector.getDataSet();
		// Regional settings are looked up only for CSV output and are passed as null otherwise.
		return new NLAccountBalanceReportCBDataSource(mProgressInterface, dataset, preset, mGlobalLanguage, mSelectedLanguage, rowCount, mPrintTime, 
				balanceDataSelector, mOutputFormat, mOutputFormat == ReportExportFormatEnum.REFE_CSV ? RegionalSettingManager.getRegionalSettings() : null, 
						preset.getChartOfAccLink(), false, false);
	}

	
	@Override
	public NLAccountReportPresetData[] getReportPresets(NLAccountReportPresetData preset) throws BusinessDomainException {	
		// Passes the shared protocol message list along with the token, right and language, so
		// that presets for further companies are derived from this one.
		return NLAccountReportPresetHelper.getPresetsForFurtherCompanies(preset, getToken(), mRight, mProtocolMessages, mGlobalLanguage);
	}
	
	@Override
	public String getPdfPrefix() {
		return PDFFILE_PREFIX;
	}

	@Override
	public DCPModel getDCPModel() {
		
		return null;
	}

	@Override
	public JasperReport getReportDefinition(Map<String, Object> parameters, ReportPresetInterface presetI) {
		// The transfer protocol layout is the default and only CSV switches to the grid layout;
		// the chosen file is compiled on every call.
		String reportDef = "com/dravodor/accounting/jasperreport/xbrl/ABZTransferProtocol.jrxml";
		if(mOutputFormat == ReportExportFormatEnum.REFE_CSV) {
			reportDef = "com/dravodor/accounting/jasperreport/xbrl/ABZExportBalancesReport_grid.jrxml";
		} 
		return JasperReportCompiler.compileReport(reportDef);
	}
	
	@Override
	public PresetProtocolReportContainer[] getPresetProtocolReportConainers(
			ReportPresetInterface presetI, String[] moreProtocolMessages) throws BusinessDomainException {

		// The protocol is always built for CSV media, with the ASCII file URL and the export
		// report type, whatever output format was chosen.
		return NLAccountReportHelper.buildPresetProtocolContainers((NLAccountReportPresetData)presetI, 
				mGlobalLanguage, 
				moreProtocolMessages,
				ReportMediaType.CSV, 
				false, 
				mUrlAsciiFile,
				NLAccountReportTypeEnum.NLATE_EXPORT_REPORTFACTORY);
	}
	/**
	 * Categories, analysis codes, posting block and key date are set without a null check; the
	 * other filters are set only when the preset has them.
	 */
	private void setFilter(NLAccountBalanceDataSelector balanceDataSelector, NLAccountReportPresetData preset) {
		balanceDataSelector.setNLAccountCategories(preset.getNLAccountCategories());
		
		String[] oids = null;
		// Tax codes are passed as object ids, so a preset with two tax codes gives an array of
		// their two object ids. The same local array is reused below for the account ids.
		if (preset.getTaxCodesAccount() != null) {
			oids = new String[preset.getTaxCodesAccount().length];
			for (int i = 0; i < oids.length; i++) {
				oids[i] = preset.getTaxCodesAccount()[i].getObjectid();
			}
			balanceDataSelector.setOIDsTaxCodeAccount(oids);
		}
		
		balanceDataSelector.setAnalysisCodesNLA(preset.getAnalysisCodesNLA());
		
		// Each bound of the account code range is set on its own, so a missing start or end leaves
		// that side unset.
		if (preset.getAccountFrom() != null) {
			balanceDataSelector.setCodeNLAccountFrom(preset.getAccountFrom().getCode());
		}
		if (preset.getAccountTo() != null) {
			balanceDataSelector.setCodeNLAccountTo(preset.getAccountTo().getCode());
		}
		if (preset.getNLAccounts() != null) {
			oids = new String[preset.getNLAccounts().length];
			for (int i = 0; i < oids.length; i++) {
				// Each account is identified by the object id of its nominal ledger item.
				oids[i] = preset.getNLAccounts()[i].getNominalLedgerItem().getObjectid();
			}
			balanceDataSelector.setOIDsNLAccount(oids);
		}
		if (preset.getSortNLAccount() != null) {
			balanceDataSelector.setSortNLAccount(preset.getSortNLAccount().getSortElements());
		}
		// The group total setting is applied only for the balance report type.
		if (preset.getReportType() == NLAccountReportTypeEnum.NLATE_BALANCEREPORT) {
			balanceDataSelector.setWithGroupTotalOfNL(preset.getWithGroupTotalOfNL());
		}
		
		balanceDataSelector.setPostingBlock(preset.getPostingsBlockedAcc());
		
		// The key date is taken from the first period-until value together with the financial
		// year.
		balanceDataSelector.setKeyDate( preset.getPeriodUntil1(), preset.getFinancialYear());
	}
}
