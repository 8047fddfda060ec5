/*
 * Contract for resetting an initializer timeout to a given number of milliseconds.
 */
package system.EnterpriseServices;

public interface IProcessInitControl {
	public static final String AN_iNET = "system.enterpriseservices";

	public void ResetInitializerTimeout_IProcessInitControl(/* I4 */ int milliseconds);
}
