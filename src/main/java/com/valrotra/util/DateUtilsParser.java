package com.valrotra.util;

/**
 * Holds the base date that the file extraction sets from the base.date property, for the date checks.
 */
public class DateUtilsParser {

	public static String BASE_DATE;

}
