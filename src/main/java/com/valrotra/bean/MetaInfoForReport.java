/*
 * Header information for either report: logo image path, header and sub-header, return code and
 * name, reporting entity code and name, and the start and end of the return period.
 * JasperReportCreator copies each getter into a report parameter named exactly like the field, so
 * renaming a field here does not change the template name it fills.
 */
package com.valrotra.bean;

public class MetaInfoForReport {

	/**
	 * Passed to the template unchanged as imagePath; nothing here resolves or checks the path.
	 */
	private String imagePath;
	private String header;
	private String subHeader;
	private String returnCode;
	private String returnName;
	private String reportingEntityCode;
	private String reportingEntityName;
	/**
	 * Start and end dates stay text and reach the report without parsing, so they appear as given.
	 */
	private String returnStartDateValue;
	private String returnEndDateValue;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getSubHeader() {
		return subHeader;
	}

	public void setSubHeader(String subHeader) {
		this.subHeader = subHeader;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnName() {
		return returnName;
	}

	public void setReturnName(String returnName) {
		this.returnName = returnName;
	}

	public String getReportingEntityCode() {
		return reportingEntityCode;
	}

	public void setReportingEntityCode(String reportingEntityCode) {
		this.reportingEntityCode = reportingEntityCode;
	}

	public String getReportingEntityName() {
		return reportingEntityName;
	}

	public void setReportingEntityName(String reportingEntityName) {
		this.reportingEntityName = reportingEntityName;
	}

	public String getReturnStartDateValue() {
		return returnStartDateValue;
	}

	public void setReturnStartDateValue(String returnStartDateValue) {
		this.returnStartDateValue = returnStartDateValue;
	}

	public String getReturnEndDateValue() {
		return returnEndDateValue;
	}

	public void setReturnEndDateValue(String returnEndDateValue) {
		this.returnEndDateValue = returnEndDateValue;
	}

}
