/*
 * Groups reported tables under one formula type, which toRows copies onto every field row of those
 * tables. tableName has no getter, so rows take their table name from each CsvTableForReport.
 */
package com.valrotra.bean;

import java.util.List;

public class CsvHeaderInfoForReport {

	private String tableName;
	private String formulaType;
	private List<CsvTableForReport> csvTableForReportList;

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getFormulaType() {
		return formulaType;
	}

	public void setFormulaType(String formulaType) {
		this.formulaType = formulaType;
	}

	public List<CsvTableForReport> getCsvTableForReportList() {
		return csvTableForReportList;
	}

	public void setCsvTableForReportList(List<CsvTableForReport> csvTableForReportList) {
		this.csvTableForReportList = csvTableForReportList;
	}

}
