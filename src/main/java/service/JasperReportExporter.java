/*
 * Turns validation results into input beans for a Jasper report and hands them to
 * JasperReportCreator, which writes the output file. The CSV overload of prepareAndExportReport
 * runs convertObject only when the report type is "csv". convertObject builds one CsvReportInput
 * with a header entry for each validation result, a table entry for each failing element and field
 * entries for each element data row, laid out by formula type. For any other type an empty list
 * goes to the creator. The helpers turn formula strings whose bare numbers are column indexes into
 * text built from header names stored under keys "1_" plus the index.
 */
package service;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.gson.Gson;
import com.valrotra.bean.CsvElement;
import com.valrotra.bean.CsvError;
import com.valrotra.bean.CsvFieldInfoForReport;
import com.valrotra.bean.CsvHeaderInfoForReport;
import com.valrotra.bean.CsvReportInput;
import com.valrotra.bean.CsvTableForReport;
import com.valrotra.bean.ErrorBsrJasperBean;
import com.valrotra.bean.ErrorTableElement;
import com.valrotra.bean.LabelForReport;
import com.valrotra.bean.MetaInfoForReport;
import com.valrotra.bean.output.CsvElementData;
import com.valrotra.bean.output.CsvFormulaResult;
import com.valrotra.bean.output.CsvTableResult;
import com.valrotra.bean.output.CsvValidationResult;
import com.valrotra.processor.JasperReportCreator;
import com.valrotra.util.CsvFormulaType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JasperReportExporter {

  private static final Logger LOGGER = LogManager.getLogger(JasperReportExporter.class);

  /**
   * Fills the report input from csvFormulaResult only when reportType equals "csv" ignoring case;
   * a null or other type sends an empty input list. errorCodeBusinessLabelMap supplies the label
   * shown for each element's error code, and metaInfo may be null.
   */
  public void prepareAndExportReport(
      String reportType,
      CsvFormulaResult csvFormulaResult,
      MetaInfoForReport metaInfo,
      LabelForReport labelInfo,
      String outputFile,
      Map<String, String> errorCodeBusinessLabelMap)
      throws JRException, JsonParseException, JsonMappingException, IOException {
    // convertObject fills this list as an out parameter and appends exactly one entry to it.
    List<CsvReportInput> csvReportInputList = new LinkedList<>();
    LOGGER.info("prepareAndExportReport .reportType ---->  {}", reportType);
    if (StringUtils.equalsIgnoreCase(reportType, "csv")) {
      LOGGER.info("IF condition start---------------------> ");
      convertObject(csvFormulaResult, csvReportInputList, metaInfo, errorCodeBusinessLabelMap);
      LOGGER.info("IF condition end---------------------> ");
    }
    LOGGER.info("JasperReportCreator start---------------------> ");
    // Any Exception or Error from the report creator is logged and thrown on to the caller, as the
    // HTML overload below also lets it propagate.
    try {
      // The flag is FALSE here and TRUE in the overload that logs HTML creation; this path passes
      // the CSV input list and null for the bean list, the other does the reverse.
      JasperReportCreator.jasperReportCreator(
          outputFile, Boolean.FALSE, labelInfo, metaInfo, csvReportInputList, null);
    } catch (Exception e) {
      LOGGER.error("JasperReportCreator Exception ", e);
      throw e;
    } catch (Error e) {
      LOGGER.error("JasperReportCreator Error ", e);
      throw e;
    }

    LOGGER.info("JasperReportCreator end---------------------> ");
  }

  /**
   * Walks every table result and, inside it, every validation result, so a header entry exists per
   * validation result, in the order of the map's values. Each header gets the fixed table name
   * "Return Name", and every header built goes into one CsvReportInput appended to
   * csvReportInputList.
   */
  private void convertObject(
      CsvFormulaResult csvFormulaResult,
      List<CsvReportInput> csvReportInputList,
      MetaInfoForReport metaInfo,
      Map<String, String> errorCodeBusinessLabelMap) {
    LOGGER.info("convertObject start---------------------> ");
    CsvReportInput csvReportInput = new CsvReportInput();
    List<CsvHeaderInfoForReport> csvHeaderInfoForReportList = new LinkedList<>();

    for (CsvTableResult csvTableResult : csvFormulaResult.getCsvTableResults().values()) {
      for (CsvValidationResult csvValidationResult : csvTableResult.getCsvValidationResults()) {
        CsvHeaderInfoForReport csvHeaderInfoForReport = new CsvHeaderInfoForReport();
        csvHeaderInfoForReport.setTableName("Return Name");
        List<CsvTableForReport> csvTableForReportList = new LinkedList<>();
        // setFormulaType replaces the raw formula type with the heading shown in the report and
        // needs a non-null formula type.
        if (StringUtils.isBlank(csvHeaderInfoForReport.getFormulaType()))
          setFormulaType(csvHeaderInfoForReport, csvValidationResult);
        for (CsvElement csvElement : csvValidationResult.getElement()) {
          CsvTableForReport csvTableForReport = new CsvTableForReport();
          csvTableForReport.setTableName(csvTableResult.getTableName());
          List<CsvFieldInfoForReport> fieldInfoForReportList = new LinkedList<>();
          if (StringUtils.isBlank(csvTableForReport.getErrorType()))
            csvTableForReport.setErrorType(csvElement.getErrType());
          // The report shows the label mapped from the element's error code rather than the code
          // itself.
          csvTableForReport.setErrorCode(errorCodeBusinessLabelMap.get(csvElement.getErrCode()));
          if (StringUtils.isBlank(csvTableForReport.getFormula()))
            csvTableForReport.setFormula(csvElement.getFormulaVals());
          for (CsvElementData csvElementData : csvElement.getElementDataList()) {
            // SUMMATION: each relative field key is "row_column"; its column part picks the
            // header. For example key "3_5" is shown under the header stored at "1_5", and the row
            // text is the element info. Keys without "_" throw ArrayIndexOutOfBoundsException.
            if (CsvFormulaType.SUMMATION.getFormulaType().equalsIgnoreCase(csvValidationResult.getFormulaType())) {
              for (Map.Entry<String, String> entry : csvElementData.getRelativeField().entrySet()) {
                CsvFieldInfoForReport fieldInfoForReport = new CsvFieldInfoForReport();
                String[] key = entry.getKey().split("_");
                fieldInfoForReport.setElementHeader(
                    csvTableResult.getHeaderData().get("1_" + key[1]));
                fieldInfoForReport.setElementValue(entry.getValue());
                fieldInfoForReport.setRow(csvElementData.getElementInfo());
                fieldInfoForReportList.add(fieldInfoForReport);
              }
            } else if (CsvFormulaType.DATE_COMP.getFormulaType().equalsIgnoreCase(csvValidationResult.getFormulaType())) {
              // DATE_COMP: the HEADER_KEY entry holds header text rather than a value, so it is
              // skipped as a field and used only as a header source.
              for (Map.Entry<String, String> entry : csvElementData.getRelativeField().entrySet()) {
                if (!entry.getKey().equalsIgnoreCase("HEADER_KEY")) {
                  CsvFieldInfoForReport fieldInfoForReport = new CsvFieldInfoForReport();
                  String[] key = entry.getKey().split("_");
                  // When the key's column equals the element's condition tag, the header comes
                  // from HEADER_KEY. With tag "7" and key "2_7", the field is headed by the
                  // HEADER_KEY value instead of header "1_7".
                  if (key[1].equalsIgnoreCase(csvElement.getConditionTag())) {
                    fieldInfoForReport
                        .setElementHeader(csvElementData.getRelativeField().get("HEADER_KEY"));
                  } else
                    fieldInfoForReport.setElementHeader(
                        csvTableResult.getHeaderData().get("1_" + key[1]));
                  fieldInfoForReport.setElementValue(entry.getValue());
                  fieldInfoForReport.setRow(csvElementData.getElementInfo());
                  fieldInfoForReportList.add(fieldInfoForReport);
                }
              }
            } else if (CsvFormulaType.CHILD_TOTAL.getFormulaType().equalsIgnoreCase(csvValidationResult.getFormulaType())) {
              // CHILD_TOTAL: element info is "row_column". For "4_2" the total cell is shown in
              // row "4" under header "1_2", and then each relative field follows in the same row.
              CsvFieldInfoForReport fieldInfoForReport = new CsvFieldInfoForReport();
              String[] key = csvElementData.getElementInfo().split("_");
              fieldInfoForReport.setElementHeader(
                  csvTableResult.getHeaderData().get("1_" + key[1]));
              fieldInfoForReport.setElementValue(csvElementData.getElementValue());
              fieldInfoForReport.setRow(key[0]);
              fieldInfoForReportList.add(fieldInfoForReport);
              for (Map.Entry<String, String> entry : csvElementData.getRelativeField().entrySet()) {

                CsvFieldInfoForReport relativeFieldInfo = new CsvFieldInfoForReport();
                // Relative field keys here are used as header text directly, with no "1_" lookup.
                relativeFieldInfo.setElementHeader(entry.getKey());
                relativeFieldInfo.setElementValue(entry.getValue());
                relativeFieldInfo.setRow(key[0]);
                fieldInfoForReportList.add(relativeFieldInfo);
              }
            } else if (CsvFormulaType.MISSING_TABLE.getFormulaType()
                .equalsIgnoreCase(csvValidationResult.getFormulaType())) {
              // MISSING_TABLE: there is no row, so the element info itself is the header and the
              // row shows " - ".
              CsvFieldInfoForReport fieldInfoForReport = new CsvFieldInfoForReport();
              fieldInfoForReport.setElementHeader(csvElementData.getElementInfo());
              fieldInfoForReport.setElementValue(csvElementData.getElementValue());
              fieldInfoForReport.setRow(" - ");
              fieldInfoForReportList.add(fieldInfoForReport);
            } else {
              // Any other type maps one cell from element info "row_column" just like the
              // CHILD_TOTAL total cell, without relative fields.
              CsvFieldInfoForReport fieldInfoForReport = new CsvFieldInfoForReport();
              String[] key = csvElementData.getElementInfo().split("_");
              fieldInfoForReport.setElementHeader(
                  csvTableResult.getHeaderData().get("1_" + key[1]));
              fieldInfoForReport.setElementValue(csvElementData.getElementValue());
              fieldInfoForReport.setRow(key[0]);
              fieldInfoForReportList.add(fieldInfoForReport);
            }
          }
          csvTableForReport.setFieldInfoForReportList(fieldInfoForReportList);
          csvTableForReportList.add(csvTableForReport);
        }
        csvHeaderInfoForReport.setCsvTableForReportList(csvTableForReportList);
        csvHeaderInfoForReportList.add(csvHeaderInfoForReport);
      }
    }
    csvReportInput.setCsvHeaderInfoForReportList(csvHeaderInfoForReportList);
    // With null metaInfo the header, entity and date fields stay unset, but the input is still
    // added.
    if (metaInfo != null) {
      csvReportInput.setHeaderImagePath(metaInfo.getImagePath());
      csvReportInput.setHeaderContent(metaInfo.getHeader());
      csvReportInput.setSubHeaderContent(metaInfo.getSubHeader());
      csvReportInput.setReturnCode(metaInfo.getReturnCode());
      csvReportInput.setReturnName(metaInfo.getReturnName());
      csvReportInput.setEntityCode(metaInfo.getReportingEntityCode());
      csvReportInput.setEntityName(metaInfo.getReportingEntityName());
      csvReportInput.setReportingStartDate(metaInfo.getReturnStartDateValue());
      csvReportInput.setReportingEndDate(metaInfo.getReturnEndDateValue());
    }
    // Serializes the whole report input to JSON at info level, so the cost grows with the number
    // of errors.
    LOGGER.info("csvReportInput : {}", new Gson().toJson(csvReportInput));
    csvReportInputList.add(csvReportInput);
    LOGGER.info("convertObject end---------------------> ");
  }

  /**
   * Builds readable rule text for a validation result's formula type. Types that match no branch
   * write an empty string over the formula. For LENGTH_CHK with min 2 and max 10 the text is "Min
   * Length = 2,Max Length = 10"; with only max 10 it is "Max Length = 10", since the comma is
   * added only after a min part.
   */
  private void setFormulaInReport(
      CsvTableForReport csvTableForReport,
      CsvElement csvElement,
      Map<String, String> headerData,
      CsvValidationResult csvValidationResult) {
    String formula = "";
    if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.MANDATORY.getFormulaType())) {
      // For MANDATORY the element's formula holds a column index. A missing header is concatenated
      // as the text "null".
      formula += "Mandatory value for " + headerData.get("1_" + csvElement.getFormula()) + " column";
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.VALUE_CHK.getFormulaType())) {
      formula += "Value Must be in Master List";
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.CHILD_TOTAL.getFormulaType())) {
      formula += "Child Element total = Total";
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.REGEX.getFormulaType())
        || csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.DATE_CHK.getFormulaType())) {
      // REGEX and DATE_CHK show the element's condition text as is.
      formula += csvElement.getCondition();
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.SEQUENCE_CHECK.getFormulaType())) {
      formula += "Sequence Check";
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.VALUE_STR_CHECK.getFormulaType())) {
      formula += "Value Match Check";
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.LENGTH_CHK.getFormulaType())) {
      if (csvElement.getMinLength() != null && csvElement.getMinLength() > 0) {
        formula += "Min Length = " + csvElement.getMinLength();
      }
      if (csvElement.getMaxLength() != null && csvElement.getMaxLength() > 0) {
        if (!StringUtils.isBlank(formula)) {
          formula += ",";
        }
        formula += "Max Length = " + csvElement.getMaxLength();
      }
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.SUMMATION.getFormulaType())) {
      formula += getFormula(csvElement.getFormula(), headerData);
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.DATE_COMP.getFormulaType())) {
      formula += getFormulaForDateComp(csvElement, headerData);
    }
    csvTableForReport.setFormula(formula);
  }

  /**
   * Maps a formula type to its report heading, and an unknown type is shown as the raw value. The
   * formula type must be non-null, because equalsIgnoreCase is called on it.
   */
  private void setFormulaType(
      CsvHeaderInfoForReport csvHeaderInfoForReport, CsvValidationResult csvValidationResult) {
    if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.DATE_CHK.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Date Format Validation");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.MANDATORY.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Mandatory Value Check");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.SUMMATION.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Summation Check - Inter Table");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.DATE_COMP.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Date Compare");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.VALUE_CHK.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Value Check");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.CHILD_TOTAL.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Child Element Total");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.REGEX.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Data Format Validation");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.SEQUENCE_CHECK.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Sequence Number Check");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.VALUE_STR_CHECK.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Value Match Check");
    } else if (csvValidationResult.getFormulaType().equalsIgnoreCase(CsvFormulaType.LENGTH_CHK.getFormulaType())) {
      csvHeaderInfoForReport.setFormulaType("Length Check");
    } else {
      csvHeaderInfoForReport.setFormulaType(csvValidationResult.getFormulaType());
    }
  }

  /**
   * Splits on single spaces and drops blank tokens. Parsable numbers become the header stored at
   * "1_" plus the number, "#" is removed from other tokens to keep literals, and tokens are joined
   * without spaces. For "2 + 3 = #100" with headers A at "1_2" and B at "1_3", the result is
   * "A+B=100".
   */
  private String getFormula(String formula, Map<String, String> headerData) {
    String formulaWithHeaderVal = "";
    String[] formulaElementArray = formula.split(" ");

    for (String formulaElement : formulaElementArray) {
      if (!StringUtils.isBlank(formulaElement)) {
        if (NumberUtils.isParsable(formulaElement)) {
          formulaWithHeaderVal += headerData.get("1_" + formulaElement);
        } else if (formulaElement.contains("#")) {
          formulaWithHeaderVal += formulaElement.replace("#", "");
        } else formulaWithHeaderVal += formulaElement;
      }
    }
    return formulaWithHeaderVal;
  }

  /**
   * Without a formula tag this resolves tokens exactly as getFormula does. With a tag, the formula
   * must have at least three space-separated tokens, read as first cell, operator and second cell.
   */
  private String getFormulaForDateComp(CsvElement csvElement, Map<String, String> headerData) {
    String formulaWithHeaderVal = "";
    String[] formulaElementArray = csvElement.getFormula().split(" ");
    if (StringUtils.isBlank(csvElement.getFormulaTag())) {
      for (String formulaElement : formulaElementArray) {
        if (!StringUtils.isBlank(formulaElement)) {
          if (NumberUtils.isParsable(formulaElement)) {
            formulaWithHeaderVal += headerData.get("1_" + formulaElement);
          } else if (formulaElement.contains("#")) {
            formulaWithHeaderVal += formulaElement.replace("#", "");
          } else formulaWithHeaderVal += formulaElement;
        }
      }
    } else {
      // Positions are fixed, so a double space yields an empty token and shifts the operator and
      // second cell.
      String firstCell = formulaElementArray[0];
      String middleFormula = formulaElementArray[1];
      String secondCell = formulaElementArray[2];
      String firstHeader = null;
      String secondHeader = null;

      // A cell matching the condition tag takes its header from HEADER_KEY of the first element
      // data, so the element data list must be non-empty. For "2 > 5" with tag "5" the result is
      // header "1_2", then ">", then the HEADER_KEY value.
      if (firstCell.equalsIgnoreCase(csvElement.getConditionTag())) {
        firstHeader = csvElement.getElementDataList().get(0).getRelativeField().get("HEADER_KEY");
      } else firstHeader = headerData.get("1_" + firstCell);

      if (secondCell.equalsIgnoreCase(csvElement.getConditionTag())) {
        secondHeader = csvElement.getElementDataList().get(0).getRelativeField().get("HEADER_KEY");
      } else secondHeader = headerData.get("1_" + secondCell);

      formulaWithHeaderVal += firstHeader + middleFormula + secondHeader;
    }

    return formulaWithHeaderVal;
  }

  /**
   * HTML path: the beans go straight to the creator with the flag TRUE and no CSV input.
   * Exceptions propagate without being logged here.
   */
  public void prepareAndExportReport(
      List<ErrorBsrJasperBean> bsrJasperBeans,
      MetaInfoForReport metaInfo,
      LabelForReport labelInfo,
      String outputFile)
      throws JRException, JsonParseException, JsonMappingException, IOException {
    LOGGER.info("HTML creation start ---------------->");

    JasperReportCreator.jasperReportCreator(
        outputFile, Boolean.TRUE, labelInfo, metaInfo, null, bsrJasperBeans);

    LOGGER.info("HTML creation END ---------------->");
  }

  /**
   * Reads untyped maps with the keys errType, formula, elementDataList, elementInfo, relativeField
   * and elementValue. Each element data row yields one entry per relative field, or one entry from
   * its own value when it has no relative fields.
   */
  private List<CsvError> prepareCsvErrorList(List elements, Map header, String table) {
    List<CsvError> errorList = new ArrayList<>();
    elements.forEach(
        x -> {
          Map item = (Map) x;
          CsvError error = new CsvError();
          error.setErrorType((String) item.get("errType"));
          error.setFormula(prepareFormula((String) item.get("formula"), header));
          error.setTable(table);
          List elementList = (List) item.get("elementDataList");
          List<ErrorTableElement> elementDataList = new ArrayList<>();
          elementList.forEach(
              y -> {
                Map elementItem = (Map) y;
                String elementInfo = (String) elementItem.get("elementInfo");
                // elementInfo must be non-null; its first part is the row number, and the else
                // branch also needs a column part after "_".
                String[] rowCollArray = elementInfo.split("_");
                Map relativeFieldMap = (Map) elementItem.get("relativeField");
                if (!MapUtils.isEmpty(relativeFieldMap)) {
                  relativeFieldMap
                      .entrySet()
                      .forEach(
                          entry -> {
                            final Map.Entry relativeFieldEntry = (Map.Entry) entry;
                            ErrorTableElement et1 = new ErrorTableElement();
                            et1.setRowNo(rowCollArray[0]);
                            // Relative field keys are looked up in the header map as they are,
                            // without the "1_" prefix.
                            et1.setHeaderName((String) header.get(relativeFieldEntry.getKey()));
                            et1.setValue((String) relativeFieldEntry.getValue());
                            elementDataList.add(et1);
                          });
                } else {
                  ErrorTableElement et = new ErrorTableElement();
                  et.setRowNo(rowCollArray[0]);
                  et.setHeaderName((String) header.get("1_" + rowCollArray[1]));
                  et.setValue((String) elementItem.get("elementValue"));
                  elementDataList.add(et);
                }
              });
          error.setElements(elementDataList);
          errorList.add(error);
        });
    return errorList;
  }

  /**
   * Typed counterpart of prepareCsvErrorList for CsvElement lists. It looks up every header under
   * "1_" plus a column index, taken from the element info when that has a column part.
   */
  private List<CsvError> prepareCsvErrorListForNonXbrl(
      List<CsvElement> csvElementList, Map<String, String> headerMap, String table) {
    List<CsvError> errorList = new ArrayList<>();

    for (CsvElement csvElement : csvElementList) {
      final CsvError csvError = new CsvError();
      csvError.setErrorType(csvElement.getErrType());
      csvError.setFormula(prepareFormula(csvElement.getFormula(), headerMap));
      csvError.setTable(table);
      final List<CsvElementData> csvElementDataList = csvElement.getElementDataList();
      final List<ErrorTableElement> elementDataList = new ArrayList<>();
      for (CsvElementData csvElementData : csvElementDataList) {
        final String elementInfo = csvElementData.getElementInfo();
        final String[] rowCollArray = elementInfo.split("_");
        final Map<String, String> relativeFieldMap = csvElementData.getRelativeField();
        if (!MapUtils.isEmpty(relativeFieldMap)) {
          for (Map.Entry<String, String> entry : relativeFieldMap.entrySet()) {
            final ErrorTableElement et = new ErrorTableElement();
            et.setRowNo(rowCollArray[0]);
            if (rowCollArray.length > 1) {
              et.setHeaderName(headerMap.get("1_" + rowCollArray[1]));
            } else {
              // When element info has no column, the relative field key supplies it. Key "3_5"
              // gives header "1_5", and a key without "_" throws.
              String[] key = entry.getKey().split("_");
              et.setHeaderName(headerMap.get("1_" + key[1]));
            }
            et.setValue(entry.getValue());
            elementDataList.add(et);
          }
        } else {
          final ErrorTableElement et = new ErrorTableElement();
          et.setRowNo(rowCollArray[0]);
          // Without a column part the entry keeps its row and value but gets no header.
          if (rowCollArray.length > 1) {
            et.setHeaderName(headerMap.get("1_" + rowCollArray[1]));
          }
          et.setValue(csvElementData.getElementValue());
          elementDataList.add(et);
        }
      }
      csvError.setElements(elementDataList);
      errorList.add(csvError);
    }

    return errorList;
  }

  /**
   * Unlike getFormula, this uses StringUtils.isNumeric, which accepts digits only, so "1.5" or
   * "-1" stay literal text, and blank tokens are appended rather than skipped. For "2 + 3" the
   * result is header "1_2", then "+", then header "1_3". A null formula throws.
   */
  private String prepareFormula(String formula, Map header) {
    final String[] formulaParts = formula.split(" ");
    final StringBuilder sb = new StringBuilder();
    for (String item : formulaParts) {
      if (!StringUtils.isNumeric(item)) {
        if (item.contains("#")) {
          sb.append(item.replace("#", ""));
        } else {
          sb.append(item);
        }
      } else {
        sb.append(header.get("1_" + item));
      }
    }
    return sb.toString();
  }
}
