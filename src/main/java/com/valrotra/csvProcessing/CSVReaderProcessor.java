package com.valrotra.csvProcessing;

import com.valrotra.csvProcessing.bean.CSVFileExtractorResult;
import com.valrotra.csvProcessing.bean.CSVInputModel;
import com.valrotra.csvProcessing.exceptions.CSVProcessorException;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

/**
 * Reads a return's UTF-8 CSV file into a CSVFileExtractorResult: row 1 as header data, later rows as
 * business data when the input model asks for them.
 */
public class CSVReaderProcessor {

	/**
	 * Standard extraction: each line is split on "," and empty cells are kept.
	 */
	public CSVFileExtractorResult extractCSVData(CSVInputModel csvInputModel) throws CSVProcessorException {
		CSVFileExtractorResult csvFileExtractorResult = new CSVFileExtractorResult();
		try {
			int row = 0;
			for (String line : Files.readAllLines(Paths.get(csvInputModel.getCsvFilePath()), StandardCharsets.UTF_8)) {
				addRow(csvFileExtractorResult, csvInputModel, ++row, Arrays.asList(line.split(",", -1)));
			}
		} catch (IOException e) {
			throw new CSVProcessorException("Unable to read CSV file " + csvInputModel.getCsvFilePath(), e);
		}
		return csvFileExtractorResult;
	}

	/**
	 * New extraction: the file is parsed as CSV, so a quoted cell keeps its commas and doubled quotes.
	 */
	public CSVFileExtractorResult extractNewCSVData(CSVInputModel csvInputModel) throws CSVProcessorException {
		CSVFileExtractorResult csvFileExtractorResult = new CSVFileExtractorResult();
		try (Reader reader = Files.newBufferedReader(Paths.get(csvInputModel.getCsvFilePath()), StandardCharsets.UTF_8)) {
			int row = 0;
			for (CSVRecord csvRecord : CSVFormat.DEFAULT.parse(reader)) {
				addRow(csvFileExtractorResult, csvInputModel, ++row, csvRecord.toList());
			}
		} catch (IOException | UncheckedIOException e) {
			throw new CSVProcessorException("Unable to read CSV file " + csvInputModel.getCsvFilePath(), e);
		}
		return csvFileExtractorResult;
	}

	private void addRow(CSVFileExtractorResult csvFileExtractorResult, CSVInputModel csvInputModel, int row,
			List<String> cells) {
		if (row > 1 && !Boolean.TRUE.equals(csvInputModel.getIsBusinessDataRequired())) {
			return;
		}
		Map<String, String> data = row == 1 ? csvFileExtractorResult.getHeaderData()
				: csvFileExtractorResult.getBusinessData();
		for (int column = 1; column <= cells.size(); column++) {
			data.put(row + "_" + column, cells.get(column - 1));
		}
	}

}
