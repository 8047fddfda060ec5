/*
 * Holds the execution time, in seconds, that a request is given; its starting value is 90.
 */
package system.Web.Configuration;

import system.Objectpeer;

/**
 * The system.web/httpRuntime section: the time in seconds that a request may run.
 */
public class HttpRuntimeConfig extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private int _executionTimeout = 90;

	public int get_ExecutionTimeout() {
		return _executionTimeout;
	}
}
