package com.valrotra.csvProcessing.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cells of one CSV file keyed "<row>_<column>", counted from 1: row 1 in headerData, later rows in
 * businessData.
 */
public class CSVFileExtractorResult {

	private Map<String, String> headerData = new LinkedHashMap<>();
	private Map<String, String> businessData = new LinkedHashMap<>();

	public Map<String, String> getHeaderData() {
		return headerData;
	}

	public Map<String, String> getBusinessData() {
		return businessData;
	}

}
