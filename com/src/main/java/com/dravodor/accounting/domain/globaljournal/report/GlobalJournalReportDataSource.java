/*
 * Feeds a Jasper global journal report with a parameter map and a stream of rows. The constructor
 * settles the company, financial year, date span, currency, number formatter and cached labels. In
 * final print it takes them from the final journals, otherwise from the preset, and it refuses
 * inconsistent input through checkPreset. getParameters then builds the header map of values and
 * translated labels. Jasper calls next() to step through mDataset: each raw row becomes a
 * GlobalJournalReportContainer, the row counters advance and, in final print, so do the running
 * totals. getFieldValue answers each field name from that current container.
 */
package com.dravodor.accounting.domain.globaljournal.report;

import com.infor.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.batch.BatchPersistencyManager;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.globaljournal.GlobalFinalJournal;
import com.dravodor.accounting.domain.globaljournal.GlobalFinalJournalReportFlags;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalExceptionMapper;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalHelper;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalPresetData;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalPrintNameType;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalSortType;
import com.dravodor.accounting.domain.globaljournal.GlobalJournalSortTypeMapper;
import com.dravodor.accounting.domain.globaljournal.JournalTransactionStateMapper;
import com.dravodor.accounting.domain.globaljournal.JournalTransactionStateType;
import com.dravodor.accounting.domain.roughbookandjournal.CostingSplitSubReportDataSource;
import com.dravodor.accounting.globaljournal.JourTransActGroupEnum;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.company.CompanyExceptionMapper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.isoftware.ConfidentialStateLovat;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jasper data source for the global journal. It runs in one of two modes. In final print the
 * header data comes from a non-empty GlobalFinalJournal array, and running debit and credit totals
 * are kept. Otherwise (preview or batch print) the header data comes from the preset. In both
 * modes each row is one NlacctransactContainer read from mDataset.
 */
