/*
 * jasperReportCreator collects the label and meta beans into one parameter map and then uses
 * isHtml to choose a template, which it compiles from the classpath, fills and exports to
 * outputFile. The HTML branch feeds the BSR beans through a bean data source; the PDF branch
 * flattens the CSV report inputs through toRows into one map per field. Nothing is cached, so each
 * call compiles its template again.
 */
package com.valrotra.processor;

import com.valrotra.bean.CsvFieldInfoForReport;
import com.valrotra.bean.CsvHeaderInfoForReport;
import com.valrotra.bean.CsvReportInput;
import com.valrotra.bean.CsvTableForReport;
import com.valrotra.bean.ErrorBsrJasperBean;
import com.valrotra.bean.LabelForReport;
import com.valrotra.bean.MetaInfoForReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Fills the error report templates and writes the report file: an HTML page of BSR error beans, or a
 * PDF of the CSV validation results with one row per field of each table.
 */
public class JasperReportCreator {

	/**
	 * Either input bean may be null, which only leaves its parameters out. A null or false isHtml
	 * takes the PDF path, which iterates csvReportInputList, so that list must not be null there.
	 */
	public static void jasperReportCreator(String outputFile, Boolean isHtml, LabelForReport labelInfo,
			MetaInfoForReport metaInfo, List<CsvReportInput> csvReportInputList,
			List<ErrorBsrJasperBean> bsrJasperBeans) throws JRException {
		Map<String, Object> parameters = new HashMap<>();
		if (labelInfo != null) {
			parameters.put("reportTitle", labelInfo.getReportTitle());
		}
		// Parameter names equal the MetaInfoForReport field names; a null metaInfo leaves all nine
		// unset, so the template gets no value for them.
		if (metaInfo != null) {
			parameters.put("imagePath", metaInfo.getImagePath());
			parameters.put("header", metaInfo.getHeader());
			parameters.put("subHeader", metaInfo.getSubHeader());
			parameters.put("returnCode", metaInfo.getReturnCode());
			parameters.put("returnName", metaInfo.getReturnName());
			parameters.put("reportingEntityCode", metaInfo.getReportingEntityCode());
			parameters.put("reportingEntityName", metaInfo.getReportingEntityName());
			parameters.put("returnStartDateValue", metaInfo.getReturnStartDateValue());
			parameters.put("returnEndDateValue", metaInfo.getReturnEndDateValue());
		}
		// Boolean.TRUE.equals avoids unboxing a null flag, which would throw in a plain if.
		if (Boolean.TRUE.equals(isHtml)) {
			JasperPrint jasperPrint = fill("/reports/bsr_error_report.jrxml", parameters,
					new JRBeanCollectionDataSource(bsrJasperBeans));
			JasperExportManager.exportReportToHtmlFile(jasperPrint, outputFile);
		} else {
			JasperPrint jasperPrint = fill("/reports/csv_error_report.jrxml", parameters,
					new JRMapCollectionDataSource(toRows(csvReportInputList)));
			JasperExportManager.exportReportToPdfFile(jasperPrint, outputFile);
		}
	}

	/**
	 * The leading "/" makes the template path start at the classpath root. The JRXML is compiled
	 * and then filled on every call, so that cost repeats for each report.
	 */
	private static JasperPrint fill(String template, Map<String, Object> parameters, JRDataSource dataSource)
			throws JRException {
		JasperReport jasperReport = JasperCompileManager
				.compileReport(JasperReportCreator.class.getResourceAsStream(template));
		return JasperFillManager.fillReport(jasperReport, parameters, dataSource);
	}

	/**
	 * Flattens four levels, report input, header group, table and field, into one map per field,
	 * repeating the group's formula type and the table values on each. For example, one input with
	 * one SUMMATION group holding one table of two fields gives two maps with the same
	 * formulaType, tableName, errorCode and formula but their own row, elementHeader and
	 * elementValue. An empty list at any level adds nothing; a null list throws
	 * NullPointerException.
	 */
	private static List<Map<String, ?>> toRows(List<CsvReportInput> csvReportInputList) {
		List<Map<String, ?>> rows = new ArrayList<>();
		for (CsvReportInput csvReportInput : csvReportInputList) {
			for (CsvHeaderInfoForReport csvHeaderInfoForReport : csvReportInput.getCsvHeaderInfoForReportList()) {
				for (CsvTableForReport csvTableForReport : csvHeaderInfoForReport.getCsvTableForReportList()) {
					for (CsvFieldInfoForReport fieldInfo : csvTableForReport.getFieldInfoForReportList()) {
						// A fresh map per field; reusing one map would make every row show the
						// last field's values.
						Map<String, String> row = new HashMap<>();
						row.put("formulaType", csvHeaderInfoForReport.getFormulaType());
						row.put("tableName", csvTableForReport.getTableName());
						row.put("errorType", csvTableForReport.getErrorType());
						row.put("errorCode", csvTableForReport.getErrorCode());
						row.put("formula", csvTableForReport.getFormula());
						row.put("row", fieldInfo.getRow());
						row.put("elementHeader", fieldInfo.getElementHeader());
						row.put("elementValue", fieldInfo.getElementValue());
						rows.add(row);
					}
				}
			}
		}
		return rows;
	}

}
