/*
 * Carries the report title, passed to Jasper as reportTitle when present.
 */
package com.valrotra.bean;

public class LabelForReport {

	private String reportTitle;

	public String getReportTitle() {
		return reportTitle;
	}

	public void setReportTitle(String reportTitle) {
		this.reportTitle = reportTitle;
	}

}
