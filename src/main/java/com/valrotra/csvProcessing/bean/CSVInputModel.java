/*
 * Tells CSVReaderProcessor which file to read and whether rows after the header are kept. addRow
 * tests the flag with Boolean.TRUE.equals, so null acts like false and only row 1 is stored;
 * returnCode has a getter but no setter.
 */
package com.valrotra.csvProcessing.bean;

public class CSVInputModel {

	private String returnCode;
	private String csvFilePath;
	private Boolean isBusinessDataRequired;

	public String getReturnCode() {
		return returnCode;
	}

	public String getCsvFilePath() {
		return csvFilePath;
	}

	public void setCsvFilePath(String csvFilePath) {
		this.csvFilePath = csvFilePath;
	}

	public Boolean getIsBusinessDataRequired() {
		return isBusinessDataRequired;
	}

	public void setIsBusinessDataRequired(Boolean isBusinessDataRequired) {
		this.isBusinessDataRequired = isBusinessDataRequired;
	}

	@Override
	public String toString() {
		return "CSVInputModel [returnCode=" + returnCode + ", csvFilePath=" + csvFilePath
				+ ", isBusinessDataRequired=" + isBusinessDataRequired + "]";
	}

}
