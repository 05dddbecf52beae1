/*
 * One offending cell, given as row number, header name and value, for the element list of
 * CsvError.
 */
package com.valrotra.bean;

public class ErrorTableElement {

	private String rowNo;
	private String headerName;
	private String value;

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
