package com.dravodor.framework.domain.reports;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSource;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

/**
 * Base of the report runs that hand their results to a client callback. {@link #run()} runs the report in one
 * transaction for the preset's company and then for each further company that {@link #getReportPresets} gives;
 * the subclass creates each report in {@link #runReportCreation} and delivers its results to the callback, or,
 * when merging, leaves them in mMergedResultList, which the run delivers as one at the end.
 *
 * @param <T> the preset type
 */
public abstract class ReportBasePrintCallbackImpl<T extends ReportPresetInterface> {

	private static final Logger LOGGER = LoggerFactory.getLogger(ReportBasePrintCallbackImpl.class);

	/** Setting: when results are merged (a name of {@link MergePrintoutToOneFileEnum}; unset means never) */
	public static final String PROPKEY_MERGEPRINTOUT = "com.dravodor.reports.MergePrintoutToOneFile";

	private final AllCallback mCallback;

	private final AuthorizationToken mToken;

	private final TransactionMode mTransactionMode;

	protected List<String> mResultList = new ArrayList<String>();

	protected List<String> mMergedResultList = new ArrayList<String>();

	protected List<String> mProtocolMessages = new ArrayList<String>();

	protected boolean mExceptionIsThrown;

	protected boolean mIsMultiCompanyPrintout;

	protected MergePrintoutToOneFileEnum mMergePrintoutToOneFile;

	protected ReportExportFormatEnum mOutputFormat;

	protected T mPreset;

	protected Language mGlobalLanguage;

	protected Language mSelectedLanguage;

	protected ProgressInterface mProgressInterface;

	protected String mPrintTime;

	protected String mRight;

	protected String mUrlAsciiFile;

	protected Configuration configuration = UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class);

	/**
	 * @param callback receives the results; when it also is a {@link ProgressInterface}, the progress too
	 * @param oidSelectedLanguage the language of the output, or "" for the global language
	 */
	public ReportBasePrintCallbackImpl(AllCallback callback, AuthorizationToken token, String right, T preset,
			String oidGlobalLanguage, ReportExportFormatEnum outputFormat, String printTime, String urlAsciiFile,
			TransactionMode transactionMode, ServiceTypeEnum serviceType, String oidSelectedLanguage) {
		mCallback = callback;
		mToken = token;
		mRight = right;
		mPreset = preset;
		mOutputFormat = outputFormat;
		mPrintTime = printTime;
		mUrlAsciiFile = urlAsciiFile;
		mTransactionMode = transactionMode;
		mGlobalLanguage = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);
		mSelectedLanguage = LanguageManager.getInstance().getLanguage(oidSelectedLanguage);
		String merge = configuration.getString(PROPKEY_MERGEPRINTOUT);
		mMergePrintoutToOneFile = merge == null || merge.isEmpty() ? MergePrintoutToOneFileEnum.NEVER
				: MergePrintoutToOneFileEnum.valueOf(merge);
		mProgressInterface = callback instanceof ProgressInterface ? (ProgressInterface) callback
				: (current, total, message, step, stepCount, isNewStep) -> LOGGER.debug("step {}/{}: {} {}/{}", step, stepCount,
						message, current, total);
	}

	/**
	 * Runs the report for the preset's company and the further companies in one transaction, which a read-only
	 * run rolls back at its end.
	 */
	public void run() throws BusinessDomainException, PutDataException {
		TransactionalServiceAdapter adapter = new TransactionalServiceAdapter();
		TransactionStatus status = adapter.getUpdateTransaction();
		TransactionStatusHolder txHolder = new TransactionStatusHolder(status);
		try {
			T[] furtherPresets = getReportPresets(mPreset);
			mIsMultiCompanyPrintout = furtherPresets != null && furtherPresets.length > 0;
			runReportCreation(mPreset, txHolder);
			for (int i = 0; mIsMultiCompanyPrintout && i < furtherPresets.length; i++) {
				runReportCreation(furtherPresets[i], txHolder);
			}
			if (!mMergedResultList.isEmpty() && getCallback() != null) {
				((ReportFileStructCallback) getCallback()).putData(mMergedResultList.toArray(new String[mMergedResultList.size()]));
			}
			if (mTransactionMode == TransactionMode.READONLY) {
				status.setRollbackOnly();
			}
			adapter.commit(status);
		} catch (BusinessDomainException | PutDataException | RuntimeException e) {
			adapter.rollbackOnException(status, e);
			throw e;
		}
	}

	/**
	 * Creates the report for one preset and delivers its results.
	 */
	protected abstract void runReportCreation(ReportPresetInterface preset, TransactionStatusHolder txHolder)
			throws BusinessDomainException, PutDataException;

	public abstract JasperReportDataSourceBase getDataSource(ReportPresetInterface preset, TransactionStatusHolder txHolder)
			throws PutDataException, BusinessDomainException;

	/**
	 * @return the presets of the further companies to print
	 */
	public abstract T[] getReportPresets(T preset) throws BusinessDomainException;

	public abstract String getPdfPrefix();

	public abstract DCPModel getDCPModel();

	public abstract JasperReport getReportDefinition(Map<String, Object> parameters, ReportPresetInterface preset);

	public abstract PresetProtocolReportContainer[] getPresetProtocolReportConainers(ReportPresetInterface preset,
			String[] moreProtocolMessages) throws BusinessDomainException;

	public AuthorizationToken getToken() {
		return mToken;
	}

	public AllCallback getCallback() {
		return mCallback;
	}

	/**
	 * Prints the protocol of the preset (its settings and the messages) as a PDF.
	 *
	 * @return the URL of the PDF
	 */
	public String printProtocolReport(boolean hasDataToPrint, ReportPresetInterface preset, String[] moreProtocolMessages)
			throws BusinessDomainException {
		PresetProtocolReportDataSource dataSource = new PresetProtocolReportDataSource(preset.getName(),
				preset.getCompany().getCurrentAddress().getShortName(), mGlobalLanguage, mPrintTime,
				getPresetProtocolReportConainers(preset, moreProtocolMessages), hasDataToPrint);
		return JasperReportManager.getUrl(dataSource.runReportToPdf(mToken.getUserId()));
	}
}
