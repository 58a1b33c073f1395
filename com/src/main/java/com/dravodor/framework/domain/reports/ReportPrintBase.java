package com.dravodor.framework.domain.reports;

import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.PrintServiceDataStructCallback;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.printservice.PrintService;
import com.dravodor.framework.domain.printservice.PrintServiceDCPManager;
import com.dravodor.framework.domain.printservice.PrintServicePersistencyManager;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSource;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

import org.springframework.transaction.TransactionStatus;

/**
 * Base of the report prints that write files (PDF, CSV, Excel) or database rows for the output management.
 * {@link #execute()} prints, in one transaction, for the preset's company and then for each further company that
 * {@link #getReportPresets} gives; {@link #getURLs()} then gives the files, each followed by its protocol when
 * the preset asks for one.
 *
 * @param <T> the preset type
 */
public abstract class ReportPrintBase<T extends ReportPresetInterface> {

	private final String mCurrentUser;

	private final TransactionMode mTransactionMode;

	private final PrintJob.PrintJobType mPrintJobType;

	private final PrintServiceDataStructCallback mCallback;

	private final PrintService mPrintService;

	private final List<URL> mURLs = new ArrayList<URL>();

	private ReportType mReportType;

	private boolean mIsMultiCompanyPrintout;

	protected Language mGlobalLanguage;

	protected Language mSelectedLanguage;

	protected String mPrintTime;

	protected ReportMediaType mOutputFormat;

	protected boolean mIsAdditionalOutputArchive;

	protected T mPreset;

	protected JasperReportDataSourceBase mDataSource;

	protected String mUrlAsciiFile;

	protected List<String> mProtocolMessages = new ArrayList<String>();

	protected List<String> mOidsCheckedFurtherCompanies;

	/**
	 * @param currentUser the user the output files are written for
	 * @param subCompanyOids the further companies to print for
	 * @param oidReportingService the print service that database output is written to, or null
	 * @param includeHeaderInCSV not used: the grid layouts print no column header
	 */
	public ReportPrintBase(AuthorizationToken token, String right, T preset, String outputLanguageOID, ReportMediaType outputFormat,
			String currentUser, String urlAsciiFile, TransactionMode transactionMode, ServiceTypeEnum serviceType,
			List<String> subCompanyOids, ReportType reportType, PrintJob.PrintJobType printJobType,
			PrintServiceDataStructCallback callback, String oidReportingService, boolean isAdditionalOutputArchive,
			boolean includeHeaderInCSV) throws BusinessDomainException {
		mPreset = preset;
		mGlobalLanguage = LanguageManager.getInstance().getLanguage(outputLanguageOID);
		mSelectedLanguage = mGlobalLanguage;
		mOutputFormat = outputFormat;
		mCurrentUser = currentUser;
		mUrlAsciiFile = urlAsciiFile;
		mTransactionMode = transactionMode;
		mOidsCheckedFurtherCompanies = subCompanyOids;
		mReportType = reportType;
		mPrintJobType = printJobType;
		mCallback = callback;
		mPrintService = StringMapper.isNullString(oidReportingService) ? null
				: PrintServicePersistencyManager.getPrintService(oidReportingService);
		mIsAdditionalOutputArchive = isAdditionalOutputArchive;
		mPrintTime = VDate.getCurrentLocalizedTime();
	}

	public void setReportType(ReportType reportType) {
		mReportType = reportType;
	}

	/**
	 * Prints for the preset's company and the further companies in one transaction, which a read-only print
	 * rolls back at its end.
	 */
	public void execute() throws BusinessDomainException {
		TransactionalServiceAdapter adapter = new TransactionalServiceAdapter();
		TransactionStatus status = adapter.getUpdateTransaction();
		TransactionStatusHolder statusHolder = new TransactionStatusHolder(status);
		try {
			T[] furtherPresets = getReportPresets(mPreset);
			mIsMultiCompanyPrintout = furtherPresets != null && furtherPresets.length > 0;
			runOutputCreation(mPreset, statusHolder);
			for (int i = 0; mIsMultiCompanyPrintout && i < furtherPresets.length; i++) {
				runOutputCreation(furtherPresets[i], statusHolder);
			}
			if (mTransactionMode == TransactionMode.READONLY) {
				status.setRollbackOnly();
			}
			adapter.commit(status);
		} catch (BusinessDomainException | RuntimeException e) {
			adapter.rollbackOnException(status, e);
			throw e;
		}
	}

