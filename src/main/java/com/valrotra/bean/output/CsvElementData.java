/*
 * One cell a finding points at: a row_column key or a table name, its value, and related fields
 * keyed by header or cell.
 */
package com.valrotra.bean.output;

import java.util.Map;

public class CsvElementData {

	private String elementInfo;
	private String elementValue;
	private Map<String, String> relativeField;

	public String getElementInfo() {
		return elementInfo;
	}

	public String getElementValue() {
		return elementValue;
	}

	public Map<String, String> getRelativeField() {
		return relativeField;
	}

}
