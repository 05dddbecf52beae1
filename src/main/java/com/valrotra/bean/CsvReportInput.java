/*
 * Input for the CSV error report: header image and texts, return and entity codes and names, the
 * reporting period and the list of header groups. JasperReportCreator reads only the group list,
 * through its getter; the other fields have setters only, and the report parameters come from
 * MetaInfoForReport.
 */
package com.valrotra.bean;

import java.util.List;

public class CsvReportInput {

	private String headerImagePath;
	private String headerContent;
	private String subHeaderContent;
	private String returnCode;
	private String returnName;
	private String entityCode;
	private String entityName;
	/**
	 * Both period dates are plain strings, so no date format is checked here.
	 */
	private String reportingStartDate;
	private String reportingEndDate;
	/**
	 * toRows loops over this list without a null check, so it has to be set, even if empty, before
	 * the PDF report is built.
	 */
	private List<CsvHeaderInfoForReport> csvHeaderInfoForReportList;

	public void setHeaderImagePath(String headerImagePath) {
		this.headerImagePath = headerImagePath;
	}

	public void setHeaderContent(String headerContent) {
		this.headerContent = headerContent;
	}

	public void setSubHeaderContent(String subHeaderContent) {
		this.subHeaderContent = subHeaderContent;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public void setReturnName(String returnName) {
		this.returnName = returnName;
	}

	public void setEntityCode(String entityCode) {
		this.entityCode = entityCode;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public void setReportingStartDate(String reportingStartDate) {
		this.reportingStartDate = reportingStartDate;
	}

	public void setReportingEndDate(String reportingEndDate) {
		this.reportingEndDate = reportingEndDate;
	}

	public List<CsvHeaderInfoForReport> getCsvHeaderInfoForReportList() {
		return csvHeaderInfoForReportList;
	}

	public void setCsvHeaderInfoForReportList(List<CsvHeaderInfoForReport> csvHeaderInfoForReportList) {
		this.csvHeaderInfoForReportList = csvHeaderInfoForReportList;
	}

}
