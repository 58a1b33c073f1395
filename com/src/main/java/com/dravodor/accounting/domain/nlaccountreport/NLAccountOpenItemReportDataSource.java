package com.dravodor.accounting.domain.nlaccountreport;

import com.infor.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.accountreport.AccountReportHelper;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItemDataSelector;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTypeMapper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.NominalAccountNameModeEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.domain.sort.SortElement;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class fills Jasperreports-DataSource for Accounts- Open Item listing
 */
public class NLAccountOpenItemReportDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue {

    /** generics - logger for logging purposes */
    protected static Logger LOGGER = LoggerFactory.getLogger(NLAccountOpenItemReportDataSource.class.getName());

    /** Company for report */
    private final AccountingCompany mCompany;
    /** ShortName of company */
    private final String mCompShortName;

    /** Financial year for report */
    private final FinancialYear mFinancialYear;
    /** RegionalSettings for rendering amount and date fields or null */
    private final RegionalSettings mForcedJasperisationRegionalSettings;
    /** Helper class for rendering amount and date fields */
    private final RegionalSettingManager mRegionalSettingManager;
    /** Base currency for report */
    private final ICurrency mCurrency;

    /** Preset for report */
    private final NLAccountReportPresetData mPreset;

    /** Key date for report */
    private final Date mKeyDate;
    /** Current date for report */
    private final Date mDate;
    /** Print time for report */
    private final String mPrintTime;
    /** UserID for report */
    private final String mUserID;

    /** Number of rows to process */
    private int mRowCount;
    /** Counter for rows processed */
    private int mCounter = 0;
    /** Number of processed rows */
    private int mRowsProcessed = 0;

    /** List of OIDs of all financial years before current financial year */
    private final Set<String> mOidFinYearsList;
    /** SpaceOfTimeOfEndPeriods of the current financial year */
    private final SimplePeriod mSpaceOfTimeOfEndPeriods_currYear;
    /** SpaceOfTimeOfEndPeriods of the previous financial year if available */
    private SimplePeriod mSpaceOfTimeOfEndPeriods_prevYear;
    /** True, if the defined key date lies within an end period */
    private boolean mIsKeyDateWithinEndPeriod;

    /** array of AgingPeriods */
    private ReportPeriod[] mAgingPeriods;

    /** instance of BigDecimalFormatter */
    private BigDecimalFormatter mFormatter;
    /** Texts and properties of sortings for nominal ledger accounts */
    private final String[][] mSortNLAccStaticText;
    /** Group total values of sortings for nominal ledger accounts */
    private String[] mSortNLAccValue;
    /** Texts and properties of sortings for open items */
    private final String[][] mSortOIStaticText;
    /** Group total values of sortings for open items */
    private String[] mSortOIValue;
    /** Output medium CSV or print */
    private final ReportMediaType mOutputFormat;
    /** True when an additional archive output is requested */
    private final boolean mIsAdditionalOutputArchive;

    /** Current data container, based on mCounter */
    private NLAccountOpenItemReportContainer mContainer;

    /** Sorted copy of datasource, after calculation of compound sortings */
    private final NLAccountOpenItemReportSortContainer[] mSortContainers;

    /** tracks detection of a change of nominal ledger account to initiate rewriting of leading columns per nl account */
    private String mLastOIDNL = "";
    /** tracks detection of a change of nominal ledger account to initiate rewriting of leading columns per nl account */
    private boolean mNLHasChanged = true;

    //___________________________________________
    /** Report parameter: Title of report */
    public static final String S_REPORTTITLE = "S_ReportTitle";
    /** Report parameter: Nominal Accounts */
    public static final String S_NLACCOUNTS = "S_NLAccounts";
    /** Report parameter: Company */
    public static final String S_COMPANY = "S_Company";
    /** Report parameter: Financial Year */
    public static final String S_FINANCIALYEAR = "S_FinancialYear";
    /** Report parameter: Base Currency */
    public static final String S_BASECURRENCY = "S_BaseCurrency";
    /** Report parameter: Date */
    public static final String S_DATE = "S_Date";
    /** Report parameter: Time */
    public static final String S_TIME = "S_Time";
    /** Report parameter: User */
    public static final String S_USER = "S_User";
    /** Report parameter: Page */
    public static final String S_PAGE = "S_Page";
    /** Report parameter: Sum */
    public static final String S_SUM = "S_Sum";
    /** Report parameter: Total */
    public static final String S_TOTAL = "S_Total";
    /** Report parameter: Appointed on */
    public static final String S_APPOINTEDDATE = "S_AppointedDate";
    /** Report parameter: Code */
    public static final String S_CODE = "S_Code";
    /** Report parameter: Reference Number */
    public static final String S_REFERENCENUMBER = "S_ReferenceNumber";
    /** Report parameter: Sequence Number */
    public static final String S_SEQUENCENUMBER = "S_SequenceNumber";
    /** Report parameter: Document date */
    public static final String S_DOCUMENT_DATE = "S_DocumentDate";
    /** Report parameter: Type */
    public static final String S_TRANSACTIONTYPE = "S_TransactionType";
    /** Report parameter: Original amount base currency */
    public static final String S_ORIGINALBASEAMOUNT = "S_OriginalBaseAmount";
    /** Report parameter: Open amount base currency */
    public static final String S_OPENBASEAMOUNT = "S_OpenBaseAmount";
    /** Report parameter: Order No */
    public static final String S_ORDERNUMBER = "S_OrderNumber";
    /** Report parameter: Original amount entered currency */
    public static final String S_ORIGINALFOREIGNAMOUNT = "S_OriginalForeignAmount";
    /** Report parameter: Open amount entered currency */
    public static final String S_OPENFOREIGNAMOUNT = "S_OpenForeignAmount";
    /** Report parameter: Note */
    public static final String S_NOTES = "S_Notes";
    /** Report parameter: Entered Currency */
    public static final String S_FOREIGNCURRENCY = "S_ForeignCurrency";
    /** Report parameter: Group total */
    public static final String S_GROUPTOTAL = "S_GroupTotal";
    /** Report parameter: Days overdue */
    public static final String S_DAYSOVERDUE = "S_DaysOverdue";
    /** Report parameter: 1st Aging period caption */
    public static final String S_AGINGDAYS_COL1 = "S_AgingDaysCol1";
    /** Report parameter: 2nd Aging period caption */
    public static final String S_AGINGDAYS_COL2 = "S_AgingDaysCol2";
    /** Report parameter: 3rd Aging period caption */
    public static final String S_AGINGDAYS_COL3 = "S_AgingDaysCol3";
    /** Report parameter: 4th Aging period caption */
    public static final String S_AGINGDAYS_COL4 = "S_AgingDaysCol4";
    /** Report parameter: 5th Aging period caption */
    public static final String S_AGINGDAYS_COL5 = "S_AgingDaysCol5";
    /** Report parameter: 6th Aging period caption */
    public static final String S_AGINGDAYS_COL6 = "S_AgingDaysCol6";
    /** Report parameter: 7th Aging period caption */
    public static final String S_AGINGDAYS_COL7 = "S_AgingDaysCol7";
    /** Report parameter: Transaction date */
    public static final String S_TRANSACTION_DATE = "S_TransactionDate";

