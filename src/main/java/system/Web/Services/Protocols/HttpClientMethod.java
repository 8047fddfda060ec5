package system.Web.Services.Protocols;

import system.Objectpeer;

/**
 * Holds an HTTP client method with its reader and writer formatters
 */
public class HttpClientMethod extends Objectpeer {
	public static final String AN_iNET = "system.web.services";
	/**
	 * These fields are filled by HttpClientType. An initializer stays null when its formatter
	 * returns none for the method.
	 */
	public LogicalMethodInfo methodInfo;
	public Object readerInitializer;
	public Class readerType;
	public Object writerInitializer;
	public Class writerType;

	/**
	 * Constructor
	 */
	HttpClientMethod() {
	}
}
