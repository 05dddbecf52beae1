/*
 * Root of the validation output: table results keyed by an identifier, parsed from JSON by Gson in
 * the report test.
 */
package com.valrotra.bean.output;

import java.util.Map;

public class CsvFormulaResult {

	private Map<String, CsvTableResult> csvTableResults;

	public Map<String, CsvTableResult> getCsvTableResults() {
		return csvTableResults;
	}

}