    //___________________________________________
    /** Report parameter: Formatter for BigDecimal fields */
    public static final String P_BIGDECIMALFORMATTER = "P_BigDecimalFormatter";
    /** Report parameter: Preset name */
    public static final String P_PRESETNAME = "P_PresetName";
    /** Report parameter: Short name of company */
    public static final String P_COMPANYSHORT = "P_CompanyShort";
    /** Report parameter: Financial year code */
    public static final String P_FINANCIALYEAR = "P_FinancialYear";
    /** Report parameter: Key date */
    public static final String P_KEYDATE = "P_KeyDate";
    /** Report parameter: Base Currency of company */
    public static final String P_BASECURRENCY = "P_BaseCurrency";
    /** Report parameter: Current date */
    public static final String P_DATE = "P_Date";
    /** Report parameter: Print time */
    public static final String P_TIME = "P_Time";
    /** Report parameter: UserID */
    public static final String P_USER = "P_User";
    /** Report parameter: Value of name mode for account name */
    public static final String P_NAMEMODE = "P_NameMode";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 0: Text of sorting */
    public static final String P_NLA_SORT00 = "P_NLA_Sort00";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 1: Text of sorting */
    public static final String P_NLA_SORT01 = "P_NLA_Sort01";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 2: Text of sorting */
    public static final String P_NLA_SORT02 = "P_NLA_Sort02";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 3: Text of sorting */
    public static final String P_NLA_SORT03 = "P_NLA_Sort03";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 4: Text of sorting */
    public static final String P_NLA_SORT04 = "P_NLA_Sort04";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 0: Group total? T or F */
    public static final String P_NLA_GROUPTOTAL00 = "P_NLA_GroupTotal00";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 1: Group total? T or F */
    public static final String P_NLA_GROUPTOTAL01 = "P_NLA_GroupTotal01";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 2: Group total? T or F */
    public static final String P_NLA_GROUPTOTAL02 = "P_NLA_GroupTotal02";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 3: Group total? T or F */
    public static final String P_NLA_GROUPTOTAL03 = "P_NLA_GroupTotal03";
    /** Report parameter: Texts and properties of sortings for nominal ledger accounts @param 4: Group total? T or F */
    public static final String P_NLA_GROUPTOTAL04 = "P_NLA_GroupTotal04";
    /** Report parameter: Texts and properties of sortings for open items @param 0: Text of sorting */
    public static final String P_OI_SORT00 = "P_OI_Sort00";
    /** Report parameter: Texts and properties of sortings for open items @param 1: Text of sorting */
    public static final String P_OI_SORT01 = "P_OI_Sort01";
    /** Report parameter: Texts and properties of sortings for open items @param 2: Text of sorting */
    public static final String P_OI_SORT02 = "P_OI_Sort02";
    /** Report parameter: Texts and properties of sortings for open items @param 3: Text of sorting */
    public static final String P_OI_SORT03 = "P_OI_Sort03";
    /** Report parameter: Texts and properties of sortings for open items @param 4: Text of sorting */
    public static final String P_OI_SORT04 = "P_OI_Sort04";
    /** Report parameter: Texts and properties of sortings for open items @param 0: Group total? T or F */
    public static final String P_OI_GROUPTOTAL00 = "P_OI_GroupTotal00";
    /** Report parameter: Texts and properties of sortings for open items @param 1: Group total? T or F */
    public static final String P_OI_GROUPTOTAL01 = "P_OI_GroupTotal01";
    /** Report parameter: Texts and properties of sortings for open items @param 2: Group total? T or F */
    public static final String P_OI_GROUPTOTAL02 = "P_OI_GroupTotal02";
    /** Report parameter: Texts and properties of sortings for open items @param 3: Group total? T or F */
    public static final String P_OI_GROUPTOTAL03 = "P_OI_GroupTotal03";
    /** Report parameter: Texts and properties of sortings for open items @param 4: Group total? T or F */
    public static final String P_OI_GROUPTOTAL04 = "P_OI_GroupTotal04";
    /** Report parameter: Preset option, Print Open-Item Notes? */
    public static final String P_PRINTOINOTES = "P_PrintOINotes";
    /** Report parameter: Preset option, Print Open-Item History? */
    public static final String P_PRINTOIHISTORY = "P_OIHistory";
    /** Report parameter: Preset option, Print more Open-Item information? */
    public static final String P_PRINTMOREOIINFOS = "P_MoreOIInfos";
    /** Report parameter: ArchiveKeywords */
    public static final String P_ARCHIVEKEYWORDS = "P_ArchiveKeywords";
    /** Report parameter: Aging option, Print original amounts in base currency? */
    public static final String P_PRINTORIGINAMOUNTBC = "P_PrintOriginAmountBC";
    /** Report parameter: Aging option, Print open amounts in base currency? */
    public static final String P_PRINTOPENAMOUNTBC = "P_PrintOpenAmountBC";
    /** Report parameter: Aging option, Display as itemized listing? */
    public static final String P_AGING_ITEMIZEDLISTING = "P_Aging_ItemizedListing";
    /** Report parameter: Aging option, Suppress all open items with the amount zero? */
    public static final String P_SUPPRESSZEROVALUES = "P_SuppressZeroValues";

