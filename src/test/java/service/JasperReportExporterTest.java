/*
 * Renders both reports through JasperReportExporter into a temporary folder and inspects the
 * output. The CSV case parses RESULT_JSON with Gson, exports a PDF and extracts its text with
 * PDFBox to look for a marker from each formula type; the BSR case writes HTML from two beans and
 * searches the page. A third test aims both exports at a missing folder and expects
 * JRRuntimeException.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.valrotra.bean.ErrorBsrJasperBean;
import com.valrotra.bean.LabelForReport;
import com.valrotra.bean.MetaInfoForReport;
import com.valrotra.bean.output.CsvFormulaResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRRuntimeException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JasperReportExporterTest {

	/**
	 * Single quotes work because Gson reads JSON leniently by default. Values such as sum111 and
	 * miss555 occur once each, so finding one in the PDF shows that the finding holding it was
	 * rendered.
	 */
	private static final String RESULT_JSON = "{'csvTableResults':{'T1':{'tableName':'Loans',"
			+ "'headerData':{'1_1':'Account','1_2':'Amount','1_3':'Due'},'csvValidationResults':["
			+ "{'formulaType':'SUMMATION','element':[{'errType':'Error','errCode':'E1','formulaVals':'Amount=Total',"
			+ "'elementDataList':[{'elementInfo':'2_2','relativeField':{'2_2':'sum111'}}]}]},"
			+ "{'formulaType':'DATE_COMP','element':[{'errCode':'E1','conditionTag':'3',"
			+ "'elementDataList':[{'elementInfo':'3_3','relativeField':{'HEADER_KEY':'Start','3_3':'date222'}}]}]},"
			+ "{'formulaType':'CHILD_TOTAL','element':[{'errCode':'E1',"
			+ "'elementDataList':[{'elementInfo':'4_2','elementValue':'total333','relativeField':{'Child':'child444'}}]}]},"
			+ "{'formulaType':'MISSING_TABLE','element':[{'errCode':'E1',"
			+ "'elementDataList':[{'elementInfo':'TableX','elementValue':'miss555'}]}]},"
			+ "{'formulaType':'MANDATORY','element':[{'errCode':'E1',"
			+ "'elementDataList':[{'elementInfo':'5_1','elementValue':'blank666'}]}]}]}}}";

	@TempDir
	Path folder;

	private MetaInfoForReport metaInfo() {
		MetaInfoForReport metaInfo = new MetaInfoForReport();
		metaInfo.setHeader("Central Bank");
		metaInfo.setReturnCode("R001");
		metaInfo.setReportingEntityName("Bank One");
		return metaInfo;
	}

	private LabelForReport labelInfo() {
		LabelForReport labelInfo = new LabelForReport();
		labelInfo.setReportTitle("Validation Errors");
		return labelInfo;
	}

	@Test
	void csvReportShowsEveryBranchInPdf() throws Exception {
		CsvFormulaResult result = new Gson().fromJson(RESULT_JSON, CsvFormulaResult.class);
		File pdf = folder.resolve("report.pdf").toFile();

		// The map turns code E1 into "Total mismatch", which the PDF must show. The expected list
		// also holds "Date Compare" and "Mandatory Value Check", which occur nowhere in the input,
		// so the exporter has to supply them.
		new JasperReportExporter().prepareAndExportReport("csv", result, metaInfo(), labelInfo(), pdf.getPath(),
				Map.of("E1", "Total mismatch"));

		String text;
		try (PDDocument document = Loader.loadPDF(pdf)) {
			text = new PDFTextStripper().getText(document);
		}
		// Account occurs in the input only as header 1_1, the column of the MANDATORY finding at
		// 5_1.
		for (String expected : List.of("Validation Errors", "Central Bank", "R001", "Bank One", "Total mismatch",
				"Date Compare", "Loans", "Amount", "sum111", "Start", "date222", "total333", "Child",
				"child444", "TableX", "miss555", "Account", "blank666", "Mandatory Value Check")) {
			assertTrue(text.contains(expected), expected + " missing in:\n" + text);
		}
	}

	@Test
	void bsrReportShowsBeansInHtml() throws Exception {
		ErrorBsrJasperBean first = new ErrorBsrJasperBean();
		first.setRowNo("7");
		first.setHeaderName("Branch");
		first.setValue("bad111");
		first.setErrorCode("BSR01");
		// The second bean sets only its value, so the page has to render with a null row, header
		// and code.
		ErrorBsrJasperBean second = new ErrorBsrJasperBean();
		second.setValue("bad222");
		Path html = folder.resolve("report.html");

		new JasperReportExporter().prepareAndExportReport(List.of(first, second), metaInfo(), labelInfo(),
				html.toString());

		String page = Files.readString(html);
		for (String expected : List.of("Central Bank", "Validation Errors", "Branch", "bad111", "BSR01", "bad222")) {
			assertTrue(page.contains(expected), expected + " missing");
		}
	}

	@Test
	void unwritableOutputIsThrownForCsvAndHtml() throws Exception {
		// The parent folder absent is never created, so nothing can be written at this path.
		String output = folder.resolve("absent").resolve("report").toString();
		JasperReportExporter exporter = new JasperReportExporter();

		// Runs with null metaInfo and an empty message map; the expected failure is the unchecked
		// JRRuntimeException.
		assertThrows(JRRuntimeException.class, () -> exporter.prepareAndExportReport("csv",
				new Gson().fromJson(RESULT_JSON, CsvFormulaResult.class), null, labelInfo(), output, Map.of()));
		// No partial report may remain at the output path after the failure.
		assertFalse(new File(output).exists());
		// The HTML path, given an empty bean list, must fail with the same exception.
		assertThrows(JRRuntimeException.class,
				() -> exporter.prepareAndExportReport(List.of(), metaInfo(), labelInfo(), output));
	}

}
