package com.dravodor.framework.domain.printservice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.dao.dcp.ColumnInfo;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.dao.dcp.FieldMapModel;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.PrintServiceDataStructCallback;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.persistency.printservice.IPrintservicedataDao;
import com.dravodor.framework.persistency.printservice.PrintservicedataContainer;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * Writes a report's data by its DCP model, unformatted, to an Excel file or to the database rows
 * of a print service. The data source is read as a report fill would read it; each model key is
 * written with the raw value of the data source name it maps to.
 */
public final class PrintServiceDCPManager {

	private static final String PARAMETER_SHEET = "PARAMETERS";

	private PrintServiceDCPManager() {
	}

	/**
	 * Writes an Excel workbook: a sheet named by the model key with a header row of the field keys
	 * and one row per data source row, a sheet of the parameters (key, value), and per subreport
	 * model a sheet whose first column is the number of the row the subreport belongs to.
	 *
	 * @return the .xls file in the output folder
	 */
	public static File runReportToExcelFromTemplate(String userId, DCPModel model, JRDataSourceWithRawValue dataSource, String prefix,
			ReportType reportType, PrintJob.PrintJobType printJobType, PrintService printService) throws Exception {
		try (Workbook workbook = new HSSFWorkbook()) {
			Sheet parameters = workbook.createSheet(PARAMETER_SHEET);
			int p = 0;
			Map<String, Object> rawParameters = dataSource.getRawParameters();
			for (Map.Entry<String, FieldMapModel> entry : model.getParameters().entrySet()) {
				Row row = parameters.createRow(p++);
				row.createCell(0).setCellValue(entry.getKey());
				setCell(row.createCell(1), rawParameters.get(entry.getValue().getDataSourceName()));
			}
			writeRows(workbook, model, dataSource, -1);
			File file = JasperReportManager.createOutputFile(prefix, userId, ".xls");
			try (OutputStream out = new FileOutputStream(file)) {
				workbook.write(out);
			}
			return file;
		}
	}

	private static void writeRows(Workbook workbook, DCPModel model, JRDataSourceWithRawValue dataSource, int parentRow) throws Exception {
		Sheet sheet = workbook.getSheet(model.getModelKey());
		if (sheet == null) {
			sheet = workbook.createSheet(model.getModelKey());
			Row header = sheet.createRow(0);
			int c = 0;
			if (parentRow >= 0) {
				header.createCell(c++).setCellValue("ROW");
			}
			for (String key : model.getFields().keySet()) {
				header.createCell(c++).setCellValue(key);
			}
		}
		int rowNumber = 0;
		while (dataSource.next()) {
			rowNumber++;
			Row row = sheet.createRow(sheet.getLastRowNum() + 1);
			int c = 0;
			if (parentRow >= 0) {
				row.createCell(c++).setCellValue(parentRow);
			}
			for (FieldMapModel field : model.getFields().values()) {
				setCell(row.createCell(c++), dataSource.getFieldRawValue(field.getDataSourceName()));
			}
			for (Map.Entry<String, DCPModel> sub : model.getSubmodels().entrySet()) {
				Object subDataSource = dataSource.getFieldRawValue(sub.getKey());
				if (subDataSource instanceof JRDataSourceWithRawValue) {
					writeRows(workbook, sub.getValue(), (JRDataSourceWithRawValue) subDataSource, rowNumber);
				}
			}
		}
	}

	private static void setCell(Cell cell, Object value) {
		if (value instanceof BigDecimal) {
			cell.setCellValue(((BigDecimal) value).doubleValue());
		} else if (value instanceof Number) {
			cell.setCellValue(((Number) value).doubleValue());
		} else if (value instanceof Boolean) {
			cell.setCellValue((Boolean) value);
		} else if (value != null) {
			cell.setCellValue(toText(value, null));
		}
	}

	/**
	 * Writes the report to the print service's rows in printservicedata_t: row 0 the parameters,
	 * then one numbered row per data source row, subreport rows under their model key with the
	 * number of their row. String values are cut to their column's length.
	 *
	 * @param callback not used for database output
	 * @param singlePrint not used for database output
	 */
	public static void executePrintServiceProcess(PrintServiceDataStructCallback callback, DCPModel model, JRDataSourceWithRawValue dataSource,
			ServiceTypeEnum serviceType, boolean singlePrint, PrintService printService) throws Exception {
		if (serviceType != ServiceTypeEnum.STE_DATABASE) {
			throw new IllegalArgumentException("service type " + serviceType.value() + " is not database output");
		}
		String oidPrintService = printService == null ? null : printService.getObjectid();
		Map<String, Object> rawParameters = dataSource.getRawParameters();
		for (Map.Entry<String, FieldMapModel> entry : model.getParameters().entrySet()) {
			insert(oidPrintService, model.getModelKey(), 0, 0, entry.getKey(),
					toText(rawParameters.get(entry.getValue().getDataSourceName()), entry.getValue().getColumn()));
		}
		insertRows(oidPrintService, model, dataSource, 0);
	}

	private static void insertRows(String oidPrintService, DCPModel model, JRDataSourceWithRawValue dataSource, int parentRow) throws Exception {
		int rowNumber = 0;
		while (dataSource.next()) {
			rowNumber++;
			for (Map.Entry<String, FieldMapModel> entry : model.getFields().entrySet()) {
				insert(oidPrintService, model.getModelKey(), rowNumber, parentRow, entry.getKey(),
						toText(dataSource.getFieldRawValue(entry.getValue().getDataSourceName()), entry.getValue().getColumn()));
			}
			for (Map.Entry<String, DCPModel> sub : model.getSubmodels().entrySet()) {
				Object subDataSource = dataSource.getFieldRawValue(sub.getKey());
				if (subDataSource instanceof JRDataSourceWithRawValue) {
					insertRows(oidPrintService, sub.getValue(), (JRDataSourceWithRawValue) subDataSource, rowNumber);
				}
			}
		}
	}

	private static void insert(String oidPrintService, String modelKey, int rowNumber, int parentRow, String name, String value)
			throws Exception {
		PrintservicedataContainer row = new PrintservicedataContainer();
		row.oidprintservice = oidPrintService;
		row.modelkey = modelKey;
		row.rownumber = rowNumber;
		row.parentrownumber = parentRow;
		row.name = name;
		row.datavalue = value;
		UtilitiesManager.getBean("printservicedataDao", IPrintservicedataDao.class)
				.insert(SessionContext.getInstance().getSession().getUserCode(), row);
	}

	private static String toText(Object value, ColumnInfo column) {
		if (value == null) {
			return null;
		}
		String text;
		if (value instanceof BigDecimal) {
			text = ((BigDecimal) value).toPlainString();
		} else if (value instanceof Date) {
			text = DateMapper.toString((Date) value);
		} else {
			text = String.valueOf(value);
		}
		if (column != null && ColumnInfo.STRING.equals(column.getType()) && text.length() > column.getLength()) {
			text = text.substring(0, column.getLength());
		}
		return text;
	}
}