    //___________________________________________
    /** Field of report: OID of nominal ledger item */
    public static final String F_OIDACCOUNT = "F_OidAccount";
    /** Field of report: Code of nominal ledger item */
    public static final String F_CODE = "F_Code";
    /** Field of report: Name of nominal ledger item */
    public static final String F_ACCOUNTNAME = "F_AccountName";
    /** Field of report: ReferenceNumber of container */
    public static final String F_REFERENCENUMBER = "F_ReferenceNumber";
    /** Field of report: SequenceNumber of container */
    public static final String F_SEQUENCENUMBER = "F_SequenceNumber";
    /** Field of report: DocumentDate of container */
    public static final String F_DOCUMENTDATE = "F_DocumentDate";
    /** Field of report: OriginalBaseAmount of container */
    public static final String F_ORIGINALBASEAMOUNT = "F_OriginalBaseAmount";
    /** Field of report: OpenBaseAmount of container */
    public static final String F_OPENBASEAMOUNT = "F_OpenBaseAmount";
    /** Field of report: ProcessID of container */
    public static final String F_ORDERNUMBER = "F_OrderNumber";
    /** Field of report: Currency of container */
    public static final String F_FOREIGNCURRENCY = "F_ForeignCurrency";
    /** Field of report: OriginalAmount of container */
    public static final String F_ORIGINALFOREIGNAMOUNT = "F_OriginalForeignAmount";
    /** Field of report: OpenForeignAmount of container */
    public static final String F_OPENFOREIGNAMOUNT = "F_OpenForeignAmount";
    /** Field of report: Note of container */
    public static final String F_NOTE = "F_Note";
    /** Field of report: DataSource of Subreport, History of container */
    public static final String F_SUBREPORTHISTORIEDATASOURCE = "F_SubReportHistorieDataSource";
    /** Field of report: Transaction type (is translateable String) */
    public static final String F_TRANSACTIONTYPE = "F_TransactionType";
    /** Field of report: Sort value -/- @param 0: Nominal ledger accounts */
    public static final String F_NLA_SORT00 = "F_NLA_Sort00";
    /** Field of report: Sort value -/- @param 1: Nominal ledger accounts */
    public static final String F_NLA_SORT01 = "F_NLA_Sort01";
    /** Field of report: Sort value -/- @param 2: Nominal ledger accounts */
    public static final String F_NLA_SORT02 = "F_NLA_Sort02";
    /** Field of report: Sort value -/- @param 3: Nominal ledger accounts */
    public static final String F_NLA_SORT03 = "F_NLA_Sort03";
    /** Field of report: Sort value -/- @param 4: Nominal ledger accounts */
    public static final String F_NLA_SORT04 = "F_NLA_Sort04";
    /** Field of report: Sort value -/- @param 0: Open item */
    public static final String F_OI_SORT00 = "F_OI_Sort00";
    /** Field of report: Sort value -/- @param 1: Open item */
    public static final String F_OI_SORT01 = "F_OI_Sort01";
    /** Field of report: Sort value -/- @param 2: Open item */
    public static final String F_OI_SORT02 = "F_OI_Sort02";
    /** Field of report: Sort value -/- @param 3: Open item */
    public static final String F_OI_SORT03 = "F_OI_Sort03";
    /** Field of report: Sort value -/- @param 4: Open item */
    public static final String F_OI_SORT04 = "F_OI_Sort04";
    /** Field of report: Aging amount -/- @param 1: Aging amount */
    public static final String F_AGINGAMOUNTCOL1 = "F_AgingAmountCol1";
    /** Field of report: Aging amount -/- @param 2: Aging amount */
    public static final String F_AGINGAMOUNTCOL2 = "F_AgingAmountCol2";
    /** Field of report: Aging amount -/- @param 3: Aging amount */
    public static final String F_AGINGAMOUNTCOL3 = "F_AgingAmountCol3";
    /** Field of report: Aging amount -/- @param 4: Aging amount */
    public static final String F_AGINGAMOUNTCOL4 = "F_AgingAmountCol4";
    /** Field of report: Aging amount -/- @param 5: Aging amount */
    public static final String F_AGINGAMOUNTCOL5 = "F_AgingAmountCol5";
    /** Field of report: Aging amount -/- @param 6: Aging amount */
    public static final String F_AGINGAMOUNTCOL6 = "F_AgingAmountCol6";
    /** Field of report: Aging amount -/- @param 7: Aging amount */
    public static final String F_AGINGAMOUNTCOL7 = "F_AgingAmountCol7";
    /** Field of report: Aging amount in original currency-/- @param 1: Aging amount */
    public static final String F_AGINGAMOUNTCOL1_OC = "F_AgingAmountCol1_OC";
    /** Field of report: Aging amount in original currency-/- @param 2: Aging amount */
    public static final String F_AGINGAMOUNTCOL2_OC = "F_AgingAmountCol2_OC";
    /** Field of report: Aging amount in original currency-/- @param 3: Aging amount */
    public static final String F_AGINGAMOUNTCOL3_OC = "F_AgingAmountCol3_OC";
    /** Field of report: Aging amount in original currency-/- @param 4: Aging amount */
    public static final String F_AGINGAMOUNTCOL4_OC = "F_AgingAmountCol4_OC";
    /** Field of report: Aging amount in original currency-/- @param 5: Aging amount */
    public static final String F_AGINGAMOUNTCOL5_OC = "F_AgingAmountCol5_OC";
    /** Field of report: Aging amount in original currency-/- @param 6: Aging amount */
    public static final String F_AGINGAMOUNTCOL6_OC = "F_AgingAmountCol6_OC";
    /** Field of report: Aging amount in original currency-/- @param 7: Aging amount */
    public static final String F_AGINGAMOUNTCOL7_OC = "F_AgingAmountCol7_OC";
    /** Field of report: Days overdue */
    public static final String F_DAYSOVERDUE = "F_DaysOverDue";
    /** Field of report: Transaction date */
    public static final String F_TRANSACTIONDATE = "F_TransactionDate";
    //___________________________________________

    /** index of translateable resource: Title of open item list */
    private static final int TITLEOPENITEMLIST = 0;
    /** index of translateable resource: Company */
    private static final int COMPANY = 1;
    /** index of translateable resource: FinancialYear */
    private static final int FINANCIALYEAR = 2;
    /** index of translateable resource: KeyDate */
    private static final int KEYDATE = 3;
    /** index of translateable resource: BaseCurrency */
    private static final int BASECURRENCY = 4;
    /** index of translateable resource: Date */
    private static final int DATE = 5;
    /** index of translateable resource: Time */
    private static final int TIME = 6;
    /** index of translateable resource: User */
    private static final int USER = 7;
    /** index of translateable resource: Page */
    private static final int PAGE = 8;
    /** index of translateable resource: ReferenceNumber */
    private static final int REFERENCENUMBER = 9;
    /** index of translateable resource: SequenceNumber */
    private static final int SEQUENCENUMBER = 10;
    /** index of translateable resource: DocumentDate */
    private static final int DOCUMENTDATE = 11;
    /** index of translateable resource: OriginalBaseAmount */
    private static final int ORIGINALBASEAMOUNT = 12;
    /** index of translateable resource: OpenBaseAmount */
    private static final int OPENBASEAMOUNT = 13;
    /** index of translateable resource: Order No */
    private static final int ORDERNUMBER = 14;
    /** index of translateable resource: OriginalForeignAmount */
    private static final int ORIGINALFOREIGNAMOUNT = 15;
    /** index of translateable resource: OpenForeignAmount */
    private static final int OPENFOREIGNAMOUNT = 16;
    /** index of translateable resource: FOREIGNCURRENCY */
    private static final int FOREIGNCURRENCY = 17;
    /** index of translateable resource: Sum */
    private static final int SUM = 18;
    /** index of translateable resource: Total */
    private static final int TOTAL = 19;
    /** index of translateable resource: Note */
    private static final int NOTE = 20;
    /** index of translateable resource: Messages for progress */
    private static final int PROGRMESSAGE_GETDATA = 21;
    /** index of translateable resource: Messages for progress */
    private static final int PROGRMESSAGE_FILLPRINTOUT = 22;
    /** index of translateable resource: Group total */
    private static final int GROUPTOTAL = 23;
    /** index of translateable resource: Code */
    private static final int CODE = 24;
    /** index of translateable resource: N/L Accounts */
    private static final int NLACCOUNTS = 25;
    /** index of translateable resource: Type */
    private static final int TRANSACTIONTYPE = 26;
    /** index of translateable resource: Days Overdue 2 */
    private static final int DAYSOVERDUE2 = 27;
    /** index of translateable resource: Detailed Aging List */
    private static final int DETAILEDAGINGLIST = 28;
    /** index of translateable resource: Summary Aging List */
    private static final int SUMMARYAGINGLIST = 29;
    /** index of translateable resource: Transaction date */
    private static final int TRANSACTIONDATE = 30;

    /** Translated fields of the report */
    public static TranslateableResourceList mNLAccountOpenItemReportList = TranslateableResourceList
        .createTranslateableResourceList(
            "NLAccountOpenItemReportList",
            new String[] { "Offene Posten", "Company", "Financial Year", "Key Date", "Base Currency", "Date", "Time",
                "User", "Page", "Reference No", "Sequence No", "Doc.Date", "Original Amount BC", "Open Amount BC",
                "Order No", "Original Amount OC", "Open Amount OC", "OC", "Sum", "Grand Total", "Note",
                "Daten werden ermittelt und sortiert...", "Druckausgabe wird aufgebaut...", "Group Total", "Code",
                "N/L Accounts", "Type", "Days Overdue", "Detailed Aging List", "Summary Aging List", "Buchungsdatum" });

    /** Progress interface */
    protected ProgressInterface mProgressInterface;

    /** Constructor */
    public NLAccountOpenItemReportDataSource(SelectGeneratorDataSet dataset, NLAccountReportPresetData preset,
        Language globalLanguage, Language selectedLanguage, AccountingCompany company, int rowCount, String printTime,
        NLAccountOpenItemDataSelector oiDataSelector, ReportMediaType outputFormat, boolean isAdditionalOutputArchive,
        RegionalSettings forcedJasperisationRegionalSettings) throws BusinessDomainException, PutDataException {
        super(globalLanguage, selectedLanguage);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Constructor NLAccountOpenItemReportDataSource(...) rowCount des select: {}", (rowCount - 2));
        }

