/*
 * Turns a JSON description of a CSV layout into a CSVInputModel with Gson, points it at the file
 * to read, and has CSVReaderProcessor extract the data. Both methods first copy the "base.date"
 * property into the static DateUtilsParser.BASE_DATE, so every later date parse in the process
 * uses the value from the most recent call. The job id in the start and end log lines is read from
 * the static NonXBRLConstants.jobProcessingId. fetchFile takes its JSON from the return's first
 * file-format entry. fetchFileJsonApproach takes the JSON directly, turns on business data, and
 * picks the reader by return code.
 */
package service;

import com.google.gson.Gson;
import com.valrotra.bean.Return;
import com.valrotra.csvProcessing.CSVReaderProcessor;
import com.valrotra.csvProcessing.bean.CSVFileExtractorResult;
import com.valrotra.csvProcessing.bean.CSVInputModel;
import com.valrotra.csvProcessing.exceptions.CSVProcessorException;
import com.valrotra.util.DateUtilsParser;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import util.NonXBRLConstants;

public class FileDataExtractorService {

	private static final Logger LOGGER = LogManager.getLogger(FileDataExtractorService.class);

	/**
	 * Reads only the first ReturnFileFormatMap. An empty list throws IndexOutOfBoundsException.
	 */
	public static CSVFileExtractorResult fetchFile(Gson gson, Return returnObj, String returnFilePath, Properties prop)
			throws Exception {
		
		CSVInputModel csvInputModel = gson.fromJson(
				returnObj.getReturnFileFormatMapList().get(0).getJsonToReadFile(), CSVInputModel.class);
		csvInputModel.setCsvFilePath(returnFilePath);

		// Overwrites a static field shared by all callers, so concurrent calls with different
		// properties race on it. A missing property sets it to null.
		DateUtilsParser.BASE_DATE = prop.getProperty("base.date");

		CSVReaderProcessor csvReaderProcessor = new CSVReaderProcessor();
		LOGGER.info("Job Procession Id - " + NonXBRLConstants.jobProcessingId
				+ ", File Extractor Start with CsvInputModel - " + csvInputModel);
		CSVFileExtractorResult csvFileExtractorResult = csvReaderProcessor.extractCSVData(csvInputModel);
		LOGGER.info(
				"Job Procession Id - " + NonXBRLConstants.jobProcessingId + ", " + "File Extractor End ");
		return csvFileExtractorResult;
	}

	/**
	 * Unlike fetchFile, this forces isBusinessDataRequired to true whatever the JSON says. It
	 * sends the listed return codes to extractNewCSVData and every other code to extractCSVData.
	 */
	public static CSVFileExtractorResult fetchFileJsonApproach(Gson gson, String jsonToReadFile, String returnFilePath,
			Properties prop) throws CSVProcessorException, Exception {
		// If jsonToReadFile is null, Gson returns null here, and the next line throws
		// NullPointerException.
		CSVInputModel csvInputModel = gson.fromJson(jsonToReadFile, CSVInputModel.class);
		
		csvInputModel.setIsBusinessDataRequired(true);
		csvInputModel.setCsvFilePath(returnFilePath);

		DateUtilsParser.BASE_DATE = prop.getProperty("base.date");

		CSVReaderProcessor csvReaderProcessor = new CSVReaderProcessor();
		CSVFileExtractorResult csvFileExtractorResult;
		LOGGER.info("Job Procession Id - " + NonXBRLConstants.jobProcessingId
				+ ", File Extractor Start with CsvInputModel - " + csvInputModel);
		// These return codes are read with the new CSV extraction; all others use the standard one
		if (csvInputModel.getReturnCode().equalsIgnoreCase("R180")|| csvInputModel.getReturnCode().equalsIgnoreCase("R181") 
				|| csvInputModel.getReturnCode().equalsIgnoreCase("R179")|| csvInputModel.getReturnCode().equalsIgnoreCase("R329")|| csvInputModel.getReturnCode().equalsIgnoreCase("R202")
				|| csvInputModel.getReturnCode().equalsIgnoreCase("R158")|| csvInputModel.getReturnCode().equalsIgnoreCase("R182") || csvInputModel.getReturnCode().equalsIgnoreCase("R119")
				|| csvInputModel.getReturnCode().equalsIgnoreCase("R178") || csvInputModel.getReturnCode().equalsIgnoreCase("R208") || csvInputModel.getReturnCode().equalsIgnoreCase("R260") 
				|| csvInputModel.getReturnCode().equalsIgnoreCase("R174") || csvInputModel.getReturnCode().equalsIgnoreCase("R176") || csvInputModel.getReturnCode().equalsIgnoreCase("R050")
				|| csvInputModel.getReturnCode().equalsIgnoreCase("R183") || csvInputModel.getReturnCode().equalsIgnoreCase("R317") || csvInputModel.getReturnCode().equalsIgnoreCase("R036")
				|| csvInputModel.getReturnCode().equalsIgnoreCase("R119") || csvInputModel.getReturnCode().equalsIgnoreCase("R093") || csvInputModel.getReturnCode().equalsIgnoreCase("R175")
				|| csvInputModel.getReturnCode().equalsIgnoreCase("R201") || csvInputModel.getReturnCode().equalsIgnoreCase("R203") || csvInputModel.getReturnCode().equalsIgnoreCase("R258") || csvInputModel.getReturnCode().equalsIgnoreCase("R445") ) {
			// This goes to standard output, not the logger, so it does not show up in the log4j
			// output with the job id.
			System.out.println("Executing new csv data extract ");
		 csvFileExtractorResult = csvReaderProcessor
					.extractNewCSVData(csvInputModel);
			LOGGER.info("Job Procession Id - " + NonXBRLConstants.jobProcessingId + ", " + "File Extractor End ");
		} else {
			// Any code not in the list above, including an empty one, is read by the standard
			// extractor.
			csvFileExtractorResult = csvReaderProcessor.extractCSVData(csvInputModel);
			LOGGER.info("Job Procession Id - " + NonXBRLConstants.jobProcessingId + ", " + "File Extractor End ");		}
		return csvFileExtractorResult;
	}
}
