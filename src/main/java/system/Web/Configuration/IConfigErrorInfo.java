/*
 * Exposes the file name and line number to report a configuration error against.
 */
package system.Web.Configuration;

/**
 * The file and line that a configuration error is reported against.
 */
public interface IConfigErrorInfo {
	public static final String AN_iNET = "system.web";

	String get_Filename_IConfigErrorInfo();

	int get_LineNumber_IConfigErrorInfo();
}
