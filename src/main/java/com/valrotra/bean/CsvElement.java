/*
 * One validation finding inside a CSV validation result: its error type and code, the formula and
 * condition texts with their tags, the length bounds and the cells it points at. It has only
 * getters, so its values arrive by field-level deserialization, as in the Gson parsing of the
 * report test.
 */
package com.valrotra.bean;

import com.valrotra.bean.output.CsvElementData;
import java.util.List;

public class CsvElement {

	private String errType;
	private String errCode;
	private String formulaVals;
	private String formula;
	private String condition;
	private String formulaTag;
	private String conditionTag;
	/**
	 * Boxed, so a bound absent from the input stays null instead of becoming 0.
	 */
	private Integer minLength;
	private Integer maxLength;
	private List<CsvElementData> elementDataList;

	public String getErrType() {
		return errType;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getFormulaVals() {
		return formulaVals;
	}

	public String getFormula() {
		return formula;
	}

	public String getCondition() {
		return condition;
	}

	public String getFormulaTag() {
		return formulaTag;
	}

	public String getConditionTag() {
		return conditionTag;
	}

	public Integer getMinLength() {
		return minLength;
	}

	public Integer getMaxLength() {
		return maxLength;
	}

	public List<CsvElementData> getElementDataList() {
		return elementDataList;
	}

}
