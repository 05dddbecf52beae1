/*
 * One reported field of a table error: its column header, cell value and row, all as text;
 * JasperReportCreator.toRows copies all three into each PDF row.
 */
package com.valrotra.bean;

public class CsvFieldInfoForReport {

	private String elementHeader;
	private String elementValue;
	private String row;

	public String getElementHeader() {
		return elementHeader;
	}

	public void setElementHeader(String elementHeader) {
		this.elementHeader = elementHeader;
	}

	public String getElementValue() {
		return elementValue;
	}

	public void setElementValue(String elementValue) {
		this.elementValue = elementValue;
	}

	public String getRow() {
		return row;
	}

	public void setRow(String row) {
		this.row = row;
	}

}
