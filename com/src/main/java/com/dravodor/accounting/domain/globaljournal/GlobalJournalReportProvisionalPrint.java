/*
 * Produces a provisional global-journal report for a preset. It counts and loads the transaction
 * rows that match the preset filter, wraps them in a report data source, and renders that as a
 * PDF, an Excel file or a database print-service run. The constructor resolves the financial year,
 * company, languages and optional print service; execute then calls createDataSource, print and,
 * under some conditions, printProtocol in that order. Each generated file is collected as a server
 * URL in mURLs, which getURLs returns after execute. Rendering failures are logged instead of
 * thrown and recorded in mExceptionIsThrown, which makes execute add a protocol PDF.
 */
package com.dravodor.accounting.domain.globaljournal;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.globaljournal.report.GlobalJournalReportDataSource;
import com.dravodor.accounting.model.globaljournalreport.GlobalJournalReportDCPModel;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.text.TextFactory;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.printservice.PrintService;
import com.dravodor.framework.domain.printservice.PrintServiceDCPManager;
import com.dravodor.framework.domain.printservice.PrintServicePersistencyManager;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSource;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * journal report:: global journal
 *
 */
public class GlobalJournalReportProvisionalPrint {

    /**
     * Used by print to log a caught rendering exception and, at debug level, the name of each
     * generated report file.
     */
    protected static final Logger LOGGER = LoggerFactory.getLogger(GlobalJournalReportProvisionalPrint.class.getName());

    //main attributes
    protected final AuthorizationToken     mToken;
    protected final String                 mRight;
    /**
     * Supplies the financial year, the language, the row filter, the sort choices and the report
     * template, so every later step depends on it.
     */
    protected       GlobalJournalPresetData mPreset;

    //derived attributes
    protected       Language              mGlobalLanguage;
    protected       Language              mReportLanguage;
    protected       AccountingCompany     mCompany;
    protected       FinancialYear         mFinancialYear;
    /**
     * Resolved again through LanguageManager from the object id of the preset's language, and
     * passed to the report data source.
     */
    protected       Language              mLanguageForLangDepTexts;
    protected       String                mPrintTime;
    protected       ReportMediaType       mReportMediaType;
    /**
     * Passed to the data source and to the PDF run, and on its own it makes execute produce a
     * protocol even when the report printed normally.
     */
    protected       boolean               mIsAdditionalOutputArchive;
    protected       String                mUrlAsciiFile;
    /**
     * Read only for the virtualizer work directory that print uses for its swap file.
     */
    protected final static   Configuration CONFIGURATION = UtilitiesManager.getBean("com.infor.igf.configuration",
                                                                                                   Configuration.class);
    /**
     * File-name prefix for protocol PDFs, kept apart from the prefix of the report type used for
     * the journal itself.
     */
    protected final static   String        PDFFILE_PROTOCOL_PREFIX = "PPR";
    protected       ServiceTypeEnum       mServiceType;
    protected       ReportType            mReportTypeForOutputManager;
    protected       PrintJob.PrintJobType  mPrintJobType;
    /**
     * Stays null unless a reporting-service oid is given; the Excel and DATABASE branches of print
     * pass it on as it is.
     */
    protected       PrintService          mPrintService;
    /* list of URLs which have created for this print-job*/
    protected       List<URL>             mURLs;
    protected final boolean               mMergePrintoutToOneFile = false;
    /**
     * Starts false in the constructor and is set only by the catch block in print; execute reads
     * it to force a protocol report.
     */
    protected       boolean               mExceptionIsThrown;

    private GlobalFinalJournalReportFlags mGlobalFinalJournalReportFlags;

    protected       GlobalFinalJournal[] mFinalJournals;


