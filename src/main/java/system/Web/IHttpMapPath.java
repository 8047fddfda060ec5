/*
 * Maps virtual path strings and reports a machine configuration path.
 */
package system.Web;

public interface IHttpMapPath {
	public static final String AN_iNET="system.web";
	public String MapPath_IHttpMapPath(String virtualPath);
	public String get_MachineConfigPath_IHttpMapPath();
}
