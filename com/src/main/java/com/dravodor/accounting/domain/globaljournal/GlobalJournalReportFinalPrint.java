/*
 * Prints the final global journal for a financial year, or for one period of it, and a protocol
 * report when the run needs one. The constructor resolves the period, the company, the languages
 * and an optional print service. execute() sets a starting page number and loads the final
 * journals in range. It then builds a data source over the transaction rows between the first and
 * last of those journals and passes it to print(), which writes PDF or Excel output or runs a
 * database export. URLs of the files produced collect in mURLs, and print() writes the per-journal
 * page numbers back whether or not rendering fails.
 */
package com.dravodor.accounting.domain.globaljournal;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialPeriodPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.globaljournal.report.GlobalJournalReportDataSource;
import com.dravodor.accounting.globaljournal.GlobalJournalFirstPageNumberStruct;
import com.dravodor.accounting.model.globaljournalreport.GlobalJournalReportDCPModel;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.text.TextFactory;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.company.JurisdictionType;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalJournalReportFinalPrint {

    protected static final Logger LOGGER = LoggerFactory.getLogger(GlobalJournalReportFinalPrint.class.getName());

    protected final AuthorizationToken mToken;

    /**
     * Only the virtualizer work directory is read from this configuration here.
     */
    protected static final Configuration CONFIGURATION = UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class);

    /**
     * File-name prefix passed to runReportToPdf for the protocol PDF.
     */
    protected static final String PDFFILE_PROTOCOL_PREFIX = "PPR";

    protected final String mRight;

    protected GlobalJournalPresetData mPreset;

    protected GlobalJournalFirstPageNumberStruct mPresetFirstPageStruct;

    protected Language mGlobalLanguage;

    protected Language mReportLanguage;

    protected AccountingCompany mCompany;

    protected FinancialYear mFinancialYear;

    protected FinancialPeriod mFinancialPeriod;

    protected Language mLanguageForLangDepTexts;

    /**
     * Passed unchanged to the protocol data source as the print time text.
     */
    protected String mPrintTime;

    protected ReportMediaType mReportMediaType;

    protected boolean mIsAdditionalOutputArchive;

    protected String mUrlAsciiFile;

    protected ServiceTypeEnum mServiceType;

    protected ReportType mReportTypeForOutputManager;

    protected PrintJob.PrintJobType mPrintJobType;

    protected PrintService mPrintService;

    /**
     * Collects the URL of each produced file in the order produced, journal output first and
     * protocol last; getURLs returns this same list.
     */
    protected List<URL> mURLs;

    protected final boolean mMergePrintoutToOneFile = false;

    /**
     * Set by print() when rendering fails, which makes execute() also produce a protocol report.
     */
    protected boolean mExceptionIsThrown = false;

    protected final String mOidFinancialPeriod;

    /**
     * Created anew on each execute() call; the data source fills its map with journal object id to
     * page number, and setLastPageNumber writes these back.
     */
    private GlobalFinalJournalReportFlags mGlobalFinalJournalReportFlags;

    /**
     * Stays null until execute() finds journals; createDataSource reads the first and last
     * entries, so it must only run on a non-empty array.
     */
    protected GlobalFinalJournal[] mFinalJournals;

    public GlobalJournalReportFinalPrint(AuthorizationToken token, String right, GlobalJournalPresetData preset, GlobalJournalFirstPageNumberStruct presetFirstPageStruct, String oidGlobalLanguage, String oidFinancialPeriod, ReportMediaType outputFormat, String printTime, TransactionMode mode, ReportType reportTypeForOutputManager, PrintJob.PrintJobType printJobType, String oidReportingService, boolean isAdditionalOutputArchive, boolean printHeaderCSV) throws BusinessDomainException {
        this.mToken = token;
        this.mRight = right;
        this.mPreset = preset;
        this.mPresetFirstPageStruct = presetFirstPageStruct;
        this.mPrintTime = printTime;
        this.mReportMediaType = outputFormat;
        this.mIsAdditionalOutputArchive = isAdditionalOutputArchive;

        // The preset must supply a financial year, because the company is read from it a few lines
        // below.
        this.mFinancialYear = this.mPreset.getFinancialYear();

        this.mOidFinancialPeriod = oidFinancialPeriod;
        // With a null or empty period id mFinancialPeriod stays null, and that null is passed on
        // to the journal lookup, the data source and the protocol.
        if (!StringMapper.isNullString(oidFinancialPeriod)) {
            this.mFinancialPeriod = FinancialPeriodPersistencyManager.getFinancialPeriod(oidFinancialPeriod);
        }

        this.mCompany = this.mFinancialYear.getCompany();

        this.mGlobalLanguage = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);
        this.mLanguageForLangDepTexts = LanguageManager.getInstance().getLanguage(preset.getLanguage().getObjectid());

        this.mPrintJobType = printJobType;
        this.mReportTypeForOutputManager = reportTypeForOutputManager;
        this.mURLs = new ArrayList<>();

        // The preset's language is used for the report only when it has a locale; otherwise the
        // global language is used, for example a preset language without a locale yields a report
        // in the global language.
        if (this.mLanguageForLangDepTexts.hasLocale())
            this.mReportLanguage = this.mLanguageForLangDepTexts;
        else {
            this.mReportLanguage = this.mGlobalLanguage;
        }
        // The print service is looked up only when an id is given; the Excel and database paths
        // receive null otherwise.
        this.mPrintService = null;
        if (!StringMapper.isNullString(oidReportingService)) {
            this.mPrintService = PrintServicePersistencyManager.getPrintService(oidReportingService);
        }

        this.mFinalJournals = null;
    }

    public void execute() throws BusinessDomainException {
        this.mGlobalFinalJournalReportFlags = new GlobalFinalJournalReportFlags();
        // The preset's first page number is applied before the journals are fetched below; an
        // empty journal id skips this step.
        if (!StringMapper.isNullString(this.mPresetFirstPageStruct.oidJournal)) {
            GlobalFinalJournal.setPageNumber(this.mPresetFirstPageStruct.oidJournal, this.mPresetFirstPageStruct.firstPageNumber, true);
        }

        boolean hasDataToPrint = false;

        List<String> errorMessages = new ArrayList<>();

        // When no journals come back, hasDataToPrint stays false and only the protocol is
        // produced.
        GlobalFinalJournal[] journals = GlobalFinalJournal.getGlobalFinalJournalForInterval(this.mFinancialPeriod, this.mFinancialYear);
        if ((journals != null) && (journals.length > 0)) {
            this.mFinalJournals = journals;
            GlobalJournalReportDataSource globalJournalDataSource = this.createDataSource(this.mGlobalFinalJournalReportFlags);
            if (globalJournalDataSource != null) {
                print(globalJournalDataSource);
                hasDataToPrint = globalJournalDataSource.getHasDataToPrintAfterRun();
            }
        }
        // A protocol is printed after a failure, for database or Excel output, in archive mode, or
        // when nothing was printed. A PDF run that printed data without error and without archive
        // mode yields only the journal file.
        if ((this.mExceptionIsThrown) || (this.mReportMediaType.equals(ReportMediaType.DATABASE)) || (this.mReportMediaType.equals(ReportMediaType.EXCEL)) || (this.mIsAdditionalOutputArchive) || (!hasDataToPrint) || (!errorMessages.isEmpty())) {
            File file = printProtocol(hasDataToPrint, errorMessages);
            this.mURLs.add(JasperReportManager.toHttpServerURL(file));
        }
    }

    protected GlobalJournalReportDataSource createDataSource(GlobalFinalJournalReportFlags globalFinalJournalReportFlags) throws BusinessDomainException {
        // The sort order is chosen in steps: transaction date and journal group by default,
        // replaced when journal numbers are assigned per transaction, and replaced again by row
        // number and creation date under the special-print switch for PL jurisdiction.
        Order[] sort = GlobalJournalHelper.getSort(GlobalJournalHelper.GlobalJournalSortEnum.SORT_BY_TRANSACTIONDATE_JOURNALGROUP);

        if (ISoftware.getGlobalJournalNumberPerTransaction()) {
            if (this.mPreset.printNLGroups()) {
                sort = GlobalJournalHelper.getSort(GlobalJournalHelper.GlobalJournalSortEnum.SORT_BY_TRANSACTIONDATE_SEQUENCENUMBER_NLACCOUNTGROUP);
            } else {
                sort = GlobalJournalHelper.getSortForFinalJournal();
            }
        }

        // The jurisdiction is taken from the first journal's company only.
        JurisdictionType jurisdiction = this.mFinalJournals[0].getAccountingCompany().getJurisdictionType();

        if ((ISoftware.getSpecialJournalPrintsForKronospanPL()) && (jurisdiction == JurisdictionType.PL)) {
            sort = GlobalJournalHelper.getSort(GlobalJournalHelper.GlobalJournalSortEnum.SORT_BY_JOURNALROWNUMBER_CREATIONDATE);
        }

        // The same filter, spanning from the first to the last journal, is built once for the
        // dataset and again for the row count.
        PersistencyDataSet dataset = GlobalJournalHelper.getDaoNlacctransact().getDataSet(sort, GlobalJournalHelper.getFinalFilter(this.mFinalJournals[0], this.mFinalJournals[(this.mFinalJournals.length - 1)]));
        long datasetLentgth = GlobalJournalHelper.getDaoNlacctransact().getRowCount(GlobalJournalHelper.getFinalFilter(this.mFinalJournals[0], this.mFinalJournals[(this.mFinalJournals.length - 1)]));

        // Returning null for an empty range makes execute() skip print() and leaves hasDataToPrint
        // false.
        if (datasetLentgth <= 0L) {
            return null;
        }

        return new GlobalJournalReportDataSource(dataset, this.mPreset, this.mGlobalLanguage, this.mLanguageForLangDepTexts, (int)datasetLentgth, this.mFinalJournals, globalFinalJournalReportFlags, GlobalJournalHelper.GlobalJournalPrintTypeEnum.JOURNAL_FINAL, this.mFinancialPeriod, this.mIsAdditionalOutputArchive, this.mReportMediaType);
    }

    private void print(GlobalJournalReportDataSource dataSource) throws BusinessDomainException {
        Map<String, Object> parameters = dataSource.getParameters();
        // Held outside the try so the finally block can release it after a failure.
        JRSwapFileVirtualizer virtualizer = null;

        try {
            // The virtualizer keeps at most 500 report pages in memory and swaps the rest to a
            // file in the configured work directory, with block size 100 and a minimum growth of
            // 100 blocks.
            virtualizer = new JRSwapFileVirtualizer(500, new JRSwapFile(CONFIGURATION.getVirtualizerWorkDir(), 100, 100));
            parameters.put(JRParameter.REPORT_VIRTUALIZER, virtualizer);

            // The costing-split subreport is compiled and passed as a parameter before the main
            // report, whose template depends on the preset.
            JasperReport jasperSubReport = JasperReportCompiler.compileReport(GlobalJournalHelper.getXMLFileNameForSubReportCostingSplit());
            parameters.put("P_SubReportCostingSplit", jasperSubReport);
            JasperReport jasperReport = JasperReportCompiler.compileReport(GlobalJournalHelper.getXMLFileNameForGlobalJournal(this.mPreset));

            if (this.mReportMediaType == ReportMediaType.PDF) {
                File file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchive(this.mToken.getUserId(), jasperReport, parameters, dataSource, this.mReportTypeForOutputManager, this.mPrintJobType, false, this.mIsAdditionalOutputArchive);

                // The data source only knows after the run whether anything was printed; an empty
                // PDF is deleted and gets no URL, and a failed delete is only logged.
                if (!dataSource.getHasDataToPrintAfterRun())
                    try {
                        file.delete();
                    } catch (Exception e) {
                        ExceptionMapper.printException(e);
                    }
                else {
                    this.mURLs.add(JasperReportManager.toHttpServerURL(file));
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("File name: {}", file.getName());
                    }
                }
            } else {
                File file;
                if (this.mReportMediaType == ReportMediaType.EXCEL) {
                    // The Excel file uses the report type's prefix as its name prefix; unlike the
                    // PDF path, an Excel file with no data is kept but gets no URL.
                    file = PrintServiceDCPManager.runReportToExcelFromTemplate(this.mToken.getUserId(), getDCPModel(), dataSource, this.mReportTypeForOutputManager.getPrefix(), this.mReportTypeForOutputManager, this.mPrintJobType, this.mPrintService);

                    if (dataSource.getHasDataToPrintAfterRun()) {
                        this.mURLs.add(JasperReportManager.toHttpServerURL(file));
                        if (LOGGER.isDebugEnabled())
                            LOGGER.debug("File name: {}", file.getName());
                    }
                } else if (this.mReportMediaType == ReportMediaType.DATABASE) {
                    // The database export produces no file, so no URL is added; media types other
                    // than PDF, Excel and database print nothing here.
                    PrintServiceDCPManager.executePrintServiceProcess(null, getDCPModel(), dataSource, ServiceTypeEnum.STE_DATABASE, false, this.mPrintService);
                }
            }
        } catch (Exception e) {
            LOGGER.error(TextFactory.makeErrorMethod("JournalReportPrint", "print"), e);
            this.mExceptionIsThrown = true;
            this.mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
        } finally {
            if (virtualizer != null)
                virtualizer.cleanup();
            setLastPageNumber(this.mGlobalFinalJournalReportFlags.getMap());
        }
    }

    protected File printProtocol(boolean hasDataToPrint, List<String> errorMessages) throws BusinessDomainException {
        // The protocol containers are built from the preset, the year and period, the error list
        // and the run outcome.
        PresetProtocolReportContainer[] containers = GlobalJournalProtocolHelper.buildJournalProtocolContainers(this.mPreset, this.mFinancialYear, this.mFinancialPeriod, this.mGlobalLanguage, errorMessages, this.mReportMediaType, this.mIsAdditionalOutputArchive, hasDataToPrint);

        // The report title depends on the preset's audit-trail flag and journal type; the
        // company's short name comes from its current address.
        PresetProtocolReportDataSource protocolDataSource = new PresetProtocolReportDataSource(GlobalJournalProtocolHelper.getReportName(this.mGlobalLanguage, this.mPreset.getIsForAuditTrail(), this.mPreset.getJournalType()), this.mCompany.getCurrentAddress().getShortName(), this.mGlobalLanguage, this.mPrintTime, containers, hasDataToPrint);

        Map<String, Object> parameters = protocolDataSource.getParameters();
        return JasperReportManager.runReportToPdf(this.mToken.getUserId(), getProtocolReportDefinition(), parameters, protocolDataSource, PDFFILE_PROTOCOL_PREFIX);
    }

    protected void setLastPageNumber(Map<String, Integer> map) {
        // Each page number is stored with the flag false, unlike the starting number in execute().
        // An exception stops the loop, so the remaining entries are skipped and the error is only
        // logged.
        try {
            Iterator<Map.Entry<String, Integer>> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Integer> entry = iter.next();
                String oidJournal = entry.getKey();
                Integer pageNumber = entry.getValue();
                GlobalFinalJournal.setPageNumber(oidJournal, pageNumber, false);
            }
        } catch (Exception e) {
            ExceptionMapper.printException(e);
        }
    }

    /**
     * Compiles the protocol template from the classpath on each call.
     */
    private static JasperReport getProtocolReportDefinition() {
        return JasperReportCompiler.compileReport("com/dravodor/framework/jasperreport/protocolreports/PresetProtocolReport.jrxml");
    }

    /**
     * The Excel and database paths both use this shared model instance.
     */
    public DCPModel getDCPModel() {
        return GlobalJournalReportDCPModel.getInstance();
    }

    /**
     * Returns the live list, so callers see URLs added by later execute() calls.
     */
    public List<URL> getURLs() {
        return this.mURLs;
    }
}
