/*
 * Holds one error with its type, formula, table and list of offending cells; it exposes setters
 * only, so values go in but are not read back here.
 */
package com.valrotra.bean;

import java.util.List;

public class CsvError {

	private String errorType;
	private String formula;
	private String table;
	private List<ErrorTableElement> elements;

	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public void setElements(List<ErrorTableElement> elements) {
		this.elements = elements;
	}

}