    /**
     * Constructor.
     *
     * @param token AuthorizationToken
     * @param right String
     * @param preset ...
     * @param oidGlobalLanguage ... the language to be used for non-specific language-dependent texts
     * @param outputFormat media type
     * @throws BusinessDomainException
     */
    public GlobalJournalReportProvisionalPrint(AuthorizationToken token,
                                               String             right,
                                               GlobalJournalPresetData preset,
                                               String oidGlobalLanguage,
                                               ReportMediaType outputFormat,
                                               String                 printTime,
                                               TransactionMode transactionMode,
                                               ReportType             reportTypForOutputManager,
                                               PrintJob.PrintJobType  printJobType,
                                               String                 oidReportingService,
                                               boolean                isAdditionalOutputArchive,
                                               boolean                printHeaderCSV)
        throws BusinessDomainException
    {
        //main attributes
        mToken           = token;
        mRight           = right;
        mExceptionIsThrown  = false;
        mPreset             = preset;
        mPrintTime          = printTime;
        mReportMediaType    = outputFormat;
        mIsAdditionalOutputArchive = isAdditionalOutputArchive;

        // The preset must carry a financial year, because the company is derived from it on the
        // next line and would fail with a NullPointerException otherwise.
        mFinancialYear   = mPreset.getFinancialYear();
        mCompany         = mFinancialYear.getCompany();
        // The global language is used for the report data source and for the whole protocol
        // report, including its title.
        mGlobalLanguage  = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);
        mLanguageForLangDepTexts = LanguageManager.getInstance().getLanguage(mPreset.getLanguage().getObjectid());
        mPrintJobType               = printJobType;
        mReportTypeForOutputManager = reportTypForOutputManager;
        mURLs = new ArrayList<URL>();

        //Derived attributes
        if (mLanguageForLangDepTexts.hasLocale()) { //TODO: validate language and report-language
            // The preset's language becomes the report language only if it has a locale; otherwise
            // the global language is used as a fallback.
            mReportLanguage = mLanguageForLangDepTexts;
        } else {
            mReportLanguage = mGlobalLanguage;
        }
        // Set to null explicitly so that a null or empty oid, as judged by StringMapper, leaves
        // the Excel and database runs without a print service.
        mPrintService = null;
        if (!StringMapper.isNullString(oidReportingService)) {
            mPrintService = PrintServicePersistencyManager.getPrintService(oidReportingService);
        }

