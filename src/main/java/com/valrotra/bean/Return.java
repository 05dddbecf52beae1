/*
 * A return's file format maps; in the extraction test a one-entry list carries the JSON that sets
 * the return code and the business data flag.
 */
package com.valrotra.bean;

import java.util.List;

public class Return {

	private List<ReturnFileFormatMap> returnFileFormatMapList;

	public List<ReturnFileFormatMap> getReturnFileFormatMapList() {
		return returnFileFormatMapList;
	}

	public void setReturnFileFormatMapList(List<ReturnFileFormatMap> returnFileFormatMapList) {
		this.returnFileFormatMapList = returnFileFormatMapList;
	}

}
