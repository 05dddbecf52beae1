/*
 * Results for one table: its name, the header row keyed like "1_1" and "1_2", and the validation
 * results grouped by formula type.
 */
package com.valrotra.bean.output;

import java.util.List;
import java.util.Map;

public class CsvTableResult {

	private String tableName;
	private Map<String, String> headerData;
	private List<CsvValidationResult> csvValidationResults;

	public String getTableName() {
		return tableName;
	}

	public Map<String, String> getHeaderData() {
		return headerData;
	}

	public List<CsvValidationResult> getCsvValidationResults() {
		return csvValidationResults;
	}

}
