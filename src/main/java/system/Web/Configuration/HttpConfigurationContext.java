/*
 * Carries the virtual path whose configuration is being built; HandlerBase.IsServerConfiguration
 * tests for this type.
 */
package system.Web.Configuration;

import system.Objectpeer;

/**
 * The context handed to a section handler: the virtual path whose configuration is built.
 */
public class HttpConfigurationContext extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private String vpath;

	public HttpConfigurationContext(String vpath) {
		this.vpath = vpath;
	}

	public String get_VirtualPath() {
		return vpath;
	}
}
