package com.valrotra.util;

/**
 * Formula types of the CSV validation results; each code is the constant's own name.
 */
public enum CsvFormulaType {

	SUMMATION("SUMMATION"), DATE_COMP("DATE_COMP"), CHILD_TOTAL("CHILD_TOTAL"), MISSING_TABLE("MISSING_TABLE"),
	MANDATORY("MANDATORY"), VALUE_CHK("VALUE_CHK"), REGEX("REGEX"), DATE_CHK("DATE_CHK"),
	SEQUENCE_CHECK("SEQUENCE_CHECK"), VALUE_STR_CHECK("VALUE_STR_CHECK"), LENGTH_CHK("LENGTH_CHK");

	private final String formulaType;

	CsvFormulaType(String formulaType) {
		this.formulaType = formulaType;
	}

	public String getFormulaType() {
		return formulaType;
	}

}