	/**
	 * @return the URLs of the files written, in the order written
	 */
	public List<URL> getURLs() {
		return mURLs;
	}

	/**
	 * Prints the report of one preset in the output format, then its protocol when the preset asks for it. A
	 * print without data is refused, except in a print for several companies.
	 */
	protected void runOutputCreation(ReportPresetInterface preset, TransactionStatusHolder statusHolder) throws BusinessDomainException {
		mDataSource = null;
		boolean exceptionIsThrown = false;
		try {
			mDataSource = getDataSource(preset, statusHolder);
			if (mDataSource.getHasDataToPrintBeforeRun()) {
				File file = null;
				if (mOutputFormat == ReportMediaType.PDF || mOutputFormat == ReportMediaType.CSV) {
					Map<String, Object> parameters = mDataSource.getParameters(true);
					JasperReport report = getReportDefinition(parameters, preset);
					file = mOutputFormat == ReportMediaType.PDF
							? JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchive(mCurrentUser, report, parameters,
									mDataSource, new ReportType(getPdfPrefix()), mPrintJobType, false, mIsAdditionalOutputArchive)
							: JasperReportManager.runReportToCsv(mCurrentUser, report, parameters, mDataSource, getPdfPrefix());
				} else if (mOutputFormat == ReportMediaType.EXCEL) {
					file = PrintServiceDCPManager.runReportToExcelFromTemplate(mCurrentUser, getDCPModel(),
							(JRDataSourceWithRawValue) mDataSource, getPdfPrefix(), mReportType, mPrintJobType, mPrintService);
				} else {
					PrintServiceDCPManager.executePrintServiceProcess(mCallback, getDCPModel(), (JRDataSourceWithRawValue) mDataSource,
							ServiceTypeEnum.STE_DATABASE, false, mPrintService);
				}
				if (file != null && mDataSource.getHasDataToPrintAfterRun()) {
					mURLs.add(JasperReportManager.toHttpServerURL(file));
				}
			}
		} catch (Exception e) {
			mProtocolMessages.add(ExceptionMapper.toString(e));
			exceptionIsThrown = true;
			if (e instanceof BusinessDomainException) {
				throw (BusinessDomainException) e;
			}
			throw ExceptionMapper.makeApplicationException(e);
		} finally {
			if (mDataSource != null && preset.getPrintProtocol()) {
				printProtocolReport(preset);
			}
		}
		if (!exceptionIsThrown && !mIsMultiCompanyPrintout
				&& !(mDataSource.getHasDataToPrintBeforeRun() && mDataSource.getHasDataToPrintAfterRun())) {
			throw ReportExceptionMapper.makeNoDataDomainException();
		}
	}

	private void printProtocolReport(ReportPresetInterface preset) throws BusinessDomainException {
		PresetProtocolReportDataSource dataSource = new PresetProtocolReportDataSource(getDescription(), preset.getCompany().getCurrentAddress().getShortName(),
				mGlobalLanguage, mPrintTime, getPresetProtocolReportConainers(preset, mProtocolMessages.toArray(new String[0])),
				mDataSource.getHasDataToPrintAfterRun());
		File file = dataSource.runReportToPdf(mCurrentUser);
		mProtocolMessages.clear();
		mURLs.add(JasperReportManager.toHttpServerURL(file));
	}

	public abstract JasperReportDataSourceBase getDataSource(ReportPresetInterface preset, TransactionStatusHolder statusHolder)
			throws PutDataException, BusinessDomainException;

	public abstract JasperReport getReportDefinition(Map<String, Object> reportParameters, ReportPresetInterface preset);

	/**
	 * @return the prefix of the output file names
	 */
	public abstract String getPdfPrefix();

	/**
	 * @return the report name for the protocol
	 */
	public abstract String getDescription();

	public abstract PresetProtocolReportContainer[] getPresetProtocolReportConainers(ReportPresetInterface preset,
			String[] protocolMessages) throws BusinessDomainException;

	public abstract DCPModel getDCPModel();

	/**
	 * @return the presets of the further companies to print
	 */
	public abstract T[] getReportPresets(T preset) throws BusinessDomainException;
}