        //other members
        mFinalJournals      = null;

    }

    /**
     * generates a journal-report according to the preset.
     *
     * @throws BusinessDomainException
     */

    public void execute() throws BusinessDomainException {
        // A null result means no rows matched the filter; print is then skipped and hasDataToPrint
        // stays false, which forces a protocol.
        GlobalJournalReportDataSource globalJournalDataSource = createDataSource();
        boolean hasDataToPrint = false;
        List<String> errorMessages = new ArrayList<String>();
        //Run report and create PDF-File
        if (globalJournalDataSource != null) {
            print(globalJournalDataSource);
            // Read only after print has consumed the data source, because it reports whether the
            // run actually produced output.
            hasDataToPrint = globalJournalDataSource.getHasDataToPrintAfterRun();
        }

        // A protocol is produced after a failure, for DATABASE output (which creates no file of
        // its own), when an archive is requested, or when nothing was printed. Example: a preset
        // that matches zero rows gives a null data source, so hasDataToPrint is false and the
        // protocol URL is the only one in mURLs.
        if (mExceptionIsThrown|| mReportMediaType.equals(ReportMediaType.DATABASE) || mIsAdditionalOutputArchive || !hasDataToPrint || !errorMessages.isEmpty()) {
            File file = printProtocol(hasDataToPrint, errorMessages);
            // Appended after any report URL added by print, so the protocol URL is always last in
            // the list.
            mURLs.add(JasperReportManager.toHttpServerURL(file));
        }
    }

    /**
     * create data source
     *
     * @throws BusinessDomainException
     */
    protected GlobalJournalReportDataSource createDataSource() throws BusinessDomainException {

        GlobalJournalReportDataSource result = null;

        // The same filter drives both the row count and the dataset query, so the count handed to
        // the data source matches the rows it reads.
        Criterion filter = GlobalJournalHelper.getFilter(mPreset);
        long datasetLength = GlobalJournalHelper.getDaoNlacctransact().getRowCount(filter);

        // Zero or a negative count returns null before any sort is built or any dataset is opened.
        if (datasetLength <= 0) {
            return result;
        }

        // Default order is transaction date, then journal group, unless one of the checks below
        // replaces it.
        Order[] sort = GlobalJournalHelper.getSort(GlobalJournalHelper.GlobalJournalSortEnum.SORT_BY_TRANSACTIONDATE_JOURNALGROUP);
        //Sort for Medice
        if (ISoftware.isMedice()) {
                // For Medice, posting-control journals get their own order; the transaction-sort
                // check comes second, so it wins when both apply.
                if (mPreset.getJournalType() == GlobalJournalType.POSTINGCONTROL) {
                    sort = GlobalJournalHelper.getSortMediceForPostingControl();
                }
                //TODO: Must verify to implement MyJournal report this method.
                if (mPreset.getGlobalJournalSortType() == GlobalJournalSortType.TRANSACTION) {
                    sort = GlobalJournalHelper.getSortMediceForTransactionReport();
                }
        }

        // Per-transaction journal numbering overrides every earlier choice, Medice orders
        // included; printing NL groups adds the NL account group after the sequence number.
        if (ISoftware.getGlobalJournalNumberPerTransaction()) {
            if (mPreset.printNLGroups()) {
                sort = GlobalJournalHelper.getSort(GlobalJournalHelper.GlobalJournalSortEnum.SORT_BY_TRANSACTIONDATE_SEQUENCENUMBER_NLACCOUNTGROUP);
            } else {
                sort = GlobalJournalHelper.getSort(GlobalJournalHelper.GlobalJournalSortEnum.SORT_BY_TRANSACTIONDATE_SEQUENCENUMBER);
            }
        }

        // The row count is narrowed to int when the data source is built, and the provisional
        // print type is set there for it.
        PersistencyDataSet dataset = GlobalJournalHelper.getDaoNlacctransact().getDataSet(sort, filter);

            // create datasource
        result = new GlobalJournalReportDataSource(dataset, mPreset, mGlobalLanguage, mLanguageForLangDepTexts,
                (int)datasetLength, null, null, GlobalJournalHelper.GlobalJournalPrintTypeEnum.JOURNAL_PROVISIONAL, null, mIsAdditionalOutputArchive,
                mReportMediaType);


        return result;
    }

    //====================================================================================================
    // Print the global-journal
    //====================================================================================================

    /**
     * runs the report with the given data source and generates a PDF-file from it
     *
     * @param dataSource data source for report
     *
     * @throws BusinessDomainException
     */
    private void print(GlobalJournalReportDataSource dataSource) throws BusinessDomainException {

        // Entries for the virtualizer and the compiled subreports are added to this map, which
        // then goes to the PDF run.
        Map<String, Object> parameters = dataSource.getParameters();
        JRSwapFileVirtualizer virtualizer = null;

        try {
            // JasperReports keeps up to 500 pages in memory and swaps the rest into a file in the
            // configured work directory, which keeps large journals from exhausting the heap.
            virtualizer = new JRSwapFileVirtualizer(500, new JRSwapFile(CONFIGURATION.getVirtualizerWorkDir(), 100, 100));
            parameters.put(JRParameter.REPORT_VIRTUALIZER, virtualizer);

            // The costing-split subreport is compiled for every run, whatever the sort type.
            JasperReport subReportCostingSplit = JasperReportCompiler.compileReport(GlobalJournalHelper.getXMLFileNameForSubReportCostingSplit());
            parameters.put("P_SubReportCostingSplit", subReportCostingSplit);

            // The open-item allocation subreport is compiled and passed only when the preset sorts
            // by transaction.
            if (mPreset.getGlobalJournalSortType() == GlobalJournalSortType.TRANSACTION) {
                JasperReport subReportOiAllocation = JasperReportCompiler.compileReport(GlobalJournalHelper.getXMLFileNameForOiAllocationSubReportOiAllocation());
                parameters.put("P_SubReportOiAllocation", subReportOiAllocation);
            }
            // The main template is chosen from the preset by the helper, so different presets can
            // render with different layouts.
            JasperReport jasperReport = JasperReportCompiler.compileReport(GlobalJournalHelper.getXMLFileNameForGlobalJournal(mPreset));

            if (mReportMediaType == ReportMediaType.PDF) {
                File file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchive(mToken.getUserId(),
                                                                                               jasperReport,
                                                                                               parameters,
                                                                                               dataSource,
                                                                                               mReportTypeForOutputManager,
                                                                                               mPrintJobType,
                                                                                               false,
                    mIsAdditionalOutputArchive);
                // When the run printed nothing, the empty PDF is deleted and no URL is recorded;
                // an exception from the deletion is only logged.
                if (!dataSource.getHasDataToPrintAfterRun()) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        ExceptionMapper.printException(e);
                    }
                } else {
                    mURLs.add(JasperReportManager.toHttpServerURL(file));
                    if (LOGGER.isDebugEnabled()) {LOGGER.debug("File name: {}",file.getName());}
                }
            } else if (mReportMediaType == ReportMediaType.EXCEL) {
                // The Excel output uses the report type's own prefix; when it is empty, only the
                // URL is left out and the file itself is kept.
                File file = PrintServiceDCPManager.runReportToExcelFromTemplate(mToken.getUserId(),
                                                                getDCPModel(),
                                                                dataSource,
                                                                mReportTypeForOutputManager.getPrefix(),
                                                                mReportTypeForOutputManager,
                                                                mPrintJobType,
                                                                mPrintService);
                if (dataSource.getHasDataToPrintAfterRun()) {
                    mURLs.add(JasperReportManager.toHttpServerURL(file));
                    if (LOGGER.isDebugEnabled()) {LOGGER.debug("File name: {}",file.getName());}
                }
            }  else if (mReportMediaType == ReportMediaType.DATABASE) {
                // No file or URL comes from this branch; execute always adds a protocol for
                // DATABASE output, so that protocol is the visible result.
                PrintServiceDCPManager.executePrintServiceProcess(null,
                                                                                   getDCPModel(),
                                                                                   dataSource,
                                                                                   ServiceTypeEnum.STE_DATABASE,
                                                                                   false, //singlePrint
                                                                                   mPrintService);
            }
        } catch (Exception e) {
            // Every exception is swallowed here, so execute goes on to produce the protocol; the
            // print job type is also switched to ADHOCKEEPAFTERPRINTING.
            LOGGER.error(TextFactory.makeErrorMethod("JournalReportPrint","print"),e);
            mExceptionIsThrown =  true;
            mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
        } finally {
            if (virtualizer != null) {
                // Runs whether or not the report succeeded, so the swap file opened for this run
                // is released even after a failure.
                virtualizer.cleanup();
            }
        }
    }

    /**
     * Creates the journal-protocol-reports for the global-journal-reports or global final-journal reports.
     *
     * @param errorMessages   List<String>
     * @throws BusinessDomainException
     */
    protected File printProtocol(boolean hasDataToPrint, List<String> errorMessages)
            throws BusinessDomainException
    {
        // The protocol content is built from the preset, the year, the error messages, the output
        // format, the archive flag and whether data was printed; the third argument is passed as
        // null.
        PresetProtocolReportContainer[] containers = GlobalJournalProtocolHelper.buildJournalProtocolContainers(mPreset,
                mFinancialYear,
                null,
                mGlobalLanguage,
                errorMessages,
                mReportMediaType,
                mIsAdditionalOutputArchive,
                hasDataToPrint);

        // The protocol title depends on the global language, the audit-trail flag and the journal
        // type; the company is shown by the short name of its current address.
        PresetProtocolReportDataSource protocolDataSource =
                new PresetProtocolReportDataSource(GlobalJournalProtocolHelper.getReportName(mGlobalLanguage, mPreset.getIsForAuditTrail(), mPreset.getJournalType()),
                                                   mCompany.getCurrentAddress().getShortName(),
                                                   mGlobalLanguage,
                                                   mPrintTime,
                                                   containers,
                                                   hasDataToPrint);
        Map<String, Object> parameters = protocolDataSource.getParameters();
        // The protocol is always rendered as a PDF with the PPR prefix, whatever media type was
        // requested for the journal.
        return JasperReportManager.runReportToPdf(mToken.getUserId(),
                                                    getProtocolReportDefinition(),
                                                    parameters,
                                                    protocolDataSource,
                                                    PDFFILE_PROTOCOL_PREFIX);
    }

    /**
     * Returns the report definition object for protocol reports.
     *
     * @return The report definition object.
     */
    private static JasperReport getProtocolReportDefinition() {
        // The protocol template is compiled again on each call through JasperReportCompiler.
        return JasperReportCompiler.compileReport("com/dravodor/framework/jasperreport/protocolreports/PresetProtocolReport.jrxml");
    }

    /**
     * Provides a dcp-model, adjusted to the requirements of global-journal reports
     *
     *
     * @return DCPModel
     */
    public DCPModel getDCPModel() {
        /**
         * the model is only dependent on the purpose of the report,
         * so global-journal reports may share the same model
         */
        return GlobalJournalReportDCPModel.getInstance();
    }

    /**
     * returns the (list of) created report(s) as URL(s)
     *
     * @return  List<URL>
     */
    public List<URL> getURLs() {return mURLs;}
}
