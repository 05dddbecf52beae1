/*
 * Groups the CsvElement findings of one formula type, such as SUMMATION or DATE_COMP.
 */
package com.valrotra.bean.output;

import com.valrotra.bean.CsvElement;
import java.util.List;

public class CsvValidationResult {

	private String formulaType;
	private List<CsvElement> element;

	public String getFormulaType() {
		return formulaType;
	}

	public List<CsvElement> getElement() {
		return element;
	}

}
