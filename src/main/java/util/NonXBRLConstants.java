package util;

/**
 * Values shared by the return processing; the caller sets the job processing id shown in the log lines.
 */
public class NonXBRLConstants {

	public static String jobProcessingId;

}
