/*
 * Holds the settings that steer validation of one uploaded return: the return's code and name, a
 * length limit, per-key business data and header formulas, the error codes to report, and the
 * upload id. It is a plain Serializable bean: every field is read and written only through its own
 * getter and setter, with no checks and no logic between them.
 */
package com.valrotra.bsr1bsr7.bean;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Bsr1DataInputModel implements Serializable {
	
	/**
	 * Fixed so that serialized copies stay compatible while the field set is unchanged; changing
	 * it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 2768913523463696783L;
	private String returnCode;
	private RowDataLengthMax rowDataLengthMax;
	private Map<Integer, BusinessData> dataValidateDetail;
	
	private Map<String, Formula> headerValueValidatorMap;
	
	private String returnName;
	
	/**
	 * Starts as an empty HashSet, so the getter returns a usable set unless a caller passes null
	 * to the setter. The getter hands out this same set, not a copy, so codes added through it
	 * change this model.
	 */
	private Set<String> uniqueCodeSet = new HashSet<>();
	
	private String errorCodeIfMeasureFlagNotValid;
	/**
	 * Defaults to TRUE, so the flag stays on unless a caller sets it otherwise. Being a boxed
	 * Boolean, it can still be set to null, and code that unboxes it would then throw.
	 */
	private Boolean isDafaultValueApplicable = Boolean.TRUE;
	private String errorCodeIfValueIsNull;
	
	private Long uploadId;
   

	
	public Long getUploadId() {
	    return uploadId;
	}

	public void setUploadId(Long uploadId) {
	    this.uploadId = uploadId;
	}

	public Boolean getIsDafaultValueApplicable() {
		return isDafaultValueApplicable;
	}

	public void setIsDafaultValueApplicable(Boolean isDafaultValueApplicable) {
		this.isDafaultValueApplicable = isDafaultValueApplicable;
	}

	public String getErrorCodeIfMeasureFlagNotValid() {
		return errorCodeIfMeasureFlagNotValid;
	}

	public void setErrorCodeIfMeasureFlagNotValid(String errorCodeIfMeasureFlagNotValid) {
		this.errorCodeIfMeasureFlagNotValid = errorCodeIfMeasureFlagNotValid;
	}

	public Set<String> getUniqueCodeSet() {
		return uniqueCodeSet;
	}

	public void setUniqueCodeSet(Set<String> uniqueCodeSet) {
		this.uniqueCodeSet = uniqueCodeSet;
	}

	public String getReturnName() {
		return returnName;
	}

	public void setReturnName(String returnName) {
		this.returnName = returnName;
	}

	public Map<String, Formula> getHeaderValueValidatorMap() {
		return headerValueValidatorMap;
	}

	public void setHeaderValueValidatorMap(Map<String, Formula> headerValueValidatorMap) {
		this.headerValueValidatorMap = headerValueValidatorMap;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public RowDataLengthMax getRowDataLengthMax() {
		return rowDataLengthMax;
	}

	public void setRowDataLengthMax(RowDataLengthMax rowDataLengthMax) {
		this.rowDataLengthMax = rowDataLengthMax;
	}

	public Map<Integer, BusinessData> getDataValidateDetail() {
		return dataValidateDetail;
	}

	public void setDataValidateDetail(Map<Integer, BusinessData> dataValidateDetail) {
		this.dataValidateDetail = dataValidateDetail;
	}

	public String getErrorCodeIfValueIsNull() {
		return errorCodeIfValueIsNull;
	}

	public void setErrorCodeIfValueIsNull(String errorCodeIfValueIsNull) {
		this.errorCodeIfValueIsNull = errorCodeIfValueIsNull;
	}

}
