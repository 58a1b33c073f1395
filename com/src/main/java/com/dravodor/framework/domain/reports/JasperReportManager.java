package com.dravodor.framework.domain.reports;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.serverbase.mapper.StringMapper;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

import com.lowagie.text.pdf.PdfWriter;

/**
 * Fills reports and writes them to files in the output folder (setting
 * com.dravodor.reports.OutputDirectory, else the temporary folder). A file's URL is a file: URL
 * unless the setting com.dravodor.reports.HttpServer names the server that serves that folder.
 * Files handed to the archive are copied into its subfolder "archive" (the archive system itself
 * is outside this code base).
 */
public final class JasperReportManager {

	private static final Logger LOGGER = LoggerFactory.getLogger(JasperReportManager.class);

	private static final String PROPKEY_OUTPUTDIRECTORY = "com.dravodor.reports.OutputDirectory";

	private static final String PROPKEY_HTTPSERVER = "com.dravodor.reports.HttpServer";

	private JasperReportManager() {
	}

	private static Configuration getConfiguration() {
		return UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class);
	}

	/**
	 * @return the folder the output files are written to; made when missing
	 */
	public static File getOutputDirectory() {
		String name = getConfiguration().getString(PROPKEY_OUTPUTDIRECTORY);
		File dir = StringMapper.isNullString(name) ? new File(System.getProperty("java.io.tmpdir"), "dravodor-reports") : new File(name);
		dir.mkdirs();
		return dir;
	}

	/**
	 * @return a new, empty file in the output folder named prefix_user_..suffix
	 */
	public static File createOutputFile(String prefix, String userId, String suffix) throws IOException {
		return File.createTempFile(prefix + "_" + userId + "_", suffix, getOutputDirectory());
	}

	/**
	 * Fills the report and writes it as PDF.
	 *
	 * @return the PDF file
	 */
	public static File runReportToPdf(String userId, JasperReport report, Map<String, Object> parameters, JRDataSource dataSource,
			String filePrefix) throws BusinessDomainException {
		try {
			JasperPrint print = JasperFillManager.fillReport(report, parameters, dataSource);
			File file = createOutputFile(filePrefix, userId, ".pdf");
			JasperExportManager.exportReportToPdfFile(print, file.getPath());
			return file;
		} catch (Exception e) {
			throw new ApplicationException("report " + report.getName() + " not printed", e);
		}
	}

	/**
	 * Fills the report and writes it as PDF named by the report type's prefix; with
	 * isAdditionalOutputArchive the file is also handed to the archive.
	 *
	 * @param mergePrintoutToOneFile true when the caller merges several printouts into one file
	 *          afterwards; the file written here is the same
	 */
	public static File runReportToPdfWithReportTypeAndOptionalArchive(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, ReportType reportType, PrintJob.PrintJobType printJobType, boolean mergePrintoutToOneFile,
			boolean isAdditionalOutputArchive) throws Exception {
		File file = runReportToPdf(userId, report, parameters, dataSource, reportType.getPrefix());
		LOGGER.debug("print job {} wrote {}", printJobType, file);
		if (isAdditionalOutputArchive) {
			File archive = new File(file.getParentFile(), "archive");
			archive.mkdirs();
			Files.copy(file.toPath(), new File(archive, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	/**
	 * Fills the report and writes it as a PDF with the standard protection: it may be printed and read, but not
	 * changed; the owner password is random.
	 *
	 * @param userPassword the password needed to open the PDF, "" for none
	 * @param mergePrintoutToOneFile true when the caller merges several printouts afterwards; the file is the same
	 * @return the PDF file
	 */
	public static File runReportToPdfWithStdProtection(String userId, JasperReport report, Map<String, Object> parameters,
			JRDataSource dataSource, String filePrefix, String userPassword, PrintJob.PrintJobType printJobType,
			boolean mergePrintoutToOneFile) throws BusinessDomainException {
		try {
			JasperPrint print = JasperFillManager.fillReport(report, parameters, dataSource);
			File file = createOutputFile(filePrefix, userId, ".pdf");
			JRPdfExporter exporter = new JRPdfExporter();
			exporter.setExporterInput(new SimpleExporterInput(print));
			exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(file));
			SimplePdfExporterConfiguration configuration = new SimplePdfExporterConfiguration();
			configuration.setEncrypted(true);
			configuration.set128BitKey(true);
			configuration.setUserPassword(userPassword);
			configuration.setOwnerPassword(UUID.randomUUID().toString());
			configuration.setPermissions(PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY | PdfWriter.ALLOW_SCREENREADERS);
			exporter.setConfiguration(configuration);
			exporter.exportReport();
			LOGGER.debug("print job {} wrote {}", printJobType, file);
			return file;
		} catch (Exception e) {
			throw new ApplicationException("report " + report.getName() + " not printed", e);
		}
	}

	/**
	 * Fills the report and exports it as CSV text.
	 *
	 * @return the text
	 */
	public static String runReportToAscii(JasperReport report, Map<String, Object> parameters, JRDataSource dataSource) {
		try {
			StringWriter text = new StringWriter();
			JRCsvExporter exporter = new JRCsvExporter();
			exporter.setExporterInput(new SimpleExporterInput(JasperFillManager.fillReport(report, parameters, dataSource)));
			exporter.setExporterOutput(new SimpleWriterExporterOutput(text));
			exporter.exportReport();
			return text.toString();
		} catch (Exception e) {
			throw new ApplicationException("report " + report.getName() + " not exported", e);
		}
	}

	/**
	 * Fills the report and writes it as a CSV file.
	 *
	 * @return the CSV file
	 */
	public static File runReportToCsv(String userId, JasperReport report, Map<String, Object> parameters, JRDataSource dataSource,
			String filePrefix) throws IOException {
		File file = createOutputFile(filePrefix, userId, ".csv");
		Files.writeString(file.toPath(), runReportToAscii(report, parameters, dataSource));
		return file;
	}

	/**
	 * @return the URL under which the client reaches the file
	 */
	public static URL toHttpServerURL(File file) {
		try {
			String server = getConfiguration().getString(PROPKEY_HTTPSERVER);
			if (StringMapper.isNullString(server)) {
				return file.toURI().toURL();
			}
			return new URL(server.endsWith("/") ? server + file.getName() : server + "/" + file.getName());
		} catch (IOException e) {
			throw new ApplicationException(file.getPath(), e);
		}
	}

	/**
	 * @return the URL of the file as text
	 */
	public static String getUrl(File file) {
		return toHttpServerURL(file).toString();
	}
}
