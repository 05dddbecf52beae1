/*
 * Checked exception for CSV read failures; the message names the file, and the I/O error is kept
 * as the cause.
 */
package com.valrotra.csvProcessing.exceptions;

public class CSVProcessorException extends Exception {

	private static final long serialVersionUID = 1L;

	public CSVProcessorException(String message, Throwable cause) {
		super(message, cause);
	}

}
