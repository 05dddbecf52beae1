/*
 * Holds JSON text with reading settings, such as returnCode and isBusinessDataRequired in the
 * tests.
 */
package com.valrotra.bean;

public class ReturnFileFormatMap {

	private String jsonToReadFile;

	public String getJsonToReadFile() {
		return jsonToReadFile;
	}

	public void setJsonToReadFile(String jsonToReadFile) {
		this.jsonToReadFile = jsonToReadFile;
	}

}