        this.mCompany = company;
        this.mCompShortName = company.getCurrentAddress().getShortName();
        this.mFinancialYear = preset.getFinancialYear();
        this.mForcedJasperisationRegionalSettings = forcedJasperisationRegionalSettings;
        this.mRegionalSettingManager = new RegionalSettingManager(mForcedJasperisationRegionalSettings);
        this.mCurrency = mCompany.getFinanceSetup().getBaseCurrency();
        this.mPreset = preset;
        this.mKeyDate = preset.getAmountsAsOf();
        // The print date is taken once here and is used both for P_DATE and for the archive
        // keywords.
        this.mDate = DateHelper.today();
        this.mPrintTime = printTime;
        // The user code comes from the current session, so construction needs a session in the
        // SessionContext.
        this.mUserID = SessionContext.getInstance().getSession().getUserCode();
        this.mOutputFormat = outputFormat;
        this.mIsAdditionalOutputArchive = isAdditionalOutputArchive;

        if (mSelectedLanguage.hasLocale()) {
            // the number format is according to the chosen language and the two decimal places
            mFormatter = new BigDecimalFormatter(mSelectedLanguage.getLocale());
        } else {
            // the standard formatter is default
            mFormatter = new BigDecimalFormatter();
        }
        // Both formatter variants are set to two decimal places. This also affects the sort values
        // of decimal type.
        mFormatter.setDecimalPlaces(2);

        mOidFinYearsList = FinancialYear.getOIDListOfPreviousFinYears(mFinancialYear);
        FinancialYear prevFinYear = company.getPreviousFinancialYear(mFinancialYear);
        mSpaceOfTimeOfEndPeriods_currYear = mFinancialYear.getSpaceOfTimeOfEndPeriods();
        // This stays null when the company has no previous financial year. Each report container
        // receives it as it is.
        mSpaceOfTimeOfEndPeriods_prevYear = null;
        if (prevFinYear != null) {
            mSpaceOfTimeOfEndPeriods_prevYear = prevFinYear.getSpaceOfTimeOfEndPeriods();
        }
        // This is true only when the current year has end periods and the key date lies between
        // their validFrom and validUntil.
        mIsKeyDateWithinEndPeriod = false;
        if (mSpaceOfTimeOfEndPeriods_currYear != null) {
            if (DateHelper.between(mKeyDate, mSpaceOfTimeOfEndPeriods_currYear.getValidFrom(),
                mSpaceOfTimeOfEndPeriods_currYear.getValidUntil())) {
                mIsKeyDateWithinEndPeriod = true;
            }
        }

        // The aging periods are built only when aging is requested. Otherwise mAgingPeriods stays
        // null and is handed to each container as null. getParameters reads mAgingPeriods whenever
        // the presentation is not APE_NO, so this check and that one must select the same cases.
        if (mPreset.getPrintAging().value() != AgingPresentationEnum._APE_NO) {
            // The reference date for aging depends on whether the key date falls in an end period
            // of the current year.
            Date dateForDueCalc = AccountReportHelper.getDateForDueCalc(mIsKeyDateWithinEndPeriod, mKeyDate,
                mFinancialYear);
            mAgingPeriods = ReportPeriod.getAgingPeriods(mPreset.getAgingReportPresetData(), dateForDueCalc,
                mGlobalLanguage);
        }

        // This holds the caller's row count until filtering finishes, and is then replaced by the
        // filtered count.
        mRowCount = rowCount;

        // Texte der Sortierungen ermitteln
        mSortNLAccStaticText = new String[5][3];
        // Exactly five sort slots always exist. In each slot, index 0 holds the translated
        // caption, index 1 the attribute key and index 2 the group-total flag "T" or "F". Slots
        // beyond the preset's sort elements get empty strings, so getParameters can always pass
        // all five without nulls.
        for (int i = 0; i < mSortNLAccStaticText.length; i++) {
            mSortNLAccStaticText[i][2] = "F";
            // A null sort preset is treated like a preset with no elements, so all five slots stay
            // unused.
            if (preset.getSortNLAccount() != null && i < preset.getSortNLAccount().getSortElements().length) {
                // Wenn Sortierung gefüllt
                mSortNLAccStaticText[i][0] = NLAccountReportFilterMapper.getFilterSortAttributeName(mGlobalLanguage,
                    preset.getSortNLAccount().getSortElements()[i].getAttribute(), mCompany);
                mSortNLAccStaticText[i][1] = preset.getSortNLAccount().getSortElements()[i].getAttribute();
            } else {
                // Wenn Sortierung nicht gefüllt
                mSortNLAccStaticText[i][0] = "";
                mSortNLAccStaticText[i][1] = "";
            }
        }

        // With no group-total preset, the empty array skips the marking loop and every flag stays
        // "F".
        SortElement[] groupTotalSeq = new SortElement[0];
        if (preset.getGroupTotalNLAccount() != null) {
            groupTotalSeq = preset.getGroupTotalNLAccount().getSortElements();
        }

        // Sortfelder, nach denen die Gruppensumme gebildet werden soll, markieren
        for (int j = 0; j < groupTotalSeq.length; j++) {
            // Bei allen Sequenzen...
            for (int i = 0; preset.getSortNLAccount() != null && i < preset.getSortNLAccount().getSortElements().length; i++) {
                // wenn das Attribut gleich dem Gruppensummenattribut ist, wird markiert...
                if (groupTotalSeq[j].getAttribute().equals(mSortNLAccStaticText[i][1])) {
                    // A slot is flagged when its attribute equals any group-total attribute. If
                    // the same attribute appears in two sort slots, both are flagged.
                    mSortNLAccStaticText[i][2] = "T";
                }
            }
        }

        // Texte der Sortierungen ermitteln
        mSortOIStaticText = new String[5][3];
        // This builds the same five-slot table for open-item sortings, with the same layout and
        // rules as for the accounts.
        for (int i = 0; i < mSortOIStaticText.length; i++) {
            mSortOIStaticText[i][2] = "F";
            if (preset.getSortOpenItem() != null && i < preset.getSortOpenItem().getSortElements().length) {
                // Wenn Sortierung gefüllt
                mSortOIStaticText[i][0] = NLAccountReportFilterMapper.getFilterSortAttributeName(mGlobalLanguage,
                    preset.getSortOpenItem().getSortElements()[i].getAttribute(), mCompany);
                mSortOIStaticText[i][1] = preset.getSortOpenItem().getSortElements()[i].getAttribute();
            } else {
                // Wenn Sortierung nicht gefüllt
                mSortOIStaticText[i][0] = "";
                mSortOIStaticText[i][1] = "";
            }
        }

        // The array is reused for the open-item group totals. It is reset so the account group
        // totals cannot carry over.
        groupTotalSeq = new SortElement[0];
        if (preset.getGroupTotalOpenItem() != null) {
            groupTotalSeq = preset.getGroupTotalOpenItem().getSortElements();
        }

        // Sortfelder, nach denen die Gruppensumme gebildet werden soll, markieren
        for (int j = 0; j < groupTotalSeq.length; j++) {
            // Bei allen Sequenzen...
            for (int i = 0; preset.getSortOpenItem() != null && i < preset.getSortOpenItem().getSortElements().length; i++) {
                // wenn das Attribut gleich dem Gruppensummenattribut ist, wird markiert...
                if (groupTotalSeq[j].getAttribute().equals(mSortOIStaticText[i][1])) {
                    // The open-item slot is flagged "T" when its attribute equals any open-item
                    // group-total attribute.
                    mSortOIStaticText[i][2] = "T";
                }
            }
        }

