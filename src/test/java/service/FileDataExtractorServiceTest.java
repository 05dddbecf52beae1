/*
 * Exercises FileDataExtractorService against a three-line CSV in a temporary folder. fetchFile
 * must keep only the header when the JSON sets isBusinessDataRequired false, and must store
 * base.date in DateUtilsParser.BASE_DATE. fetchFileJsonApproach must parse quoted cells for return
 * code r180 but split on every comma for R001, and a missing file must become a
 * CSVProcessorException naming the path.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.valrotra.bean.Return;
import com.valrotra.bean.ReturnFileFormatMap;
import com.valrotra.csvProcessing.bean.CSVFileExtractorResult;
import com.valrotra.csvProcessing.exceptions.CSVProcessorException;
import com.valrotra.util.DateUtilsParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileDataExtractorServiceTest {

	private static final Gson GSON = new Gson();

	@TempDir
	Path folder;

	private String csvFile() throws Exception {
		Path csv = folder.resolve("return.csv");
		// Row 2 holds a quoted cell with a comma and row 3 ends in an empty cell, so the two
		// reading modes produce different cells.
		Files.writeString(csv, "Name,Note\nx,\"a,b\"\ny,\n");
		return csv.toString();
	}

	private Properties baseDate() {
		Properties prop = new Properties();
		prop.setProperty("base.date", "31-03-2024");
		return prop;
	}

	@Test
	void fetchFileReadsHeaderOnlyWhenJsonSaysNoBusinessData() throws Exception {
		ReturnFileFormatMap returnFileFormatMap = new ReturnFileFormatMap();
		returnFileFormatMap.setJsonToReadFile("{\"returnCode\":\"R001\",\"isBusinessDataRequired\":false}");
		Return returnObj = new Return();
		returnObj.setReturnFileFormatMapList(List.of(returnFileFormatMap));

		CSVFileExtractorResult result = FileDataExtractorService.fetchFile(GSON, returnObj, csvFile(), baseDate());

		// The header "Name,Note" becomes keys 1_1 and 1_2; with the flag false, rows 2 and 3 are
		// dropped.
		assertEquals(Map.of("1_1", "Name", "1_2", "Note"), result.getHeaderData());
		assertTrue(result.getBusinessData().isEmpty());
		assertEquals("31-03-2024", DateUtilsParser.BASE_DATE);
	}

	@Test
	void fetchFileJsonApproachParsesQuotesOnlyForListedCodes() throws Exception {
		CSVFileExtractorResult listed = FileDataExtractorService.fetchFileJsonApproach(GSON,
				"{\"returnCode\":\"r180\",\"isBusinessDataRequired\":false}", csvFile(), baseDate());
		// Parsed as CSV, "a,b" stays the single cell 2_2 and row 3 keeps an empty 3_2, so business
		// rows are expected here even though the JSON sets the flag false.
		assertEquals(Map.of("2_1", "x", "2_2", "a,b", "3_1", "y", "3_2", ""), listed.getBusinessData());

		CSVFileExtractorResult unlisted = FileDataExtractorService.fetchFileJsonApproach(GSON,
				"{\"returnCode\":\"R001\",\"isBusinessDataRequired\":false}", csvFile(), baseDate());
		// Splitting on commas cuts the quoted cell into 2_2 and 2_3 with their quote characters
		// kept, and row 3 still ends with an empty 3_2.
		assertEquals(Map.of("2_1", "x", "2_2", "\"a", "2_3", "b\"", "3_1", "y", "3_2", ""),
				unlisted.getBusinessData());
		assertEquals(listed.getHeaderData(), unlisted.getHeaderData());
	}

	@Test
	void missingFileThrowsCsvProcessorExceptionOnBothExtractions() {
		String missing = folder.resolve("missing.csv").toString();
		// Uses upper-case R180 here, unlike r180 above; for both codes the missing path must
		// appear in the exception message.
		for (String returnCode : List.of("R180", "R001")) {
			CSVProcessorException e = assertThrows(CSVProcessorException.class, () -> FileDataExtractorService
					.fetchFileJsonApproach(GSON, "{\"returnCode\":\"" + returnCode + "\"}", missing, baseDate()));
			assertTrue(e.getMessage().contains(missing));
		}
	}

}