@SuppressWarnings({ "PMD.PreserveStackTrace", "PMD.UseConcurrentHashMap", "PMD.GodClass" })
public class GlobalJournalReportDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue
{
    protected static Logger LOGGER = LoggerFactory.getLogger(GlobalJournalReportDataSource.class.getName());
    // Looked up once for each instance when the object is built. It is read only in getParameters,
    // for the software name used in the special PL print.
    private final Configuration configuration = UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class);
    // Configuration key read in getParameters. When its value is empty, a fixed fallback name is
    // used before the version is appended to P_RELEASE.
    public static final String PROPKEY_SOFTWARENAME = "com.dravodor.reports.SoftwareName";
    // Report properties
    private final GlobalJournalPresetData           mPreset;
    // Read forward only by next(), which casts each element to NlacctransactContainer. Once
    // hasNext() is false, this instance has no more rows to give.
    private final PersistencyDataSet                mDataset;
    // Row count supplied by the caller and never compared with mDataset. F_DUMMY and
    // getRestRowCount both derive their values from it, so a wrong count gives wrong values there
    // while next() still returns every row of the dataset.
    private final int                               mDatasetLength;
    // Taken from the first final journal in final print, or from the preset otherwise. checkPreset
    // throws when it is null, so the methods that run after construction may dereference it.
    private final AccountingCompany                 mCompany;
    // Not final because only some paths set it. In preview it stays null when the preset has no
    // financial year, and getParameters and getArchiveKeywords check for that before using it.
    private FinancialYear                           mFinancialYear;
    // Built for the locale of the selected language when it has one. The same instance is handed
    // to every row container and is exposed to the report under P_FORMATTER.
    private final BigDecimalFormatter               mBigDecimalFormatter;
    // Report currency: the preset currency when it has an object id, otherwise the company's base
    // currency. Printed amounts, the foreign original amount and both start totals are rounded
    // with it.
    private final ICurrency                         mCurrency;
    // How mCurrency relates to the company's base currency, as reported by the finance setup. It
    // is passed to each row container together with mCurrency.
    private final CurrencyType                      mCurrencyType;
    // Raw row most recently returned by next(). Besides feeding the container, it is read directly
    // for the transaction group text and for the personal account check of the open item
    // allocation subreport.
    private NlacctransactContainer                  mNlacctransactContainer;
    // Built anew by each next() from mNlacctransactContainer and null until the first row. After
    // the last row it keeps the last container, because next() does not clear it when the dataset
    // is exhausted.
    private GlobalJournalReportContainer            mContainer;
    // Count of containers built so far. It is incremented in next() before the totals are added
    // and compared with mDatasetLength to answer F_DUMMY.
    private int                                     mContainerCounter         = 0;
    // Source of the printed row number. In final print it is seeded one below the first journal
    // row number. Outside final print it keeps its default.
    private long                                    mInternalRowCounter;
    // When false, getArchiveKeywords returns a single space and builds no keyword string.
    private final boolean                           mIsAdditionalOutputArchive;
    // Only the DATABASE format changes behaviour: P_RELEASE and the F_CREATIONDATE value are
    // shortened when they exceed 20 characters.
    final ReportMediaType                           mOutoutFormat;
    // report flags
    private int                                     mRowsProcessed            = 0;
    // True only for the JOURNAL_FINAL print type. It decides where the header data comes from,
    // whether totals run and whether the IT specials can apply.
    private final boolean                           mIsFinalPrint;
    // Set only in final print, where the constructor ensures at least one element, and null
    // otherwise. Index 0 supplies the company, year and start values, and the last element
    // supplies the end date.
    private GlobalFinalJournal[]                    mFinalJournals;
    // Only passed through to the report under its parameter key. It stays null outside final
    // print.
    private GlobalFinalJournalReportFlags           mGlobalFinalJournalReportFlags;
    // Running totals seeded with the start values of the first final journal and raised by
    // addTotalSums on every row in final print. getTotalAmountDebit and getTotalAmountCredit
    // return their current state.
    private BigDecimal                              mTotalDebit;
    private BigDecimal                              mTotalCredit;
    // Row number that the first printed row of a final print receives. The constructor seeds
    // mInternalRowCounter one below it.
    private long                                    mFirstJournalRowNumber;
    // Passed to the report as P_STARTPAGENUMBER. It stays 0 outside final print.
    private int                                     mFirstPageNumber;
    // True for both batch print types. It suppresses the period and sort type parameters, selects
    // the batch title and makes checkPreset require mBatch.
    private final boolean                           mIsPrintBatch;
    // Looked up by preset name outside final print. checkPreset throws when a batch print has
    // none, and getParameters reads its creator and creation date for the title.
    private Batch                                   mBatch;
    // Read only in getArchiveKeywords, where it selects a different group value and a different
    // tag value for migration batches.
    private final boolean                           mIsMigration;
    // Regional Settings
    private final RegionalSettingManager            mRegionalSettingManager;
    // True only in final print for an IT company. It switches P_YEAR and F_YEAR to the calendar
    // year and, with a software check, gates the tax register number column.
    private final boolean                           mITSpecials;
    // Jurisdiction of mCompany, read once in the constructor. It drives the company address
    // format, the tax number suffix and several jurisdiction-specific branches for labels and
    // fields.
    private JurisdictionType                        mJurisdictionType;
    // Date span of the report. In preview either end may be null. It is read by buildPeriodString
    // and getArchiveKeywords.
    private final SimplePeriod                      mReportPeriod;
    // report fine tunings
    private boolean                                 mIsSpecialJournalPrintsForKronospanPL;
    // Null means the journal covers the whole year, and getParameters exposes exactly that as
    // P_JOURNALFORYEAR.
    private final FinancialPeriod                   mFinancialPeriod;
    // instance variables for some static translations
    private final String                            mSTATICTEXT_MessageForClient;
    private final String                            mSTATICTEXT_Note;
    // Either the standard or the PL special text, chosen in the constructor. It is printed in
    // place of a blank contra account.
    private final String                            mSTATICTEXT_SeveralContraAccounts;
    // Returned for the S_CONVERSIONRATE field only on rows with a non-zero foreign original
    // amount.
    private final String                            mSTATICTEXT_ConversionRate;
    // some name constants for parameters and fields
    public static final String                      P_FORMATTER                         = "P_Formatter";
    public static final String                      P_COMPANYSHORT                      = "P_CompanyShort";
    public static final String                      P_PRINTDATE                         = "P_PrintDate";
    public static final String                      P_PRINTTIME                         = "P_PrintTime";
    public static final String                      P_USER                              = "P_User";
    public static final String                      P_PERIOD                            = "P_Period";
    public static final String                      P_ISDONEORPROVISIONALASSTRING       = "P_IsDoneOrProvisionalAsString";
    public static final String                      P_YEAR                              = "P_Year";
    public static final String                      P_DAY                               = "P_Day";
    public static final String                      P_SORTTYPE                          = "P_SortType";
    public static final String                      P_WITHCOSTINGSPLIT                  = "P_WithCostingSplit";
    public static final String                      P_ISTRANSACTIONREPORT               = "P_IsTransactionReport";
    public static final String                      P_TAXNUMBER                         = "P_Taxnumber";
    public static final String                      P_CURRENCY                          = "P_Currency";
    public static final String                      P_WITHJOURNALNO                     = "P_WithJournalNo";
    public static final String                      P_FOOTNOTE                          = "P_FootNote";
    public static final String                      P_ISDONEREPORT                      = "P_IsDoneReport";
    public static final String                      P_TRANSACIONSTATE                   = "P_TransactionState";
    public static final String                      P_WITHNOTES                         = "P_WithNotes";
    public static final String                      P_STARTDEBIT                        = "P_StartDebit";
    public static final String                      P_STARTCREDIT                       = "P_StartCredit";
    public static final String                      P_STARTPAGENUMBER                   = "P_StartPageNumber";
    // This key is private, unlike its neighbours. getParameters stores the final journal flags
    // object under it.
    private static final String                     P_GLOBALFINALJOURNALREPORTFLAGS     = "P_GlobalFinalJournalReportFlags";
    public static final String                      P_ITSPECIALS                        = "P_ITSpecials";
    public static final String                      P_PRINTACCOUNTGROUPS                = "P_PrintAccountGroups";
    public static final String                      P_CODICEFISCALE                     = "P_CodiceFiscale";
    public static final String                      P_JOURNALFORYEAR                    = "P_JournalForYear";
    // constants for static values            
    public static final String                      S_COMPANY                           = "S_Company";
    public static final String                      S_PRINTDATE                         = "S_PrintDate";
    public static final String                      S_TITLE                             = "S_Title";
    public static final String                      S_PAGE                              = "S_Page";
    public static final String                      S_PERIOD                            = "S_Period";
    public static final String                      S_USER                              = "S_User";
    public static final String                      S_ISDONE                            = "S_IsDone";
    public static final String                      S_ISPROVISIONAL                     = "S_IsProvisional";
    public static final String                      S_TOTAL                             = "S_Total";
    public static final String                      S_GRANDTOTAL                        = "S_GrandTotal";
    public static final String                      S_YEAR                              = "S_Year";
    public static final String                      S_DAY                               = "S_Day";
    public static final String                      S_CARRYFORWARD                      = "S_CarryForward";
    public static final String                      S_CARRYOVER                         = "S_CarryOver";
    public static final String                      S_CONVERSIONRATE                    = "S_ConversionRate";
    public static final String                      S_SORTTYPE                          = "S_SortType";
    public static final String                      S_NOTE                              = "S_Note";
    public static final String                      S_COSTCENTRES                       = "S_CostCentres";
    public static final String                      S_COSTUNITS                         = "S_CostUnits";
    public static final String                      S_TAXNUMBER                         = "S_Taxnumber";
    public static final String                      S_CURRENCY                          = "S_Currency";
    public static final String                      S_CODICEFISCALE                     = "S_CodiceFiscale";
    public static final String                      S_DEBIT_SHORT                       = "S_Debit_Short";
    public static final String                      S_CREDIT_SHORT                      = "S_Credit_Short";
    public static final String                      S_TITLE1                            = "S_Title1";
    public static final String                      S_YEAR1                             = "S_Year1";
    public static final String                      S_CURRENCY1                         = "S_Currency1";
    public static final String                      S_PAGE1                             = "S_Page1";
    public static final String                      S_TRANSACIONSTATE                   = "S_TransactionState";
    public static final String                      S_CARRYFORWARD_CARRYOVER            = "S_CarryForward_CarryOver";
    // contants of static field texts
    private static final int                        COMPANY                             = 0;
    private static final int                        PRINTDATE                           = 1;
    private static final int                        TITLE                               = 2;
    private static final int                        PAGE                                = 3;
    private static final int                        PERIOD                              = 4;
    private static final int                        USER                                = 5;
    private static final int                        ISDONE                              = 6;
    private static final int                        ISPROVISIONAL                       = 7;
    private static final int                        TOTAL                               = 8;
    private static final int                        GRANDTOTAL                          = 9;
    private static final int                        YEAR                                = 10;
    private static final int                        DAY                                 = 11;
    private static final int                        CARRYFORWARD                        = 12;
    private static final int                        CARRYOVER                           = 13;
    private static final int                        CONVERSIONRATE                      = 14;
    private static final int                        SORTTYPE                            = 15;
    private static final int                        NOTE                                = 16;
    private static final int                        COSTCENTRES_STATIC                  = 17;
    private static final int                        COSTUNITS_STATIC                    = 18;
    // Read into mSTATICTEXT_MessageForClient in the constructor instead of being put into the
    // parameter map.
    private static final int                        PROGRMESSAGE_GETDATA                = 19;
    private static final int                        BATCH                               = 20;
    private static final int                        CREATOR                             = 21;
    private static final int                        TAXNUMBER                           = 22;
    private static final int                        CURRENCY                            = 23;
    private static final int                        CREATIONDATE                        = 24;
    private static final int                        CODICEFISCALE                       = 25;
    private static final int                        DEBIT_SHORT                         = 26;
    private static final int                        CREDIT_SHORT                        = 27;
    private static final int                        TITLE1                              = 28;
    private static final int                        YEAR1                               = 29;
    private static final int                        CURRENCY1                           = 30;
    private static final int                        PAGE1                               = 31;
    private static final int                        TRANSACIONSTATE                     = 32;
    private static final int                        SEVERALCONTRAACCOUNTS               = 33;
    // These three positions replace CARRYFORWARD, CARRYOVER and SEVERALCONTRAACCOUNTS when the
    // special PL print flag applies to a PL company.
    private static final int                        CARRYFORWARD_KRONOSPAN              = 34;
    private static final int                        CARRYOVER_KRONOSPAN                 = 35;
    private static final int                        SEVERALCONTRAACCOUNTS_KRONOSPAN     = 36;
    // Each index constant above must match the position of its text in this array. For example,
    // CARRYOVER = 13 selects "Carry Over". When adding a text, append it and add a matching
    // constant.
    private static TranslateableResourceList        mGlobalJournalReportList            = TranslateableResourceList
        .createTranslateableResourceList("GlobalJournalReportList",
            new String[] {
                                                    /* 0 */     "Company",
                                                    /* 1 */     "Print Date",
                                                    /* 2 */     "Global Journal",
                                                    /* 3 */     "Page",
                                                    /* 4 */     "Period",
                                                    /* 5 */     "User",
                                                    /* 6 */     "Done",
                                                    /* 7 */     "Provisional",
                                                    /* 8 */     "Total",
                                                    /* 9 */     "Grand Total",
                                                    /* 10 */    "Year",
                                                    /* 11 */    "Day",
                                                    /* 12 */    "Carry Forward",
                                                    /* 13 */    "Carry Over",
                                                    /* 14 */    "Conversion Rate",
                                                    /* 15 */    "Sort Type",
                                                    /* 16 */    "Note",
                                                    /* 17 */    "Cost Centres",
                                                    /* 18 */    "Cost Units",  
                                                    /* 19 */    "Collecting Data...",
                                                    /* 20 */    "Batch",
                                                    /* 21 */    "Created from",
                                                    /* 22 */    "Taxnumber",
                                                    /* 23 */    "Currency",
                                                    /* 24 */    "Crated am",
                                                    /* 25 */    "Codice fiscale",
                                                    /* 26 */    "D",
                                                    /* 27 */    "C",
                                                    /* 28 */    "LIBRO GIORNALE",
                                                    /* 29 */    "Anno",
                                                    /* 30 */    "Divisa",
                                                    /* 31 */    "pagina",
                                                    /* 32 */    "Transaction State",
                                                    /* 33 */    "Mehrere",
                                                    /* 34 */    "Z przeniesienia",
                                                    /* 35 */    "Do przeniesienia",
                                                    /* 36 */    "BRAK",
            });

    // Global Journal Header fields
    public static final String                      H_SEQUENCENUMBER                    = "H_SequenceNumber";
    // Keys for the column header labels. getParameters fills each of them with a text from
    // mGlobalJournalReportHeaderList.
    public static final String                      H_TRANSACTIONDATE                   = "H_TransactionDate";
    public static final String                      H_DOCUMENTDATE                      = "H_DocumentDate";
    public static final String                      H_REFERENCENUMBER                   = "H_ReferenceNumber";
    public static final String                      H_ACCOUNTCODE                       = "H_AccountCode";
    public static final String                      H_NAME                              = "H_Name";
    public static final String                      H_SHORTNAME                         = "H_ShortName";
    public static final String                      H_DESCRIPTION                       = "H_Description";
    public static final String                      H_CONTRAACCOUNT                     = "H_ContraAccount";
    public static final String                      H_TAXCODE                           = "H_TaxCode";
    public static final String                      H_DEBIT                             = "H_Debit";
    public static final String                      H_CREDIT                            = "H_Credit";
    public static final String                      H_TRANSACTIONTYPE                   = "H_TransactionType";
    public static final String                      H_ROWNUMBER                         = "H_RowNumber";
    public static final String                      H_CONTROLACCOUNT                    = "H_ControlAccount";
    public static final String                      H_JOURNALNUMBER                     = "H_JournalNumber";
    public static final String                      H_TAXREGISTERNUMBER                 = "H_TaxRegisterNumber";
    public static final String                      H_ACCOUNTGROUP_ACCOUNTCODE          = "H_AccountGroup_AccountCode";
    public static final String                      H_COSTINGSPLIT                      = "H_CostingSplit";
    public static final String                      H_OIALLOCATION                      = "H_OiAllocation";
    public static final String                      H_TRANSACTIONDATE1                  = "H_TransactionDate1";
    public static final String                      H_DOCUMENTDATE1                     = "H_DocumentDate1";
    public static final String                      H_IMPORTO                           = "H_Importo";
    public static final String                      H_REMARKS                           = "H_Remarks";
    public static final String                      H_ROWNUMBER1                        = "H_RowNumber1";
    public static final String                      H_TRANSACTIONDATE2                  = "H_TransactionDate2";
    public static final String                      H_TRANSACTIONTYPE1                  = "H_TransactionType1";
    public static final String                      H_ACCOUNTCODE1                      = "H_AccountCode1";
    public static final String                      H_SHORTNAME1                        = "H_ShortName1";
    public static final String                      H_DOCUMENTDATE2                     = "H_DocumentDate2";
    public static final String                      H_REFERENCENUMBER1                  = "H_ReferenceNumber1";
    public static final String                      H_SEQUENCENUMBER1                   = "H_SequenceNumber1";
    public static final String                      H_JOURNALNUMBER1                    = "H_JournalNumber1";
    public static final String                      H_FOREIGNORIGINALAMOUNT             = "H_ForeignOriginalAmount";
    // The key text differs from the constant name, so the report sees H_User under this constant.
    public static final String                      H_USEROFPOSTING                     = "H_User";
    public static final String                      H_CREATIONDATE                      = "H_CreationDate";
    public static final String                      H_DELIVERYDATE                      = "H_DeliveryDate";
    public static final String                      H_FOREIGNCURRENCY                   = "H_ForeignCurrency";
    // contants of Global Journal Header field texts
    private static final int                        SEQUENCENUMBER                      = 0;
    private static final int                        TRANSACTIONDATE                     = 1;
    private static final int                        DOCUMENTDATE                        = 2;
    private static final int                        REFERENCENUMBER                     = 3;
    private static final int                        ACCOUNTCODE                         = 4;
    private static final int                        SHORTNAME                           = 5;
    private static final int                        DESCRIPTION                         = 6;
    private static final int                        CONTRAACCOUNT                       = 7;
    private static final int                        TAXCODE                             = 8;
    private static final int                        DEBIT                               = 9;
    private static final int                        CREDIT                              = 10;
    private static final int                        TRANSACTIONTYPE                     = 11;
    private static final int                        ROWNUMBER                           = 12;
    private static final int                        CONTROLACCOUNT                      = 13;
    private static final int                        JOURNALNUMBER                       = 14;
    private static final int                        NAME                                = 15;
    private static final int                        TAXREGISTERNUMBER                   = 16;
    private static final int                        ACCOUNTGROUP_ACCOUNTCODE            = 17;
    private static final int                        COSTINGSPLIT                        = 18;
    private static final int                        OIALLOCATION                        = 19;
    private static final int                        TRANSACTIONDATE1                    = 20;
    private static final int                        DOCUMENTDATE1                       = 21;
    private static final int                        IMPORTO                             = 22;
    private static final int                        REMARKS                             = 23;
    private static final int                        ROWNUMBER1                          = 24;
    private static final int                        TRANSACTIONDATE2                    = 25;
    private static final int                        TRANSACTIONTYPE1                    = 26;
    private static final int                        ACCOUNTCODE1                        = 27;
    private static final int                        SHORTNAME1                          = 28;
    private static final int                        DOCUMENTDATE2                       = 29;
    private static final int                        REFERENCENUMBER1                    = 30;
    private static final int                        SEQUENCENUMBER1                     = 31;
    private static final int                        JOURNALNUMBER1                      = 32;
    private static final int                        FOREIGNORIGINALAMOUNT               = 33;
    private static final int                        USEROFPOSTING                       = 34;
    // These three are not in name order. FOREIGNCURRENCY is 36 and DATEOFDELIVERY is 37, matching
    // the array, and DATEOFCREATION feeds the H_CREATIONDATE key.
    private static final int                        DATEOFCREATION                      = 35;
    private static final int                        FOREIGNCURRENCY                     = 36;
    private static final int                        DATEOFDELIVERY                      = 37;
    // Header texts that replace the standard row number, short name, contra account and
    // description headers in the special PL print.
    private static final int                        JOURNALNUMBER_KRONOSPAN             = 38;
    private static final int                        ACCOUNTNAME_KRONOSPAN               = 39;
    private static final int                        CONTRAACCOUNT_KRONOSPAN             = 40;
    private static final int                        DESCRIPTION_KRONOSPAN               = 41;
    // Same rule as the static text list: the header constants above index this array by position,
    // for example DEBIT = 9 selects "Debit".
    private static TranslateableResourceList        mGlobalJournalReportHeaderList      = TranslateableResourceList
        .createTranslateableResourceList("GlobalJournalReportHeaderList",
            new String[] {
                                                    /*0*/       "Sequence Number",
                                                    /*1*/       "Transaction Date",
                                                    /*2*/       "Document Date",
                                                    /*3*/       "Reference Number",
                                                    /*4*/       "Account Code",
                                                    /*5*/       "Short Name",
                                                    /*6*/       "Description",
                                                    /*7*/       "Contra Account",
                                                    /*8*/       "Tax Code",
                                                    /*9*/       "Debit",
                                                    /*10*/      "Credit",
                                                    /*11*/      "Transaction Type",
                                                    /*12*/      "Row Number",
                                                    /*13*/      "Control Account",
                                                    /*14*/      "Journal Number",
                                                    /*15*/      "Name",
                                                    /*16*/      "Numero registro",
                                                    /*17*/      "Account Group Account Code",
                                                    /*18*/      "Costing Split",
                                                    /*19*/      "Open Item Allocation",
                                                    /*20*/      "Transaction Date",
                                                    /*21*/      "Document Date",
                                                    /*22*/      "Importo",
                                                    /*23*/      "Remarks",
                                                    /*24*/      "Riga",
                                                    /*25*/      "Data reg.",
                                                    /*26*/      "Causale",
                                                    /*27*/      "Cod. conto",
                                                    /*28*/      "Descrizione / ragione sociale",
                                                    /*29*/      "Data doc.",
                                                    /*30*/      "Num. doc.",
                                                    /*31*/      "Protocollo",
                                                    /*32*/      "Bereichsjournal Nr.",
                                                    /*33*/      "Foreign original amount",
                                                    /*34*/      "Uzytkownik",
                                                    /*35*/      "Date of Creation",
                                                    /*36*/      "Kod waluty",
                                                    /*37*/      "Data operacji gosp.",
                                                    /*38*/      "Nr dziennika",
                                                    /*39*/      "Opis konta",
                                                    /*40*/      "Konto przeciwstawne",
                                                    /*41*/      "Opis operacji",

            });
    // Global Journal Fields
    public static final String F_SEQUENCENUMBER = "F_SequenceNumber";
    // Field names matched one by one in getFieldValue. A name that matches none of them returns
    // null, even with a row loaded.
    public static final String F_TRANSACTIONDATE = "F_TransactionDate";
    public static final String F_DOCUMENTDATE = "F_DocumentDate";
    public static final String F_REFERENCENUMBER = "F_ReferenceNumber";
    public static final String F_ACCOUNTCODE = "F_AccountCode";
    public static final String F_SHORTNAME = "F_ShortName";
    public static final String F_DESCRIPTION = "F_Description";
    public static final String F_CONTRAACCOUNT = "F_ContraAccount";
    public static final String F_CONTROLACCOUNT = "F_ControlAccount";
    public static final String F_TAXCODE = "F_TaxCode";
    public static final String F_DEBITAMOUNT = "F_DebitAmount";
    public static final String F_CREDITAMOUNT = "F_CreditAmount";
    public static final String F_TRANSACTIONGROUP = "F_TransactionGroup";
    public static final String F_TRANSACTIONTYPE = "F_TransactionType";
    public static final String F_MONTHYEAR = "F_MonthYear";
    public static final String F_ROWNUMBER = "F_RowNumber";
    // Not a row value. getFieldValue answers it with whether more rows follow, judged from
    // mDatasetLength.
    public static final String F_DUMMY = "F_Dummy";
    public static final String F_JOURNALNUMBER = "F_JournalNumber";
    public static final String F_JOURNALNUMBER1 = "F_JournalNumber1";
    public static final String F_GLOBALJOURNALNUMBER = "F_GlobalJournalNumber";
    public static final String F_TAXREGISTERNUMBER = "F_TaxRegisterNumber";
    public static final String F_FOREIGNCURRENCYCODE = "F_ForeignCurrencyCode";
    public static final String F_FOREIGNORIGINALAMOUNT = "F_ForeignOriginalAmount";
    public static final String F_CONVERSIONRATE = "F_ConversionRate";
    public static final String F_ISDEBIT = "F_IsDebit";
    public static final String F_TRANSACTIONNOTE = "F_TransactionNote";
    public static final String F_OIDJOURNAL = "F_OidJournal";
    public static final String F_OIDTRANSACTION = "F_OidTransaction";
    // These two fields return subreport data sources instead of plain values, or null when the row
    // has no subreport.
    public static final String F_SUBREPORTCOSTINGSPLITDATASOURCE = "F_SubReportCostingSplitDataSource";
    public static final String F_SUBREPORTOIALLOCATIONDATASOURCE = "F_SubReportOiAllocationDataSource";
    // Answered by getArchiveKeywords. The value depends on the print type rather than on the row,
    // except for migration batches.
    public static final String F_ARCHIVEKEYWORDS = "F_ArchiveKeywords";
    public static final String F_ACCOUNTGROUP = "F_AccountGroup";
    public static final String F_ACCOUNTGROUPSHORTNAME = "F_AccountGroupShortName";
    public static final String F_YEAR = "F_Year";
    public static final String F_USEROFPOSTING = "F_User";
    public static final String F_CREATIONDATE = "F_CreationDate";
    public static final String F_DELIVERYDATE = "F_DeliveryDate";
    // contants of Transaction Group text
    private static final int NLTRANSACTIONS = 0;
    // Positions in mGlobalJournalReportSubHeaderList. buildTransactionGroupString maps the row's
    // group code onto them.
    private static final int CASHTRANSACTIONS = 1;
    private static final int SALESTRANSACTIONS = 2;
    private static final int PURCHASETRANSACTIONS = 3;
    //*********************************************************************************************************************************
    private static TranslateableResourceList        mGlobalJournalReportSubHeaderList   = TranslateableResourceList
        .createTranslateableResourceList("GlobalJournalReportSubHeaderList",
            new String[] {
            // 0
                                                    "N/L Transactions",
            // 1
                                                    "Cash Transactions",
            // 2
                                                    "Sales Transactions",
            // 3
                                                    "Purchase Transactions"            
            });

    //**************************************************************************************************************************************
    public GlobalJournalReportDataSource(  final PersistencyDataSet dataset
                                         , final GlobalJournalPresetData preset
                                         , final Language globalLanguage
                                         , final Language selectedLanguage
                                         , final int datasetLength
                                         , final GlobalFinalJournal[] journals
                                         , final GlobalFinalJournalReportFlags globalFinalJournalReportFlags
                                         , final GlobalJournalHelper.GlobalJournalPrintTypeEnum printType
                                         , final FinancialPeriod financialPeriod
                                         , final boolean isAdditionalOutputArchive
                                         , final ReportMediaType outoutFormat) throws BusinessDomainException
    {
        // Final print requires at least one final journal and takes the company, year, start
        // totals, first row and first page from the first journal. All other print types take the
        // company and dates from the preset.
        super(globalLanguage, selectedLanguage);

        // Only stored here. No row is read until Jasper calls next().
        mDataset = dataset;
        mDatasetLength = datasetLength;
        mPreset = preset;
        // The three flags are derived once from the print type. A print type that matches none of
        // them runs through the preset branch, like a preview.
        mIsFinalPrint = printType == GlobalJournalHelper.GlobalJournalPrintTypeEnum.JOURNAL_FINAL;
        // Migration batches are also batch prints, so every batch rule applies to them as well.
        // Only the archive keywords tell the two apart.
        mIsPrintBatch = printType == GlobalJournalHelper.GlobalJournalPrintTypeEnum.BATCH_ACCOUNTING || printType == GlobalJournalHelper.GlobalJournalPrintTypeEnum.BATCH_MIGRATION;
        // Implies mIsPrintBatch, because BATCH_MIGRATION is also tested there.
        mIsMigration = printType == GlobalJournalHelper.GlobalJournalPrintTypeEnum.BATCH_MIGRATION;
        // May be null, and P_JOURNALFORYEAR reports exactly that.
        mFinancialPeriod = financialPeriod;
        mIsAdditionalOutputArchive = isAdditionalOutputArchive;
        mOutoutFormat = outoutFormat;
        // ----------------------------------------------------------------
        Date dateFrom = null;
        Date dateUntil = null;
        // ----------------------------------------------------------------
        //                      JOURNAL MODE
        // ----------------------------------------------------------------
        if (mIsFinalPrint) {
            // Without journals there is nothing to take the company or start values from, so the
            // final print is refused.
            if (journals == null || journals.length == 0) {
                throw GlobalJournalExceptionMapper.makeFinalJournalNotCreatedDomainException();
            }
            // ----------------------------------------------------------------
            mFinalJournals = journals;
            mGlobalFinalJournalReportFlags = globalFinalJournalReportFlags;
            // All of these come from index 0. Later journals in the array contribute only the end
            // date, read from the last index.
            mCompany = mFinalJournals[0].getAccountingCompany();
            mFinancialYear = mFinalJournals[0].getFinancialYear();
            mJurisdictionType = mCompany.getJurisdictionType();
            // Start values for the running totals. Example: a start credit of 1000.00 and two rows
            // with a credit of 50.00 each leave mTotalCredit at 1100.00 after the second next().
            mTotalCredit = mFinalJournals[0].getStartCredit();
            mTotalDebit = mFinalJournals[0].getStartDebit();
            mFirstJournalRowNumber = mFinalJournals[0].getFirstJournalRowNumber();
            // Exposed as P_STARTPAGENUMBER so the report can continue its page numbering from
            // there.
            mFirstPageNumber = mFinalJournals[0].getFirstPageNumber();
            // incremented before each row, so the first row gets the first journal row number
            mInternalRowCounter = mFirstJournalRowNumber - 1L;
            dateFrom = mFinalJournals[0].getFinancialPeriod().getValidFrom();
            // The date span runs from the first journal's period start to the last journal's
            // period end, so the array order decides the printed span.
            dateUntil = mFinalJournals[mFinalJournals.length - 1].getFinancialPeriod().getValidUntil();
            // This is the same feature check as in getParameters. Here it also changes how each
            // row container is built.
            if (ISoftware.getSpecialJournalPrintsForKronospanPL() && mJurisdictionType == JurisdictionType.PL) {
                mIsSpecialJournalPrintsForKronospanPL = true;
            }
        }
        // ----------------------------------------------------------------
        //                      JOURNALPREVIEW MODE
        // ----------------------------------------------------------------
        else {
            mCompany = mPreset.getAccountingCompany();
            mJurisdictionType = mCompany.getJurisdictionType();
            // ----------------------------------------------------------------
            //                      GET PERIOD PRESET DATA
            // ----------------------------------------------------------------
            if (mPreset.getFinancialYear() != null) {
                // The year's bounds are the default span, and the preset period dates below may
                // override either end. Example: a year running over months 1 to 12 with a preset
                // end in month 3 gives a span from the year start to that end.
                mFinancialYear = mPreset.getFinancialYear();
                dateFrom = mFinancialYear.getValidFrom();
                dateUntil = mFinancialYear.getValidUntil();
            }
            // Each end is overridden on its own, so a preset may set only the start, only the end,
            // or both.
            if (mPreset.getPeriodFrom() != null) {
                dateFrom = mPreset.getPeriodFrom();
            }
            if (mPreset.getPeriodUntil() != null) {
                dateUntil = mPreset.getPeriodUntil();
            }
            // ----------------------------------------------------------------
            //                      GET BATCH PRESET DATA
            // ----------------------------------------------------------------
            mBatch = null;
            if (!StringMapper.isNullString(mPreset.getPresetName())) {
                mBatch = BatchPersistencyManager.getBatch(mPreset.getPresetName());
            }
        }
        // ----------------------------------------------------------------
        //               CHECK DATA FOR PRESET INCONSISTENCIES
        // ----------------------------------------------------------------
        checkPreset();
        // In preview with no year and no dates both ends stay null. buildPeriodString and the
        // archive keywords then print empty values for them.
        mReportPeriod = new SimplePeriod(dateFrom, dateUntil);
        // ----------------------------------------------------------------
        //                      SET REPORT CURRENCY
        // ----------------------------------------------------------------
        if (mPreset.getCurrency() != null && !StringMapper.isNullString(mPreset.getCurrency().getObjectid())) {
            // A preset currency without an object id falls through to the base currency branch
            // below.
            mCurrency = CurrencyPersistencyManager.getCurrency(mPreset.getCurrency().getObjectid());
            // The finance setup classifies the chosen currency relative to the company's base
            // currency.
            mCurrencyType = mCompany.getFinanceSetup().getBaseCurrencyType(mCurrency);
        }
        else {
            // Without a preset currency the report prints in the company's base currency, typed as
            // such.
            mCurrencyType = CurrencyType.BASE_CURRENCY;
            mCurrency = mCompany.getFinanceSetup().getBaseCurrency();
        }
        // ----------------------------------------------------------------
        //                      PREPARE REPORT FORMATTER
        // ----------------------------------------------------------------
        if (mSelectedLanguage.hasLocale()) {
            // Locale-specific number formatting when the selected language has a locale, otherwise
            // the formatter's default.
            mBigDecimalFormatter = new BigDecimalFormatter(mSelectedLanguage.getLocale());
        }
        else {
            mBigDecimalFormatter = new BigDecimalFormatter();
        }
        // ----------------------------------------------------------------
        //                  SET REGIONAL SETTING MANAGER
        // ----------------------------------------------------------------
         mRegionalSettingManager = new RegionalSettingManager(null);
 
        // ----------------------------------------------------------------
        //                      DETERMINE IF IT ITSPECIALS
        // ----------------------------------------------------------------
        mITSpecials = mIsFinalPrint && mJurisdictionType == JurisdictionType.IT;
        // The note label is stored with a trailing colon. The S_NOTE parameter uses the bare text.
        mSTATICTEXT_Note = mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.NOTE) + ":";
        // Fetched once here and kept for the lifetime of the data source.
        mSTATICTEXT_MessageForClient = mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.PROGRMESSAGE_GETDATA);
        // This choice decides the text shown for rows with an empty contra account.
        if (ISoftware.getSpecialJournalPrintsForKronospanPL() && mJurisdictionType == JurisdictionType.PL) {
            // Same flag and jurisdiction test as for the PL headers in getParameters, so the
            // column header and the text for blank contra accounts come from the same variant.
            mSTATICTEXT_SeveralContraAccounts = mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.SEVERALCONTRAACCOUNTS_KRONOSPAN);
        }
        else {
            mSTATICTEXT_SeveralContraAccounts = mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.SEVERALCONTRAACCOUNTS);
        }
        // Cached so that getFieldValue does not fetch the label again for every row.
        mSTATICTEXT_ConversionRate = mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CONVERSIONRATE);
    }

    //**************************************************************************************************************************************
    private void checkPreset() throws BusinessDomainException
    {
        // A company must always be present, and a batch print must have found its batch.
        // getParameters relies on mBatch for the batch title.
        if (mCompany == null) {
            throw CompanyExceptionMapper.makeCompanyNotFoundException("");
        }
        // Only batch prints need the batch. Previews and final prints pass here even when mBatch
        // is null.
        if (mIsPrintBatch && mBatch == null) {
            throw GlobalJournalExceptionMapper.makeMissingBatchDomainException();
        }
    }

    //**************************************************************************************************************************************
    public Map<String, Object> getParameters() throws BusinessDomainException
    {
        // Parameters formatted for Jasper output. getRawParameters returns the same keys without
        // that conversion.
        return getParameters(true);
    }

    //**************************************************************************************************************************************
    public Map<String, Object> getRawParameters() throws BusinessDomainException
    {
        // Raw variant: the base class and the print date receive false, so the values come without
        // Jasper formatting.
        return getParameters(false);
    }

    //**************************************************************************************************************************************
    /**
     @inheritDoc
     */
    @Override
    public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException
    {
        // Later puts overwrite earlier ones under the same key, for example P_YEAR, P_PERIOD,
        // S_CARRYFORWARD and H_SHORTNAME. Moving a block can therefore change what is printed.
        final Map<String, Object> parameters = super.getParameters(jasperiseFields);
        // ----------------------------------------------------------------
        //                          SIMPLE
        // ----------------------------------------------------------------
        String companyAddress = "";
        // Read for every jurisdiction, although the default branch uses only the address short
        // name.
        final PostalAddress postalAddress = mCompany.getCurrentAddress().getPostalAddress();
        // IT shows name, street, postal code and town. PL shows name and town. Every other
        // jurisdiction shows only the address short name.
        switch (mJurisdictionType) {
        case IT:
            // Example for IT: the name on the first line, then street, postal code and town
            // separated by single spaces on the second line.
            companyAddress = postalAddress.getName1() + "\n" + postalAddress.getStreet() + " " + postalAddress.getPostalCode() + " " + postalAddress.getTown();
            break;
        case PL:
            // PL omits street and postal code and keeps only name and town on two lines.
            companyAddress = postalAddress.getName1() + "\n" + postalAddress.getTown();
            break;
        default:
            // The default uses the current address short name, not the postal address fields.
            companyAddress = mCompany.getCurrentAddress().getShortName();
            break;
        }
        // Despite the key name, this holds the address text chosen above for the jurisdiction.
        parameters.put(GlobalJournalReportDataSource.P_COMPANYSHORT, companyAddress);
        // With jasperiseFields false the print date is passed in raw access mode instead of the
        // Jasper form.
        parameters.put(GlobalJournalReportDataSource.P_PRINTDATE, mRegionalSettingManager.getDateByAccessMode(DateHelper.today(), jasperiseFields, mSelectedLanguage));
        // Current local time. Unlike P_PRINTDATE, it is not affected by jasperiseFields.
        parameters.put(GlobalJournalReportDataSource.P_PRINTTIME, VDate.getCurrentLocalizedTime());
        parameters.put(GlobalJournalReportDataSource.P_FORMATTER, mBigDecimalFormatter);
        // ----------------------------------------------------------------
        //                      SET PERIOD OR BATCH
        // ----------------------------------------------------------------
        if (!mIsPrintBatch) {
            // Batch prints show no period, because their title carries the batch data instead.
            parameters.put(GlobalJournalReportDataSource.P_PERIOD, buildPeriodString());
        }
        // ----------------------------------------------------------------
        //                      SET USER
        // ----------------------------------------------------------------
        parameters.put(GlobalJournalReportDataSource.P_USER, SessionContext.getInstance().getSession().getUserCode());
        // ----------------------------------------------------------------
        //                      SET MODE DONE OR PROVISIONAL
        // ----------------------------------------------------------------
        parameters.put(GlobalJournalReportDataSource.P_ISDONEORPROVISIONALASSTRING, getIsDoneOrProvisional());
        // Boolean for the report, true only in final print. P_ISDONEORPROVISIONALASSTRING above
        // holds the matching label.
        parameters.put(GlobalJournalReportDataSource.P_ISDONEREPORT, mIsFinalPrint);
        if (mFinancialYear != null) {
            // The financial year code by default. Under the IT specials the next put overwrites it
            // with the calendar year.
            parameters.put(GlobalJournalReportDataSource.P_YEAR, mFinancialYear.getCode());
            // ----- Kalenderjahr
            if (mITSpecials) {
                parameters.put(GlobalJournalReportDataSource.P_YEAR, mFinancialYear.getCalendarYear());
            }
        }
        // Empty unless the span is exactly one day, as worked out in buildDayString.
        parameters.put(GlobalJournalReportDataSource.P_DAY, buildDayString());
        // The start totals are the values seeded from the first final journal. next() advances the
        // running totals separately.
        parameters.put(GlobalJournalReportDataSource.P_STARTCREDIT, mCurrency.round(mTotalCredit));
        parameters.put(GlobalJournalReportDataSource.P_STARTDEBIT, mCurrency.round(mTotalDebit));
        // Page number at which a final print continues. It is 0 outside final print.
        parameters.put(GlobalJournalReportDataSource.P_STARTPAGENUMBER, mFirstPageNumber);
        if (!mIsPrintBatch) {
            // Translated sort type. Like the period, it is left out for batch prints.
            parameters.put(GlobalJournalReportDataSource.P_SORTTYPE, GlobalJournalSortTypeMapper.toString(mSelectedLanguage, mPreset.getGlobalJournalSortType()));
        }
        parameters.put(GlobalJournalReportDataSource.P_WITHCOSTINGSPLIT, mPreset.getWithCostingSplit());
        parameters.put(GlobalJournalReportDataSource.P_WITHJOURNALNO, mPreset.getWithJournalNo());
        // True only for the TRANSACTION sort type, which is also the first condition for the open
        // item allocation subreport.
        parameters.put(GlobalJournalReportDataSource.P_ISTRANSACTIONREPORT, mPreset.getGlobalJournalSortType() == GlobalJournalSortType.TRANSACTION);
        // The transaction state and its label appear only for a specific state, never for ALL or
        // when no state is set.
        if (mPreset.getTransactionState() != null && mPreset.getTransactionState() != JournalTransactionStateType.ALL) {
            parameters.put(GlobalJournalReportDataSource.P_TRANSACIONSTATE, JournalTransactionStateMapper.toString(mSelectedLanguage, mPreset.getTransactionState()));
        }
        // Same flag that getFieldValue checks before printing a note or its label.
        parameters.put(GlobalJournalReportDataSource.P_WITHNOTES, mPreset.getPrintNotes());
        parameters.put(GlobalJournalReportDataSource.P_ITSPECIALS, mITSpecials);
        // True when no financial period was given, which means the journal covers the whole year.
        parameters.put(GlobalJournalReportDataSource.P_JOURNALFORYEAR, mFinancialPeriod == null);
        // Whether account groups are printed, taken directly from the preset.
        parameters.put(GlobalJournalReportDataSource.P_PRINTACCOUNTGROUPS, mPreset.printNLGroups());
        // The tax number comes from getUKTaxNumber for every jurisdiction. Only its suffix depends
        // on the jurisdiction.
        String taxnumber = mCompany.getUKTaxNumber();
        // For IT the tax number is printed with a fiscal code suffix. Other jurisdictions show it
        // unchanged.
        if (mJurisdictionType == JurisdictionType.IT) {
            // Example: a tax number 12345 is passed as "12345/ C.F.".
            parameters.put(GlobalJournalReportDataSource.P_TAXNUMBER, taxnumber + "/ C.F.");
        }
        else {
            parameters.put(GlobalJournalReportDataSource.P_TAXNUMBER, taxnumber);
        }
        // Code of the report currency chosen in the constructor.
        parameters.put(GlobalJournalReportDataSource.P_CURRENCY, mCurrency.getCode());
        // Null outside final print, because the flags are only stored in the final print branch.
        parameters.put(GlobalJournalReportDataSource.P_GLOBALFINALJOURNALREPORTFLAGS, mGlobalFinalJournalReportFlags);
        // The company number is passed under the fiscal code key.
        parameters.put(GlobalJournalReportDataSource.P_CODICEFISCALE, mCompany.getCompanyNumber());
        // ----------------------------------------------------------------
        //                Static Values
        // ----------------------------------------------------------------
        parameters.put(GlobalJournalReportDataSource.S_CARRYFORWARD, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CARRYFORWARD));
        // Each S_ label is the selected-language text found at its index in
        // mGlobalJournalReportList.
        parameters.put(GlobalJournalReportDataSource.S_COMPANY, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.COMPANY));
        parameters.put(GlobalJournalReportDataSource.S_DAY, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DAY));
        parameters.put(GlobalJournalReportDataSource.S_GRANDTOTAL, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.GRANDTOTAL));
        parameters.put(GlobalJournalReportDataSource.S_ISDONE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ISDONE));
        parameters.put(GlobalJournalReportDataSource.S_ISPROVISIONAL, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ISPROVISIONAL));
        parameters.put(GlobalJournalReportDataSource.S_PAGE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.PAGE));
        if (!mIsPrintBatch) {
            // Like P_PERIOD, the period label is left out for batch prints.
            parameters.put(GlobalJournalReportDataSource.S_PERIOD, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.PERIOD));
            // ----- Kalenderjahr
            if (ISoftware.getAlternativeGlobalFinalJournalIT() && mITSpecials && mFinancialYear != null && mPreset.getPeriodFrom() != null && mPreset.getPeriodUntil() != null) {
                // Reached only when the alternative IT final journal flag is set, the IT specials
                // apply, and the preset gives a financial year and both period ends.
                Date validFrom = mPreset.getPeriodFrom();
                Date validUntil = mPreset.getPeriodUntil();
                // When the preset period covers exactly the financial year, from its start to its
                // year end date, the period shows the calendar year and is labelled as a year. A
                // shorter period keeps the date span set earlier.
                if (DateHelper.equal(validFrom, mFinancialYear.getValidFrom()) && DateHelper.equal(validUntil, mFinancialYear.getYearEndDate())) {
                    // Overwrites the P_PERIOD value put earlier from buildPeriodString.
                    parameters.put(GlobalJournalReportDataSource.P_PERIOD, mFinancialYear.getCalendarYear());
                    parameters.put(GlobalJournalReportDataSource.S_PERIOD, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.YEAR));
                }
            }
        }
        // Label next to P_PRINTDATE.
        parameters.put(GlobalJournalReportDataSource.S_PRINTDATE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.PRINTDATE));
        // Batch title on three lines: batch name, creator code and creation date. mBatch is not
        // null here because checkPreset rejects batch prints without it.
        if (mIsPrintBatch) {
            // Three lines: the batch label and preset name, the creator label and creator code,
            // and the creation label with a colon and the creation date in the selected language.
            parameters.put(GlobalJournalReportDataSource.S_TITLE, 
                mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.BATCH) + " " + mPreset.getPresetName() + "\n" +
                mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CREATOR) + " " + mBatch.getCreator().getCode() + "\n" +  
                mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CREATIONDATE) + ": " + DateMapper.toString(mSelectedLanguage, mBatch.getCreationDate()));
        }
        else {
            // Example shape: the title text, a space, then the done or provisional label in
            // parentheses.
            parameters.put(GlobalJournalReportDataSource.S_TITLE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TITLE) + " (" + getIsDoneOrProvisional() + ")");
        }
        parameters.put(GlobalJournalReportDataSource.S_TOTAL, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TOTAL));
        parameters.put(GlobalJournalReportDataSource.S_USER, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.USER));
        parameters.put(GlobalJournalReportDataSource.S_YEAR, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.YEAR));
        // The special PL block further down may replace this label and S_CARRYFORWARD.
        parameters.put(GlobalJournalReportDataSource.S_CARRYOVER, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CARRYOVER));
        if (!mIsPrintBatch) {
            // Label for P_SORTTYPE, left out for batch prints for the same reason as the value.
            parameters.put(GlobalJournalReportDataSource.S_SORTTYPE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.SORTTYPE));
        }
        parameters.put(GlobalJournalReportDataSource.S_COSTCENTRES, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.COSTCENTRES_STATIC));
        parameters.put(GlobalJournalReportDataSource.S_COSTUNITS, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.COSTUNITS_STATIC));
        parameters.put(GlobalJournalReportDataSource.S_TAXNUMBER, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TAXNUMBER));
        parameters.put(GlobalJournalReportDataSource.S_CURRENCY, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CURRENCY));
        parameters.put(GlobalJournalReportDataSource.S_CODICEFISCALE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CODICEFISCALE));
        // Short debit and credit markers from positions 26 and 27.
        parameters.put(GlobalJournalReportDataSource.S_DEBIT_SHORT, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DEBIT_SHORT));
        parameters.put(GlobalJournalReportDataSource.S_CREDIT_SHORT, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CREDIT_SHORT));
        // The four labels with a 1 suffix hold the fixed texts at positions 28 to 31, separate
        // from the ordinary title, year, currency and page labels.
        parameters.put(GlobalJournalReportDataSource.S_TITLE1, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TITLE1));
        parameters.put(GlobalJournalReportDataSource.S_YEAR1, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.YEAR1));
        parameters.put(GlobalJournalReportDataSource.S_CURRENCY1, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CURRENCY1));
        parameters.put(GlobalJournalReportDataSource.S_PAGE1, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.PAGE1));
        // Same condition as P_TRANSACIONSTATE, so the label and the value appear together.
        if (mPreset.getTransactionState() != null && mPreset.getTransactionState() != JournalTransactionStateType.ALL) {
            parameters.put(GlobalJournalReportDataSource.S_TRANSACIONSTATE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TRANSACIONSTATE));
        }
        // ----------------------------------------------------------------
        //                          Global Journal Header
        // ----------------------------------------------------------------
        parameters.put(GlobalJournalReportDataSource.H_ACCOUNTCODE, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ACCOUNTCODE));
        // Header labels are filled in the selected language from mGlobalJournalReportHeaderList,
        // one put for each key.
        parameters.put(GlobalJournalReportDataSource.H_ACCOUNTGROUP_ACCOUNTCODE, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ACCOUNTGROUP_ACCOUNTCODE));
        parameters.put(GlobalJournalReportDataSource.H_CONTRAACCOUNT, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CONTRAACCOUNT));
        parameters.put(GlobalJournalReportDataSource.H_CREDIT, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CREDIT));
        parameters.put(GlobalJournalReportDataSource.H_DEBIT, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DEBIT));
        parameters.put(GlobalJournalReportDataSource.H_DESCRIPTION, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DESCRIPTION));
        // The description header is blanked under the same condition that nulls F_DESCRIPTION.
        if (ISoftware.isDPV() && (mJurisdictionType == JurisdictionType.IT || mJurisdictionType == JurisdictionType.ES)) {
            // Set after the normal description label and before the PL block, which can set
            // H_DESCRIPTION again.
            parameters.put(GlobalJournalReportDataSource.H_DESCRIPTION, "");
        }
        parameters.put(GlobalJournalReportDataSource.H_DOCUMENTDATE, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DOCUMENTDATE));
        parameters.put(GlobalJournalReportDataSource.H_DOCUMENTDATE1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DOCUMENTDATE1));
        parameters.put(GlobalJournalReportDataSource.H_REFERENCENUMBER, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.REFERENCENUMBER));
        parameters.put(GlobalJournalReportDataSource.H_SEQUENCENUMBER, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.SEQUENCENUMBER));
        parameters.put(GlobalJournalReportDataSource.H_NAME, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.NAME));
        // Defaults to the short name label.
        parameters.put(GlobalJournalReportDataSource.H_SHORTNAME, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.SHORTNAME));
        if (mPreset.getPrintNameType() != null) {
            // Any print name type other than SHORTNAME, including NAME1, switches the header to
            // the name label. With no type the short name label stays, while F_SHORTNAME itself
            // returns null.
            if (mPreset.getPrintNameType() != GlobalJournalPrintNameType.SHORTNAME) {
                parameters.put(GlobalJournalReportDataSource.H_SHORTNAME, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.NAME));
            }
        }
        parameters.put(GlobalJournalReportDataSource.H_TAXCODE, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TAXCODE));
        parameters.put(GlobalJournalReportDataSource.H_TRANSACTIONDATE, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TRANSACTIONDATE));
        parameters.put(GlobalJournalReportDataSource.H_TRANSACTIONDATE1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TRANSACTIONDATE1));
        parameters.put(GlobalJournalReportDataSource.H_TRANSACTIONTYPE, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TRANSACTIONTYPE));
        // ---------------------------------------------------------------
        //             SPECIAL JOURNAL PRINTS FOR PL
        // ---------------------------------------------------------------
        if (ISoftware.getSpecialJournalPrintsForKronospanPL() && mJurisdictionType == JurisdictionType.PL) {
            // This block overwrites labels set earlier in the method. It tests the software flag
            // and PL jurisdiction but not final print, so preview prints of a PL company get the
            // same labels.
            parameters.put(GlobalJournalReportDataSource.H_ROWNUMBER, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.JOURNALNUMBER_KRONOSPAN));
            parameters.put(GlobalJournalReportDataSource.H_SHORTNAME, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ACCOUNTNAME_KRONOSPAN));
            parameters.put(GlobalJournalReportDataSource.H_CONTRAACCOUNT, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CONTRAACCOUNT_KRONOSPAN));
            parameters.put(GlobalJournalReportDataSource.H_DESCRIPTION, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DESCRIPTION_KRONOSPAN));
            parameters.put(GlobalJournalReportDataSource.S_CARRYOVER, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CARRYOVER_KRONOSPAN));
            parameters.put(GlobalJournalReportDataSource.S_CARRYFORWARD, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CARRYFORWARD_KRONOSPAN));
            // Read from the configuration bean looked up when the object was built.
            String softwareName = configuration.getString(PROPKEY_SOFTWARENAME);
            if (StringMapper.isNullString(softwareName)) {
                // Fallback name when the configuration gives none.
                softwareName = "Ledger Suite";
            }
            // The release text is the software name, a space and the version string.
            parameters.put(JasperReportDataSourceBase.P_RELEASE, (softwareName + " ").concat(Version.getVersion()));
        }
        else {
            // Outside the special PL print the combined carry label uses the plain carry over
            // text.
            parameters.put(GlobalJournalReportDataSource.H_ROWNUMBER, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ROWNUMBER));
            // Only set here. The special PL print leaves S_CARRYFORWARD_CARRYOVER out of the map.
            parameters.put(GlobalJournalReportDataSource.S_CARRYFORWARD_CARRYOVER, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CARRYOVER));
        }
        // Runs after the PL block, so for database output this check can replace the PL release
        // text as well.
        if (mOutoutFormat == ReportMediaType.DATABASE) {
            String release = mReleaseInfoPrefix.concat(mRelease);
            // Example: a 10-character prefix and a 12-character release give 22 characters, more
            // than 20, so only the 12-character release is stored. At 20 or fewer, the P_RELEASE
            // value already in the map is kept.
            if (!release.isEmpty() && release.length() > 20) {
                parameters.put(JasperReportDataSourceBase.P_RELEASE, mRelease);
            }
        }

        // ----------------------------------------------------------------
        parameters.put(GlobalJournalReportDataSource.H_CONTROLACCOUNT, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CONTROLACCOUNT));
        // Control account and journal number headers are put for every print type.
        parameters.put(GlobalJournalReportDataSource.H_JOURNALNUMBER, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.JOURNALNUMBER));
        if (ISoftware.isLovat()) {
            // The footnote is added only under this software check. Otherwise no P_FOOTNOTE is
            // put.
            parameters.put(GlobalJournalReportDataSource.P_FOOTNOTE, ConfidentialStateLovat.getConfidentialState("GlobalJournal"));
        }
        // --------------------------------------------------------------------------------------------------------
        // Steuerregisternummer
        if (ISoftware.isKronospan() && mITSpecials) {
            // The header appears only in final IT prints under this software check, matching the
            // condition on F_TAXREGISTERNUMBER.
            parameters.put(GlobalJournalReportDataSource.H_TAXREGISTERNUMBER, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TAXREGISTERNUMBER));
        }

        // --------------------------------------------------------------------------------------------------------
        // IT SPECIALS
        parameters.put(GlobalJournalReportDataSource.H_COSTINGSPLIT, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.COSTINGSPLIT));
        // These headers are put for every print type, even where the report does not show the
        // matching columns.
        parameters.put(GlobalJournalReportDataSource.H_OIALLOCATION, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.OIALLOCATION));
        parameters.put(GlobalJournalReportDataSource.H_IMPORTO, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.IMPORTO));
        parameters.put(GlobalJournalReportDataSource.H_REMARKS, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.REMARKS));
        parameters.put(GlobalJournalReportDataSource.H_ROWNUMBER1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ROWNUMBER1));
        parameters.put(GlobalJournalReportDataSource.H_TRANSACTIONDATE2, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TRANSACTIONDATE2));
        parameters.put(GlobalJournalReportDataSource.H_TRANSACTIONTYPE1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.TRANSACTIONTYPE1));
        parameters.put(GlobalJournalReportDataSource.H_ACCOUNTCODE1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ACCOUNTCODE1));
        parameters.put(GlobalJournalReportDataSource.H_SHORTNAME1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.SHORTNAME1));
        parameters.put(GlobalJournalReportDataSource.H_DOCUMENTDATE2, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DOCUMENTDATE2));
        parameters.put(GlobalJournalReportDataSource.H_REFERENCENUMBER1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.REFERENCENUMBER1));
        parameters.put(GlobalJournalReportDataSource.H_SEQUENCENUMBER1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.SEQUENCENUMBER1));
        parameters.put(GlobalJournalReportDataSource.H_JOURNALNUMBER1, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.JOURNALNUMBER1));
        // Unlike the S_CONVERSIONRATE field, which getFieldValue answers only for rows with a
        // foreign amount, this parameter is filled for every print.
        parameters.put(GlobalJournalReportDataSource.S_CONVERSIONRATE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CONVERSIONRATE));
        // The bare label without the colon that mSTATICTEXT_Note carries for the field.
        parameters.put(GlobalJournalReportDataSource.S_NOTE, mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.NOTE));

        // Headers for foreign amount, user, creation date, delivery date and foreign currency,
        // each fetched by its index constant.
        parameters.put(GlobalJournalReportDataSource.H_FOREIGNORIGINALAMOUNT, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.FOREIGNORIGINALAMOUNT));
        parameters.put(GlobalJournalReportDataSource.H_USEROFPOSTING, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.USEROFPOSTING));
        parameters.put(GlobalJournalReportDataSource.H_CREATIONDATE, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DATEOFCREATION));
        parameters.put(GlobalJournalReportDataSource.H_DELIVERYDATE, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.DATEOFDELIVERY));
        parameters.put(GlobalJournalReportDataSource.H_FOREIGNCURRENCY, mGlobalJournalReportHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.FOREIGNCURRENCY));

        // The map holds the base class entries plus everything put above. For repeated keys the
        // last put wins.
        return parameters;
    }

    //**************************************************************************************************************************************

    /**
     * Buildes the string to display the day of the journal.
     *
     * @return day string
     */
    //**************************************************************************************************************************************
    private String buildDayString()
    {
        // Stays empty unless the checks below find a one-day span.
        String result = "";
        String from = "";
        String until = "";
        // Preset dates win. Only when the preset has neither date do the final journals supply
        // them, and in preview without dates the result stays empty.
        if (mPreset.getPeriodFrom() == null && mPreset.getPeriodUntil() == null) {
            // without a period preset only final journals provide the dates
            if (mFinalJournals != null) {
                // The span runs from the first journal's period start to the last journal's period
                // end, as in the constructor.
                from = DateMapper.toString(mFinalJournals[0].getFinancialPeriod().getValidFrom());
                until = DateMapper.toString(mFinalJournals[mFinalJournals.length - 1].getFinancialPeriod().getValidUntil());
            }
        }
        else {
            // Reached when at least one preset date is set. Both ends are then read from the
            // preset, not from the journals.
            from = DateMapper.toString(mPreset.getPeriodFrom());
            until = DateMapper.toString(mPreset.getPeriodUntil());
        }
        // A day is printed only when the range is a single day. For example, a range from one date
        // to the same date prints that date. A month-long range prints nothing.
        if (!StringMapper.isNullString(from) && !StringMapper.isNullString(until) && from.equals(until)) {
            // The string is parsed back to a date only so that it can be formatted in the selected
            // language.
            result = DateMapper.toString(mSelectedLanguage, DateMapper.toDate(from));
        }
        // Either a localized single date or an empty string. It is never a range.
        return result;
    }

    //**************************************************************************************************************************************
    /**
     * Process the print period.
     *
     * @return Ready to print string of period.
     */
    //**************************************************************************************************************************************    
    private String buildPeriodString()
    {
        // Each side stays empty when its end of mReportPeriod is null.
        String dateFromString = "";
        String dateUntilString = "";
        // Dates are formatted in the selected language, unlike the archive keywords, which use a
        // fixed point-separated form.
        if (mReportPeriod.getValidFrom() != null) {
            dateFromString = DateMapper.toString(mSelectedLanguage, mReportPeriod.getValidFrom());
        }
        if (mReportPeriod.getValidUntil() != null) {
            dateUntilString = DateMapper.toString(mSelectedLanguage, mReportPeriod.getValidUntil());
        }
        // An open end leaves its side empty, so the text still contains the " - " separator.
        return dateFromString + " - " + dateUntilString;
    }

    //**************************************************************************************************************************************
    /**
     * Extracts the transaction group of current Global Journal Report Record.
     *
     * @return The tranaction group.
     */
    //**************************************************************************************************************************************
    private String buildTransactionGroupString()
    {
        // Returned unchanged when the group code matches none of the cases.
        String result = "";
        // Only groups 0 to 3 have a sub-header text. Any other value gives an empty string. Group
        // 1 is the cash transactions group, which the open item allocation subreport check also
        // tests for.
        switch (mNlacctransactContainer.jourtransactgroup) {
        // Each case maps one group code to the sub-header text at the matching position in
        // mGlobalJournalReportSubHeaderList.
        case JourTransActGroupEnum._JTAG_NL:
            result = mGlobalJournalReportSubHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.NLTRANSACTIONS);
            break;
        case JourTransActGroupEnum._JTAG_CASH:
            result = mGlobalJournalReportSubHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.CASHTRANSACTIONS);
            break;
        case JourTransActGroupEnum._JTAG_SALES:
            result = mGlobalJournalReportSubHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.SALESTRANSACTIONS);
            break;
        case JourTransActGroupEnum._JTAG_PURCHASE:
            result = mGlobalJournalReportSubHeaderList.getString(mSelectedLanguage, GlobalJournalReportDataSource.PURCHASETRANSACTIONS);
            break;
        }
        return result;
    }

    //**************************************************************************************************************************************
    private String getIsDoneOrProvisional()
    {
        // Final print is labelled done. Preview and batch prints are labelled provisional.
        if (mIsFinalPrint) {
            return mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ISDONE);
        }
        return mGlobalJournalReportList.getString(mSelectedLanguage, GlobalJournalReportDataSource.ISPROVISIONAL);
    }

    //**************************************************************************************************************************************
    /*
    (non-Javadoc)
    @see net.sf.jasperreports.engine.JRDataSource#next()
    */
    //**************************************************************************************************************************************
    @Override
    public boolean next() throws JRException
    {
        // Order matters here. The container is built first, then the counters advance, and only in
        // final print are the row amounts added to the running totals that the report shows.
        boolean result = mDataset.hasNext();
        // Reading, container building and totalling all sit inside one try, so a failure at any of
        // these steps ends the report with an application exception.
        try {
            if (result) {
                // The cast requires every element of mDataset to be an NlacctransactContainer. Any
                // other type fails here and is wrapped by the catch below.
                mNlacctransactContainer = (NlacctransactContainer)mDataset.getNext();
                // A new container is built for every row. getFieldValue reads only this current
                // container, so field values always belong to the row last returned by next().
                mContainer = new GlobalJournalReportContainer(mCompany, mNlacctransactContainer, mSelectedLanguage, mBigDecimalFormatter, mCurrencyType, mCurrency, mPreset.getJournalType(),
                    mIsSpecialJournalPrintsForKronospanPL);
                // Counted before totalling, so F_DUMMY sees this row even if addTotalSums later
                // fails.
                mContainerCounter++;
                // row number of the journal
                mInternalRowCounter += 1;
                // Set as soon as one row is delivered. getHasDataToPrintAfterRun reports this
                // flag, so an empty dataset leaves it at its inherited value.
                mHasDataToPrint = true;
                if (mIsFinalPrint) {
                    // Totals are kept only in final print. In preview they stay as they were left
                    // by the constructor.
                    addTotalSums(mContainer);
                }
                // Counted last, so only rows that passed every step reduce getRestRowCount.
                mRowsProcessed++;
            }
        }
        catch (final Exception e) {
            // Any failure while reading or totalling a row is rethrown as an application
            // exception.
            throw ExceptionMapper.makeApplicationException(e);
        }
        // Returns hasNext() as read before the row. When it is false, no state changes and Jasper
        // ends the detail band.
        return result;
    }

    //**************************************************************************************************************************************
    /*
    (non-Javadoc)
    @see net.sf.jasperreports.engine.JRDataSource#getFieldValue(net.sf.jasperreports.engine.JRField)
    */
    //**************************************************************************************************************************************
    @Override
    public Object getFieldValue(final JRField field) throws JRException
    {
        // Jasper path: String values are converted with toJasperString before they are returned.
        return getFieldValue(field, true);
    }
    
    //**************************************************************************************************************************************
    @Override
    public Object getFieldRawValue(String fieldName) throws JRException
    {
        // Wraps the bare name in a DataSourceFieldAccessor so that the same lookup serves raw
        // access without the Jasper conversion.
        return getFieldValue(new DataSourceFieldAccessor(fieldName), false);
    }
    
    //**************************************************************************************************************************************
    private Object getFieldValue(final JRField field, final boolean jasperiseFields) {
        // Before the first next(), and after a dataset with no rows, mContainer is null and every
        // field returns null.
        Object value = null;
        // Field lookups read only mContainer and the fixed settings, so repeated calls for one row
        // give the same values until next() runs again.
        if (mContainer != null) {
            try {
                // The field name is compared with each constant in turn. The first match sets
                // value, and the shared Jasper conversion at the end then applies.
                if (GlobalJournalReportDataSource.F_ACCOUNTCODE.equals(field.getName())) {
                    value = mContainer.getAccountCode();
                }

                else if (GlobalJournalReportDataSource.F_CONTRAACCOUNT.equals(field.getName())) {
                    // An empty contra account is printed as the "several contra accounts" text
                    // chosen in the constructor, so a printed contra account is never blank.
                    if (StringMapper.isNullString(mContainer.getContraAccount())) {
                        value = mSTATICTEXT_SeveralContraAccounts;
                    }
                    else {
                        value = mContainer.getContraAccount();
                    }
                }

                else if (GlobalJournalReportDataSource.F_CONTROLACCOUNT.equals(field.getName())) {
                    value = mContainer.getControlAccount();
                }

                else if (GlobalJournalReportDataSource.F_CREDITAMOUNT.equals(field.getName())) {
                    // Amounts are rounded to the report currency, so row values and the start
                    // totals use the same rounding.
                    value = mCurrency.round(mContainer.getCreditAmount());
                }

                else if (GlobalJournalReportDataSource.F_DEBITAMOUNT.equals(field.getName())) {
                    // Rounded with the report currency, like the credit amount above.
                    value = mCurrency.round(mContainer.getDebitAmount());
                }

                else if (GlobalJournalReportDataSource.F_TRANSACTIONNOTE.equals(field.getName())) {
                    // The note text and its label under S_NOTE use the same condition. Both appear
                    // only when notes are requested and the row has a note.
                    if (mPreset.getPrintNotes() && !StringMapper.isNullString(mContainer.getTransactionNote())) {
                        // Value stays null when notes are off or the row's note is empty.
                        value = mContainer.getTransactionNote();
                    }
                }
                else if (GlobalJournalReportDataSource.F_DESCRIPTION.equals(field.getName())) {
                    // Read first and then possibly cleared by the software and jurisdiction check
                    // below.
                    value = mContainer.getDescription();
                    // For the ISoftware.isDPV() software with IT or ES jurisdiction the
                    // description is suppressed. Its header is blanked in getParameters under the
                    // same condition.
                    if (ISoftware.isDPV() && (mJurisdictionType == JurisdictionType.IT || mJurisdictionType == JurisdictionType.ES)) {
                        value = null;
                    }
                }

                else if (GlobalJournalReportDataSource.F_DOCUMENTDATE.equals(field.getName())) {
                    value = mContainer.getDocumentDate();
                }

                else if (GlobalJournalReportDataSource.F_REFERENCENUMBER.equals(field.getName())) {
                    value = mContainer.getReferenceNumber();
                }

                else if (GlobalJournalReportDataSource.F_SEQUENCENUMBER.equals(field.getName())) {
                    value = mContainer.getSequenceNumber();
                }

                else if (GlobalJournalReportDataSource.F_SHORTNAME.equals(field.getName())) {
                    // Without a print name type this field stays null. Each type selects a
                    // different container name.
                    if (mPreset.getPrintNameType() != null) {
                        // A print name type outside these three cases leaves the value null.
                        switch (mPreset.getPrintNameType()) {
                        case SHORTNAME:
                            value = mContainer.getShortName();
                            break;
                        case NAME:
                            value = mContainer.getName();
                            break;
                        case NAME1:
                            value = mContainer.getName1();
                            break;
                        }
                    }
                }

                else if (GlobalJournalReportDataSource.F_TAXCODE.equals(field.getName())) {
                    value = mContainer.getTaxCode();
                }

                else if (GlobalJournalReportDataSource.F_TRANSACTIONDATE.equals(field.getName())) {
                    value = mContainer.getTransactionDate();
                }

                else if (GlobalJournalReportDataSource.F_TRANSACTIONGROUP.equals(field.getName())) {
                    // Uses mNlacctransactContainer rather than mContainer. Both belong to the same
                    // row once next() has run.
                    value = buildTransactionGroupString();
                }

                else if (GlobalJournalReportDataSource.F_TRANSACTIONTYPE.equals(field.getName())) {
                    value = mContainer.getTransactionType();
                }

                else if (GlobalJournalReportDataSource.F_MONTHYEAR.equals(field.getName())) {
                    value = mContainer.getMonthYear();
                }

                else if (GlobalJournalReportDataSource.F_ROWNUMBER.equals(field.getName())) {
                    // The printed row number comes from the internal counter, not from the row
                    // data. In final print it continues from the first journal's row number. In
                    // preview it starts at 1, because the counter starts at 0 and is incremented
                    // before each row.
                    value = Long.toString(mInternalRowCounter);
                }

                else if (GlobalJournalReportDataSource.F_JOURNALNUMBER.equals(field.getName())) {
                    value = mContainer.getJournalNumber();
                }

                else if (GlobalJournalReportDataSource.F_JOURNALNUMBER1.equals(field.getName())) {
                    value = mContainer.getJournalNumber1();
                }
                else if (GlobalJournalReportDataSource.F_GLOBALJOURNALNUMBER.equals(field.getName())) {
                    // Converted to a string here, unlike the journal number fields above, which
                    // are returned as the container gives them.
                    value = BigDecimalMapper.toString(mContainer.getGlobalJournalNumber());
                }

                else if (GlobalJournalReportDataSource.F_TAXREGISTERNUMBER.equals(field.getName())) {
                    // Printed only under the same condition as its header H_TAXREGISTERNUMBER, so
                    // the column and its values appear together.
                    if (mITSpecials && ISoftware.isKronospan()) {
                        value = mContainer.getTaxRegisterNumber();
                    }
                }

                else if (GlobalJournalReportDataSource.F_DUMMY.equals(field.getName())) {
                    // True while rows remain after the current one. For example, with
                    // mDatasetLength 5 this is true after the third next() (3 < 5) and false after
                    // the fifth. This only holds if datasetLength matches the real number of rows
                    // in mDataset.
                    value = mContainerCounter < mDatasetLength;
                }
                else if (GlobalJournalReportDataSource.F_FOREIGNCURRENCYCODE.equals(field.getName())) {
                    value = mContainer.getForeignCurrencyCode();
                }
                else if (GlobalJournalReportDataSource.F_FOREIGNORIGINALAMOUNT.equals(field.getName())) {
                    // A zero foreign amount gives null, so nothing is printed for rows without a
                    // foreign amount.
                    if (!BigDecimalMapper.isZero(mContainer.getForeignOriginalAmount())) {
                        // Rounded with the report currency, not with the row's foreign currency.
                        value = mCurrency.round(mContainer.getForeignOriginalAmount());
                    }
                }
                else if (GlobalJournalReportDataSource.F_CONVERSIONRATE.equals(field.getName())) {
                    // A zero conversion rate is left as null rather than printed.
                    if (!BigDecimalMapper.isZero(mContainer.getConversionRate())) {
                        // The rate is returned without rounding.
                        value = mContainer.getConversionRate();
                    }
                }
                else if (GlobalJournalReportDataSource.F_ISDEBIT.equals(field.getName())) {
                    value = mContainer.getIsDebit();
                }
                else if (GlobalJournalReportDataSource.F_OIDJOURNAL.equals(field.getName())) {
                    // The journal object id always comes from the first final journal. In preview
                    // there are no journals, so this is null.
                    if (mFinalJournals != null && mFinalJournals.length != 0) {
                        // Every row of a final print gets the same object id.
                        value = mFinalJournals[0].getObjectid();
                    }
                }
                else if (GlobalJournalReportDataSource.F_SUBREPORTCOSTINGSPLITDATASOURCE.equals(field.getName())) {
                    // First check if Report shall be printed and there is a CostingSplit
                    if (mPreset.getWithCostingSplit() && !StringMapper.isNullString(mContainer.getOidActCosting())) {
                        // We are ready to call the Report
                        value = getCostingSplitSubreportDataSource(mCurrency, mContainer.getOidActCosting());
                    }
                }
                else if (GlobalJournalReportDataSource.F_SUBREPORTOIALLOCATIONDATASOURCE.equals(field.getName())) {
                    // First check if Report shall be printed
                    if (mPreset.getGlobalJournalSortType() == GlobalJournalSortType.TRANSACTION) {
                        // Then check if the entry belongs to the cash transactions
                        if (mContainer.getJourTransActGroup().value() == JourTransActGroupEnum._JTAG_CASH) {
                            // Then check if the nl transaction account entry has a personal account
                            if (!StringMapper.isNullString(mNlacctransactContainer.oidpersonalacc)) {
                                // We are ready to call the Report
                                value = getOiAllocationSubreportDataSource(mContainer.getOidNlEntry());
                            }
                        }
                    }
                }
                else if (GlobalJournalReportDataSource.F_OIDTRANSACTION.equals(field.getName())) {
                    value = mContainer.getOidTransaction();
                }
                else if (GlobalJournalReportDataSource.F_ARCHIVEKEYWORDS.equals(field.getName())) {
                    // The same keyword string for every row of a non-migration print, because it
                    // depends only on the print settings.
                    value = getArchiveKeywords();
                }
                else if (GlobalJournalReportDataSource.F_ACCOUNTGROUP.equals(field.getName())) {
                    value = mContainer.getAccountGroupCode();
                }
                else if (GlobalJournalReportDataSource.F_ACCOUNTGROUPSHORTNAME.equals(field.getName())) {
                    // Without a print name type the account group name stays null.
                    if (mPreset.getPrintNameType() != null) {
                        // Mirrors the F_SHORTNAME switch, but reads the account group names of the
                        // row.
                        switch (mPreset.getPrintNameType()) {
                        case SHORTNAME:
                            value = mContainer.getAccountGroupShortName();
                            break;
                        case NAME:
                            value = mContainer.getAccountGroupName();
                            break;
                        case NAME1:
                            value = mContainer.getAccountGroupName();
                            break;
                        }
                    }
                }
                else if (GlobalJournalReportDataSource.F_YEAR.equals(field.getName())) {
                    // Under the IT specials the calendar year is printed, to match P_YEAR in the
                    // parameters. Otherwise the financial year code is printed.
                    if (mITSpecials) {
                        // Calendar year of the row, matching the calendar year that P_YEAR shows
                        // under the IT specials.
                        value = mContainer.getCalendarYear();
                    }
                    else {
                        // Financial year code of the row, matching the P_YEAR default.
                        value = mContainer.getFinancialYearCode();
                    }
                }
                else if (GlobalJournalReportDataSource.F_USEROFPOSTING.equals(field.getName())) {
                    value = mContainer.getUserOfPosting();
                }
                else if (GlobalJournalReportDataSource.F_CREATIONDATE.equals(field.getName())) {
                    value = mContainer.getCreationDate();
                    // For database output, a creation date longer than 20 characters is cut to its
                    // first 20.
                    if (mOutoutFormat == ReportMediaType.DATABASE) {
                        // Example: a 25-character creation date text becomes its first 20
                        // characters. Texts of 20 or fewer characters stay unchanged.
                        if (!mContainer.getCreationDate().isEmpty() && mContainer.getCreationDate().length() > 20) {
                            value = mContainer.getCreationDate().substring(0, 20);
                        }
                    }
                }
                else if (GlobalJournalReportDataSource.F_DELIVERYDATE.equals(field.getName())) {
                    value = mContainer.getDeliveryDate();
                }

                // --------------------------------------------------------------------------------------------    
                // Conditional Static Values
                // --------------------------------------------------------------------------------------------
                else if (GlobalJournalReportDataSource.S_NOTE.equals(field.getName())) {
                    // Same condition as F_TRANSACTIONNOTE, so the label never appears without a
                    // note.
                    if (mPreset.getPrintNotes() && !StringMapper.isNullString(mContainer.getTransactionNote())) {
                        // Returns the label with its trailing colon, cached in the constructor.
                        value = mSTATICTEXT_Note;
                    }
                }
                else if(GlobalJournalReportDataSource.S_CONVERSIONRATE.equals(field.getName())) {
                    // The label depends on the foreign original amount, not on the rate itself.
                    if (!BigDecimalMapper.isZero(mContainer.getForeignOriginalAmount())) {
                        // Returns the label cached in the constructor.
                        value = mSTATICTEXT_ConversionRate;
                    }
                }
                // Only String results are converted, and only for Jasper output. Raw access
                // through getFieldRawValue returns them unchanged.
                if (jasperiseFields) {
                    // Non-String values such as dates, amounts and booleans pass through unchanged
                    // on both paths.
                    if (value instanceof String) {
                        // Applied after the chain, so it covers every String branch, including the
                        // cached labels and the archive keywords.
                        value = StringUtil.toJasperString((String)value);
                    }
                }
            }
            catch (final Exception e) {
                // Any exception from a field branch, including the subreport constructors, is
                // wrapped as an application exception.
                throw ExceptionMapper.makeApplicationException(e);
            }
        }
        // Null for any field name without a branch, and for branches whose conditions did not
        // hold.
        return value;
    }

    //**************************************************************************************************************************************
    /**
    * Returns the keywords for the archiving output.
    *
    * @return the keywords for the Archive execution output
    */
    //**************************************************************************************************************************************
    private String getArchiveKeywords() throws BusinessDomainException
    {
        // The keywords are a fixed sequence of tag-and-value tokens, each followed by a space.
        // Without archive output a single space is returned instead of an empty string. The tags
        // and their order make up the keyword format, so keep them unchanged.
        if (!mIsAdditionalOutputArchive) {
            // Returned for every row when archive output is off, so the field is never null in
            // that case.
            return " ";
        }
        // Each tag is written directly before its value, with no space between them. Example
        // shape: tag, value, space, next tag.
        final StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("C21003:");
        // Today's date, not the report period, formatted by toDDMMYYYYPointSeparationString.
        strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(DateHelper.today())).append(' ');
        // The company code follows this tag.
        strBuffer.append("C21004:");
        strBuffer.append(mCompany.getCode()).append(' ');
        strBuffer.append("C21005:");
        // Empty when no financial year is known, so the tag is then followed only by a space.
        String financialYearCode = "";
        if (mFinancialYear != null) {
            financialYearCode = mFinancialYear.getCode();
        }
        strBuffer.append(financialYearCode).append(' ');
        strBuffer.append("C21015:");
        // An open period end still writes its tag, followed by an empty value and a space.
        if (mReportPeriod.getValidFrom() != null) {
            // The start of the report span in the fixed point-separated date form.
            strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(mReportPeriod.getValidFrom())).append(' ');
        }
        else {
            strBuffer.append("").append(' ');
        }
        strBuffer.append("C21016:");
        if (mReportPeriod.getValidUntil() != null) {
            strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(mReportPeriod.getValidUntil())).append(' ');
        }
        else {
            strBuffer.append("").append(' ');
        }
        // Its value depends on the print type: journal type text, transaction group text, or
        // nothing.
        strBuffer.append("C21040:");
        if (!mIsPrintBatch) {
            // Non-batch prints write the journal type text that getReportType returns.
            strBuffer.append(getReportType(mPreset)).append(' ');
        }
        else if (mIsMigration) {
            // buildTransactionGroupString reads mNlacctransactContainer. This works here because
            // getArchiveKeywords is only reached from getFieldValue once next() has loaded a row.
            strBuffer.append(buildTransactionGroupString()).append(' ');
        }
        else {
            // Accounting batches write no value, only the separating space.
            strBuffer.append(' ');
        }

        // Non-batch prints, migration batches and accounting batches each get their own tag value.
        // Only accounting batches add the preset name.
        if (!mIsPrintBatch) {
            // The tag is written together with its value in one append.
            strBuffer.append("C21030:Gesamtjournal").append(' ');
        }
        else if (mIsMigration) {
            strBuffer.append("C21030:Stapel Uebernahme").append(' ');
        }
        else {
            // The accounting batch value is followed by a space and the preset name, which is the
            // name the batch was loaded by.
            strBuffer.append("C21030:Stapel").append(' ').append(mPreset.getPresetName()).append(' ');
        }
        //Global-ID (ohne "l") C21017: 
        strBuffer.append("C21017:");
        // The last tag is appended with no value and no trailing space.
        return strBuffer.toString();
    }

    //**************************************************************************************************************************************
    /**
     * Returns the type of the journal of the preset.
     * 
     * @param preset
     * @return String (Vorlaeufig, Endgueltig, Buchungskontrolle)
     */
    //**************************************************************************************************************************************
    public static String getReportType(final GlobalJournalPresetData preset)
    {
        // Maps the preset journal type to fixed keyword text. A null preset or any other type
        // gives an empty string.
        String result = "";
        // A null preset skips the switch and gives the empty result.
        if (preset != null) {
            // Any journal type other than the three cases keeps the empty result.
            switch (preset.getJournalType()) {
            case PROVISIONAL:
                result = "Vorlaeufig";
                break;
            case FINAL:
                result = "Endgueltig";
                break;
            case POSTINGCONTROL:
                result = "Buchungskontrolle";
                break;
            }
        }
        return result;
    }

   
  //**************************************************************************************************************************************
   /**
    * Creates the costing split subreport data source.
    *
    * @param currency the report currency
    * @param oidactcosting the costing id
    * @return the costing split data source
    *
    */
  //**************************************************************************************************************************************
    private CostingSplitSubReportDataSource getCostingSplitSubreportDataSource(final ICurrency currency, final String oidactcosting) {
        // Subreports are built with the global language, not the selected language.
        return new CostingSplitSubReportDataSource(currency, oidactcosting, getGlobalLanguage());
    }

  //**************************************************************************************************************************************
    /**
     * Creates the open item allocation subreport data source.
     * 
     * @param oidNlEntry the nl entry id
     * @return the open item allocation data source
     */
    //**************************************************************************************************************************************
    private OiAllocationSubReportDataSource getOiAllocationSubreportDataSource(final String oidNlEntry) {
        // A new data source is built on each call, so every row gets its own open item allocation
        // subreport.
        return new OiAllocationSubReportDataSource(oidNlEntry, getGlobalLanguage());
    }

    //**************************************************************************************************************************************
    /**
    * Sums up the Total Credit and Debit Values
    *
    * @param container containing the selectedRecord.
     */
    //**************************************************************************************************************************************
    private void addTotalSums(GlobalJournalReportContainer container)
    {
        // BigDecimal is immutable, so each sum has to be assigned back. For example, a start
        // credit of 100.00 plus a row credit of 25.50 gives 125.50.
        mTotalCredit = mTotalCredit.add(container.getCreditAmount());
        // Called only in final print. The debit total is raised independently of the credit total.
        mTotalDebit = mTotalDebit.add(container.getDebitAmount());
    }

    //**************************************************************************************************************************************
    /**
     * Get Creditamount Total as BigDecimal
     * @return Creditamounttotal
    */
    //**************************************************************************************************************************************
    public BigDecimal getTotalAmountCredit()
    {
        // Current running credit total: the start credit plus every row credit seen so far in
        // final print.
        return mTotalCredit;
    }

    //**************************************************************************************************************************************
    /**
    * Get Debitamount Total as BigDecimal
     * @return Debitamounttotal
    */
    //**************************************************************************************************************************************
    public BigDecimal getTotalAmountDebit()
    {
        // Current running debit total, built the same way as the credit total.
        return mTotalDebit;
    }

    //**************************************************************************************************************************************
    /**
     * Get The global Language.
     * @return global Language object.
    */
    //**************************************************************************************************************************************
    public Language getGlobalLanguage()
    {
        // Returns the global language kept by the base class. Both subreport data sources are
        // built with it.
        return mGlobalLanguage;
    }

    //**************************************************************************************************************************************
    /**
     * Get number of remaining rows.
     * @return RestRowCount
    */
    //**************************************************************************************************************************************
    public int getRestRowCount()
    {
        // The number of rows not yet delivered. For example, a dataset length of 10 with 4 rows
        // processed gives 6.
        return mDatasetLength - mRowsProcessed;
    }

    //**************************************************************************************************************************************
    /*
    (non-Javadoc)
    @see com.dravodor.framework.domain.reports.JasperReportDataSourceBase#getHasDataToPrintBeforeRun()
    */
    //**************************************************************************************************************************************
    @Override
    public boolean getHasDataToPrintBeforeRun()
    {
        // The data check before the run is always passed.
        return true;
    }

    //**************************************************************************************************************************************
    /*
    (non-Javadoc)
    @see com.dravodor.framework.domain.reports.JasperReportDataSourceBase#getHasDataToPrintAfterRun()
    */
    //**************************************************************************************************************************************
    @Override
    public boolean getHasDataToPrintAfterRun()
    {
        // True once at least one row has been delivered by next().
        return mHasDataToPrint;
    }
}