        // mitgegebenen Dataset sortieren
        // Liste, die alle nötigen Informationen nach der Sortierung speichert
        List<NLAccountOpenItemReportSortContainer> list = new LinkedList<>();
        // wenn die Nominalkonten-Liste nur für 1 (oder auch n) Konten gedruckt wird
        boolean singleNLAccSelection = (preset.getNLAccounts() != null && preset.getNLAccounts().length > 0);
        // wenn nur für ein (oder auch n) Steuerkonten gefiltert wird
        boolean singleTaxCodesAccSelection = (preset.getTaxCodesAccount() != null && preset.getTaxCodesAccount().length > 0);
        // wenn nur für einen (oder auch n) Währungen gefiltert wird
        boolean singleCurrencySelection = (preset.getCurrencies() != null && preset.getCurrencies().length > 0);

        // Dataset mit Inhalt belegen
        mRowsProcessed = 1;
        // Every raw row is counted for progress, whether or not it passes the filter. A row is
        // kept only when the selector returns an open base amount, and that amount is stored with
        // the row. A null result drops the row.
        while (dataset.hasNext()) { // Solange das Dataset mind. noch einen Record hat...
            // mRowsProcessed starts at 1 before the loop, so after n raw rows it holds n + 1.
            mRowsProcessed++;
            Object[] row = dataset.getNext();

            // Datensatz gegen die Filterkriterien prüfen, Ergebnis ist NULL (=Datensatz rausfiltern) oder pOpenBaseAmount (=durchlassen und mit diesem Wert an anderer Stelle arbeiten)
            BigDecimal openBaseAmount = oiDataSelector.validateDatasetElement(row, singleNLAccSelection,
                singleTaxCodesAccSelection, singleCurrencySelection);
            // Datensatz durchlassen
            if (openBaseAmount != null) {
                // Container, der alle nötigen zu sortierenden Informationen enthält, wird in der Liste gespeichert
                list.add(new NLAccountOpenItemReportSortContainer(row, mPreset, openBaseAmount, mGlobalLanguage));
            }
        }
        // Liste wird in ein Array umgewandelt, um Arrays.sort zu benutzen
        mSortContainers = new NLAccountOpenItemReportSortContainer[list.size()];
        // The pre-sized array is filled in place and then sorted with the container's comparator.
        // Arrays.sort on objects is stable, so rows with equal keys keep the order the dataset
        // delivered them in.
        list.toArray(mSortContainers);
        // Sortierung ausführen
        Arrays.sort(mSortContainers, NLAccountOpenItemReportSortContainer.getComparator());

