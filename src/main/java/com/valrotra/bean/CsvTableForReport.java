/*
 * One table error for the CSV report: table name, error type and code, formula and the fields it
 * covers. toRows repeats the four table values on every row built from fieldInfoForReportList, so
 * a table whose list is empty adds no row.
 */
package com.valrotra.bean;

import java.util.List;

public class CsvTableForReport {

	private String tableName;
	private String errorType;
	private String errorCode;
	private String formula;
	/**
	 * Must be non-null when the report is built, since toRows iterates it directly.
	 */
	private List<CsvFieldInfoForReport> fieldInfoForReportList;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getErrorType() {
		return errorType;
	}

	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public List<CsvFieldInfoForReport> getFieldInfoForReportList() {
		return fieldInfoForReportList;
	}

	public void setFieldInfoForReportList(List<CsvFieldInfoForReport> fieldInfoForReportList) {
		this.fieldInfoForReportList = fieldInfoForReportList;
	}

}
