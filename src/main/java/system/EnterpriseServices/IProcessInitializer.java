/*
 * Contract with start-up and shutdown callbacks; start-up receives a process control object typed
 * as plain Object.
 */
package system.EnterpriseServices;

public interface IProcessInitializer {
	public static final String AN_iNET = "system.enterpriseservices";

	public void Startup_IProcessInitializer(Object punkProcessControl);

	public void Shutdown_IProcessInitializer();
}