        // Falsche Größe bereinigen
        mRowCount = mSortContainers.length;
        // From here on, mRowCount is the number of rows that survived the filter, not the rowCount
        // passed in. mRowsProcessed is reset to 0 and next() never raises it, so getRestRowCount
        // reports the filtered row count.
        mRowsProcessed = 0;

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("rowCount nach Filterung: {}", mSortContainers.length);
        }
    }

    /**
     * @return True, wenn die nächste Zeile existiert
     */
    public boolean next() {
        boolean result = false;
        try {
            // mCounter indexes the sorted containers and is only ever raised, so the data source
            // cannot be rewound.
            result = mCounter < mSortContainers.length;

            if (result) {
                // Container besorgen, der zum Datensatz passt

                mContainer = getReportContainer(mSortContainers[mCounter], mOutputFormat);
                // The group-total values must be computed from the same sort container before
                // mCounter moves on. The sort fields of the current row depend on it.
                setGroupTotalValues(mSortContainers[mCounter]);
                mCounter++;

                // For CSV output, every row counts as an account change, so each line carries its
                // own account code and name. Print output repeats them only when the account OID
                // differs from the one on the previous row.
                if (mOutputFormat == ReportMediaType.CSV) {
                    mNLHasChanged = true;
                } else {
                    // This comparison only works if the rows of one account are adjacent. That
                    // depends on the comparator used to sort mSortContainers.
                    mNLHasChanged = !mLastOIDNL.equals(mContainer.mNLItemCompSet.getObjectid());
                    mLastOIDNL = mContainer.mNLItemCompSet.getObjectid();
                }
                // This records that at least one row was delivered. getHasDataToPrintAfterRun
                // reads it.
                mHasDataToPrint = true;
            } else {
                // After the last row the container is cleared, so every later field request
                // returns null.
                mContainer = null;
            }
            return result;

        } catch (Exception e) {
            // Any failure while building a row is converted into an application exception and not
            // returned as false.
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    private NLAccountOpenItemReportContainer getReportContainer(NLAccountOpenItemReportSortContainer sortContainer,
        ReportMediaType outputFormat) {
        // A new report container is built for every row. The aging periods may be null when aging
        // is off.
        return new NLAccountOpenItemReportContainer(mPreset, sortContainer,
            mGlobalLanguage, mOidFinYearsList, mKeyDate, mSpaceOfTimeOfEndPeriods_currYear,
            mSpaceOfTimeOfEndPeriods_prevYear, mIsKeyDateWithinEndPeriod, outputFormat, mAgingPeriods);

    }

    public Object getFieldValue(JRField field) {
        // The JRField interface path always prepares strings and dates for JasperReports.
        return getFieldValue(field, true);
    }

    public Object getFieldRawValue(String fieldName) {
        // The field name is wrapped so the shared lookup can be used. The raw path returns strings
        // and dates unchanged.
        return getFieldValue(new DataSourceFieldAccessor(fieldName), false);
    }

    /**
     * @param field
     *          return the correct field of the table
     */
    private Object getFieldValue(JRField field, boolean jasperiseField) {
        Object value = null;
        // Without a current row, every field is null.
        if (mContainer != null) {
            String fieldName = field.getName();
            // The entered currency code is compared with the base currency code, ignoring case.
            // The original-currency aging columns are filled only when the two codes differ. For a
            // base-currency item those fields match no branch and stay null.
            boolean isForeignCurrency = !mContainer.mOpenItem.getEnteredCurrency().getCode()
                .equalsIgnoreCase(mCurrency.getCode());
            try {
                // gibt die OID des NL-Item zurück
                if (F_OIDACCOUNT.equals(fieldName)) {
                    value = mContainer.mNLItemCompSet.getObjectid();
                } // gibt den Code des NL-Item zurück
                else if (F_CODE.equals(fieldName) && mNLHasChanged) {
                    value = mContainer.mNLItemCompSet.getNominalLedgerItem().getCode();
                } // gibt den Namen des Konto zurück
                else if (F_ACCOUNTNAME.equals(fieldName) && mNLHasChanged) {
                    // A name mode other than description or short name leaves the account name
                    // null.
                    if (mPreset.getNameMode() == NominalAccountNameModeEnum.NLNME_DESCRIPTION) {
                        value = mContainer.mNLItemCompSet.getNominalLedgerItem().getDescription(mSelectedLanguage);
                    } else if (mPreset.getNameMode() == NominalAccountNameModeEnum.NLNME_SHORTNAME) {
                        value = mContainer.mNLItemCompSet.getShortName();
                    }
                } // gibt die Referenznummer des Open Item zurück
                else if (F_REFERENCENUMBER.equals(fieldName)) {
                    value = mContainer.mOpenItem.getReferenceNumber();
                } // gibt die Sequenznummer des Open Item zurück
                else if (F_SEQUENCENUMBER.equals(fieldName)) {
                    value = mContainer.mOpenItem.getSequenceNumber();
                } // gibt das Belegdatum des Open Item zurück
                else if (F_DOCUMENTDATE.equals(fieldName)) {
                    value = mContainer.mOpenItem.getDocumentDate();
                } // gibt den Trasaktionstyp des Open Item zurück
                else if (F_TRANSACTIONTYPE.equals(fieldName)) {
                    // Normal aus der TransactionType in einen übersetzten String
                    if (mContainer.mOpenItem.getTransactionType() != null) {
                        value = TransactionTypeMapper.toString(mGlobalLanguage, mContainer.mOpenItem.getTransactionType());
                    } // für den Übertrag darf der Type nicht gefüllt sein, dafür wird
                    else if (mContainer.mOpenItem.getIsRemainder()) {
                        // er mit remainder befüllt
                        value = TransactionTypeMapper.getTextForRemainderOpenItem(mGlobalLanguage);
                    }
                } // gibt den Basisbetrag des Open Item zurück
                else if (F_ORIGINALBASEAMOUNT.equals(fieldName)) {
                    value = setSignum(mContainer.mOpenItem.getBaseOriginalAmount(), mContainer.mOpenItem);
                } // gibt den offenen Betrag des Open Item in Basiswährung zurück
                else if (F_OPENBASEAMOUNT.equals(fieldName)) {
                    value = setSignum(mContainer.mOpenBaseAmount, mContainer.mOpenItem);
                } // gibt die Auftragsnummer des Open Item zurück
                else if (F_ORDERNUMBER.equals(fieldName)) {
                    value = mContainer.mOpenItem.getProcessID();
                } // gibt die Fremdwährung des Open Item zurück
                else if (F_FOREIGNCURRENCY.equals(fieldName)) {
                    value = mContainer.mOpenItem.getEnteredCurrency().getCode();
                } // gibt den Originalbetrag des Open Item in Fremdwährung zurück
                else if (F_ORIGINALFOREIGNAMOUNT.equals(fieldName)) {
                    value = setSignum(mContainer.mOpenItem.getOriginalAmount(), mContainer.mOpenItem);
                } // gibt den offenen Betrag des Open Item in Fremdwährung zurück
                else if (F_OPENFOREIGNAMOUNT.equals(fieldName)) {
                    value = setSignum(mContainer.mOpenForeignAmount, mContainer.mOpenItem);
                } // gibt den Notiz des Open Item zurück
                else if (F_NOTE.equals(fieldName)) {
                    // Notes are returned only when the preset asks for them. Otherwise the field
                    // is null.
                    if (mPreset.getPrintOINotes()) {
                        value = mContainer.mOpenItem.getNote();
                    }
                }
                // gibt das Subreport für die Historie zurück
                else if (F_SUBREPORTHISTORIEDATASOURCE.equals(fieldName)) {
                    value = mContainer.mSubDataSourceForHistory;
                }
                // gibt das Wert der Sortierung für Konten zurück
                else if (F_NLA_SORT00.equals(fieldName)) {
                    // These sort values are the strings that setGroupTotalValues prepared for the
                    // current row in next().
                    value = mSortNLAccValue[0];
                } else if (F_NLA_SORT01.equals(fieldName)) {
                    value = mSortNLAccValue[1];
                } else if (F_NLA_SORT02.equals(fieldName)) {
                    value = mSortNLAccValue[2];
                } else if (F_NLA_SORT03.equals(fieldName)) {
                    value = mSortNLAccValue[3];
                } else if (F_NLA_SORT04.equals(fieldName)) {
                    value = mSortNLAccValue[4];
                }
                // gibt das Wert der Sortierung für Open-Items zurück
                else if (F_OI_SORT00.equals(fieldName)) {
                    value = mSortOIValue[0];
                } else if (F_OI_SORT01.equals(fieldName)) {
                    value = mSortOIValue[1];
                } else if (F_OI_SORT02.equals(fieldName)) {
                    value = mSortOIValue[2];
                } else if (F_OI_SORT03.equals(fieldName)) {
                    value = mSortOIValue[3];
                } else if (F_OI_SORT04.equals(fieldName)) {
                    value = mSortOIValue[4];

                }

                // aging periods
                else if (F_AGINGAMOUNTCOL1.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount1BC(), mContainer.mOpenItem);
                } else if (F_AGINGAMOUNTCOL2.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount2BC(), mContainer.mOpenItem);
                } else if (F_AGINGAMOUNTCOL3.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount3BC(), mContainer.mOpenItem);
                } else if (F_AGINGAMOUNTCOL4.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount4BC(), mContainer.mOpenItem);
                } else if (F_AGINGAMOUNTCOL5.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount5BC(), mContainer.mOpenItem);
                } else if (F_AGINGAMOUNTCOL6.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount6BC(), mContainer.mOpenItem);
                } else if (F_AGINGAMOUNTCOL7.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount7BC(), mContainer.mOpenItem);
                } else if (isForeignCurrency && F_AGINGAMOUNTCOL1_OC.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount1OC(), mContainer.mOpenItem);
                } else if (isForeignCurrency && F_AGINGAMOUNTCOL2_OC.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount2OC(), mContainer.mOpenItem);
                } else if (isForeignCurrency && F_AGINGAMOUNTCOL3_OC.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount3OC(), mContainer.mOpenItem);
                } else if (isForeignCurrency && F_AGINGAMOUNTCOL4_OC.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount4OC(), mContainer.mOpenItem);
                } else if (isForeignCurrency && F_AGINGAMOUNTCOL5_OC.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount5OC(), mContainer.mOpenItem);
                } else if (isForeignCurrency && F_AGINGAMOUNTCOL6_OC.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount6OC(), mContainer.mOpenItem);
                } else if (isForeignCurrency && F_AGINGAMOUNTCOL7_OC.equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount7OC(), mContainer.mOpenItem);
                } else if (F_DAYSOVERDUE.equals(fieldName)) {
                    value = mContainer.mDaysOverDue;
                }
                // Buchungsdatum des Open Item
                else if (F_TRANSACTIONDATE.equals(fieldName)) {
                    value = mContainer.mOpenItem.getTransactionDate();
                }

                // Only String and Date values are converted. Amounts, integers and the sub data
                // source pass through unchanged.
                if (jasperiseField) {
                    // Strings und Datumswerte für JasperReports aufbereiten
                    if (value instanceof String) {
                        value = StringUtil.toJasperString((String) value);
                    } else if (value instanceof Date) {
                        value = mRegionalSettingManager.getDateStringByAccessMode((Date) value, mSelectedLanguage);
                    }
                }

            } catch (Exception e) {
                // Any failure while reading a field is converted into an application exception.
                throw ExceptionMapper.makeApplicationException(e);
            }
        }
        return value;
    }

    public Map<String, Object> getParameters() throws BusinessDomainException {
        // These parameters are prepared for JasperReports.
        return getParameters(true);
    }

    public Map<String, Object> getRawParameters() throws BusinessDomainException {
        // These parameters keep dates and the formatter in raw form.
        return getParameters(false);
    }

    @Override
    protected Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
        Map<String, Object> parameters = super.getParameters(jasperiseFields);

        // The title depends on the aging mode. Without aging it is the open-item list, with aging
        // per account it is the summary list, and otherwise it is the detailed list.
        if (mPreset.getPrintAging() == AgingPresentationEnum.APE_NO) {
            parameters.put(S_REPORTTITLE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, TITLEOPENITEMLIST));
        } else if (!mPreset.getAgingReportPresetData().getIsAgingPerAccount()) {
            parameters.put(S_REPORTTITLE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, DETAILEDAGINGLIST));
        } else {
            parameters.put(S_REPORTTITLE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, SUMMARYAGINGLIST));
        }
        parameters.put(S_NLACCOUNTS, mNLAccountOpenItemReportList.getString(mGlobalLanguage, NLACCOUNTS));
        parameters.put(P_PRESETNAME, mPreset.getName());
        parameters.put(S_COMPANY, mNLAccountOpenItemReportList.getString(mGlobalLanguage, COMPANY));
        parameters.put(S_FINANCIALYEAR, mNLAccountOpenItemReportList.getString(mGlobalLanguage, FINANCIALYEAR));
        parameters.put(S_BASECURRENCY, mNLAccountOpenItemReportList.getString(mGlobalLanguage, BASECURRENCY));
        parameters.put(S_DATE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, DATE));
        parameters.put(S_TIME, mNLAccountOpenItemReportList.getString(mGlobalLanguage, TIME));
        parameters.put(S_USER, mNLAccountOpenItemReportList.getString(mGlobalLanguage, USER));
        parameters.put(S_PAGE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, PAGE));
        parameters.put(S_SUM, mNLAccountOpenItemReportList.getString(mGlobalLanguage, SUM));
        parameters.put(S_TOTAL, mNLAccountOpenItemReportList.getString(mGlobalLanguage, TOTAL));
        parameters.put(S_APPOINTEDDATE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, KEYDATE));
        parameters.put(S_CODE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, CODE));
        parameters.put(S_REFERENCENUMBER, mNLAccountOpenItemReportList.getString(mGlobalLanguage, REFERENCENUMBER));
        parameters.put(S_SEQUENCENUMBER, mNLAccountOpenItemReportList.getString(mGlobalLanguage, SEQUENCENUMBER));
        parameters.put(S_DOCUMENT_DATE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, DOCUMENTDATE));
        parameters.put(S_TRANSACTIONTYPE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, TRANSACTIONTYPE));
        parameters.put(S_ORIGINALBASEAMOUNT, mNLAccountOpenItemReportList.getString(mGlobalLanguage, ORIGINALBASEAMOUNT));
        parameters.put(S_OPENBASEAMOUNT, mNLAccountOpenItemReportList.getString(mGlobalLanguage, OPENBASEAMOUNT));
        parameters.put(S_ORDERNUMBER, mNLAccountOpenItemReportList.getString(mGlobalLanguage, ORDERNUMBER));
        parameters.put(S_ORIGINALFOREIGNAMOUNT,
            mNLAccountOpenItemReportList.getString(mGlobalLanguage, ORIGINALFOREIGNAMOUNT));
        parameters.put(S_OPENFOREIGNAMOUNT, mNLAccountOpenItemReportList.getString(mGlobalLanguage, OPENFOREIGNAMOUNT));
        parameters.put(S_NOTES, mNLAccountOpenItemReportList.getString(mGlobalLanguage, NOTE));
        parameters.put(S_FOREIGNCURRENCY, mNLAccountOpenItemReportList.getString(mGlobalLanguage, FOREIGNCURRENCY));
        parameters.put(S_GROUPTOTAL, mNLAccountOpenItemReportList.getString(mGlobalLanguage, GROUPTOTAL));
        parameters.put(S_TRANSACTION_DATE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, TRANSACTIONDATE));

        if (mPreset.getPrintAging() != AgingPresentationEnum.APE_NO) {
            parameters.put(S_DAYSOVERDUE, mNLAccountOpenItemReportList.getString(mGlobalLanguage, DAYSOVERDUE2));

            // Each aging caption is set only if that period exists and is not null. Columns
            // without a period get no parameter at all, so the report sees them as absent.
            if (mAgingPeriods.length > 0 && mAgingPeriods[0] != null) {
                parameters.put(S_AGINGDAYS_COL1, mAgingPeriods[0].getCaption());
            }
            if (mAgingPeriods.length > 1 && mAgingPeriods[1] != null) {
                parameters.put(S_AGINGDAYS_COL2, mAgingPeriods[1].getCaption());
            }
            if (mAgingPeriods.length > 2 && mAgingPeriods[2] != null) {
                parameters.put(S_AGINGDAYS_COL3, mAgingPeriods[2].getCaption());
            }
            if (mAgingPeriods.length > 3 && mAgingPeriods[3] != null) {
                parameters.put(S_AGINGDAYS_COL4, mAgingPeriods[3].getCaption());
            }
            if (mAgingPeriods.length > 4 && mAgingPeriods[4] != null) {
                parameters.put(S_AGINGDAYS_COL5, mAgingPeriods[4].getCaption());
            }
            if (mAgingPeriods.length > 5 && mAgingPeriods[5] != null) {
                parameters.put(S_AGINGDAYS_COL6, mAgingPeriods[5].getCaption());
            }
            if (mAgingPeriods.length > 6 && mAgingPeriods[6] != null) {
                parameters.put(S_AGINGDAYS_COL7, mAgingPeriods[6].getCaption());
            }

            parameters.put(P_PRINTORIGINAMOUNTBC,
                mPreset.getAgingReportPresetData().getPrintOriginalAmountInBaseCurrency());
            parameters.put(P_PRINTOPENAMOUNTBC, mPreset.getAgingReportPresetData().getPrintOpenAmountInBaseCurrency());
            // An itemized listing is the opposite of aging per account.
            parameters.put(P_AGING_ITEMIZEDLISTING, !mPreset.getAgingReportPresetData().getIsAgingPerAccount());
            parameters.put(P_SUPPRESSZEROVALUES, mPreset.getAgingReportPresetData().getSuppressZeroValues());
        }

        // Forced regional settings apply only to jasperised output. Raw parameters always get the
        // language-based formatter with two decimal places.
        if (jasperiseFields && mForcedJasperisationRegionalSettings != null) {
            parameters.put(P_BIGDECIMALFORMATTER, new BigDecimalFormatter(mForcedJasperisationRegionalSettings));
        } else {
            parameters.put(P_BIGDECIMALFORMATTER, mFormatter);
        }
        parameters.put(P_COMPANYSHORT, mCompShortName);
        parameters.put(P_FINANCIALYEAR, mFinancialYear.getCode());
        // The key date is rendered with the global language, while the print date below uses the
        // selected language.
        parameters.put(P_KEYDATE, mRegionalSettingManager.getDateByAccessMode(mKeyDate, jasperiseFields, mGlobalLanguage));
        parameters.put(P_BASECURRENCY, mCurrency.getCode());
        parameters.put(P_DATE, mRegionalSettingManager.getDateByAccessMode(mDate, jasperiseFields, mSelectedLanguage));
        parameters.put(P_TIME, mPrintTime);
        parameters.put(P_USER, mUserID);
        parameters.put(P_NAMEMODE, mPreset.getNameMode().value());
        parameters.put(P_PRINTOINOTES, mPreset.getPrintOINotes());
        parameters.put(P_PRINTOIHISTORY, mPreset.getPrintOIHistory());
        parameters.put(P_PRINTMOREOIINFOS, mPreset.getPrintMoreOIInfos());

        // The release parameter is added only for DATABASE output and only when the prefix plus
        // the release is longer than 20 characters. The value stored is the release without the
        // prefix.
        if (mOutputFormat == ReportMediaType.DATABASE) {
            String relinfo = mReleaseInfoPrefix.concat(mRelease);
            if (!relinfo.isEmpty() && (relinfo.length() > 20)) {
                parameters.put(P_RELEASE, mRelease);
            }
        }

        // Archive keywords are built only when an additional archive output is requested. Each
        // tagged value ends with a space, and the dates use the DDMMYYYY point-separated form of
        // DateMapper.
        if (mIsAdditionalOutputArchive) {
            // add a string with key words for data archiver.

            StringBuffer strBuffer = new StringBuffer("C21040:Sachkonten ");
            strBuffer.append("C21003:");
            strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(mDate)).append(' ');
            strBuffer.append("C21004:");
            strBuffer.append(mCompany.getCode()).append(' ');
            strBuffer.append("C21005:");
            strBuffer.append(mFinancialYear.getCode()).append(' ');
            strBuffer.append("C21042:");
            strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(mKeyDate)).append(' ');
            strBuffer.append("C21030:OP-Liste ");

            parameters.put(P_ARCHIVEKEYWORDS, strBuffer.toString());
        }

        // All five captions and all five group-total flags are always set, because the constructor
        // filled every slot.
        parameters.put(P_NLA_SORT00, mSortNLAccStaticText[0][0]);
        parameters.put(P_NLA_SORT01, mSortNLAccStaticText[1][0]);
        parameters.put(P_NLA_SORT02, mSortNLAccStaticText[2][0]);
        parameters.put(P_NLA_SORT03, mSortNLAccStaticText[3][0]);
        parameters.put(P_NLA_SORT04, mSortNLAccStaticText[4][0]);
        parameters.put(P_NLA_GROUPTOTAL00, mSortNLAccStaticText[0][2]);
        parameters.put(P_NLA_GROUPTOTAL01, mSortNLAccStaticText[1][2]);
        parameters.put(P_NLA_GROUPTOTAL02, mSortNLAccStaticText[2][2]);
        parameters.put(P_NLA_GROUPTOTAL03, mSortNLAccStaticText[3][2]);
        parameters.put(P_NLA_GROUPTOTAL04, mSortNLAccStaticText[4][2]);
        parameters.put(P_OI_SORT00, mSortOIStaticText[0][0]);
        parameters.put(P_OI_SORT01, mSortOIStaticText[1][0]);
        parameters.put(P_OI_SORT02, mSortOIStaticText[2][0]);
        parameters.put(P_OI_SORT03, mSortOIStaticText[3][0]);
        parameters.put(P_OI_SORT04, mSortOIStaticText[4][0]);
        parameters.put(P_OI_GROUPTOTAL00, mSortOIStaticText[0][2]);
        parameters.put(P_OI_GROUPTOTAL01, mSortOIStaticText[1][2]);
        parameters.put(P_OI_GROUPTOTAL02, mSortOIStaticText[2][2]);
        parameters.put(P_OI_GROUPTOTAL03, mSortOIStaticText[3][2]);
        parameters.put(P_OI_GROUPTOTAL04, mSortOIStaticText[4][2]);

        return parameters;
    }

    /**
     * @param amount
     *          Amount for adding sign for the printout
     * @param openItem
     *          Open item for getting information, which sign is added
     * @return amount, which the correct sign for print
     */
    private static BigDecimal setSignum(BigDecimal amount, NLAccountOpenItem openItem) {
    	
        // A missing amount stays null rather than becoming zero. The field then prints empty, and
        // the open item is not consulted.
        if (amount == null) {
            return null;  
        }
        
        // Debit items and carried-forward open items keep their stored sign, and every other item
        // is negated. For example, a credit item with an amount of 100.00 prints as -100.00, while
        // the same amount on a debit item prints as 100.00. Every amount field and every aging
        // column goes through this method, so a change here flips the sign of all of them
        // together.
        if (openItem.getIsDebit() ||       			// debit
        	openItem.getIsCarriedForwardOpenItem()  // open item forwarding 
        ) {		
        	// use amount without change
            return amount;		
        } else {
        	// change sign (negative)
            return amount.negate();
        }
    }

    /**
     * @return
     *          Size of sort containers for ProgressBar
     */
    public int getSortContainersSize() {
        // This gives the number of rows after filtering and is used to size the progress bar.
        return mSortContainers.length;
    }

    /**
     * @param language
     * @return
     *          String of translateable resource
     */
    public static String getProgressbarMessageFirstStep(Language language) {
        // The method is static, so the first progress message can be shown before a data source
        // exists.
        return mNLAccountOpenItemReportList.getString(language, NLAccountOpenItemReportDataSource.PROGRMESSAGE_GETDATA);
    }

    /**
     * set value of group total
     *
     * @param sortContainer
     */
    private final void setGroupTotalValues(NLAccountOpenItemReportSortContainer sortContainer) {
        // The arrays are rebuilt for each row. Slot i takes sort attribute i + 1 of the container.
        // Strings are used as they are, dates are rendered in the global language, decimals go
        // through the two-place formatter and integers through toString. Any other type, or null,
        // leaves that slot null.
        mSortNLAccValue = new String[mSortNLAccStaticText.length];
        for (int i = 0; i < mSortNLAccStaticText.length; i++) {
            Object sortValue = null;
            if (i == 0) {
                sortValue = sortContainer.mNLSortAttr1;
            } else if (i == 1) {
                sortValue = sortContainer.mNLSortAttr2;
            } else if (i == 2) {
                sortValue = sortContainer.mNLSortAttr3;
            } else if (i == 3) {
                sortValue = sortContainer.mNLSortAttr4;
            } else if (i == 4) {
                sortValue = sortContainer.mNLSortAttr5;
            }
            if (sortValue instanceof String) {
                mSortNLAccValue[i] = (String) sortValue;
            } else if (sortValue instanceof Date) {
                mSortNLAccValue[i] = mRegionalSettingManager.getDateStringByAccessMode((Date) sortValue, mGlobalLanguage);
            } else if (sortValue instanceof BigDecimal) {
                mSortNLAccValue[i] = mRegionalSettingManager.getBigDecimalStringByAccessMode((BigDecimal) sortValue, mFormatter);
            } else if (sortValue instanceof Integer) {
                mSortNLAccValue[i] = ((Integer) sortValue).toString();
            }
        }

        // The open-item sort values follow the same slot mapping and conversion rules as the
        // account sort values.
        mSortOIValue = new String[mSortOIStaticText.length];
        for (int i = 0; i < mSortOIStaticText.length; i++) {
            Object sortValue = null;
            if (i == 0) {
                sortValue = sortContainer.mOISortAttr1;
            } else if (i == 1) {
                sortValue = sortContainer.mOISortAttr2;
            } else if (i == 2) {
                sortValue = sortContainer.mOISortAttr3;
            } else if (i == 3) {
                sortValue = sortContainer.mOISortAttr4;
            } else if (i == 4) {
                sortValue = sortContainer.mOISortAttr5;
            }
            if (sortValue instanceof String) {
                mSortOIValue[i] = (String) sortValue;
            } else if (sortValue instanceof Date) {
                mSortOIValue[i] = mRegionalSettingManager.getDateStringByAccessMode((Date) sortValue, mGlobalLanguage);
            } else if (sortValue instanceof BigDecimal) {
                mSortOIValue[i] = mRegionalSettingManager.getBigDecimalStringByAccessMode((BigDecimal) sortValue, mFormatter);
            } else if (sortValue instanceof Integer) {
                mSortOIValue[i] = ((Integer) sortValue).toString();
            }
        }
    }

    /**
     * @return
     *          Count of rows to process for Progressbars
     */
    public int getRestRowCount() {
        // After construction this returns the filtered row count, because mRowsProcessed was reset
        // to 0.
        return mRowCount - mRowsProcessed;
    }

    /**
     * @return
     *          Global language for progress messages
     */
    public Language getGlobalLanguage() {
        return mGlobalLanguage;
    }

    @Override
    public boolean getHasDataToPrintBeforeRun() {
    	
    	// The result is known right after construction: it is true when at least one row survived
    	// the filter.
    	if (mSortContainers.length > 0) {            
    		return true;
        }
        
        return false;
    }

    @Override
    public boolean getHasDataToPrintAfterRun() {

    	// This is true only if next() delivered at least one row during the run.
    	if (mHasDataToPrint) {
            return true;
        }
        return false;
    }
}
