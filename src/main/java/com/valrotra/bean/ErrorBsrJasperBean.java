/*
 * One row of the BSR HTML error report: row number, header name, value and error code, all text.
 * JRBeanCollectionDataSource reads these through the getters, so the property names must match the
 * fields the template declares.
 */
package com.valrotra.bean;

public class ErrorBsrJasperBean {

	private String rowNo;
	private String headerName;
	private String value;
	private String errorCode;

	public String getRowNo() {
		return rowNo;
	}

	public void setRowNo(String rowNo) {
		this.rowNo = rowNo;
	}

	public String getHeaderName() {
		return headerName;
	}

	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

}
